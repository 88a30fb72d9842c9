// Stands in for the Kotlin Android Extensions plugin output for activity_listening_test (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_listening_test

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.utils.RotateImageView

/**
 * Each getter runs a fresh findViewById, so it reads views only after this activity's layout with
 * these ids is set.
 */
val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.image_right: ImageView get() = findViewById(R.id.image_right)
/**
 * rotateImage is cast to RotateImageView; a view of another class under this id makes the read
 * throw ClassCastException.
 */
val Activity.rotateImage: RotateImageView get() = findViewById(R.id.rotateImage)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
/**
 * Importing this adds a property named start to every Activity in the importing file.
 */
val Activity.start: ImageView get() = findViewById(R.id.start)
val Activity.tv_now_time: TextView get() = findViewById(R.id.tv_now_time)
val Activity.seek_bar: SeekBar get() = findViewById(R.id.seek_bar)
val Activity.tv_total_time: TextView get() = findViewById(R.id.tv_total_time)
/**
 * tv_save is read as a LinearLayout, so callers get the layout rather than a TextView.
 */
val Activity.tv_save: LinearLayout get() = findViewById(R.id.tv_save)
/**
 * frameLayoutBanner is a FrameLayout that callers can fill with their own views.
 */
val Activity.frameLayoutBanner: FrameLayout get() = findViewById(R.id.frameLayoutBanner)
