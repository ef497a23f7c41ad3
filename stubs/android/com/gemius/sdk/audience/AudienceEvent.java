/*
 * Stand-in for the Gemius audience-measurement SDK (com.gemius.sdk), which no public registry
 * serves. Only what utils.GemiusHelper calls: an audience event built on a Context and sent.
 * There is no hit collector here, so sending writes the hit to the log.
 */
package com.gemius.sdk.audience;

import android.content.Context;
import android.util.Log;

public class AudienceEvent extends BaseEvent {

    private static final String TAG = "GemiusSDK";

    public AudienceEvent(Context context) {
    }

    @Override
    public void sendEvent() {
        Log.d(TAG, "audience hit " + eventType + " " + extraParameters);
    }
}
