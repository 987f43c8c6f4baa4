// Plain stand-in for the cast SDK's browse callback (the real SDK is not served by any registry).
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
	int BROWSE_SUCCESS = 1;

	void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
