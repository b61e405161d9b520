/*
 * Forwards analytics events to a listener held by target, taking one of two paths chosen by kind.
 * Kind 0 passes on only names in the target's registered set, renamed through EventNameMapper when
 * a mapping exists, and sends them as message 2. Any other kind sends the name, timestamp and
 * params as message 3, unless origin is null or the name is in EventFilter.excludedEvents.
 */
package app.analytics;

import app.iter.EventNameMapper;
import app.iter.OnEventListener;

import android.os.Bundle;

import java.util.HashSet;

import connector.ListenerHolder;

public final class AnalyticsListener implements OnEventListener {
    // kind 0 forwards only registered event names, any other kind forwards whole events
    public final int kind;
    public final Object target;

    public AnalyticsListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle params, long timestampInMillis) {
        switch (this.kind) {
            case 0: {
                IncludeProgramListBinding ap = (IncludeProgramListBinding) this.target;
                // Names outside the registered set are dropped silently, so nothing is sent for
                // them.
                if (!((HashSet) ap.eventNames).contains(eventName)) {
                    return;
                }
                Bundle extras = new Bundle();
                String eventsName = EventNameMapper.translate(eventName, EventNameMapper.sourceNames, EventNameMapper.targetNames);
                // A null result from translate keeps the incoming name, so unmapped names still go
                // out unchanged under the events key.
                if (eventsName != null) {
                    eventName = eventsName;
                }
                extras.putString("events", eventName);
                ((IncludeProgramListBinding) ap.listener).send(2, extras);
                return;
            }
            default: {
                if (origin == null || EventFilter.excludedEvents.contains(eventName)) {
                    return;
                }
                ListenerHolder ap2 = (ListenerHolder) this.target;
                Bundle eventBundle = new Bundle();
                eventBundle.putString("name", eventName);
                eventBundle.putLong("timestampInMillis", timestampInMillis);
                // params is nested whole under its own key rather than merged, so its keys cannot
                // collide with name or timestampInMillis.
                eventBundle.putBundle("params", params);
                ((IncludeProgramListBinding) ap2.listener).send(3, eventBundle);
                return;
            }
        }
    }
}
