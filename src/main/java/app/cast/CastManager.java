/*
 * Wraps one LelinkSourceSDK instance for screen casting. The constructor registers browse and
 * connect listeners, then binds the SDK with the app credentials. Each SDK callback is reposted to
 * the main thread and passed to `listener`, which is cast to PlayProActivity.CastCallback, so any
 * listener assigned must be that type. Callbacks that arrive while `listener` is null are dropped.
 * `connectedService` holds the device from the latest connect and is cleared on disconnect.
 */
package app.cast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import flc.ast.activity.PlayProActivity;

import java.util.List;

public class CastManager {
	public static String appId = "YOUR_APP_ID";
	public static String appKey = "YOUR_APP_KEY";
	public static CastManager instance; // 单例实例

	public LelinkSourceSDK sdk;
	public CastListener listener; // 业务层监听器
	/**
	 * The handler is bound to the main looper, so reposted callbacks run on the UI thread
	 * whichever thread the SDK calls from.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public Context context;
	public boolean sdkInitialized = false;
	public LelinkServiceInfo connectedService; // 当前已连接的投屏设备

	// 构造函数
	public CastManager() {
		context = Utils.getApp();
		sdk = new LelinkSourceSDK();

		// 设置搜索结果监听器
		sdk.setBrowseResultListener(new IBrowseListener() {
			@Override
			public void onBrowse(final int resultCode, final List<LelinkServiceInfo> list) {
				postToMain(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							((PlayProActivity.CastCallback) listener).onBrowseResult(resultCode, list);
						}
					}
				});
			}
		});

		// 设置连接状态监听器
		sdk.setConnectListener(new IConnectListener() {
			@Override
			public void onConnect(final LelinkServiceInfo info, final int type) {
				// The device is stored before posting, so it is already set when the listener's
				// onConnect runs.
				connectedService = info;
				postToMain(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							((PlayProActivity.CastCallback) listener).onConnect(info, type);
						}
					}
				});
			}

			@Override
			public void onDisconnect(final LelinkServiceInfo info, final int what, final int extra) {
				connectedService = null;
				postToMain(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							((PlayProActivity.CastCallback) listener).onDisconnect(info, what, extra);
						}
					}
				});
			}
		});
		// Binding comes last, after both listeners are registered; SdkBindListener writes the
		// result into sdkInitialized.
		sdk.bindSdk(context, appId, appKey, new SdkBindListener(this));
	}

	// 线程安全的单例获取
	public static synchronized CastManager getInstance() {
		// Synchronizing on the class means concurrent first calls build only one manager, and so
		// bind the SDK only once.
		if (instance == null) {
			instance = new CastManager();
		}
		return instance;
	}

	/**
	 * 投屏监听器
	 */
	public static abstract class CastListener {
	}

	public void postToMain(Runnable runnable) {
		mainHandler.post(runnable);
	}
}
