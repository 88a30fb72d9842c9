// Stands in for the Kotlin Android Extensions plugin output for activity_audio_recording (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_audio_recording

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.brivivia.editvideovoice.R

val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_long: TextView get() = findViewById(R.id.tv_long)
val Activity.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
val Activity.image_start: ImageView get() = findViewById(R.id.image_start)
val Activity.tv_save: TextView get() = findViewById(R.id.tv_save)
