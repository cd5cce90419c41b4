package com.brametia;

/**
 * The app's log calls under this name; LogStub does the work.
 */
public class AppLogger extends LogStub {
}
