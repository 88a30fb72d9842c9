/*
 * Wraps a raw PCM file in a WAV container: convertWaveFile measures the input, writes a 44-byte
 * RIFF header built by header, then copies the samples unchanged in 8 KB blocks.
 */
package com.brivivia.editvideovoice.utils;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PCMToWav {

    /**
     * Writes pcm's samples to wav behind a 44-byte WAV header. channelConfig and encoding are
     * Android's AudioFormat constants (CHANNEL_IN_MONO / CHANNEL_IN_STEREO, ENCODING_PCM_8BIT /
     * ENCODING_PCM_16BIT). Returns the wav path, or "" when it could not be written.
     */
    public static String convertWaveFile(String inFilename, String outFilename, int sampleRate,
                                         int channelConfig, int encoding) {
        // Any other channel constant counts as mono, and any other encoding counts as 16-bit.
        int channels = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // The data length is read up front because the header, which is written first, must
            // hold it.
            long dataLen = in.getChannel().size();
            out.write(header(dataLen, sampleRate, channels, bits));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return outFilename;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static byte[] header(long dataLen, int sampleRate, int channels, int bits) {
        // Bytes per second; for example, 16000 Hz mono 16-bit gives 16000 × 1 × 16 / 8 = 32000.
        long byteRate = (long) sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after its own field: the 36 remaining header bytes plus
        // the data.
        putInt(h, 4, dataLen + 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        // The high byte of each two-byte field stays 0 from the new array, so storing a single
        // byte is enough.
        h[20] = 1; // PCM
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        put(h, 36, "data");
        putInt(h, 40, dataLen);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >> (8 * i));
    }
}
