package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.sydania.model.question.BoostedQuestion;

/**
 * Winds the row's re-answer clock down while the answer can still be changed; hides it at the end.
 */
public final class ReanswerTimer extends CountDownTimer {
    public final PickAreaViewHolder holder;
    public final BoostedQuestion question;

    public ReanswerTimer(PickAreaViewHolder holder, long millisInFuture, int countDownInterval, BoostedQuestion question) {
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
        PickAreaViewHolder.setReanswerTimer(holder, null);
        PickAreaViewHolder.getClockView(holder).setVisibility(View.GONE);
    }
}
