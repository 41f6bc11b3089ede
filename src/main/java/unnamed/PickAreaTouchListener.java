package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sydania.ui.questions.adapter.QuestionsAdapter;

/**
 * A tap on a row's pick area opens the question info drawer for that row.
 */
public final class PickAreaTouchListener implements View.OnTouchListener {
    public final PickAreaViewHolder holder;
    public final QuestionsAdapter adapter;

    public PickAreaTouchListener(PickAreaViewHolder holder, QuestionsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.notifyPickTouched(holder.getAdapterPosition(), true, PickAreaViewHolder.getPickArea(holder));
        }
        return true;
    }
}
