// Stand-in for Realm's local store, keeping objects in memory: base class of the stored model classes.
package io.realm;

public abstract class RealmObject {

    /** Only a stored (managed) object can be deleted; a detached copy throws IllegalStateException. */
    public final void deleteFromRealm() {
        if (!Realm.remove(this)) {
            throw new IllegalStateException("Only objects stored in the Realm can be deleted from it.");
        }
    }
}
