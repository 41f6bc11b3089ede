package unnamed;

import android.support.v4.view.ViewPager;

import com.sydania.ui.insight.InsightView;

/**
 * Pager of the insight cards. While it scrolls, the cards shrink and grow and the action list
 * follows the page; a selected page becomes the current one and is saved in the state by its
 * insight id.
 */
public final class InsightPageChangeListener implements ViewPager.OnPageChangeListener {
    public final InsightView view;

    public InsightPageChangeListener(InsightView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        view.pagerAdapter.updateItemSizeScrolled(position, positionOffset);
        view.pagerAdapter.updateActionState(view.isActionOpen(), position, positionOffset);
        view.actionManager.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        view.pagerAdapter.setCurrentPosition(position);
        view.pagerAdapter.updateItemSizeSelected(position);
        view.pagerAdapter.allowUpdatingState();
        view.setState("id", view.pagerAdapter.getIdOfItemByPosition(position));
        view.actionManager.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
