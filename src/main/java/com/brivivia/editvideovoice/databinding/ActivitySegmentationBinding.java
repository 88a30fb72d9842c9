/*
 * Wraps activity_segmentation, exposing eleven views, among them a RecorderWaveView from the HMS
 * audio editor UI package, a project RotateImageView, a SeekBar and a TimeWheelLayout from a wheel
 * picker library. inflate builds the tree from the layout and passes it to bind. bind resolves
 * every id in a fixed order and only then constructs the binding on a LinearLayout root. Each
 * field is typed to a concrete class, so the layout's views must be those classes or subclasses.
 */
package com.brivivia.editvideovoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.editvideovoice.R;
import com.brivivia.editvideovoice.utils.RotateImageView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.huawei.hms.audioeditor.ui.common.widget.wave.RecorderWaveView;

public final class ActivitySegmentationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecorderWaveView recorderWaveView;

  @NonNull
  public final RotateImageView rotateImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TimeWheelLayout timeView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowTime;

  /**
   * Typed as LinearLayout, so the view with id tv_save must be a LinearLayout; any other type
   * makes the lookup throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  private ActivitySegmentationBinding(@NonNull LinearLayout rootView,
      @NonNull RecorderWaveView recorderWaveView, @NonNull RotateImageView rotateImage,
      @NonNull SeekBar seekBar, @NonNull ImageView start, @NonNull TimeWheelLayout timeView,
      @NonNull TextView tvEndTime, @NonNull TextView tvName, @NonNull TextView tvNowTime,
      @NonNull LinearLayout tvSave, @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.recorderWaveView = recorderWaveView;
    this.rotateImage = rotateImage;
    this.seekBar = seekBar;
    this.start = start;
    this.timeView = timeView;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvNowTime = tvNowTime;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false and attaches separately through addView, so bind works on the layout's own
   * root. With attachToParent true, the parent must be non-null.
   */
  @NonNull
  public static ActivitySegmentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_segmentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups, one per field, run from recorderWaveView through tv_total_time. Example: if
   * start and tv_save are both missing, recorderWaveView, rotateImage and seek_bar succeed, start
   * fails fourth and is named in the message, and tv_save is never searched.
   */
  @NonNull
  public static ActivitySegmentationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recorderWaveView;
      RecorderWaveView recorderWaveView = rootView.findViewById(id);
      if (recorderWaveView == null) {
        break missingId;
      }

      id = R.id.rotateImage;
      RotateImageView rotateImage = rootView.findViewById(id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // Id names mix snake_case and camelCase (time_view, rotateImage), so each R field must match
      // the layout's id exactly.
      id = R.id.time_view;
      TimeWheelLayout timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      TextView tvNowTime = rootView.findViewById(id);
      if (tvNowTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      LinearLayout tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // after all eleven lookups have passed.
      return new ActivitySegmentationBinding((LinearLayout) rootView, recorderWaveView, rotateImage,
          seekBar, start, timeView, tvEndTime, tvName, tvNowTime, tvSave, tvStartTime, tvTotalTime);
    }
    // id holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
