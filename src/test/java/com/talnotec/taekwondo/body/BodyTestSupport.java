package com.talnotec.taekwondo.body;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkManagerImpl;

import butterknife.internal.DebouncingOnClickListener;

import com.talnotec.taekwondo.utils.HistoryDatabase;
import com.talnotec.taekwondo.utils.UserDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import config.AppConfig;
import data.DatabaseHelper;

/** Shared by the report and reminder tests: the app's static databases, and waiting for Room. */
final class BodyTestSupport {
    private BodyTestSupport() {
    }

    /** Closes and forgets the databases and WorkManager that the app keeps in statics, so that each test has its own files. */
    static void resetStatics() throws Exception {
        for (Class<?> type : new Class<?>[]{UserDatabase.class, HistoryDatabase.class}) {
            Object db = take(type, "INSTANCE");
            if (db != null) {
                ((RoomDatabase) db).close();
            }
        }
        Object helper = take(DatabaseHelper.class, "instance");
        if (helper != null) {
            ((DatabaseHelper) helper).db.close();
        }
        take(WorkManagerImpl.class, "sDefaultInstance");
        take(WorkManagerImpl.class, "sDelegatedInstance");
        AppConfig.getInstance().resumeEnabled = true;
        // a click debounced just before a test ended would keep ButterKnife's clicks off
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    private static Object take(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        field.set(null, null);
        return value;
    }

    /** Runs the main looper until the condition holds (Room writes and reads run on its own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
