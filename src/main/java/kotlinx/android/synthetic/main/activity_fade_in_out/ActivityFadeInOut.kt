// Stands in for the Kotlin Android Extensions plugin output for activity_fade_in_out (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_fade_in_out

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.utils.RotateImageView

/**
 * Each of these getters calls findViewById on every read and caches nothing, so it finds its view
 * only after this activity has set a layout that holds the id.
 */
val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * The result is cast to RotateImageView; if the view with this id is of another class, reading it
 * throws ClassCastException.
 */
val Activity.image_center: RotateImageView get() = findViewById(R.id.image_center)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
/**
 * Importing this adds a property named start to every Activity in the importing file.
 */
val Activity.start: ImageView get() = findViewById(R.id.start)
val Activity.tv_now_time: TextView get() = findViewById(R.id.tv_now_time)
/**
 * The three seek bars come from separate ids: seek_bar, seek_bar_in and seek_bar_out.
 */
val Activity.seek_bar: SeekBar get() = findViewById(R.id.seek_bar)
val Activity.tv_total_time: TextView get() = findViewById(R.id.tv_total_time)
val Activity.seek_bar_in: SeekBar get() = findViewById(R.id.seek_bar_in)
val Activity.tv_in: TextView get() = findViewById(R.id.tv_in)
val Activity.seek_bar_out: SeekBar get() = findViewById(R.id.seek_bar_out)
val Activity.tv_out: TextView get() = findViewById(R.id.tv_out)
/**
 * btn_start is read as a LinearLayout, not as a button.
 */
val Activity.btn_start: LinearLayout get() = findViewById(R.id.btn_start)
