package unnamed;

import android.util.Log;

import com.apptutti.ad.Mintegral;

public class MintegralAdShowTask implements Runnable {

	private final Mintegral mintegral;

	public MintegralAdShowTask(Mintegral mintegral) {
		this.mintegral = mintegral;
	}

	@Override
	public void run() {
		// Shows only when Mintegral.b() returns an instance.
		if (Mintegral.b() != null) {
			Log.e(Mintegral.a(mintegral), "展示广告!");
			Mintegral.b().show();
		} else {
			Log.e(Mintegral.a(mintegral), "广告正在加载，请稍后...");
			Mintegral.b().load();
		}
	}
}
