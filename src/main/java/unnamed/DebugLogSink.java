/*
 * Sends both the a and the b messages unchanged to g.d, tagged with the value from
 * com.mintegral.msdk.reward.d.a.a().
 */
package unnamed;

public final class DebugLogSink
  extends com.mintegral.msdk.base.common.d.c.b
{
  @Override
  public final void a(String message)
  {
    com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.reward.d.a.a(), message);
  }
  
  @Override
  public final void b(String message)
  {
    com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.reward.d.a.a(), message);
  }
}
