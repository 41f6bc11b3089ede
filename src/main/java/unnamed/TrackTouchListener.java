package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jalnorio.frankly.fragment.collectors.SlidersFragment;

/**
 * Drags a slider's thumb with the finger, as the track's own touch handler does once the thumb
 * has reached the finger. The slider works in screen coordinates, so raw ones are passed.
 */
public class TrackTouchListener implements View.OnTouchListener {

    public final SlidersFragment.Slider slider;
    public final SlidersFragment fragment;

    public TrackTouchListener(SlidersFragment.Slider slider, SlidersFragment fragment) {
        this.slider = slider;
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                fragment.isAnswerPossible = true;
                break;
            case MotionEvent.ACTION_MOVE:
                slider.moveThumb(event.getRawX(), event.getRawY());
                break;
        }
        return true;
    }
}
