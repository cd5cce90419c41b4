// Stand-in for Realm's local store, keeping objects in memory: a query over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** A field the class does not store, or one that is not a String, throws IllegalArgumentException. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field match = null;
        for (Field field : Realm.fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                match = field;
            }
        }
        if (match == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        if (match.getType() != String.class) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '"
                    + clazz.getSimpleName() + "' is not a String.");
        }
        fields.add(match);
        values.add(value);
        return this;
    }

    /** The first stored match (live to later writes), or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** The stored matches at the time of the call; empty, never null, when none. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> matches = new ArrayList<>();
        synchronized (Realm.LOCK) {
            for (RealmObject row : Realm.rows(clazz)) {
                boolean all = true;
                for (int i = 0; i < fields.size(); i++) {
                    all &= Objects.equals(Realm.read(fields.get(i), row), values.get(i));
                }
                if (all) {
                    matches.add((E) row);
                }
            }
        }
        return matches;
    }
}
