package unnamed;

import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.b.a.d;
import com.mintegral.msdk.b.c;
import com.mintegral.msdk.base.a.a.a;
import com.mintegral.msdk.base.common.a_2;
import com.mintegral.msdk.base.utils.g;

import org.json.JSONObject;

/**
 * Handles the custom id response. A null body is only logged, and any exception is swallowed,
 * printed only when DEBUG is on.
 */
public final class CustomIdCallback extends d
{
	public final c owner;

	public CustomIdCallback(c paramC)
	{
		this.owner = paramC;
	}

	/**
	 +--------------------------------------------------
	 *
	 * 功能描述:		请求customid成功后
	 *
	 * @param paramJSONObject		customid
	 +--------------------------------------------------
	 */
	@Override
	public final void a(JSONObject paramJSONObject)
	{
		try
		{
			if (paramJSONObject != null)
			{
				String sysid = paramJSONObject.optString("system_id");

				// An empty or unchanged id is skipped, so the field and the "sys_id" entry keep
				// their earlier value.
				if (!TextUtils.isEmpty(sysid) && !TextUtils.equals(a_2.D, sysid))
				{
					a_2.D = sysid;
					a.a().a("sys_id", a_2.D);
				}

				String syncid = paramJSONObject.optString("sysbkup_id");

				// The backup id follows the same rule under "bkup_id".
				if (!TextUtils.isEmpty(syncid) && !TextUtils.equals(a_2.E, syncid))
				{
					a_2.E = syncid;
					a.a().a("bkup_id", a_2.E);
				}

			}
			else
			{
				g.d(c.a(), "custom id return data null");
				return;
			}
			return;
		}
		catch (Exception ex)
		{
			if (MIntegralConstans.DEBUG)
				ex.printStackTrace();
		}
	}

	@Override
	public final void a(String paramString)
	{
		g.d(c.a(), "get custom id error" + paramString);
	}
}
