// Stand-in for Realm's local store, keeping objects in memory: no stored object is a proxy here, so no class implements this.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
