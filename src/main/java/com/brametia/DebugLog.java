package com.brametia;

/**
 * The app's log calls under this name; LogStub does the work.
 */
public class DebugLog extends LogStub {
    public static int print(Object tag, Object message) {
        return log(tag, message);
    }
}
