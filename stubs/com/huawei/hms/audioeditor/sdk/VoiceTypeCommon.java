// Stand-in for the audio editor SDK's voice types: each one an ffmpeg audio filter.
package com.huawei.hms.audioeditor.sdk;

import java.util.Locale;

public enum VoiceTypeCommon {
    SEASONED(pitch(0.82)),
    CUTE(pitch(1.45)),
    MALE(pitch(0.75)),
    FEMALE(pitch(1.3)),
    MONSTER(pitch(0.6) + ",aecho=0.8:0.8:60:0.4"),
    TRILL("vibrato=f=7:d=0.6");

    final String filter;

    VoiceTypeCommon(String filter) {
        this.filter = filter;
    }

    /** Pitch times factor, same tempo. */
    private static String pitch(double factor) {
        return String.format(Locale.US, "aresample=44100,asetrate=%d,aresample=44100,atempo=%.4f",
                Math.round(44100 * factor), 1 / factor);
    }
}
