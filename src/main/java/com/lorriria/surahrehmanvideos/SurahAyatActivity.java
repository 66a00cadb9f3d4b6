/*
 * Screen that lists one surah's ayat and plays that surah's recitation. onCreate loads the ayat
 * for the surah number in the launching intent, highlights a bookmarked ayat when BookmarkAdapter
 * flags one, and fills the reciter spinner from the database. The play button toggles between
 * pause and play. A reciter's file is looked up in a local folder, downloaded there first by
 * DownloadFile when absent, then handed to start. start keeps one MediaPlayer and reuses it while
 * the same file stays chosen. onDestroy releases the player and closes the download dialog.
 */
package com.lorriria.surahrehmanvideos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriria.Example.Adapter.BookmarkAdapter;
import com.lorriria.Example.Adapter.SurahAyatAdapter;
import com.lorriria.Example.Database.DataManager;
import com.lorriria.Example.Item.AyatItem;
import com.lorriria.Example.Item.RecitersItem;
import com.lorriria.Example.Utils.Constants;
import com.lorriria.Example.Utils.ItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SurahAyatActivity extends AppCompatActivity implements ItemClickListener {
    // set when the recitation ends, so that the list drops its highlight
    public static boolean end = false;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    SurahAyatAdapter adapter;
    ArrayList<AyatItem> data;
    ArrayList<RecitersItem> reciters;
    DataManager dm;
    Spinner reciter_spinner;
    ImageView play;
    MediaPlayer mediaPlayer;
    String playing;
    File path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_ayat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dm = new DataManager(this);
        // Loads the rows whose surah_number equals the surah extra, with the translation chosen in
        // Constants.
        data = dm.Ayat("surah_number", getIntent().getStringExtra("surah"), Constants.TRANSLATION);
        // An empty result keeps the toolbar's default title instead of failing on get(0).
        if (!data.isEmpty()) {
            getSupportActionBar().setTitle(data.get(0).getSurah_name());
        }
        recyclerView = findViewById(R.id.surah_ayat_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SurahAyatAdapter(this, data);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // BookmarkAdapter's static flag marks an open from a bookmark. The ayatno extra then picks
        // the row to highlight and scroll to, and the flag is cleared so the next plain open of
        // this screen does not scroll.
        if (BookmarkAdapter.ayatexist) {
            String ayatno = getIntent().getStringExtra("ayatno");
            // Every matching row is taken in turn, so if several rows match, the last one wins.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getSurah_ayat().equals(ayatno)) {
                    adapter.higlightitem = i;
                    recyclerView.scrollToPosition(i);
                }
            }
            BookmarkAdapter.ayatexist = false;
        }

        reciters = dm.SURAHReciters();
        ArrayList<String> names = new ArrayList<>();
        for (RecitersItem reciter : reciters) {
            names.add(reciter.getReciter_name());
        }
        reciter_spinner = findViewById(R.id.reciter_spinner);
        reciter_spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // getDataDirectory is /data, so this asks for the public directory named "/data/.Quran".
        // Downloads are stored and looked up there.
        path = Environment.getExternalStoragePublicDirectory(Environment.getDataDirectory().getAbsolutePath() + "/.Quran");
        play = findViewById(R.id.play);
        play.setOnClickListener(v -> play());
    }

    @Override
    public void onClick(View view, int position) {
        // Any tap moves the highlight to that row and redraws the whole list.
        adapter.higlightitem = position;
        adapter.notifyDataSetChanged();
    }

    // Pauses a playing recitation, else plays the chosen reciter's file, downloading it the first time
    void play() {
        // Pausing keeps the player and its position, so the next tap resumes it through start.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            play.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        if (reciters.isEmpty()) {
            return;
        }
        // The spinner lists reciters in the same order, so its position indexes reciters. The
        // local file name is the URL's last path segment: a URL ending in /r/55.mp3 gives 55.mp3.
        String url = reciters.get(reciter_spinner.getSelectedItemPosition()).getSurah_file_name();
        File file = new File(path, url.substring(url.lastIndexOf('/') + 1));
        if (file.exists()) {
            start(file);
        } else {
            new DownloadFile(file).execute(url);
        }
    }

    void start(File file) {
        try {
            // A new player is built only when there is none or another file was chosen. Otherwise
            // start resumes the existing one, or restarts it after it has completed.
            if (mediaPlayer == null || !file.getPath().equals(playing)) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file.getPath());
                // setDataSource and prepare run synchronously; an IOException from either lands in
                // the catch below as a toast.
                mediaPlayer.prepare();
                // On completion the end flag is set, the highlight index becomes 1000, the list
                // redraws and the button shows play again.
                mediaPlayer.setOnCompletionListener(mp -> {
                    end = true;
                    adapter.higlightitem = 1000;
                    adapter.notifyDataSetChanged();
                    play.setImageResource(android.R.drawable.ic_media_play);
                });
                // playing is recorded only after a successful prepare, so a file that failed is
                // built afresh on the next try.
                playing = file.getPath();
            }
            mediaPlayer.start();
            play.setImageResource(android.R.drawable.ic_media_pause);
        } catch (IOException e) {
            Toast.makeText(this, "Cannot play this recitation", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads one recitation to its file in the background while a non-cancelable progress
     * dialog is shown, and reports whether the file ended up in place.
     */
    private class DownloadFile extends AsyncTask<String, Void, Boolean> {
        private final File file;

        DownloadFile(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SurahAyatActivity.this);
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // Bytes go to a .part file that is renamed only after the stream ends. The exists
            // check in play therefore sees only downloads that ran to the end.
            File part = new File(file.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                // Any status other than 200 fails the download before anything is written.
                if (connection.getResponseCode() != 200) {
                    return false;
                }
                // getContentLength is -1 when the server sends no length, and the percent then
                // stays 0.
                long length = connection.getContentLength();
                path.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    int read, shown = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                        // Example: 4,096,000 of 8,192,000 bytes gives 50. The text is posted only
                        // when the whole percent changes, so at most 101 times.
                        int percent = length > 0 ? (int) (total * 100 / length) : 0;
                        if (percent != shown) {
                            shown = percent;
                            // Runs SurahAyatMessageRunnable with the progress text on the UI
                            // thread, because this method runs on a background thread.
                            runOnUiThread(new SurahAyatMessageRunnable(SurahAyatActivity.this, "Downloading " + percent + "%"));
                        }
                    }
                }
                // A failed rename returns false and counts as a failed download.
                return part.renameTo(file);
            } catch (IOException e) {
                // Removes any partial file so the next attempt starts from zero.
                part.delete();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            // the screen was closed meanwhile: the file is kept for next time, but nothing is played
            if (isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            if (downloaded) {
                start(file);
            } else {
                Toast.makeText(SurahAyatActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_surah_ayat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like the back button and returns to the previous screen.
                super.onBackPressed();
                return true;
            case R.id.action_bookmarks:
                startActivity(new Intent(this, BookMArkActivity.class));
                return true;
            case R.id.action_stop_signs:
                startActivity(new Intent(this, StopSignsActivity.class));
                return true;
            case R.id.action_notification:
                startActivity(new Intent(this, DailyNotification.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
