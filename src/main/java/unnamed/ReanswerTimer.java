package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.sydania.model.question.BoostedQuestion;

/**
 * Drives an answered row's clock while the question can still be answered again, and hides the
 * clock when that time is over.
 */
public final class ReanswerTimer extends CountDownTimer {
    public final PickAreaViewHolder holder;
    public final BoostedQuestion question;

    public ReanswerTimer(PickAreaViewHolder holder, long millisInFuture, long countDownInterval, BoostedQuestion question) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.question = question;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        PickAreaViewHolder.getClockView(holder).setPercentage(question.getReanswerablePercent());
    }

    @Override
    public void onFinish() {
        PickAreaViewHolder.getClockView(holder).setVisibility(View.GONE);
        PickAreaViewHolder.setReanswerTimer(holder, null);
    }
}
