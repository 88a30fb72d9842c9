// Stands in for the Kotlin Android Extensions plugin output for activity_big_image (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_big_image

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivivia.editvideovoice.R

val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.imageBig: ImageView get() = findViewById(R.id.imageBig)
val Activity.frameLayoutBanner: FrameLayout get() = findViewById(R.id.frameLayoutBanner)
