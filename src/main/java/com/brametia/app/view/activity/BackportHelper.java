/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.brametia.app.view.activity;

public final class BackportHelper {
}
