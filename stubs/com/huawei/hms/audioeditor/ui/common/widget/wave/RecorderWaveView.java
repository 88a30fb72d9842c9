// Stand-in for the audio editor UI's RecorderWaveView: draws the volume levels it is fed through a(float).
package com.huawei.hms.audioeditor.ui.common.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecorderWaveView extends View {
    private static final float BAR = 6f;
    private final List<Float> levels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecorderWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4C8DFF);
        paint.setStrokeWidth(BAR / 2);
    }

    /** Appends one level (0..100, larger values clipped); the newest bars stay in view. */
    public void a(float level) {
        levels.add(Math.max(0f, Math.min(100f, level)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        int shown = Math.min(levels.size(), (int) (getWidth() / BAR));
        for (int i = 0; i < shown; i++) {
            float x = i * BAR + BAR / 2;
            float half = Math.max(1f, levels.get(levels.size() - shown + i) / 100f * mid);
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
