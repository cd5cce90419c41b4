// Stand-in for Realm's local store, keeping objects in memory for the life of the process (the served library's native core does not run on this JVM).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every instance is a handle on one process-wide store. Objects stored or found are "managed": the
 * store's own instances, updated in place by later writes. copyFromRealm hands out detached copies.
 * Writes are serialised by one lock; async transactions run on one background thread.
 */
public class Realm {
    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static Context applicationContext;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return new Realm();
    }

    /** Runs on the calling thread; an exception thrown by the transaction propagates. */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            transaction.execute(this);
        }
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on a background thread and calls back on the calling thread's Looper.
     * Without an OnError, a failure is thrown there as a RealmException.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        if (looper == null && (onSuccess != null || onError != null)) {
            throw new IllegalStateException("Callbacks of an async transaction need a thread with a Looper.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            try {
                new Realm().executeTransaction(transaction);
            } catch (final Throwable error) {
                if (onError != null) {
                    handler.post(() -> onError.onError(error));
                } else if (handler != null) {
                    handler.post(() -> {
                        throw new RealmException("Async transaction failed", error);
                    });
                } else {
                    throw new RealmException("Async transaction failed", error);
                }
                return;
            }
            if (onSuccess != null) {
                handler.post(onSuccess::onSuccess);
            }
        });
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy, replacing the fields of a stored object with the same primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = null;
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getName());
        }
        synchronized (LOCK) {
            List<RealmObject> rows = rows(clazz);
            Object id = read(key, object);
            for (RealmObject row : rows) {
                if (Objects.equals(read(key, row), id)) {
                    copyFields(object, row);
                    return (E) row;
                }
            }
            E row = newInstance(clazz);
            copyFields(object, row);
            rows.add(row);
            return row;
        }
    }

    /** Returns a detached copy: later edits to it are not stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        synchronized (LOCK) {
            E copy = newInstance((Class<E>) realmObject.getClass());
            copyFields(realmObject, copy);
            return copy;
        }
    }

    public void deleteAll() {
        synchronized (LOCK) {
            STORE.clear();
        }
    }

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    /** Removes this very instance (not an equal one); false when it is not stored. */
    static boolean remove(RealmObject object) {
        synchronized (LOCK) {
            Iterator<RealmObject> rows = rows(object.getClass()).iterator();
            while (rows.hasNext()) {
                if (rows.next() == object) {
                    rows.remove();
                    return true;
                }
            }
            return false;
        }
    }

    /** The stored fields of a model class: its non-static fields, up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot copy " + from.getClass().getName(), e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
