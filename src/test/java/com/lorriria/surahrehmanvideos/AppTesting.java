package com.lorriria.surahrehmanvideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the tests share: the network switch, waiting on the main looper, and list rows. */
class AppTesting {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets Robolectric's default network as inactive for code that checks connectivity.
     */
    static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    static void online() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(true);
    }

    /** Runs the main looper, with background work going on, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        // 200 rounds of 50 ms looper time plus 50 ms of real sleep, so background threads get real
        // time to run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Rows exist only after measure and layout. Rows below the 4000-pixel height stay unlaid
        // and come back null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The content-server stand-in on port 443, with the given data file lines; it records what it is sent. */
    static class Server {
        final List<String> recorded = new CopyOnWriteArrayList<>();
        final Process process;

        Server(String... data) throws IOException {
            File file = File.createTempFile("server", ".properties");
            Files.write(file.toPath(), String.join("\n", data).getBytes("UTF-8"));
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/quran-server/QuranServer.java", "443", file.getPath()).redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            // The child must print a first line starting "quran-server listening", or the test
            // fails here before using the port.
            String first = out.readLine();
            assertTrue("server: " + first, first != null && first.startsWith("quran-server listening"));
            // Reads the rest of the output on its own thread so the child never blocks on a full
            // pipe. The list is copy-on-write because tests read it meanwhile.
            new Thread(() -> out.lines().forEach(recorded::add)).start();
        }

        void stop() throws InterruptedException {
            // Waiting for exit frees port 443 before the next test starts another server.
            process.destroy();
            process.waitFor();
        }
    }

    /**
     * Public storage in the test's temporary folder: the app asks for the absolute "/data/.Quran", which a
     * device puts under its storage but Robolectric's own shadow would leave on this machine's /data.
     */
    @Implements(Environment.class)
    public static class PublicStorage extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            return new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("public").toFile(), type);
        }
    }
}
