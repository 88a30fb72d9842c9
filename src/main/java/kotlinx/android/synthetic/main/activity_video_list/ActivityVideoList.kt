// Stands in for the Kotlin Android Extensions plugin output for activity_video_list (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_video_list

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.R

/**
 * Each getter looks up its view by id on every read, which works only after the activity's layout
 * holding the id is set.
 */
val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * Views from recycle_video are reached through the RecyclerView's adapter and view holders.
 */
val Activity.recycle_video: RecyclerView get() = findViewById(R.id.recycle_video)
/**
 * rl_hebing is read as a RelativeLayout.
 */
val Activity.rl_hebing: RelativeLayout get() = findViewById(R.id.rl_hebing)
val Activity.tv_choose_size: TextView get() = findViewById(R.id.tv_choose_size)
val Activity.tv_type: TextView get() = findViewById(R.id.tv_type)
/**
 * frameLayoutBanner is typed as a FrameLayout, so callers can add child views to it.
 */
val Activity.frameLayoutBanner: FrameLayout get() = findViewById(R.id.frameLayoutBanner)
