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
        new File(dir).mkdirs();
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
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every file under dir (recursively) to fileList, sorts it newest first and returns it.
     */
    public static List<SongBean> getAllDataFileName(String dir) {
        addFiles(new File(dir));
        Collections.sort(fileList, (a, b) -> Long.compare(b.getChangeData(), a.getChangeData()));
        return fileList;
    }

    private static void addFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(file);
                continue;
            }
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
