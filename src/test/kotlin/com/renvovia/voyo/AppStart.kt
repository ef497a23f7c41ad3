package com.renvovia.voyo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renvovia.voyo.api.ServerAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import stubs.server.StandInServer

/**
 * The start command (README): not a test. `mvn -B -Pstart test` runs it alone. Robolectric creates the
 * Application named in the manifest, then this starts the stand-in server (stubs/server) on a free port,
 * points the app's server setting at it, and starts the activity of the MAIN/LAUNCHER intent filter, as the
 * device's launcher would, then any activity of the app that it starts at once. It saves a PNG of the
 * screen to target/screens/ and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val server = StandInServer().start(0)
        System.setProperty(ServerAddress.PROPERTY, server.url())
        println("Stand-in server: ${server.url()}")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        var activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        settle()
        // As on the device, an activity of the app that this one starts at once (logged out: the
        // normal front) comes up over it; that is the screen shown.
        for (step in 1..5) {
            val next = generateSequence { shadowOf(activity).nextStartedActivity }
                .lastOrNull { it.component?.packageName == app.packageName } ?: break
            val nextClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
            settle()
        }
        show(activity, "start")
        server.close()
    }

    /** Runs posted work and the answers of the stand-in server for a while. */
    private fun settle() {
        repeat(30) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Application: ${activity.application.javaClass.name}")
        println("Screen: ${activity.javaClass.name} -> ${out.absolutePath}")
        texts(root).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
