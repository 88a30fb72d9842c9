package com.brivivia.editvideovoice.utils;

import android.media.MediaMetadataRetriever;

import com.brivivia.editvideovoice.bean.SongBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtils {

    /** Accumulator of getAllDataFileName: callers clear it before a scan. */
    public static List<SongBean> fileList = new ArrayList<>();

    /** Creates the folder (and its parents) when it is missing. */
    public static void createFile(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15"; minutes are not capped. */
    public static String intToStr(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        return intToStr(ms / 1000);
    }

    /** The part after the last "/". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /** Length of a media file in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void writeBufferToFile(byte[] buffer, String path, boolean append) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every file under dir (recursively) to fileList, newest first, and returns fileList.
     */
    public static List<SongBean> getAllDataFileName(String dir) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    getAllDataFileName(file.getAbsolutePath());
                } else {
                    SongBean bean = new SongBean();
                    String name = file.getName();
                    bean.setSong(name);
                    bean.setPath(file.getAbsolutePath());
                    bean.setSize(DataCleanManager.getFormatSize((double) file.length()));
                    bean.setChangeData(file.lastModified());
                    bean.setChangeDataStr(MusicUtils.longToData(file.lastModified()));
                    int dot = name.lastIndexOf(".");
                    bean.setGeshi(dot > -1 ? name.substring(dot + 1) : "");
                    fileList.add(bean);
                }
            }
        }
        Collections.sort(fileList, (a, b) -> Long.compare(b.getChangeData(), a.getChangeData()));
        return fileList;
    }
}
