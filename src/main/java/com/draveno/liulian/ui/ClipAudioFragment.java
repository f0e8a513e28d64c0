/*
 * Lists the audio files found directly in the shared Music folder and opens
 * RingSettingDialogFragment with the tapped file's absolute path. onResume rebuilds the list each
 * time, first asking for the read permission that the running Android version uses. mFiles and the
 * adapter's names are filled in the same loop, so a row's position indexes its file.
 */
package com.draveno.liulian.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draveno.liulian.R;
import com.draveno.liulian.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 剪辑: the audio files of the Music folder; tapping one opens the ringtone dialog for it
 */
public class ClipAudioFragment extends BaseFragment {

    private ListView lvClipAudio;
    /**
     * Parallel to the adapter's rows: entry i is the file shown at row i.
     */
    private final List<File> mFiles = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        lvClipAudio = (ListView) inflater.inflate(R.layout.fragment_list, null);
        mContext = getActivity();
        lvClipAudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("path", mFiles.get(position).getAbsolutePath());
                RingSettingDialogFragment dialogFragment = new RingSettingDialogFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), ClipAudioFragment.class.getName());
            }
        });
        return lvClipAudio;
    }

    /**
     * Lists the folder again each time the tab shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Android 13 and later read audio through READ_MEDIA_AUDIO; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Runtime permission checks exist from Android 6 on. The request is asynchronous, so the
        // listing below runs in this same pass without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        }
        mFiles.clear();
        List<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        if (files != null) {
            for (File file : files) {
                // Matches on the lower-cased extension, so "Song.MP3" is kept, while "notes.txt"
                // and a bare ".mp3" with nothing before the dot are skipped; subfolders are
                // skipped too.
                if (file.isFile() && file.getName().toLowerCase().matches(".+\\.(mp3|wav|ogg|m4a|aac|amr|flac)")) {
                    mFiles.add(file);
                    names.add(file.getName());
                }
            }
        }
        // A new adapter on each resume replaces the previous rows.
        lvClipAudio.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }
}
