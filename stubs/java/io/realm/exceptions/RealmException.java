// Stand-in for Realm's local store, keeping objects in memory: its unchecked failure type.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
