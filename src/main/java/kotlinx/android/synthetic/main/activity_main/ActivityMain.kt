// Stands in for the Kotlin Android Extensions plugin output for activity_main (the plugin cannot run under Maven).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.brivivia.editvideovoice.R
import com.brivivia.editvideovoice.utils.NoScrollViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.viewpager: NoScrollViewPager get() = findViewById(R.id.viewpager)
val Activity.navigation: BottomNavigationView get() = findViewById(R.id.navigation)
