package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.andfrankly.app.R;
import com.sydania.ui.questions.QuestionAnimator;

/**
 * End of the answered-row animation: the row is left as an answered row is bound, with the
 * checkmark in the arrow's place and the fading check hidden again. Then the listener is told.
 */
public final class QuestionRevealListener extends AnimatorListenerAdapter {
    public final ImageView arrow;
    public final Context context;
    public final ImageView check;
    public final QuestionAnimator.QuestionAnimatorListener listener;

    public QuestionRevealListener(ImageView arrow, Context context, ImageView check, QuestionAnimator.QuestionAnimatorListener listener) {
        this.arrow = arrow;
        this.context = context;
        this.check = check;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_question_checkmark));
        arrow.setImageAlpha(255);
        check.setVisibility(View.INVISIBLE);
        if (listener != null) {
            listener.onQuestionAnimated();
        }
    }
}
