/*
 * A result callback that only logs: a() records success of the download-method report, b() records
 * failure, and neither reads the message passed in.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

public final class DownloadReportCallback extends com.mintegral.msdk.base.common.d.c.b {
	public final b_2 reporter;

	@Override
	public final void a(String message) {
		com.mintegral.msdk.base.utils.g.a("", "reportDownloadMethod REPORT SUCCESS");
	}

	@Override
	public final void b(String message) {
		com.mintegral.msdk.base.utils.g.a("", "reportDownloadMethod REPORT FAILED");
	}

	public DownloadReportCallback(b_2 outer) {
		super();
		this.reporter = outer;
	}

}
