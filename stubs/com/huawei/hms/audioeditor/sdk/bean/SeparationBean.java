// Stand-in for the audio editor SDK's separation result: one written track (the app reads nothing from it).
package com.huawei.hms.audioeditor.sdk.bean;

public class SeparationBean {
}
