/*
 * Lists every video in the device's media store as SongBean rows for a caller-chosen type. One
 * query walks the store, skips rows without a positive duration, a positive size or a path, and
 * fills each bean with formatted duration and size, the file's modification time and its
 * extension. The finished list is then sorted once, newest first.
 */
package com.brivivia.editvideovoice.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.brivivia.editvideovoice.bean.SongBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceUtils {
    /**
     * Videos from the media store as SongBean, like MusicUtils for audio: newest-modified first,
     * entries with zero duration or size dropped.
     */
    public static List<SongBean> getVideoData(Context context, String type) {
        List<SongBean> list = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        // A null projection asks for all columns, so each getColumnIndexOrThrow below finds its
        // column.
        Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // When the query returns no cursor, the method returns an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                if (duration <= 0 || size <= 0 || path == null) continue;
                SongBean bean = new SongBean();
                bean.setSong(name);
                bean.setPath(path);
                bean.setDuration(MusicUtils.formatTime((int) duration));
                bean.setSize(DataCleanManager.getFormatSize((double) size));
                bean.setType(type);
                // File.lastModified gives 0 when the file cannot be read, so such rows sort to the
                // end of the list.
                long millis = new File(path).lastModified();
                bean.setChangeData(millis);
                bean.setChangeDataStr(MusicUtils.longToData(millis));
                int dot = path.lastIndexOf(".");
                // The extension is the text after the last dot: "/v/clip.mov" gives "mov", and a
                // path with no dot falls back to "mp4".
                bean.setGeshi(dot > -1 ? path.substring(dot + 1) : "mp4");
                list.add(bean);
            }
            cursor.close();
        }
        // Comparing b against a sorts descending, so a change time of 200 comes before 100.
        Collections.sort(list, (a, b) -> Long.compare(b.getChangeData(), a.getChangeData()));
        return list;
    }
}
