/*
 * Launch screen that decides where the app opens. onCreate shows the layout, queues
 * StartScreenSizeSaver on the container view, then checks whether the device is rooted. A rooted
 * device gets a dialog whose only button finishes this screen. Otherwise the stored user state
 * picks the main tabs or the sign-in flow. Every routed path finishes this activity after starting
 * the next one, so it does not stay on the back stack.
 */
package com.sydania.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent

import com.andfrankly.app.R
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.tools.notifications.NotificationsUtil
import com.sydania.ui.MainTabActivity
import com.sydania.ui.auth.AuthActivity
import com.sydania.ui.base.dialog.BaseDialog
import com.sydania.ui.base.dialog.RootedDeviceDialog
import com.scottyab.rootbeer.RootBeer

import kotlinx.android.synthetic.main.activity_start.*

import unnamed.StartScreenSizeSaver

class StartActivity : VerticalActivity() {

    private fun checkRootAndProceed() {
        if (RootBeer(this).isRootedWithoutBusyBoxCheck) {
            showRootedDeviceDialog()
        } else {
            routeByUserState()
        }
    }

    /**
     * Before opening the tabs, registers the user id with notifications, logs an "open_app"
     * analytics event and adds the id to the global logged-user list.
     */
    private fun openMainScreen() {
        val userId = UserPreferences.get().getUserId().toString()
        NotificationsUtil.setUserIdParam(userId)
        FranklyAnalytics.log(this, "open_app")
        GlobalPreferences.get().addToLoggedUserList(userId)
        startActivity(Intent(this, MainTabActivity::class.java))
        finish()
    }

    private fun routeByUserState() {
        val isUserExist = UserPreferences.get().isUserExist()
        if (isUserExist) {
            openMainScreen()
        } else {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
    }

    private fun showRootedDeviceDialog() {
        RootedDeviceDialog.prepare()
                .onSingleButtonClick(object : BaseDialog.SingleButtonClickListener {
                    override fun onButtonClick() {
                        finish()
                    }
                })
                .show(supportFragmentManager, BaseDialog.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        // Posting defers the saver to the view's message queue, so it runs after onCreate returns
        // rather than inline.
        startViewContainer.post(StartScreenSizeSaver(this))
        checkRootAndProceed()
    }

    /**
     * Returning true reports the accessibility event as handled without running the default
     * population.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return true
    }

}
