// Stand-in for WheelPicker's TimeWheelLayout: hour, minute and second lists side by side (WheelViews).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Three stub WheelViews side by side; the listener hears of a tap on any list rather than, as in
 * the library, a wheel coming to rest, and each reported value is the list's first number plus its
 * checked row.
 */
public class TimeWheelLayout extends LinearLayout {

    private final WheelView[] wheels = new WheelView[3];
    private final int[] min = new int[3];
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    listener.onTimeSelected(value(0), value(1), value(2));
                }
            });
            addView(wheels[i], new LayoutParams(0, height, 1));
        }
    }

    /** Hour, minute and second lists always show, whatever the mode. */
    public void setTimeMode(int timeMode) {
    }

    public void setRange(TimeEntity start, TimeEntity end, TimeEntity defaultValue) {
        boolean oneHour = start.getHour() == end.getHour();
        boolean oneMinute = oneHour && start.getMinute() == end.getMinute();
        fill(0, start.getHour(), end.getHour(), defaultValue.getHour());
        fill(1, oneHour ? start.getMinute() : 0, oneHour ? end.getMinute() : 59, defaultValue.getMinute());
        fill(2, oneMinute ? start.getSecond() : 0, oneMinute ? end.getSecond() : 59, defaultValue.getSecond());
    }

    private void fill(int wheel, int from, int to, int selected) {
        List<String> items = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            items.add(String.format(Locale.US, "%02d", v));
        }
        min[wheel] = from;
        wheels[wheel].setData(items);
        int position = Math.max(0, Math.min(selected, to) - from);
        wheels[wheel].setItemChecked(position, true);
        wheels[wheel].setSelection(position);
    }

    private int value(int wheel) {
        return min[wheel] + Math.max(0, wheels[wheel].getCheckedItemPosition());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }
}
