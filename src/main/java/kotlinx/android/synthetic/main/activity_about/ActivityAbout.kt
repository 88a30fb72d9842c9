// Stands in for the Kotlin Android Extensions plugin output for activity_about (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_about

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivia.editvideovoice.R

val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.ll_yhxy: LinearLayout get() = findViewById(R.id.ll_yhxy)
val Activity.ll_yszc: LinearLayout get() = findViewById(R.id.ll_yszc)
