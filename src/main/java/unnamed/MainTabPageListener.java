/*
 * Keeps a MainTabActivity in step with its ViewPager. While a page scrolls, the adapter's tabs and
 * the bottom bar both follow the same position and offset. When a page is selected, the adapter
 * switches to it and returns to its root, the drawer is locked, the bottom bar shows that tab and
 * the page's onShow runs.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.sydania.ui.MainTabActivity;

public class MainTabPageListener implements ViewPager.OnPageChangeListener {

    public final MainTabActivity activity;

    public MainTabPageListener(MainTabActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        activity.adapter.scrollTabs(position, positionOffset);
        MainTabActivity.getBottomBar(activity).scrollTabs(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

        activity.adapter.setPage(position);
        activity.adapter.popToRoot();
        MainTabActivity.getDrawerManager(activity).lock();
        MainTabActivity.getBottomBar(activity).showTab(position);
        activity.adapter.get(position).onShow();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
