/*
 * Stand-in for the Gemius audience-measurement SDK (com.gemius.sdk), which no public registry
 * serves. Only what utils.GemiusHelper calls: the event base with its event types.
 */
package com.gemius.sdk.audience;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseEvent {

    public enum EventType {
        FULL_PAGEVIEW
    }

    protected EventType eventType = EventType.FULL_PAGEVIEW;
    protected final Map<String, String> extraParameters = new LinkedHashMap<>();

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public abstract void sendEvent();
}
