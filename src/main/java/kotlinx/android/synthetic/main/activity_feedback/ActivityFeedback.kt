// Stands in for the Kotlin Android Extensions plugin output for activity_feedback (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.brivivia.editvideovoice.R

/**
 * These getters look up views by id on each read, so they return views only after the activity's
 * content holds the feedback layout.
 */
val Activity.image_back: ImageView get() = findViewById(R.id.image_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rg_type: RadioGroup get() = findViewById(R.id.rg_type)
val Activity.et_advice: EditText get() = findViewById(R.id.et_advice)
/**
 * The tests click this view to start the picture picker for the feedback picture.
 */
val Activity.image_up_image: ImageView get() = findViewById(R.id.image_up_image)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.tv_system_version: TextView get() = findViewById(R.id.tv_system_version)
/**
 * Clicking this sends the feedback; with empty advice the screen shows a toast and stays open.
 */
val Activity.tv_commit: TextView get() = findViewById(R.id.tv_commit)
