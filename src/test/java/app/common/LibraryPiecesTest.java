/*
 * Unit tests that each build one library piece directly, drive it through its public calls and
 * check what comes back. The parcel tests write a Parcel and then rewind it before reading. The
 * dialog test runs inside a Robolectric activity. The heartbeat test seeds SharedPreferences and
 * then calls CheckTask twice. Apart from the setup AppTestBase provides, no test depends on
 * another.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Parcel;

import app.purchase.CheckTask;

import com.gardarel.boostlike.AppTestBase;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.heartbeatinfo.HeartBeatControllerStorage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import util.throwable.ThrowableSuppressor;

/** The library pieces (app.common, util.throwable, CheckTask's heartbeat mode), through their public calls. */
public class LibraryPiecesTest extends AppTestBase {

    @Test
    public void featureComparesByNameAndVersionAndReadsBackFromItsParcel() {
        Feature feature = new Feature("auth_api", 4L);
        assertEquals(feature, new Feature("auth_api", 4L));
        assertEquals(feature.hashCode(), new Feature("auth_api", 4L).hashCode());
        // The three-argument form takes the legacy version as an int and the version as a long; a
        // version of -1 makes it fall back to 4, so it equals the two-argument feature.
        assertEquals("a version of -1 falls back to the legacy version", feature, new Feature("auth_api", 4, -1));
        assertNotEquals(feature, new Feature("auth_api", 5L));
        assertNotEquals(feature, new Feature("other_api", 4L));
        assertTrue(feature.toString(), feature.toString().contains("name=auth_api"));
        assertTrue(feature.toString(), feature.toString().contains("version=4"));

        Parcel parcel = Parcel.obtain();
        // Written with legacy version 2 and version 7, and the reader must give back both values.
        new Feature("auth_api", 2, 7L).writeToParcel(parcel, 0);
        // Without rewinding, reading would start at the end of what was just written.
        parcel.setDataPosition(0);
        Feature back = Feature.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(new Feature("auth_api", 7L), back);
        assertEquals(2, back.legacyVersion);
    }

    @Test
    public void connectionInfoCreatorReadsItsFieldsAndSkipsUnknownOnes() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        // The header records the object's length, which lets the reader skip field ids it does not
        // know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "service", false);
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        // Id 9 is not a ConnectionInfo field and must be skipped without disturbing the others; id
        // 3 is never written, so thirdFlag keeps its default false.
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.writeBoolean(parcel, 4, true);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        ConnectionInfo info = new ConnectionInfoCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("service", info.name);
        assertSame(binder, info.iBinder);
        assertFalse(info.thirdFlag);
        assertTrue(info.fourthFlag);
    }

    @Test
    public void errorDialogFragmentShowsItsDialogAndReportsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.dialog = new AlertDialog.Builder(activity).setMessage("Play services missing").create();
        AtomicReference<DialogInterface> cancelled = new AtomicReference<>();
        fragment.cancelListener = cancelled::set;
        fragment.show(activity.getFragmentManager(), "error");
        // The pending transaction is run at once and the looper idled, so the dialog is really
        // showing when it is checked.
        activity.getFragmentManager().executePendingTransactions();
        idle(100);
        assertTrue(fragment.dialog.isShowing());

        // Cancelling must reach cancelListener with the dialog itself as the DialogInterface.
        fragment.dialog.cancel();
        idle(100);
        assertSame(fragment.dialog, cancelled.get());
    }

    @Test
    public void taskResultCarriesSuccessOrTheFailure() {
        assertTrue(TaskResult.SUCCESS.success);
        assertNull(TaskResult.SUCCESS.getMessage());
        // A failure keeps its text as the message, while SUCCESS has no message.
        TaskResult failed = TaskResult.failure("no network");
        assertFalse(failed.success);
        assertEquals("no network", failed.getMessage());
        IllegalStateException cause = new IllegalStateException("timeout");
        // failureWithCause keeps the very throwable it was given.
        assertSame(cause, TaskResult.failureWithCause("no network", cause).throwable);
    }

    @Test
    public void throwableSuppressorAttachesTheExceptionAndRejectsNull() {
        RuntimeException cause = new RuntimeException("write failed");
        IllegalStateException closing = new IllegalStateException("close failed");
        // The closing exception is attached to the cause as a suppressed exception.
        new ThrowableSuppressor().addSuppressed(cause, closing);
        assertEquals(Arrays.asList(closing), Arrays.asList(cause.getSuppressed()));
        try {
            new ThrowableSuppressor().addSuppressed(cause, null);
            fail("a null exception is rejected");
        } catch (NullPointerException expected) {
            // The rejected call leaves the earlier suppressed exception as the only one.
            assertEquals(1, cause.getSuppressed().length);
        }
    }

    @Test
    public void heartbeatModeSendsStoredHeartbeatsAsGzipBase64JsonOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today's date as yyyy-MM-dd in UTC; it is stored as a heartbeat that must not be sent
        // yet.
        String today = day.format(new Date());
        Set<String> older = new HashSet<>(Arrays.asList("2024-03-01", "2024-03-02"));
        // The preferences name joins the fixed prefix with the key handed to the controller below.
        // One agent holds two earlier dates and the other holds only today's date.
        context.getSharedPreferences("FirebaseHeartBeat" + "T5key", Context.MODE_PRIVATE).edit()
                .putStringSet("fire-core/20.3.3", older)
                .putStringSet("fire-android/35", new HashSet<>(Arrays.asList(today)))
                .commit();
        HeartBeatControllerStorage controller = new HeartBeatControllerStorage(context, "T5key");

        // Mode 1 of CheckTask returns the header text, and decode turns it back into JSON.
        JSONObject sent = decode((String) new CheckTask(controller, 1).call());
        assertEquals("2", sent.getString("version"));
        JSONArray heartbeats = sent.getJSONArray("heartbeats");
        assertEquals("today's heartbeat waits for a later day", 1, heartbeats.length());
        assertEquals("fire-core/20.3.3", heartbeats.getJSONObject(0).getString("agent"));
        JSONArray dates = heartbeats.getJSONObject(0).getJSONArray("dates");
        Set<String> sentDates = new HashSet<>();
        for (int i = 0; i < dates.length(); i++) sentDates.add(dates.getString(i));
        assertEquals(older, sentDates);

        // The second call on the same controller must report an empty heartbeat list.
        assertEquals("sent heartbeats are not sent again", 0,
                decode((String) new CheckTask(controller, 1).call()).getJSONArray("heartbeats").length());
    }

    private static JSONObject decode(String text) throws Exception {
        // The text is URL-safe Base64 of gzip-compressed JSON; decoding runs those steps in
        // reverse, and try-with-resources closes the stream.
        try (InputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(Base64.getUrlDecoder().decode(text)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new JSONObject(out.toString(StandardCharsets.UTF_8));
        }
    }
}
