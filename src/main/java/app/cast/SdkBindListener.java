/*
 * Stores the SDK bind result in the manager's sdkInitialized flag at once, then reports it on the
 * main thread to the manager's listener if one is set.
 */
package app.cast;

import com.hpplay.sdk.source.api.IBindSdkListener;

import flc.ast.activity.PlayProActivity;

public class SdkBindListener implements IBindSdkListener {
	public final CastManager manager;

	public SdkBindListener(CastManager manager) {
		this.manager = manager;
	}

	@Override
	public void onBindCallback(final boolean initialized) {
		manager.sdkInitialized = initialized;
		manager.postToMain(new Runnable() {
			@Override
			public void run() {
				if (manager.listener != null) {
					((PlayProActivity.CastCallback) manager.listener).onSdkInitResult(initialized);
				}
			}
		});
	}
}
