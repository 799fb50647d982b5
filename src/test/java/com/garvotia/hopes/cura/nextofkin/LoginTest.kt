/*
 * Robolectric tests walk through the start of the app. They cover the splash screen's camera
 * permission request and its hand-off to login, the login form's saved values and validation, and
 * password and fingerprint login. They also cover the licence and activation messages that follow
 * a correct password. passwordLogin fills and submits the form. fingerprintLogin instead stores
 * credentials with an encrypted password, makes the shadow BiometricManager report that
 * authentication is possible, and accepts the prompt. Outcomes are read as visible messages
 * through texts, polled with waitUntil, and from whether the login button is enabled again for
 * another try.
 */
package com.garvotia.hopes.cura.nextofkin

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.garvotia.giftbox.common.webservices.data.LoginResponse
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.views.login.LoginActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** Start, the login form, password and fingerprint login, the licence check and device activation. */
class LoginTest : AppTest() {

    /**
     * Starts the splash screen, requires the camera to be among the requested permissions, and
     * answers every requested permission with grant.
     */
    private fun splash(grant: Int): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { grant })
        return splash
    }

    @Test
    fun splashClosesOnADenialAndShowsTheVersionThenLoginOnAGrant() {
        // A denial finishes the splash at once.
        assertTrue(splash(PackageManager.PERMISSION_DENIED).isFinishing)

        val splash = splash(PackageManager.PERMISSION_GRANTED)
        assertEquals("Cura Kin 1.0.0", splash.findViewById<TextView>(R.id.versionName).text.toString())
        // After the looper advances, the splash must have started LoginActivity and finished
        // itself.
        idle(900)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * setup takes the login screen through create, start and resume, then the looper is idled.
     */
    private fun loginScreen() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { idle() }

    private fun LoginActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun formRestoresSavedValuesAndReportsTheFirstEmptyFieldWithoutARequest() {
        MySharedPreferenceUtils.putString("USER_NAME", "demo_user")
        MySharedPreferenceUtils.putString("ORGANIZATION_CODE", "h001")
        // A token is saved so the test can show that submitting with an empty password leaves it
        // untouched.
        MySharedPreferenceUtils.putString("TokenID", "kept")
        val login = loginScreen()
        assertEquals("demo_user", login.field(R.id.username).text.toString())
        // The URL field shows the test server's address.
        assertEquals(server.baseUrl, login.field(R.id.url).text.toString())
        assertEquals("h001", login.field(R.id.code).text.toString())

        login.findViewById<TextView>(R.id.login).performClick()
        idle()
        // The password is the first empty field here, so its message is shown and the saved token
        // stays.
        assertTrue("Please enter Password" in texts(login))
        assertEquals("kept", MySharedPreferenceUtils.getString("TokenID"))
    }

    private fun passwordLogin(password: String): LoginActivity {
        val login = loginScreen()
        login.field(R.id.username).setText("demo_user")
        login.field(R.id.password).setText(password)
        login.field(R.id.code).setText("h001")
        login.findViewById<TextView>(R.id.login).performClick()
        return login
    }

    @Test
    fun wrongPasswordFailsAndTheRightOneMeetsTheLicenceCheckThatRefuses() {
        // A wrong password shows the failure and re-enables the login button.
        val failed = passwordLogin("nope")
        waitUntil { "Login failed. Please check your details and try again." in texts(failed) }
        assertTrue(failed.findViewById<TextView>(R.id.login).isEnabled)

        val login = passwordLogin("DEMO_PASSWORD")
        // The right password passes, but the licence check refuses, so no activity is started.
        waitUntil { "Not activated: please request activation" in texts(login) }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun activationScreenShowsTheDeviceAndSendsARequestThatStaysPending() {
        val login = passwordLogin("DEMO_PASSWORD")
        waitUntil { "Not activated: please request activation" in texts(login) }
        // The device id stored during login is the one the activation screen shows.
        val deviceId = MySharedPreferenceUtils.getString("DEVICE_ID")!!
        assertEquals(deviceId, login.findViewById<TextView>(R.id.deviceID).text.toString())

        login.findViewById<TextView>(R.id.requestActivation).performClick()
        waitUntil { "Activation requested, waiting for approval" in texts(login) }
        // The status is cleared before the refresh, so the second wait can pass only once the
        // refresh writes the pending message again.
        login.findViewById<TextView>(R.id.deviceStatus).text = ""
        login.findViewById<ImageView>(R.id.refreshStatus).performClick()
        waitUntil { "Activation requested, waiting for approval" in texts(login) }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun leavingTheFormOrTheActivationScreenBeforeTheirAnswersCrashesNothing() {
        // The fragment in fragmentContainer is left twice: once right after the form is submitted,
        // and again right after an activation request.
        leaveBeforeAnswers(passwordLogin("DEMO_PASSWORD").supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!)

        val login = passwordLogin("DEMO_PASSWORD")
        waitUntil { "Not activated: please request activation" in texts(login) }
        login.findViewById<TextView>(R.id.requestActivation).performClick()
        leaveBeforeAnswers(login.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!)
    }

    @Test
    fun lockedDeviceGetsTheLockedMessageAndCanTryAgain() {
        // With this stored device id the answer is the locked message, and the login button is
        // usable again.
        MySharedPreferenceUtils.putString("DEVICE_ID", "LOCKED-TEST-DEVICE")
        val login = passwordLogin("DEMO_PASSWORD")
        waitUntil { "This device has been locked. Please contact the care home." in texts(login) }
        assertTrue(login.findViewById<TextView>(R.id.login).isEnabled)
    }

    /** The login screen with saved credentials and an enrolled finger, the finger accepted. */
    private fun fingerprintLogin(): LoginActivity {
        MySharedPreferenceUtils.putString("USER_NAME", "demo_user")
        // The password is stored encrypted through CryptHelper's instance, as fingerprint login
        // expects to find it.
        MySharedPreferenceUtils.putString("PASSWORD", CryptHelper.cryptLibObj!!.encrypt("DEMO_PASSWORD"))
        MySharedPreferenceUtils.putString("ORGANIZATION_CODE", "h001")
        MySharedPreferenceUtils.putString("TokenID", "from last session")
        val context = RuntimeEnvironment.getApplication()
        // The shadow BiometricManager reports that a finger can authenticate.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        val login = loginScreen()
        // Completes the biometric prompt opened while the screen was set up.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        return login
    }

    @Test
    fun fingerprintLoginRunsTheSameChecksAndShowsTheRefusal() {
        val login = fingerprintLogin()
        waitUntil { "This device is not activated yet. Please request activation." in texts(login) }
        // The refusal leaves a token saved.
        assertFalse(MySharedPreferenceUtils.getString("TokenID").isNullOrEmpty())
    }

    @Test
    fun fingerprintLoginWhoseLicenceCheckFailsSaysSoAndCanBeTriedAgain() {
        val login = fingerprintLogin()
        // Main-looper tasks run one at a time until the login button disables, meaning the
        // fingerprint request is under way. Only then does the server switch to errors, so the
        // errors hit the requests that follow.
        while (login.findViewById<TextView>(R.id.login).isEnabled) shadowOf(Looper.getMainLooper()).runOneTask()
        answerWithHttpErrors()
        waitUntil { "Login failed. Please log in with your password." in texts(login) }
        assertTrue(login.findViewById<TextView>(R.id.login).isEnabled)
    }

    @Test
    fun aLoginAnswerCanBePassedWholeInABundle() {
        val answer = login()
        val parcel = Parcel.obtain()
        // The answer is written into a Parcel inside a Bundle and read back. writeBundle throws if
        // any part of LoginResponse cannot be serialized.
        parcel.writeBundle(Bundle().apply { putSerializable("answer", answer) })
        parcel.setDataPosition(0)
        val back = parcel.readBundle(javaClass.classLoader)!!.getSerializable("answer") as LoginResponse
        assertEquals(answer.result!!.authenticatedTokenID, back.result!!.authenticatedTokenID)
    }

    @Test
    fun logoLongPressFillsDemoValuesAndTheUrlIconOpensTheWorkInProgressSheet() {
        val login = loginScreen()
        // A long press on the logo fills the username, password and organisation code with demo
        // values.
        login.findViewById<ImageView>(R.id.logo).performLongClick()
        assertEquals(listOf("demo_user", "DEMO_PASSWORD", "h001"),
            listOf(R.id.username, R.id.password, R.id.code).map { login.field(it).text.toString() })

        val urlLayout = login.findViewById<TextInputLayout>(R.id.urlLayout)
        // The URL field's end icon is the TextInputLayout's text_input_end_icon. The sheet it
        // opens must be the only child fragment across all the activity's fragments.
        urlLayout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        idle()
        val sheet = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single()
        assertTrue("Work in progress: this feature is not available yet." in texts(sheet.requireView()))
    }
}
