// Stand-in for the audio editor SDK's dubbing warning (the stand-in engine raises none).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingWarn {
}
