/*
 * Enum type with no constants, so no values can exist.
 */
package com.brametia.app.view.utils;

public enum NotificationType {
    ;
}
