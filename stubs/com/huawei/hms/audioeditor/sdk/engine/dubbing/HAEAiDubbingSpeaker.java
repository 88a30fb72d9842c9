// Stand-in for the audio editor SDK's dubbing speaker: name is the number given to HAEAiDubbingConfig.setType.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingSpeaker {
    private final String name;
    private final String speakerDesc;

    public HAEAiDubbingSpeaker(String name, String speakerDesc) {
        this.name = name;
        this.speakerDesc = speakerDesc;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }
}
