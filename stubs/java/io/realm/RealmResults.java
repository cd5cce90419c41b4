// Stand-in for Realm's local store, keeping objects in memory: the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes every found object from the store; true when there was any. */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        for (E row : rows) {
            Realm.remove(row);
        }
        rows.clear();
        return any;
    }
}
