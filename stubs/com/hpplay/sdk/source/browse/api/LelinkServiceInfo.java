// Plain stand-in for the cast SDK's receiver description: a name and whether the SDK is connected to it.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
	private final String name;
	private boolean connect;

	public LelinkServiceInfo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isConnect() {
		return connect;
	}

	public void setConnect(boolean connect) {
		this.connect = connect;
	}
}
