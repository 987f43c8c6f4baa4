// Stand-in for the downloader library's failure report (com.stark.downloader.FailCause):
// why a download ended without a file, and the exception behind it.
package com.stark.downloader;

import com.liulishuo.okdownload.core.cause.EndCause;

public class FailCause {
    public final EndCause endCause;
    public final Exception realCause;

    public FailCause(EndCause endCause, Exception realCause) {
        this.endCause = endCause;
        this.realCause = realCause;
    }
}
