package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.multipro.b_2;

public class RewardCloseListener implements View.OnClickListener {
	 
	private final TTRewardVideoActivity activity;

	public RewardCloseListener(TTRewardVideoActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * b_2.b() picks exactly one close path. When it is false and there is no listener, no close is
	 * sent. c(activity) and finish() always follow.
	 */
	@Override
	public void onClick(View v) {
		/** 激励视频点击关闭 */
		if(b_2.b())
		{
			TTRewardVideoActivity.a(activity, "onAdClose");
		}
		else if( TTRewardVideoActivity.b(activity) != null)
		{
			TTRewardVideoActivity.b(activity).onAdClose();
		}

		TTRewardVideoActivity.c(activity);
		activity .finish();
	}
}
