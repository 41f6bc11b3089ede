/*
 * Recycler view holder for one question row: it finds the row's child views once, sends clicks and
 * touches back to the adapter, and repaints the row for each question it is given.
 * bindQuestionItem is the entry point: it resets the shared views, shows the loading or error
 * overlay from the item status, and cancels any running reanswer timer. It then uses the first
 * question's state string to pick the active, locked or answered binder. The answered binder may
 * start a new ReanswerTimer and keep it in reanswerTimer, so the next bind can stop it; the static
 * getters and setter give helper classes access to the holder's fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.ui.component.drawer.PickAreaView;
import com.sydania.ui.questions.QuestionLoadingView;
import com.sydania.ui.questions.adapter.QuestionsAdapter;
import com.sydania.ui.view.QuestionClockView;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.DateUtils;

public class PickAreaViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    /**
     * Icon drawables, looked up at the question's collector number minus one.
     */
    public TypedArray iconArray;
    public ImageView background;
    public ImageView answeredBackground;
    public ImageView icon;
    public ImageView check;
    public ImageView arrow;
    public ImageView lock;
    public TextView title;
    public TextView text;
    public PickAreaView pickArea;
    public QuestionClockView clockView;
    public QuestionLoadingView loadingView;
    /**
     * At most one running countdown per holder; it is cancelled and cleared on every rebind, so a
     * recycled row does not keep ticking for a question it no longer shows.
     */
    public CountDownTimer reanswerTimer;
    public ViewGroup errorView;

    /**
     * Every child view is looked up by id here, so the row layout must contain all of them or the
     * later calls on these fields fail.
     */
    public PickAreaViewHolder(Context context, TypedArray iconArray, final QuestionsAdapter adapter, View itemView) {
        super(itemView);
        this.context = context;
        this.iconArray = iconArray;

        pickArea = (PickAreaView) itemView.findViewById(R.id.question_item_pick_area);
        background = (ImageView) itemView.findViewById(R.id.question_item_background);
        answeredBackground = (ImageView) itemView.findViewById(R.id.question_item_answered_background);
        icon = (ImageView) itemView.findViewById(R.id.question_item_icon);
        check = (ImageView) itemView.findViewById(R.id.question_item_check);
        arrow = (ImageView) itemView.findViewById(R.id.question_item_arrow);
        lock = (ImageView) itemView.findViewById(R.id.question_item_lock);
        title = (TextView) itemView.findViewById(R.id.question_item_title);
        text = (TextView) itemView.findViewById(R.id.question_item_text);
        clockView = (QuestionClockView) itemView.findViewById(R.id.question_clock);
        loadingView = (QuestionLoadingView) itemView.findViewById(R.id.question_loading);
        errorView = (ViewGroup) itemView.findViewById(R.id.question_item_error);

        // The position is read when the click happens, not when the listener is made, so it stays
        // right after the row moves or is recycled.
        errorView.setOnClickListener(v-> adapter.onSelected(getAdapterPosition()));
        itemView.setOnClickListener(v-> adapter.onSelected(getAdapterPosition()));

        // Both ends of the gradient are the same dark grey, giving a flat card with the shared
        // question corner radius.
        GradientDrawable errorGd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{ColorUtils.parseColor("#FF4a4a4a"),ColorUtils.parseColor("#FF4a4a4a")});
        errorGd.setCornerRadius(context.getResources().getDimension(R.dimen.question_corners));
        errorView.setBackground(errorGd);


        // The touch listener gets both the holder and the adapter, so it can reach this row's
        // views and report back to the list.
        pickArea.setOnTouchListener(new PickAreaTouchListener(this, adapter));
    }

    public static PickAreaView getPickArea(PickAreaViewHolder holder) {
        return holder.pickArea;
    }

    public static QuestionClockView getClockView(PickAreaViewHolder holder) {
        return holder.clockView;
    }

    /**
     * Paints a question that is not open yet: a grey card that shows when it opens instead of the
     * question text, with the lock shown and no pick area.
     */
    public final void bindLockedQuestion(BoostedQuestion question) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getResources().getColor(R.color.question_locked),context.getResources().getColor(R.color.question_locked)});
        gd.setCornerRadius(context.getResources().getDimension(R.dimen.question_corners));

        // Joins the opens string, the display day, the at string and the display time of the
        // question timestamp, with one space between each part.
        String opensWhen = context.getString(R.string.and_questions_opens) + " " +
                DateUtils.getDisplayDay(context, question.getTimestamp()) + " " +
                context.getString(R.string.and_questions_at) + " " +
                DateUtils.getDisplayTime(question.getTimestamp());
        title.setText(opensWhen);

        title.setTextColor(context.getResources().getColor(R.color.silver));

        // TextUtils.isEmpty is true for both null and empty, so a missing group hides the subtitle
        // rather than showing a blank line.
        if (TextUtils.isEmpty(question.getGroup())) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(question.getGroup());
            text.setTextColor(context.getResources().getColor(R.color.silver));
            text.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the icon's space in the layout so the title stays in place, while the
        // arrow is GONE and takes no space.
        icon.setVisibility(View.INVISIBLE);
        arrow.setVisibility(View.GONE);
        lock.setVisibility(View.VISIBLE);
        pickArea.setVisibility(View.GONE);
        background.setBackground(gd);
        background.setVisibility(View.VISIBLE);
        answeredBackground.setVisibility(View.GONE);
        check.setVisibility(View.INVISIBLE);
    }

    /**
     * Paints an open question: a card shaded from the first to the second question colour, with
     * white title text and the play arrow.
     */
    public final void bindActiveQuestion(BoostedQuestion question) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{question.getColors().first,question.getColors().second});
        gd.setCornerRadius(context.getResources().getDimension(R.dimen.question_corners));
        title.setText(question.getQuestion());
        title.setTextColor(context.getResources().getColor(R.color.white));

        if (TextUtils.isEmpty(question.getGroup())) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(question.getGroup());
            text.setTextColor(context.getResources().getColor(R.color.questions_45_grey));
            text.setVisibility(View.VISIBLE);
        }

        icon.setVisibility(View.VISIBLE);
        // The collector number counts from one, so collector 1 selects entry 0; an index with no
        // resource makes getResourceId return its default of -1.
        icon.setImageResource(iconArray.getResourceId(question.getCollector() - 1, -1));
        arrow.setImageResource(R.drawable.ic_question_play);

        // The pick area takes the first question colour and is animated for the current adapter
        // position only when info is enabled.
        if (question.isInfoEnabled()) {
            pickArea.setCircleColor(question.getColors().first);
            pickArea.setVisibility(View.VISIBLE);
            pickArea.enableAnimation(getAdapterPosition());
        } else {
            pickArea.setVisibility(View.GONE);
        }
        background.setBackground(gd);
        background.setVisibility(View.VISIBLE);
        answeredBackground.setVisibility(View.GONE);
        check.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the timer on the holder and returns it, so a caller can keep and use it in one
     * expression.
     */
    public static CountDownTimer setReanswerTimer(PickAreaViewHolder holder, CountDownTimer timer) {
        holder.reanswerTimer = timer;
        return timer;
    }

    /**
     * Paints an answered or expired question on the separate answered background, with a faded
     * icon and the checkmark arrow.
     */
    public final void bindAnsweredQuestion(BoostedQuestion question) {
        GradientDrawable answeredgd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{question.getColors().first,question.getColors().second});
        answeredgd.setCornerRadius(context.getResources().getDimension(R.dimen.question_corners));

        // Alpha 30 replaces the 50 set by bindQuestionItem, because this method runs after it.
        icon.setImageAlpha(30);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(iconArray.getResourceId(question.getCollector() - 1, -1));
        title.setText(question.getQuestion());
        title.setTextColor(context.getResources().getColor(R.color.silver));

        if (TextUtils.isEmpty(question.getGroup())) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(question.getGroup());
            text.setTextColor(context.getResources().getColor(R.color.grey));
        }
        arrow.setImageResource(R.drawable.ic_question_checkmark);
        if (question.isInfoEnabled()) {
            pickArea.setCircleColor(question.getColors().first);
            pickArea.setVisibility(View.VISIBLE);
            pickArea.enableAnimation(getAdapterPosition());
        } else {
            pickArea.setVisibility(View.GONE);
        }
        // Answered rows swap backgrounds: the answered view shows the gradient and the normal
        // background is hidden.
        answeredBackground.setVisibility(View.VISIBLE);
        answeredBackground.setBackground(answeredgd);
        background.setVisibility(View.GONE);
        check.setVisibility(View.INVISIBLE);

        // The clock and its countdown appear only for questions that can be answered again; any
        // earlier timer was already cancelled by bindQuestionItem.
        if (question.isReanswerable()) {
            clockView.setVisibility(View.VISIBLE);
            startReanswerTimer(question);
        } else {
            clockView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds only the first question in the item's data, so the list must hold at least one entry
     * or List.get throws.
     */
    public void bindQuestionItem(QuestionItem item) {
        BoostedQuestion question = item.getData().get(0);
        icon.setImageAlpha(50);
        // The background width is reset to match the parent, so a width left from an earlier use
        // of this recycled row does not carry over.
        ViewGroup.LayoutParams params = background.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        background.setLayoutParams(params);
        arrow.setAlpha(0.3f);
        arrow.setVisibility(View.VISIBLE);
        lock.setVisibility(View.GONE);
        pickArea.setVisibility(View.GONE);
        clockView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // QUESTION_LOADING shows the loading view, QUESTION_FAILED the error view
        if (item.getQuestionStatus() == QuestionItem.QUESTION_LOADING){
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else if(item.getQuestionStatus() == QuestionItem.QUESTION_FAILED) {
            errorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            loadingView.clear();
        } else {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadingView.clear();
        }

        // The old timer is stopped before any binder runs, so the only timer left afterwards is
        // one that bindAnsweredQuestion may start.
        if (reanswerTimer != null) reanswerTimer.cancel();
        reanswerTimer = null;

        // A state that matches no case leaves the row with only the resets above, and a null state
        // throws NullPointerException in a String switch.
        switch (question.getState()) {
            case "unanswered":
            case "past unanswered":
            case "partially":
                bindActiveQuestion(question);
                break;
            case "future":
                bindLockedQuestion(question);
                break;
            case "answered":
            case "past answered":
            case "expired":
                bindAnsweredQuestion(question);
                break;
        }
    }

    /**
     * The tick interval is one twentieth of the remaining time, truncated to int: 60000 ms left
     * gives ticks every 3000 ms, about twenty updates of the clock.
     */
    public final void startReanswerTimer(BoostedQuestion question) {
        long millisUntilFinished = question.getReanswerTimeInMillis();
        clockView.setPercentage(question.getReanswerablePercent());
        reanswerTimer = new ReanswerTimer(this,millisUntilFinished,(int)(millisUntilFinished/20.0f),question).start();
    }
}
