// Stand-in for WheelPicker's OnTimeSelectedListener: told the time each time a wheel settles.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {

    void onTimeSelected(int hour, int minute, int second);
}
