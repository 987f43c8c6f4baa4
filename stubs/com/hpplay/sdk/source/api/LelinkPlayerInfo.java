// Plain stand-in for the cast SDK's play request: the media type (101 audio, 102 video, 103 picture) and its source.
package com.hpplay.sdk.source.api;

import android.net.Uri;

public class LelinkPlayerInfo {
	private int type;
	private String localPath;
	private Uri localUri;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public Uri getLocalUri() {
		return localUri;
	}

	public void setLocalUri(Uri localUri) {
		this.localUri = localUri;
	}
}
