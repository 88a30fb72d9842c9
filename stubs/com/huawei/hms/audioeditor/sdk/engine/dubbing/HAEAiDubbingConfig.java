// Stand-in for the audio editor SDK's dubbing settings.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingConfig {
    int volume = 100;
    int speed = 100;
    int type = 1;
    String language = "cmn";

    /** 0..200, 100 normal. */
    public HAEAiDubbingConfig setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    /** Percent of the normal rate. */
    public HAEAiDubbingConfig setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    /** A speaker's name as a number. */
    public HAEAiDubbingConfig setType(int type) {
        this.type = type;
        return this;
    }

    /** One of HAEAiDubbingEngine.getLanguages(). */
    public HAEAiDubbingConfig setLanguage(String language) {
        this.language = language;
        return this;
    }
}
