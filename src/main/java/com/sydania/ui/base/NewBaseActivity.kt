/*
 * Base activity that listens to the app's event bus while it is started and offers empty hook
 * methods for subclasses to override. onStart subscribes a fresh subscriber bound to this
 * activity, with delivery on the main thread. onStop clears that subscription, so nothing from the
 * bus is received between a stop and the next start. recreateActivity reopens the main tab screen
 * and tags the launch through START_FROM.
 */
package com.sydania.ui.base

import android.content.Intent

import com.sydania.api.event.FailureEvent
import com.sydania.api.event.RxBus
import com.sydania.api.event.UITabEvent
import com.sydania.model.location.GeocodingResponse
import com.sydania.model.user_settings.SupportLanguagesData
import com.sydania.model.user_settings.UserSetting
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.ui.MainTabActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.JvmField

import unnamed.RxErrorHandler
import unnamed.RxEventSubscriber

open class NewBaseActivity : VerticalActivity() {

    @JvmField
    var subscriptions: CompositeDisposable? = null

    open fun handleTabEvent(event: UITabEvent) {}

    open fun handleFailure(event: FailureEvent) {

    }

    open fun handleLanguage(languages: SupportLanguagesData) {

    }

    override fun onStart() {
        super.onStart()
        // A new container is made on each start, while onStop only clears the old one.
        subscriptions = CompositeDisposable()
        subscriptions?.add(RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe(RxEventSubscriber(this), RxErrorHandler))
    }

    override fun onStop() {
        super.onStop()
        subscriptions?.clear()
    }


    open fun handleSettings(setting: UserSetting) {
    }

    open fun handleUpdate() {
    }

    open fun handleInvalidCertificate() {
    }

    open fun handleReverseGeocodingEvent(lat: Double, lng: Double, item: GeocodingResponse, isHome: Boolean) {
    }

    /**
     * Subscriptions are cleared before finishing so this activity stops receiving bus events while
     * it closes. The new main screen receives "language" under START_FROM.
     */
    fun recreateActivity() {
        val userId = UserPreferences.get().getUserId()
        GlobalPreferences.get().addToLoggedUserList(userId)
        subscriptions?.clear()
        finish()
        val intent = Intent(this, MainTabActivity::class.java)
        intent.putExtra(START_FROM, "language")
        startActivity(intent)
    }

    companion object {
        const val START_FROM = "startFrom"
    }

}
