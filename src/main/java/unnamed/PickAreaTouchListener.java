package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sydania.ui.questions.adapter.QuestionsAdapter;

/**
 * A press on a row's pick area reports the row and the area's height to the adapter, which opens
 * the question's info drawer there. The touch is consumed, so the row's own click does not fire.
 */
public final class PickAreaTouchListener implements View.OnTouchListener {
    public final PickAreaViewHolder holder;
    public final QuestionsAdapter adapter;

    public PickAreaTouchListener(PickAreaViewHolder holder, QuestionsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.notifyPickTouched(holder.getAdapterPosition(), true, PickAreaViewHolder.getPickArea(holder));
        }
        return true;
    }
}
