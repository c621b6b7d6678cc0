/*
 * Event-logging calls the game makes; an event may be timed, carry string parameters, and be ended
 * later with endTimedEvent.
 */
package com.a2.bomb;

import java.util.Map;

public interface Analytics {
    void logEvent(String eventId);
    void logEvent(String eventId, boolean timed);
    void logEvent(String eventId, Map<String, String> parameters,
                  boolean timed);
    public void endTimedEvent(String eventId);
    public void endTimedEvent(String eventId, Map<String, String> parameters);
}
