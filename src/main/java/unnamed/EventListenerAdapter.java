/*
 * Wraps another listener so that holder state is updated before each event reaches it. Events d
 * and e both remove the entry keyed by e.a.c() from holder.b, and event b calls holder.a() only
 * when holder.c.get() returns null. Every event is then passed on to the delegate whenever one was
 * given.
 */
package unnamed;

public final class EventListenerAdapter
  implements com.mintegral.msdk.base.common.e.a.b
{
  public final com.mintegral.msdk.base.common.e.b holder;
  public final com.mintegral.msdk.base.common.e.a store;
  public final com.mintegral.msdk.base.common.e.a.b delegate;
  
  public EventListenerAdapter(com.mintegral.msdk.base.common.e.b holder, com.mintegral.msdk.base.common.e.a fm, com.mintegral.msdk.base.common.e.a.b listener)
  {
    this.holder = holder;
    this.store = fm;
    this.delegate = listener;
  }
  
  @Override
  public final void a(int event)
  {
    if (event == com.mintegral.msdk.base.common.e.a.a_2.d)
    {
      this.holder.b.remove(Long.valueOf(com.mintegral.msdk.base.common.e.a.c()));
    }
    else if (event == com.mintegral.msdk.base.common.e.a.a_2.e)
    {
      this.holder.b.remove(Long.valueOf(com.mintegral.msdk.base.common.e.a.c()));
    }
    else if ((event == com.mintegral.msdk.base.common.e.a.a_2.b) && (this.holder.c.get() == null))
    {
      this.holder.a();
    }
    if (this.delegate != null) {
      this.delegate.a(event);
    }
  }
}
