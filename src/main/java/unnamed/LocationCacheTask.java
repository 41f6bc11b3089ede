package unnamed;

import android.content.Context;

import com.umeng.commonsdk.proguard.a;
import com.umeng.commonsdk.proguard.b;
import com.umeng.commonsdk.statistics.common.ULog;

import org.json.JSONArray;

public final class LocationCacheTask implements Runnable
{
	public final Context context;

	public LocationCacheTask(Context paramContext)
	{
		this.context = paramContext;
	}

	@Override
	public void run()
	{
		try
		{
			// Repeats every 30 seconds while b.a() is true. At 200 or more stored locations, or on
			// an error reading them, it calls b.a(false) and stops.
			while(true)
			{
				if(!b.a())
				{
					return;
				}
				try
				{
					JSONArray locations = b.b(context);
					if(locations!=null)
					{
						if(locations.length()>=200)
						{
							b.a(false);
							return;
						}
					}
				}catch(Throwable error){
					b.a(false);
					return;
				}

				ULog.i("UMSysLocationCache","location status is ok, time is "+System.currentTimeMillis());

				a locator = new a(context);
				locator.a(new LocationCacheCallback(this,locator));
				// An interrupted sleep is ignored and the loop goes on.
				try{
					Thread.sleep(30/*sec*/ * 1000);
				}catch(Exception ex)
				{
				}
			}
		}catch (Throwable error) {
		}
	}
}
