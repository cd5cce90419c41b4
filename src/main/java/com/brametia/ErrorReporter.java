package com.brametia;

/**
 * Error reports of the security code; LogStub does the work.
 */
public class ErrorReporter extends LogStub {
    public static int report(Object tag, Object message) {
        return log(tag, message);
    }
}
