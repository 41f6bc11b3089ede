package unnamed;

import com.jalnorio.frankly.view.ArcAreaLabelsView;

/**
 * One frame of the arc's highlight fade: the segments other than the chosen one are drawn dimmer
 * at each step, until the step count reaches 0.
 */
public final class ArcAreaFadeRunnable implements Runnable {
    public final ArcAreaLabelsView view;

    public ArcAreaFadeRunnable(ArcAreaLabelsView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ArcAreaLabelsView.setHighlighting(view, true);
        view.invalidate();
        if (ArcAreaLabelsView.getFadeStep(view) > 0) {
            ArcAreaLabelsView.decrementFadeStep(view);
            // About one frame per step, so the 20 steps take a third of a second.
            view.postDelayed(this, 16);
        }
    }
}
