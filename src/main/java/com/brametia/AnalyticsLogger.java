package com.brametia;

/**
 * Events that the app records; LogStub does the work.
 */
public class AnalyticsLogger extends LogStub {
    public static int logEvent(Object tag, Object event) {
        return log(tag, event);
    }
}
