// Stands in for the Kotlin Android Extensions plugin output for activity_login (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivivia.editvideovoice.R

val Activity.tv_top_two: TextView get() = findViewById(R.id.tv_top_two)
val Activity.ll_login: LinearLayout get() = findViewById(R.id.ll_login)
val Activity.image_agree: ImageView get() = findViewById(R.id.image_agree)
val Activity.tv_yhxy: TextView get() = findViewById(R.id.tv_yhxy)
val Activity.tv_ysxy: TextView get() = findViewById(R.id.tv_ysxy)
