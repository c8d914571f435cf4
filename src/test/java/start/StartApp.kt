/*
 * Runs as a single Robolectric test so that the app can be started through the test runner; it
 * asserts nothing, so it passes whenever launching and printing don't throw.
 */
package start

import app.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: the server's stand-in on 127.0.0.1, MainActivity under Robolectric pointed at it,
 * then prints what the screen shows. With -Dstart.phone=NUMBER that phone is signed in first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val server = AppRun.startServer()
        System.getProperty("start.phone")?.let { AppRun.signIn(server, it) }
        val activity = AppRun.launch()
        AppRun.settle()
        val destination = AppRun.destination(activity)
        // Prints the resource entry name of the destination, or none when no destination is
        // current.
        println("destination: " + (destination?.let { activity.resources.getResourceEntryName(it) } ?: "none"))
        AppRun.visibleTexts(activity).forEach { println("  $it") }
        server.stop()
    }
}
