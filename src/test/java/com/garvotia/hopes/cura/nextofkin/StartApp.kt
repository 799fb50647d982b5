package com.garvotia.hopes.cura.nextofkin

import android.app.Activity
import android.content.pm.PackageManager
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/**
 * The README's start command, not a test (surefire leaves it out unless asked for by name): the
 * stub server on the port given as -Dport, and the app from the manifest's launcher activity. The
 * permission request is answered with a grant, as a user answers it; the screen that follows the
 * splash is printed as text and saved as target/screen.png.
 */
class StartApp : AppTest() {

    @Before
    override fun startServer() {
        server = StubServer.start(System.getProperty("port", "8080").toInt())
    }

    private fun show(activity: Activity) {
        println("---- ${activity.javaClass.simpleName}: ${texts(activity)}")
    }

    @Test
    fun start() {
        println("Care home stub server: type ${server.baseUrl} on the login form (demo: long-press the logo)")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        show(splash)
        idle(1000)
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        idle(500)
        show(screen)
        val png = File("target/screen.png")
        screenshot(screen.window.decorView, png)
        println("Screen saved to ${png.absolutePath}")
    }
}
