/*
 * Checks the clip tab's path from a music file to a system sound. Before each test a song and a
 * text file are written to the public Music folder, and MediaStand is registered under the media
 * store authority so inserts are recorded. pickTheSong opens the clip list and taps its only entry
 * to bring up RingSettingDialogFragment. One test sets each sound type from the dialog and follows
 * the default Uri back to the recorded row; the other checks that the CRBT, cancel and outside
 * areas dismiss the dialog.
 */
package com.draveno.liulian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.draveno.liulian.AppTest;
import com.draveno.liulian.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ClipTest extends AppTest {

    /** The host's media store, which Robolectric lacks: keeps what is inserted. */
    public static class MediaStand extends ContentProvider {
        /**
         * Static, so every provider instance shares it; nothing here clears it between tests.
         */
        static final Map<Uri, ContentValues> rows = new HashMap<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids come from the map size: the first insert gets id 1, the next 2, so each inserted
            // row has its own Uri.
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, values);
            return row;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File song;
    private MainActivity main;

    @Before
    public void putASongInTheMusicFolder() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        song = new File(music, "song.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // The text file must not be listed: the count of 1 below expects only the mp3.
        Files.write(new File(music, "notes.txt").toPath(), new byte[]{1});
        Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
    }

    private RingSettingDialogFragment pickTheSong() {
        main = Robolectric.setupActivity(MainActivity.class);
        click(main.btnClip);
        ListView files = (ListView) main.getFragmentManager()
                .findFragmentByTag(ClipAudioFragment.class.getName()).getView();
        assertEquals(1, files.getAdapter().getCount());
        files.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up under ClipAudioFragment's class name as its tag.
        return (RingSettingDialogFragment) main.getFragmentManager()
                .findFragmentByTag(ClipAudioFragment.class.getName());
    }

    @Test
    public void thePickedFileBecomesRingtoneSmsSoundAndAlarm() {
        RingSettingDialogFragment dialog = pickTheSong();
        int[][] choices = {{R.id.tvRingsettingPhone, RingtoneManager.TYPE_RINGTONE},
                {R.id.tvRingsettingSms, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.tvRingsettingAlarm, RingtoneManager.TYPE_ALARM}};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_ALARM};
        for (int i = 0; i < choices.length; i++) {
            click(dialog.getDialog().findViewById(choices[i][0]));
            // The default Uri read back is the one MediaStand returned, so it keys straight into
            // the recorded values.
            ContentValues row = MediaStand.rows.get(RingtoneManager.getActualDefaultRingtoneUri(main, choices[i][1]));
            assertEquals(song.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
            assertTrue(row.getAsBoolean(flags[i]));
        }
    }

    @Test
    public void crbtCancelAndTheOutsideCloseTheDialog() {
        // A new activity and dialog each round, since every one of these clicks removes the
        // dialog.
        for (int id : new int[]{R.id.tvRingsettingCrbt, R.id.tvRingsettingCancel, R.id.rlRingSetting}) {
            RingSettingDialogFragment dialog = pickTheSong();
            click(dialog.getDialog().findViewById(id));
            assertFalse(dialog.isAdded());
        }
    }
}
