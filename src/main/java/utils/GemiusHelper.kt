package utils

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent

/**
 * Sends page views to the audience-measurement service.
 */
object GemiusHelper {

    /**
     * type is the kind of page ("screen_view" or "details") and name the page's title. Nothing is
     * sent without a context.
     */
    @JvmStatic
    fun sendCustomData(type: String, name: String?, context: Context?) {
        if (context == null) return
        val event = AudienceEvent(context)
        event.setEventType(BaseEvent.EventType.FULL_PAGEVIEW)
        event.addExtraParameter("type", type)
        if (name != null) event.addExtraParameter("name", name)
        event.sendEvent()
    }
}
