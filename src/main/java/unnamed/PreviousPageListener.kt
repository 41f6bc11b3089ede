/*
 * Moves the tutorial ViewPager back one page when the attached view is clicked.
 */
package unnamed

import android.support.v4.view.ViewPager
import android.view.View
import com.sydania.ui.tutorials.newuser.NewUserActivity
import com.jalnorio.frankly.R

class PreviousPageListener(val activity: NewUserActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 3 becomes 2; the pager is found by id in the activity, not through the clicked
        // view.
        activity.findViewById<ViewPager>(R.id.tutorialViewPager).setCurrentItem(activity.findViewById<ViewPager>(R.id.tutorialViewPager).currentItem - 1)
    }
}
