package unnamed;

import android.graphics.Bitmap;

import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.widget.MTGAdChoice;

public final class AdChoiceLoadListener implements c
{
	private MTGAdChoice adChoice;
	public AdChoiceLoadListener(MTGAdChoice adChoice){
		this.adChoice = adChoice;
	}
	/**
	 * 广告图片加载失败
	 *
	 * @param reason 加载失败的原因
	 */
	@Override
	public void onFailedLoad(String url, String reason) {
		// Only the url is logged. The reason is dropped and the view keeps its current image.
		g.d(MTGAdChoice.a(), "AD choice load failed:" + url);
	}

	/**
	 * 广告图片加载成功
	 *
	 * @param bitmap 加载成功的图片
	 */
	@Override
	public void onSuccessLoad(Bitmap bitmap, String url) {
		adChoice.setImageBitmap(bitmap);
	}
}
