/*
 * Reacts to status codes from a download callback for the task it holds. Codes 4 and 5 pass the
 * task to k.a and then call its a(), code 2 only passes it to k.a, and any other code is ignored.
 */
package unnamed;

public final class DownloadProgressListener
  implements com.mintegral.msdk.videocommon.download.d
{
  public final com.mintegral.msdk.videocommon.download.k downloadTask;
  
  public DownloadProgressListener(com.mintegral.msdk.videocommon.download.k paramDownloadTask)
  {
    downloadTask = paramDownloadTask;
  }
  
  @Override
  public final void a(long paramLong, int paramInt)
  {
    if ((paramInt == 5) || (paramInt == 4))
    {
      com.mintegral.msdk.videocommon.download.k.a(downloadTask);
      downloadTask.a();
    }
    if (paramInt == 2)
    {
      com.mintegral.msdk.videocommon.download.k.a(downloadTask);
    }
  }
}
