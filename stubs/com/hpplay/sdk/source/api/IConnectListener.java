// Plain stand-in for the cast SDK's connection callback (the real SDK is not served by any registry).
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
	int CONNECT_TYPE_LOCAL = 1;
	int DISCONNECT_BY_USER = 1;

	void onConnect(LelinkServiceInfo info, int type);

	void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
