package com.garvotia.hopes.cura.nextofkin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.giftbox.common.webservices.data.LoginResponse
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.security.DataHelperDeviceRegistration
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.LoginRequest
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewAnimator
import stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Runs the app in Robolectric against the stub server, started in-process on a free port with
 * fresh data for each test. The URL goes into the app's settings as the login form saves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AppTest.ViewSwitcherNextView::class])
abstract class AppTest {
    /**
     * Robolectric's ViewAnimator keeps the shown child in a field of its own, so ViewSwitcher's
     * getNextView, which reads the framework's field, always answers the second child; on a device
     * it answers the child that is not shown, which is what TextSwitcher.setText writes into.
     */
    @Implements(ViewSwitcher::class)
    class ViewSwitcherNextView : ShadowViewAnimator() {
        @RealObject
        lateinit var switcher: ViewSwitcher

        @Implementation
        fun getNextView(): View = switcher.getChildAt(if (switcher.displayedChild == 0) 1 else 0)
    }

    lateinit var server: StubServer

    @Before
    open fun startServer() {
        server = StubServer.start()
        MySharedPreferenceUtils.putString("SERVICE_URL", server.baseUrl)
    }

    private var errorServer: HttpServer? = null

    @After
    fun stopServer() {
        server.stop()
        errorServer?.stop(0)
        // Snackbars have one manager per process; a bar still showing would hold back the next test's.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Sends the app's next requests to a server that answers each with HTTP 500 and no body. */
    fun answerWithHttpErrors() {
        errorServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        MySharedPreferenceUtils.putString("SERVICE_URL", "http://127.0.0.1:${errorServer!!.address.port}/cura/mobile")
    }

    /** A real login call, its answer kept as LoginFragment keeps it and returned; the licence check stays in force. */
    fun login(user: String = "demo_user", password: String = "DEMO_PASSWORD"): LoginResponse {
        val request = LoginRequest(user, CryptHelper.cryptLibObj!!.encrypt(password)!!, "h001", "NOK",
            DataHelperDeviceRegistration.curaDeviceID!!)
        val answer = Api.getClient().loginMobileUserRecord(request).execute().body()!!
        CuraKinApp.tokenID = answer.result!!.authenticatedTokenID
        CuraKinApp.loginUserID = answer.result!!.userID
        MySharedPreferenceUtils.putString("TokenID", CuraKinApp.tokenID)
        return answer
    }

    /** Logs in, starts home behind the licence check and waits for the resident strip. */
    fun startHome(): HomeActivity {
        login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { (home.findViewById<RecyclerView>(R.id.residentsRecycler).adapter?.itemCount ?: 0) > 0 }
        return home
    }

    /** Taps resident [position] on the home strip. */
    fun pickResident(home: HomeActivity, position: Int) {
        val strip = home.findViewById<RecyclerView>(R.id.residentsRecycler)
        strip.measure(0, 0)
        strip.layout(0, 0, 2000, 400)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Picks resident [position] on the strip, which opens the open screen again for them, and leaves it before its answers. */
    fun reopenAndLeave(home: HomeActivity, position: Int) {
        home.findViewById<RecyclerView>(R.id.residentsRecycler).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        home.navigationHost().executePendingTransactions()
        leaveBeforeAnswers(home.screen())
    }

    /** The fragments of home's navigation host, where the feature screens come and go. */
    private fun HomeActivity.navigationHost() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    /** The feature screen that home's navigation host shows. */
    fun HomeActivity.screen(): Fragment = navigationHost().primaryNavigationFragment!!

    /** Taps the home tile whose label is [label]; [idleAfter] false only starts its screen, letting no answer in. */
    fun openTile(home: HomeActivity, label: String, idleAfter: Boolean = true) {
        val grid = home.findViewById<RecyclerView>(R.id.menusRecycler)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 10000)
        val tile = (0 until grid.childCount).map { grid.getChildAt(it) }.first { label in texts(it) }
        tile.findViewById<View>(R.id.cardView).performClick()
        if (idleAfter) idle() else home.navigationHost().executePendingTransactions()
    }

    /** Runs what is due on the main thread, letting [ms] of app time pass. */
    fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app and the server work until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(50)
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** Lets the screen's requests come back, as a user looks at a screen before leaving it. */
    fun settle() = repeat(20) { idle(50); Thread.sleep(20) }

    /** Leaves [screen] at once, as a user who goes back before its answers come, then lets them come. */
    fun leaveBeforeAnswers(screen: Fragment) {
        val manager = screen.parentFragmentManager
        if (screen is DialogFragment) screen.dismiss() else manager.beginTransaction().remove(screen).commit()
        manager.executePendingTransactions()
        settle()
    }

    /** The texts (and hints of empty fields) that are shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString() ?: "" }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Draws [view] as it is laid out on a phone screen into a PNG file. */
    fun screenshot(view: View, file: File) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
