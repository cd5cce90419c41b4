package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The in-memory Realm stand-in's store semantics that RealmHelper relies on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RealmStandInTest {

    public static class Note extends RealmObject {
        @PrimaryKey
        private String noteId;
        private String text;
    }

    private static Note note(String id, String text) {
        Note note = new Note();
        note.noteId = id;
        note.text = text;
        return note;
    }

    @Before
    public void emptyStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    @Test
    public void sameKeyReplacesStoredObject_andCopiesAreDetached() {
        Realm realm = Realm.getDefaultInstance();
        final Note first = note("n1", "first");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(first));
        Note managed = realm.where(Note.class).equalTo("noteId", "n1").findFirst();
        assertNotNull(managed);
        assertEquals("first", managed.text);
        first.text = "edited after the write";
        assertEquals("first", managed.text);

        realm.executeTransaction(r -> r.copyToRealmOrUpdate(note("n1", "second")));
        assertEquals(1, realm.where(Note.class).findAll().size());
        assertSame(managed, realm.where(Note.class).equalTo("noteId", "n1").findFirst());
        assertEquals("second", managed.text);

        Note copy = realm.copyFromRealm(managed);
        assertNotSame(managed, copy);
        copy.text = "edited copy";
        assertEquals("second", realm.where(Note.class).equalTo("noteId", "n1").findFirst().text);
        assertNull(realm.where(Note.class).equalTo("noteId", "n2").findFirst());
        assertEquals(0, realm.where(Note.class).equalTo("noteId", "n2").findAll().size());

        realm.executeTransaction(r -> r.where(Note.class).equalTo("noteId", "n1").findFirst().deleteFromRealm());
        assertNull(realm.where(Note.class).equalTo("noteId", "n1").findFirst());
    }

    @Test
    public void unknownFieldThrows() {
        try {
            Realm.getDefaultInstance().where(Note.class).equalTo("no_such_field", "n1");
            fail("query on an unknown field");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("no_such_field"));
        }
    }

    @Test
    public void asyncCallbacksArriveOnCallersLooper() throws InterruptedException {
        final AtomicReference<Looper> successLooper = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        final AtomicReference<Looper> errorLooper = new AtomicReference<>();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> r.copyToRealmOrUpdate(note("n3", "async")),
                () -> successLooper.set(Looper.myLooper()),
                e -> error.set(e));
        realm.executeTransactionAsync(r -> r.where(Note.class).equalTo("no_such_field", "n3").findFirst(),
                () -> fail("a failed transaction reported success"),
                e -> {
                    errorLooper.set(Looper.myLooper());
                    error.set(e);
                });
        long deadline = System.currentTimeMillis() + 5000;
        while ((successLooper.get() == null || errorLooper.get() == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertSame(Looper.getMainLooper(), successLooper.get());
        assertEquals("async", realm.where(Note.class).equalTo("noteId", "n3").findFirst().text);
        assertSame(Looper.getMainLooper(), errorLooper.get());
        assertTrue(error.get() instanceof IllegalArgumentException);
    }
}
