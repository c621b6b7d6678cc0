package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Flurry's analytics SDK, which is not served here: a small replacement that keeps
 * the session and the events on this device and sends nothing. While logging is enabled each call
 * is written to the Android log under the tag "FlurryAgent".
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private static boolean logEnabled;
    private static String apiKey;
    private static boolean session;
    /** Every event logged, with its parameters. */
    private static final List<String> events = new ArrayList<String>();
    /** Timed events that are still open, by id. */
    private static final Map<String, Map<String, String>> timedEvents = new HashMap<String, Map<String, String>>();

    private FlurryAgent() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key) {
        apiKey = key;
        log("init " + key);
    }

    public static void onStartSession(Context context) {
        session = true;
        log("session start " + apiKey);
    }

    public static void onEndSession(Context context) {
        session = false;
        log("session end " + apiKey);
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, new HashMap<String, String>(), false);
    }

    public static void logEvent(String eventId, boolean timed) {
        logEvent(eventId, new HashMap<String, String>(), timed);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        events.add(eventId + " " + parameters);
        if (timed) {
            timedEvents.put(eventId, parameters);
        }
        log("event " + eventId + " " + parameters + (timed ? " timed" : "") + (session ? "" : " outside a session"));
    }

    public static void endTimedEvent(String eventId) {
        endTimedEvent(eventId, new HashMap<String, String>());
    }

    public static void endTimedEvent(String eventId, Map<String, String> parameters) {
        if (timedEvents.remove(eventId) != null) {
            log("end timed event " + eventId + " " + parameters);
        }
    }

    private static void log(String msg) {
        if (logEnabled) {
            Log.i(TAG, msg);
        }
    }
}
