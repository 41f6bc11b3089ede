/*
 * Defers a bridge call: run() passes the stored target object and method name to VideoBridge.h, so
 * the call happens on whatever thread runs this task.
 */
package unnamed;

import com.mintegral.msdk.video.js.bridge.VideoBridge;

public final class VideoBridgeTask
  implements Runnable
{
  public final VideoBridge bridge;
  public final String methodName;
  public final Object target;
  
  public VideoBridgeTask(VideoBridge paramVideoBridge, Object paramObject, String paramString)
  {
    bridge = paramVideoBridge;
    target = paramObject;
    methodName = paramString;
  }
  
  @Override
  public final void run()
  {
    VideoBridge.h(bridge, target, methodName);
  }
}
