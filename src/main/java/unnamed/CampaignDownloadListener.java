/*
 * Handles the start and end callbacks of a download for one campaign; the progress and status
 * callbacks do nothing. On end, it passes downloadKey+"isDowning" with 0L and
 * downloadKey+"process" with 0 to r.a. When a file path is given, it passes the campaign on with
 * "end" and hands the path to r.a under downloadKey. The onDownloadStart and onDownloadFinish
 * calls go to the object returned by a(mClickManager), and only when that object is non-null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.IDownloadListener;

import java.io.File;

public final class CampaignDownloadListener implements IDownloadListener {
    public final com.mintegral.msdk.click.a mClickManager;
    public final CampaignEx mCampaign;
    public final boolean sdkClick;
    public final String downloadKey;

    public CampaignDownloadListener(com.mintegral.msdk.click.a clickManager, CampaignEx campaign, boolean flag, String s) {
        mClickManager = clickManager;
        mCampaign = campaign;
        sdkClick = flag;
        downloadKey = s;
    }

    @Override
    public final void onEnd(int result, int nid, String filePath) {
        com.mintegral.msdk.base.utils.g.b("Mintegral SDK M", "download listener onEnd result = " + result + " nid = " + nid + " file = " + filePath + "-sdkclick:" + sdkClick);
        com.mintegral.msdk.base.utils.r.a(com.mintegral.msdk.base.controller.a.d().h(), downloadKey + "isDowning", 0L);
        com.mintegral.msdk.base.utils.r.a(com.mintegral.msdk.base.controller.a.d().h(), downloadKey + "process", 0);
        // A null or empty path skips every file step, but the finish call below can still fire
        // when result is 1.
        if (!TextUtils.isEmpty(filePath)) {
            com.mintegral.msdk.click.a.b(mCampaign, com.mintegral.msdk.click.a.h(mClickManager), "end");
            com.mintegral.msdk.base.b.g.b(com.mintegral.msdk.base.b.i.a(com.mintegral.msdk.base.controller.a.d().h())).a(mCampaign);
            File file = new File(filePath);
            // With sdkClick true, the path is passed on only if the file exists, together with a
            // file Uri sent to b.a. With sdkClick false, the path is passed on without checking
            // the file. Example: sdkClick true and a file that does not exist leads to neither
            // call.
            if (file.exists() && sdkClick) {
                com.mintegral.msdk.click.b.a(com.mintegral.msdk.click.a.h(mClickManager), Uri.fromFile(file), downloadKey);
                com.mintegral.msdk.base.utils.r.a(com.mintegral.msdk.base.controller.a.d().h(), downloadKey, filePath);
            } else if (!sdkClick) {
                com.mintegral.msdk.base.utils.r.a(com.mintegral.msdk.base.controller.a.d().h(), downloadKey, filePath);
            }
        }
        // Runs whether or not a path was given. Only result == 1 leads to onDownloadFinish.
        if (com.mintegral.msdk.click.a.a(mClickManager) != null && result == 1) {
            com.mintegral.msdk.click.a.a(mClickManager).onDownloadFinish(mCampaign);
        }
    }

    @Override
    public final void onProgressUpdate(int progress) {
    }

    @Override
    public final void onStart() {
        com.mintegral.msdk.click.a.b(mCampaign, com.mintegral.msdk.click.a.h(mClickManager), "start");
        if (com.mintegral.msdk.click.a.a(mClickManager) != null) {
            com.mintegral.msdk.click.a.a(mClickManager).onDownloadStart(null);
        }
    }

    @Override
    public final void onStatus(int status) {
    }
}
