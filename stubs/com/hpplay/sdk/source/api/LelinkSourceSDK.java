// Plain stand-in for the cast SDK (a device on the network in the real product): no network.
// Browsing reports the receivers named by the system property "cast.receivers" (comma-separated
// names); connect and disconnect call back at once; startPlayMedia keeps each request it was given.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LelinkSourceSDK {
	public static final String RECEIVERS_PROPERTY = "cast.receivers";

	private IBrowseListener browseListener;
	private IConnectListener connectListener;
	private LelinkServiceInfo connected;
	private final Map<String, LelinkServiceInfo> known = new LinkedHashMap<>();
	private final List<LelinkPlayerInfo> played = new ArrayList<>();

	public void bindSdk(Context context, String appId, String appKey, IBindSdkListener listener) {
		listener.onBindCallback(context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey));
	}

	public void setBrowseResultListener(IBrowseListener listener) {
		browseListener = listener;
	}

	public void setConnectListener(IConnectListener listener) {
		connectListener = listener;
	}

	public void startBrowse() {
		List<LelinkServiceInfo> list = new ArrayList<>();
		for (String name : System.getProperty(RECEIVERS_PROPERTY, "").split(",")) {
			if (name.trim().isEmpty()) continue;
			// One object per receiver, so its connect state is the same wherever it is listed.
			LelinkServiceInfo info = known.get(name.trim());
			if (info == null) known.put(name.trim(), info = new LelinkServiceInfo(name.trim()));
			list.add(info);
		}
		if (browseListener != null) browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, list);
	}

	public void connect(LelinkServiceInfo info) {
		if (connected != null) disconnect(connected);
		connected = info;
		info.setConnect(true);
		if (connectListener != null) connectListener.onConnect(info, IConnectListener.CONNECT_TYPE_LOCAL);
	}

	public void disconnect(LelinkServiceInfo info) {
		info.setConnect(false);
		if (connected == info) connected = null;
		if (connectListener != null) connectListener.onDisconnect(info, IConnectListener.DISCONNECT_BY_USER, 0);
	}

	public void startPlayMedia(LelinkPlayerInfo info) {
		played.add(info);
	}

	/** What startPlayMedia was given, oldest first. */
	public List<LelinkPlayerInfo> getPlayed() {
		return played;
	}
}
