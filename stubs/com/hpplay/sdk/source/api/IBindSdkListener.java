// Plain stand-in for the cast SDK's bind callback (the real SDK is not served by any registry).
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
	void onBindCallback(boolean initialized);
}
