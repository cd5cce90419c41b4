/*
 * Checks RealmHelper's writes against Realm's default instance. Each write is given a
 * DataListener, and the test idles the main looper between short sleeps so those answers can run.
 * It then reads the rows back with Realm queries on TaskInfo's field names. The first test checks
 * that a save and an update of one installation id leave a single row. The second checks that two
 * overlapping writes each answer only their own listener.
 */
package com.brametia.app.db;

import android.os.Looper;

import com.brametia.app.model.request.InstallData;
import com.brametia.app.model.response.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** The local store as RealmHelper uses it (Realm is set up by the app's BaseProject). */
@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /**
     * Builds an unsaved TaskInfo keyed by installation id, with the status as the only other
     * field, so two writes of one id with different statuses show which write was kept.
     */
    private static TaskInfo task(String id, String status) {
        TaskInfo task = new TaskInfo();
        task.setInstallationId(id);
        task.setInstalledStatus(status);
        return task;
    }

    @Test
    public void savesKeepOneRowPerKeyAndReachTheListener() throws Exception {
        // Only successes are counted; OnError is empty, so a failed write shows up as a count
        // below 2 after the wait.
        AtomicInteger saved = new AtomicInteger();
        RealmHelper.DataListener listener = new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                saved.incrementAndGet();
            }

            @Override
            public void OnError() {
            }
        };
        RealmHelper.getInstance().setTaskInfo(task("INS2001", "pending"), listener);
        RealmHelper.getInstance().copyToRealmOrUpdate(task("INS2001", "hold"), listener);
        // Waits at most 50 rounds of 20 ms, about one second, idling the main looper each round
        // and leaving early once both writes have answered.
        for (int i = 0; i < 50 && saved.get() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, saved.get());

        Realm realm = Realm.getDefaultInstance();
        // One row for INS2001 holding "hold" shows that the update replaced the first save's row
        // rather than adding a second.
        assertEquals(1, realm.where(TaskInfo.class).equalTo("installationId", "INS2001").findAll().size());
        assertEquals("hold", realm.where(TaskInfo.class).equalTo("installationId", "INS2001").findFirst().getInstalledStatus());
        // RealmHelper's own lookups name the field by a hidden string: Realm refuses the unknown field
        assertThrows(IllegalArgumentException.class, () -> RealmHelper.getInstance().getTaskInfo("INS2001"));
    }

    /** A listener that counts its answers: [successes, errors]. */
    private static RealmHelper.DataListener counting(AtomicInteger[] answers) {
        // Fresh counters go into the caller's array, so the caller reads successes at index 0 and
        // errors at index 1.
        answers[0] = new AtomicInteger();
        answers[1] = new AtomicInteger();
        return new RealmHelper.DataListener() {
            @Override
            public void onSuccess() {
                answers[0].incrementAndGet();
            }

            @Override
            public void OnError() {
                answers[1].incrementAndGet();
            }
        };
    }

    @Test
    public void overlappingWritesAnswerTheirOwnListenersAndAFailedOneAnswersWithAnError() throws Exception {
        AtomicInteger[] first = new AtomicInteger[2], second = new AtomicInteger[2];
        // InstallData has no primary key, so Realm refuses to copy-or-update it
        RealmHelper.getInstance().copyToRealmOrUpdate(new InstallData(), counting(first));
        RealmHelper.getInstance().setTaskInfo(task("INS2002", "pending"), counting(second));
        // The wait ends once the failed write has answered with an error and the good one with
        // success, a total of 2; a listener answered by the wrong write would then fail the
        // asserts below.
        for (int i = 0; i < 50 && first[1].get() + second[0].get() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, first[0].get());
        assertEquals(1, first[1].get());
        assertEquals(1, second[0].get());
        assertEquals(0, second[1].get());
    }
}
