/*
 * Handles the result of a unit-settings request for one unit and placement id. On success it takes
 * the first element of the unitSetting array, stamps it with the current time in ms, and stores
 * its JSON text through b.b.a under the unit and placement ids. A null response or a request error
 * is logged.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UnitSettingCallback
  extends com.mintegral.msdk.b.a.d
{
  public final String placementId;
  public final com.mintegral.msdk.b.c settingsManager;
  public final String unitId;
  
  public UnitSettingCallback(com.mintegral.msdk.b.c paramSettingsManager, String paramUnitId, String paramPlacementId)
  {
    settingsManager = paramSettingsManager;
    unitId = paramUnitId;
    placementId = paramPlacementId;
  }
  
  @Override
  public final void a(JSONObject paramJSONObject)
  {
    try
    {
      if (paramJSONObject == null)
      {
        com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.b.c.a(), "UNIT SETTING IS NULL");
        return;
      }
      JSONArray localJSONArray = paramJSONObject.optJSONArray("unitSetting");
      // An absent or empty array stores nothing, and elements after the first are ignored. A first
      // element that is not an object makes put throw a NullPointerException, which the catch
      // prints.
      if ((localJSONArray != null) && (localJSONArray.length() > 0))
      {
        paramJSONObject = localJSONArray.optJSONObject(0);
        paramJSONObject.put("current_time", System.currentTimeMillis());
        com.mintegral.msdk.b.b.a();
        com.mintegral.msdk.b.b.a(unitId, placementId, paramJSONObject.toString());
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public final void a(String paramString)
  {
    com.mintegral.msdk.base.utils.g.d(com.mintegral.msdk.b.c.a(), "GET UNITID SETTING ERROR" + paramString);
  }
}
