/*
 * Checks under Robolectric that each generated view binding class inflates its layout with the app
 * theme. It lists the *Binding.class files of the databinding package and calls each one's static
 * inflate(LayoutInflater) by reflection. Every failure is collected as a message, so one run
 * reports all broken bindings together instead of stopping at the first.
 */
package com.brivivia.editvideovoice

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /** Each binding class inflates its layout and binds: a view missing, of another type or moved to another id fails it. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // Wrapping the application in AppTheme lets theme attributes that layouts refer to resolve
        // during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The package is read as a directory on disk, so getResource must find it there; otherwise
        // the !! throws.
        val dir = File(javaClass.classLoader!!.getResource("com/brivivia/editvideovoice/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Pins the number of binding classes; adding or removing a layout changes it.
        assertEquals(52, names.size)
        val failures = names.mapNotNull { name ->
            try {
                // Method.invoke wraps anything thrown inside inflate, which is why the message
                // prefers e.cause.
                val binding = Class.forName("com.brivivia.editvideovoice.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // Reading root after the cast confirms a ViewBinding came back.
                binding.root
                null
            } catch (e: Exception) {
                "$name: ${e.cause ?: e}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
