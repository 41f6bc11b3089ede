package unnamed

import com.sydania.api.event.FailureEvent
import com.sydania.api.event.InvalidCertificateEvent
import com.sydania.api.event.ReverseGeocodingEvent
import com.sydania.api.event.SuccessLanguageEvent
import com.sydania.api.event.SuccessSettingEvent
import com.sydania.api.event.UITabEvent
import com.sydania.api.event.UpdateEvent
import com.sydania.ui.base.NewBaseActivity
import io.reactivex.functions.Consumer

/**
 * Hands each bus event to the activity's handler for its type. Other events are ignored.
 */
class RxEventSubscriber(val activity: NewBaseActivity) : Consumer<Any> {
    override fun accept(event: Any) {
        when (event) {
            is UITabEvent -> activity.handleTabEvent(event)
            is FailureEvent -> activity.handleFailure(event)
            is SuccessLanguageEvent -> activity.handleLanguage(event.languages)
            is SuccessSettingEvent -> activity.handleSettings(event.setting)
            is UpdateEvent -> activity.handleUpdate()
            is InvalidCertificateEvent -> activity.handleInvalidCertificate()
            is ReverseGeocodingEvent -> activity.handleReverseGeocodingEvent(event.lat, event.lng, event.item, event.home)
        }
    }
}
