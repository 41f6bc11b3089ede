/*
 * Ties one app id to a shared analytics connector and forwards event-name registration and
 * unregistration to the entry stored under that id in the connector's c collection. Each method
 * first checks the id with AnalyticsConnectorImpl.a and does nothing if that returns false. The
 * two event-name methods also require the id to be "fiam".
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import java.util.Set;

public class AnalyticsConnectorHandleImpl
  implements AnalyticsConnector.AnalyticsConnectorHandle
{
  public final String appId;
  public final AnalyticsConnectorImpl connectorImpl;
  
  public AnalyticsConnectorHandleImpl(AnalyticsConnectorImpl paramAnalyticsConnectorImpl, String paramString)
  {
    connectorImpl = paramAnalyticsConnectorImpl;
    appId = paramString;
  }
  
  @Override
  @KeepForSdk
  public void registerEventNames(Set<String> paramSet)
  {
    if ((!AnalyticsConnectorImpl.a(connectorImpl, appId)) || (!appId.equals("fiam"))) {
      return;
    }
    // A null or empty set is not forwarded; clearing names goes through unregisterEventNames
    // instead.
    if ((paramSet != null) && (!paramSet.isEmpty())) {
      connectorImpl.c.get(appId).registerEventNames(paramSet);
    }
  }
  
  @Override
  public void unregister()
  {
    if (!AnalyticsConnectorImpl.a(connectorImpl, appId)) {
      return;
    }
    // The listener is read from the entry, so it must be fetched and told (0, null) before the
    // entry is removed from c.
    AnalyticsConnector.AnalyticsConnectorListener localAnalyticsConnectorListener = connectorImpl.c.get(appId).zztv();
    if (localAnalyticsConnectorListener != null) {
      localAnalyticsConnectorListener.onMessageTriggered(0, null);
    }
    connectorImpl.c.remove(appId);
  }
  
  @Override
  @KeepForSdk
  public void unregisterEventNames()
  {
    if ((!AnalyticsConnectorImpl.a(connectorImpl, appId)) || (!appId.equals("fiam"))) {
      return;
    }
    connectorImpl.c.get(appId).unregisterEventNames();
  }
}
