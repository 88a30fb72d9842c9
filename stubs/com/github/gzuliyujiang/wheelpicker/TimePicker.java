// Stand-in for WheelPicker's TimePicker: a dialog holding a TimeWheelLayout and a confirm button.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePicker extends Dialog {

    private final TimeWheelLayout wheelLayout;

    public TimePicker(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        wheelLayout = new TimeWheelLayout(activity);
        root.addView(wheelLayout);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        // Confirm only closes the dialog here; the library's picker also hands the chosen time to
        // its time-picked listener.
        ok.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        root.addView(ok, lp);
        setContentView(root);
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
