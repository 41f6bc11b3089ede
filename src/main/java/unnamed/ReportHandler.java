/*
 * Processes messages on the given looper. Only what 1000 is acted on: arg1, arg2 and the bundle's
 * rid and cid go to a on a new b_2 built from the controller. Any throwable is swallowed and
 * printed only when the debug flag is set.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.common.d.b_2;

public final class ReportHandler extends Handler
{
	public ReportHandler(Looper looper)
	{
		super(looper);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		String rid = "";
		super.handleMessage(msg);
		try
		{
			if (msg.what == 1000)
			{
				int arg1 = msg.arg1;
				int arg2 = msg.arg2;
				String cid = "";
				Bundle data = msg.getData();
				if (data != null)
				{
					rid = data.getString("rid");
					// Bundle.getString returns null for a missing key, so rid or cid can reach the
					// report as null.
					cid = data.getString("cid");
				}
				new b_2(com.mintegral.msdk.base.controller.a.d().h()).a(arg1, arg2, rid, cid);
			}
		}
		catch (Throwable th)
		{
			if (MIntegralConstans.DEBUG)
			{
				th.printStackTrace();
			}
		}
	}
}
