/*
 * Manages an identifier and optional auth hash for push subscriptions: it builds user identities,
 * records both values in the current state, syncs through the network handler, and clears state on
 * logout. setEmailIdentity compares the new values with the current state, resets the session when
 * needed, applies the change with updateState, and then calls refreshSubscription.
 */
package unnamed;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityManager
  extends BaseIdentityManager
{
  @Override
  public Identity createUserIdentity(String paramString, boolean paramBoolean)
  {
    return new UserIdentity(paramString, paramBoolean);
  }
  
  @Override
  public void handleIdentifierUpdate(JSONObject paramJSONObject)
  {
    if (paramJSONObject.has("identifier")) {
      OneSignal.m();
    }
  }
  
  @Override
  public String getIdentifier()
  {
    return OneSignal.p();
  }
  
  @Override
  public void refreshSubscription()
  {
    boolean bool;
    // The sync is skipped when both the identifier and the auth hash are null, and also when
    // OneSignal.z() returns null.
    if ((getIdentifier() == null) && (getAuthHash() == null)) {
      bool = true;
    } else {
      bool = false;
    }
    if ((!bool) && (OneSignal.z() != null)) {
      getNetworkHandler(Integer.valueOf(0)).runSync();
    }
  }
  
  public void logout()
  {
    OneSignal.d("");
    clearSavedState();
    // The three keys are dropped before persist(), so the saved pending state no longer holds the
    // identifier, the hash or the player id.
    getPendingState().values.remove("identifier");
    pendingState.values.remove("email_auth_hash");
    pendingState.values.remove("device_player_id");
    pendingState.persist();
    OneSignal.getPermissionSubscriptionState().c.a();
  }
  
  public void refresh()
  {
    refreshSubscription();
  }
  
  public void setEmailIdentity(String paramIdentifier, String paramAuthHash)
  {
    JSONObject localJSONObject = getCurrentState().values;
    boolean bool1;
    // A null hash is compared as "", the same as optString's default for a missing key. A repeat
    // call with the same identifier and no hash therefore takes the early path.
    if ((paramIdentifier.equals(localJSONObject.optString("identifier"))) && (localJSONObject.optString("email_auth_hash").equals(paramAuthHash == null ? "" : paramAuthHash))) {
      bool1 = true;
    } else {
      bool1 = false;
    }
    if (bool1)
    {
      OneSignal.n();
      return;
    }
    boolean bool2;
    String str = localJSONObject.optString("identifier", null);
    if (str == null) {
      bool2 = true;
    } else {
      bool2 = false;
    }
    if (bool2) {
      resetSession();
    }
    try
    {
      JSONObject localUpdate = new JSONObject();
      localUpdate.put("identifier", paramIdentifier);
      if (paramAuthHash != null) {
        localUpdate.put("email_auth_hash", paramAuthHash);
      }
      // Switching to a different identifier without a hash clears saved state and resets the
      // session. With a hash, or with the same identifier, the current state is kept and updated.
      if ((paramAuthHash == null) && (str != null) && (!str.equals(paramIdentifier)))
      {
        OneSignal.d("");
        clearSavedState();
        resetSession();
      }
      updateState(localJSONObject, localUpdate, localJSONObject, null);
      refreshSubscription();
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public void setExternalUserId(String paramString)
  {
    OneSignal.g(paramString);
  }
  
  @Override
  public void handleRemoteSync(JSONObject paramJSONObject)
  {
    if (paramJSONObject.has("identifier")) {
      OneSignal.n();
    }
  }
  
  @Override
  public void addDeviceFields(JSONObject paramJSONObject)
  {
    try
    {
      paramJSONObject.put("device_type", 11);
      paramJSONObject.putOpt("device_player_id", OneSignal.z());
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
