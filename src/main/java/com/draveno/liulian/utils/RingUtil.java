/*
 * Registers an audio file with the system media store and makes it the device's default ringtone,
 * notification or alarm sound. Callers reach setRing through the lazily built singleton. It first
 * checks the write-settings permission on Android 6 and later. It then inserts a media row flagged
 * for the chosen sound and hands the returned row Uri to RingtoneManager, toasting and stopping if
 * the insert yields no Uri.
 */
package com.draveno.liulian.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 系统铃声设置
 */
public class RingUtil {

    private static RingUtil instance;

    /**
     * Synchronized so two threads cannot both see null and build separate instances.
     */
    public static synchronized RingUtil getInstance() {
        if (instance == null) {
            instance = new RingUtil();
        }
        return instance;
    }

    /**
     * Makes the file at path the default sound of type: 0 ringtone, 1 SMS and notification, 2
     * alarm. Without the write-settings permission it opens the screen that grants it instead.
     */
    public void setRing(Activity activity, int type, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        // The MIME type comes from the path's extension; an unknown extension yields null.
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == 0);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == 1);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == 2);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // getContentUriForPath picks the external or internal audio collection by whether the path
        // lies under external storage.
        Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
        if (uri == null) {
            ToastUtil.toast(activity, "设置失败");
            return;
        }
        // Type 0 maps to the ringtone, 1 to the notification sound, and any other value to the
        // alarm.
        int ringType = type == 0 ? RingtoneManager.TYPE_RINGTONE
                : type == 1 ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_ALARM;
        RingtoneManager.setActualDefaultRingtoneUri(activity, ringType, uri);
        ToastUtil.toast(activity, "设置成功");
    }
}
