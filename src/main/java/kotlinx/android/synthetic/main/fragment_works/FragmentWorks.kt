// Stands in for the Kotlin Android Extensions plugin output for fragment_works (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.fragment_works

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brivivia.editvideovoice.R

val Fragment.tv_video: TextView get() = requireView().findViewById(R.id.tv_video)
val Fragment.tv_voice: TextView get() = requireView().findViewById(R.id.tv_voice)
val Fragment.ll_empty: LinearLayout get() = requireView().findViewById(R.id.ll_empty)
val Fragment.recycleWorks: RecyclerView get() = requireView().findViewById(R.id.recycleWorks)
val Fragment.frameLayoutBanner: FrameLayout get() = requireView().findViewById(R.id.frameLayoutBanner)
