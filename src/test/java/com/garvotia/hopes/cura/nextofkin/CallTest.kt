/*
 * Robolectric tests of the Call Resident screen, opened from HomeActivity for the first resident
 * in the picker: booking a call, the video call dialog and its permission prompts. Each booking
 * test clicks the book button and then advances time in two steps, 1500 ms to the Pending state
 * and a further 4000 ms to the confirmation. The video tests read the dialog's private mRtcEngine
 * field by reflection. They check what the engine was asked to do, and they drive the dialog by
 * calling the event handler held in the engine's private mHandler field. Permissions are either
 * granted to the whole application beforehand or answered one prompt at a time through
 * answerPrompt.
 */
package com.garvotia.hopes.cura.nextofkin

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garvotia.hopes.cura.nextofkin.views.menus.call.CallResidentFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog.VideoCallDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Call Resident: booking a call (pending, then confirmed with a notification) and the video call. */
class CallTest : AppTest() {

    /**
     * Goes home, picks the resident at index 0 and opens the Call Resident tile, returning the
     * activity so tests can reach its current screen.
     */
    private fun openCall(): HomeActivity {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Call Resident")
        return home
    }

    /**
     * singleOrNull gives null both when no VideoCallDialog is attached and when more than one is,
     * so the assertNull checks after a close or a denial rely on exactly zero or one being
     * present.
     */
    private fun HomeActivity.callDialog() =
        screen().childFragmentManager.fragments.filterIsInstance<VideoCallDialog>().singleOrNull()

    /**
     * Reads the notifications posted so far from Robolectric's shadow of the system
     * NotificationManager.
     */
    private fun HomeActivity.notifications() =
        shadowOf(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Grants on the application's shadow, so every permission check in the app reports these
     * permissions as held until they are denied again.
     */
    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** What the dialog's engine has been asked (the stand-in keeps it). */
    private fun VideoCallDialog.engine() =
        VideoCallDialog::class.java.getDeclaredField("mRtcEngine").apply { isAccessible = true }.get(this) as RtcEngine?

    /** Answers the system's permission prompt that is up with [result], as the system does. */
    private fun HomeActivity.answerPrompt(permission: String, result: Int) {
        // A runtime permission request shows up in Robolectric as an activity started for result;
        // taking it here also removes it from the queue, so each call answers exactly one prompt.
        val prompt = shadowOf(this).nextStartedActivityForResult.intent
        // Each prompt must ask for a single permission, which is what lets a test check that the
        // microphone is asked for before the camera.
        assertEquals(listOf(permission), prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        // A grant is also recorded on the application so later permission checks agree with the
        // answer; a denial leaves the earlier state as it is.
        if (result == PackageManager.PERMISSION_GRANTED) grant(permission)
        // The result carries the same names and results extras that the platform's permission
        // prompt returns, so the activity hands it on as a permission answer rather than as an
        // ordinary activity result.
        shadowOf(this).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        idle()
    }

    /** Books the first time, waits for the confirmation and gives the button that starts the call. */
    private fun HomeActivity.book(): View {
        // Settles first so the click lands on a screen whose opening work has finished.
        settle()
        screen().requireView().findViewById<View>(R.id.book).performClick()
        // The two waits match the booking's two stages: after 1500 ms the booking is pending, and
        // after a further 4000 ms it is confirmed.
        idle(1500)
        idle(4000)
        // The start-call layout is shown only after confirmation, so this fails early if the
        // booking never confirmed.
        return screen().requireView().findViewById<View>(R.id.startVideoCallLayout).also { assertTrue(it.isShown) }
    }

    @Test
    fun bookingShowsPendingThenConfirmedWithANotificationAndTheCallButton() {
        val home = openCall()
        settle()
        val view = home.screen().requireView()
        val status = view.findViewById<TextView>(R.id.status)
        view.findViewById<View>(R.id.book).performClick()
        idle(1500)
        // Once booked, the button reads "Booked" and is disabled, so a second booking cannot be
        // started from it.
        assertEquals("Booked", view.findViewById<Button>(R.id.book).text.toString())
        assertFalse(view.findViewById<Button>(R.id.book).isEnabled)
        assertEquals("Pending", status.text.toString())
        assertEquals(ContextCompat.getColor(home, R.color.status_pending), status.currentTextColor)
        assertTrue(status.isShown)
        // While the booking is pending, the call button stays hidden and nothing has been posted
        // to the notification manager.
        assertFalse(view.findViewById<View>(R.id.startVideoCallLayout).isShown)
        assertTrue(home.notifications().isEmpty())

        idle(4000)
        assertEquals("Confirmed", status.text.toString())
        assertEquals(ContextCompat.getColor(home, R.color.status_confirmed), status.currentTextColor)
        assertTrue(view.findViewById<View>(R.id.startVideoCallLayout).isShown)
        // single() throws on zero or several notifications, so confirmation must post exactly one.
        val notification = home.notifications().single()
        assertEquals("Booking confirmed (Sam Carter)", notification.extras.getString(Notification.EXTRA_TITLE))
        // Lets any remaining delayed work run while the screen still exists.
        settle()
    }

    @Test
    fun aStaffLoadWithAnHttpErrorAndABookingLeftEarlyDoNotCrash() {
        val home = openCall()
        settle()
        // From here on the server answers with HTTP errors, and the staff list is reloaded
        // directly so the screen has to handle the error answer.
        answerWithHttpErrors()
        (home.screen() as CallResidentFragment).loadData()
        settle()

        home.screen().requireView().findViewById<View>(R.id.book).performClick()
        // The screen is left right after the click; advancing past both booking stages afterwards
        // must post no notification.
        leaveBeforeAnswers(home.screen())
        idle(1500)
        idle(4000)
        assertTrue(home.notifications().isEmpty())
    }

    @Test
    fun theVideoCallJoinsItsChannelAndItsControlsActOnTheEngine() {
        // Both permissions are held before the call starts, so no prompt appears and the engine is
        // created as soon as the dialog opens.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val home = openCall()
        home.book().performClick()
        idle()
        val dialog = home.callDialog()!!
        val view = dialog.requireView()
        val engine = dialog.engine()!!
        assertEquals("cura-kin-video-call", engine.appId)
        assertEquals("demoChannel1", engine.channelName)
        assertTrue(engine.inChannel && engine.videoEnabled)
        // while dialing, the caller sees themself full screen
        val dialing = view.findViewById<FrameLayout>(R.id.dialingLocalVideoLayout)
        // assertSame checks that the dialing frame holds the very view given to the engine as the
        // local canvas, not a copy.
        assertSame(dialing.getChildAt(0), engine.localVideoCanvas.view)
        assertTrue(dialing.getChildAt(0).isShown)
        assertTrue("Calling the resident…" in texts(view))
        // Waits until the resident's picture has loaded as a bitmap 64 pixels wide.
        waitUntil { (view.findViewById<ImageView>(R.id.residentImage).drawable as? BitmapDrawable)?.bitmap?.width == 64 }

        view.findViewById<View>(R.id.switchCamera).performClick()
        view.findViewById<View>(R.id.muteMic).performClick()
        // Each control click reaches the engine once: one camera switch is counted and the
        // microphone is muted.
        assertEquals(1, engine.cameraSwitchCount)
        assertTrue(engine.localAudioMuted)

        // the resident's first frame: they fill the screen and the caller moves to the corner
        val handler = RtcEngine::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(engine) as IRtcEngineEventHandler
        // Fires the first remote frame for user 7 at 640 x 360 with no elapsed time; idle() then
        // runs any work the dialog posts to the main looper.
        handler.onFirstRemoteVideoDecoded(7, 640, 360, 0)
        idle()
        val local = view.findViewById<FrameLayout>(R.id.localVideoLayout)
        // The remote canvas is bound to the same uid as the callback (7), and its view sits in the
        // full-screen remote layout.
        assertSame(view.findViewById<FrameLayout>(R.id.remoteVideoLayout).getChildAt(0), engine.remoteVideoCanvas.view)
        assertEquals(7, engine.remoteVideoCanvas.uid)
        assertSame(local.getChildAt(0), engine.localVideoCanvas.view)
        assertTrue(local.getChildAt(0).isShown)
        assertFalse("Calling the resident…" in texts(view))

        // Muting the camera mutes the local video on the engine and hides the caller's own preview
        // in the corner.
        view.findViewById<View>(R.id.muteCamera).performClick()
        assertTrue(engine.localVideoMuted)
        assertFalse(local.getChildAt(0).isShown)

        // Cancelling leaves the channel, destroys the engine and removes the dialog.
        view.findViewById<View>(R.id.cancelCallLayout).performClick()
        idle()
        assertFalse(engine.inChannel)
        assertTrue(engine.destroyed)
        assertNull(home.callDialog())
        settle()
    }

    @Test
    fun theResidentMutingTheirVideoBeforeTheFirstFrameOrAfterLeavingChangesNothing() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val home = openCall()
        home.book().performClick()
        idle()
        val engine = home.callDialog()!!.engine()!!
        val handler = RtcEngine::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(engine) as IRtcEngineEventHandler
        // The resident mutes before any frame has arrived, so there is no remote view to hide yet.
        handler.onUserMuteVideo(7, true)
        idle()
        // The first frame attaches the remote view and the offline event removes it; the unmute
        // that follows comes after the resident has left.
        handler.onFirstRemoteVideoDecoded(7, 640, 360, 0)
        handler.onUserOffline(7, 0)
        handler.onUserMuteVideo(7, false)
        idle()
        // Neither mute event may put a view back, so the remote layout ends with no children.
        assertEquals(0, home.callDialog()!!.requireView().findViewById<FrameLayout>(R.id.remoteVideoLayout).childCount)
        settle()
    }

    @Test
    fun theCallAsksForTheMicrophoneThenTheCameraAndClosesOnADenial() {
        // Nothing is granted here, so starting the call has to ask for each permission in turn.
        val home = openCall()
        val start = home.book()
        start.performClick()
        idle()
        // Until both answers are in, the dialog has no engine at all.
        assertNull(home.callDialog()!!.engine())
        home.answerPrompt(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED)
        assertNull(home.callDialog()!!.engine())
        home.answerPrompt(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)
        // Once the camera is granted, the engine exists and has joined the same channel as in the
        // granted-upfront test.
        assertEquals("demoChannel1", home.callDialog()!!.engine()!!.channelName)
        home.callDialog()!!.requireView().findViewById<View>(R.id.cancelCallLayout).performClick()
        idle()

        // Both permissions are withdrawn again so the second start prompts once more.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        start.performClick()
        idle()
        // Denying the microphone shows a toast naming that permission and closes the dialog.
        home.answerPrompt(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED)
        assertEquals("No permission for android.permission.RECORD_AUDIO", ShadowToast.getTextOfLatestToast())
        assertNull(home.callDialog())
        settle()
    }
}
