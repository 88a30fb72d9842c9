/*
 * Reads audio rows from the shared media store and turns each into a SongBean holding name, path,
 * duration text, size text, modification time and extension. getMusicData uses formatTime and
 * longToData for the text fields, drops unusable entries, then orders the rest by file
 * modification time. fileToUri stands apart: it builds a Uri for a File, a FileProvider content
 * Uri or a plain file Uri depending on the platform level.
 */
package com.brivivia.editvideovoice.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brivivia.editvideovoice.bean.SongBean;
import com.huawei.hms.audioeditor.common.utils.PackageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MusicUtils {
    /**
     * Returns audio entries sorted newest-modified first. Entries with zero duration, zero size,
     * no display name, or a display name ending in lowercase "amr" are dropped.
     */
    public static List<SongBean> getMusicData(Context context, String type) {
        List<SongBean> songBeanList = new ArrayList<SongBean>();
        ContentResolver cr = context.getContentResolver();
        // No selection is passed, so every audio row is read. The IS_MUSIC sort order is later
        // replaced by the sort on modification time.
        Cursor cursor =  cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,null, null,MediaStore.Audio.Media.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SongBean songBean = new SongBean();

                // 索引：歌曲文件名
                String song = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                songBean.setSong(song);

                // 索引：路径
                String path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                songBean.setPath(path);

                // 索引：歌曲时长
                long duration0 = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // The duration column is read with getInt as milliseconds; 125000 becomes "2:05".
                String duration = formatTime((int) duration0);
                songBean.setDuration(duration);

                // 索引：文件大小
                long size0 = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                // The byte count is handed to DataCleanManager as a double for display text.
                songBean.setSize(DataCleanManager.getFormatSize((double) size0));

                songBean.setType(type);

                // 获取文件修改时间
                long millis = new File(path).lastModified();
                songBean.setChangeData(millis);
                songBean.setChangeDataStr(longToData(millis));

                // The extension is everything after the last dot of the whole path, so
                // "/music/a.mp3" gives "mp3". A path with no dot falls back to "mp3".
                int start = path.lastIndexOf(".");
                if (start > -1) {
                    String geshi = path.substring(start + 1, path.length());
                    songBean.setGeshi(geshi);
                } else {
                    songBean.setGeshi("mp3");
                }

                // The bean is built before this check, and rejected beans are simply not added.
                // endsWith is case-sensitive, so a name ending in "AMR" is kept.
                if (duration0 > 0 && size0 > 0 && song != null && !song.endsWith("amr")) {
                    songBeanList.add(songBean);
                }
            }
            cursor.close();
        }
        Collections.sort(songBeanList, new Comparator<SongBean>() {
            @Override
            public int compare(SongBean first, SongBean second) {
                // A positive difference means first is newer and goes earlier. Equal times return
                // 0, so their order is left as the sort finds it.
                long diff = first.getChangeData() - second.getChangeData();
                if (diff > 0) {
                    return -1;
                }
                if (diff < 0) {
                    return 1;
                }
                return 0;
            }
        });

        return songBeanList;
    }

    /**
     * 格式化时间，将毫秒转换为分:秒格式
     */
    public static String formatTime(int time) {
        // Minutes are not capped at 60, so 3725000 ms gives "62:05". Seconds below 10 get a
        // leading zero, so 65000 gives "1:05".
        int sec = time / 1000;
        int second = sec % 60;
        if (second < 10) {
            return sec / 60 + ":0" + sec % 60;
        } else {
            return sec / 60 + ":" + sec % 60;
        }
    }

    public static String longToData(Long millis) {
        //参数1为格式模板，如“yyyy年MM月dd日 HH:mm:ss” 其中 yyyy表示年份 MM表示月份 dd表示日期 ，HH:MM:ss分别表示时分秒
        SimpleDateFormat sd = new SimpleDateFormat("MM-dd HH:mm");
        //millis为传入的Long类型的值，返回格式化后的日期字符串。
        return sd.format(new Date(millis));
    }

    /**
     * 由文件得到uri
     */
    public static Uri fileToUri(File mCurrentPhotoFile, Context context) {
        Uri imageUri = null;
        // 如果文件不为null则返回文件的uri，否则返回null
        if (mCurrentPhotoFile != null) {
            // At API level 24 and above the content Uri uses the authority
            // PackageUtils.getPackageName() plus ".fileprovider". Below that a file Uri is
            // returned, and a null file gives null.
            if (Build.VERSION.SDK_INT >= 24) {  //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24

                imageUri = FileProvider.getUriForFile(context, PackageUtils.getPackageName() + ".fileprovider", mCurrentPhotoFile);//通过FileProvider创建一个content类型的Uri

            } else {
                imageUri = Uri.fromFile(mCurrentPhotoFile);
            }

        }
        return imageUri;
    }
}
