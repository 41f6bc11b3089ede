/*
 * Hosts the sign-in screens. onCreate shows a LoginFragment prefilled from the LOGIN_KEY extra and
 * resets the app icon badge to zero. Between onStart and onStop it passes RxBus events to
 * AuthEventConsumer on the main thread. Every screen change goes through replaceFragment, and back
 * presses go to the current fragment first.
 */
package com.sydania.ui.auth

import android.os.Bundle
import android.support.v4.app.Fragment
import com.andfrankly.app.R
import com.sydania.api.event.RxBus
import com.sydania.tools.badges.Badger
import com.sydania.ui.auth.fragment.BaseAuthFragment
import com.sydania.ui.auth.fragment.login.LoginFragment
import com.sydania.ui.base.VerticalActivity
import com.sydania.ui.base.dialog.BaseDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.AuthEventConsumer
import unnamed.ErrorConsumer

class AuthActivity : VerticalActivity() {
    var disposables: CompositeDisposable? = null
    internal var dialog: BaseDialog? = null

    override fun onBackPressed() {
        // The container must hold a BaseAuthFragment, because this cast throws otherwise. A true
        // return means the fragment has handled the press.
        val fragment = supportFragmentManager.findFragmentById(R.id.authСontainer) as BaseAuthFragment
        if (fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        val login = intent.getStringExtra(LOGIN_KEY)
        // A missing extra becomes an empty login instead of null.
        replaceFragment(LoginFragment.newInstance(login ?: ""))

        // reset the app icon badge
        Badger.applyCount(this, 0)
    }

    override fun onStart() {
        super.onStart()
        disposables = CompositeDisposable()
        disposables?.add(RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthEventConsumer(this), ErrorConsumer.INSTANCE))
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes the subscription, so no bus events reach a stopped activity. The next
        // onStart subscribes again.
        disposables?.clear()
    }

    /**
     * Java callers get overloads that use the default slide animations.
     */
    @JvmOverloads
    fun replaceFragment(fragment: Fragment, animIn: Int = R.anim.right_in, animOut: Int = R.anim.left_out) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(animIn, animOut)
        fragmentTransaction.replace(R.id.authСontainer, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.commit()
        // This runs the commit at once, so findFragmentById in onBackPressed sees the new fragment
        // straight away.
        supportFragmentManager.executePendingTransactions()
    }

    companion object {
        const val LOGIN_KEY = "login_key"
    }
}
