/*
 * Runs the login screen. On creation it shows a version label, offers a biometric prompt when
 * stored credentials exist, and places LoginFragment in the fragment container. The fragments
 * report back through the iLoginFragment and iDeviceLicenseFragment callbacks, which either swap
 * in DeviceActivationFragment or start HomeActivity and finish this activity. A successful
 * biometric check hands off to FingerPrintLoginHelper, whose callback either opens the home screen
 * or re-enables the login button and hides the progress bar.
 */
package com.garvotia.hopes.cura.nextofkin.views.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.anim.TransitionHelper
import com.garvotia.hopes.cura.nextofkin.common.helpers.LoginHelper
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import java.util.concurrent.Executor

class LoginActivity : AppCompatActivity(), LoginFragment.iLoginFragment, DeviceActivationFragment.iDeviceLicenseFragment {
    companion object{
        /**
         * Builds an explicit Intent, so callers can start this screen without referencing the
         * class directly.
         */
        fun getInstance(context: Context): Intent{
            return Intent(context,LoginActivity::class.java)
        }
    }
    /**
     * These three fields are set only when promptFingerPrintLogin takes its biometric branch, and
     * stay null otherwise.
     */
    private var executor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        init()
        // Runs after setContentView because it looks up the logo view in the inflated layout.
        initDemoData()
    }

    private fun init() {
        val appNamePrefix = getString(R.string.app_name)
        // The label reads as the app name, a space, then the version name; the safe call skips
        // this when the layout has no such view.
        findViewById<TextView>(R.id.versionName)?.let{
            it.text = appNamePrefix + " " + CommonUtils.getVersionName(this)
        }
        // Biometric login is tried only when LoginHelper reports stored credentials; the login
        // fragment is shown in every case afterward, so the password form sits behind the prompt.
        if (LoginHelper.hasLoginCredentials()) {
            promptFingerPrintLogin()
        }
        showLoginFragment()
    }

    private fun promptFingerPrintLogin() {
        // Both conditions must hold: CommonUtils must report a usable sensor and a SERVICE_URL
        // preference must exist. If either fails, the code falls back to the login fragment.
        if (CommonUtils.canUseBioMetricSensor(this)
            && MySharedPreferenceUtils.getString(
                "SERVICE_URL") != null) {

            // The main executor makes the callbacks run on the UI thread, so they can change views
            // directly.
            executor = ContextCompat.getMainExecutor(this)
            biometricPrompt = BiometricPrompt(this,
                executor!!, object : BiometricPrompt.AuthenticationCallback() {
                    // Errors, including the negative button that dismisses the prompt, only call
                    // super, which leaves the user on the password form.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        val loginButton = findViewById<ExtendedFloatingActionButton>(R.id.login)
                        // Disables the button and shows progress while the helper works, so a
                        // second login cannot start at the same time.
                        loginButton.isEnabled = false
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        FingerPrintLoginHelper.doFingerPrintLogin(object : FingerPrintLoginHelper.FingerPrintLoginCallBack{
                            override fun onAutoLoginSuccess() {
                               showHomeActivity()
                            }

                            override fun onAutoLoginFailed(errorCode: String?, errorMsg: String?) {
                                val rootView = findViewById<RelativeLayout>(R.id.rootView)
                                // Uses the generic failure text when the helper supplies no
                                // message.
                                Snackbar.make(rootView,errorMsg ?: getString(R.string.msg_login_failed) ,Snackbar.LENGTH_SHORT).show()
                                findViewById<ExtendedFloatingActionButton>(R.id.login).isEnabled = true
                                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            }
                        })
                    }

                    // Called for an unrecognised fingerprint while the prompt stays open; the
                    // button is re-enabled so password login stays available.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        val rootView = findViewById<RelativeLayout>(R.id.rootView)
                        Snackbar.make(rootView,R.string.msg_login_failed ,Snackbar.LENGTH_SHORT).show()
                        val loginButton = findViewById<ExtendedFloatingActionButton>(R.id.login)
                        loginButton.isEnabled = true
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                    }
                })

            // BiometricPrompt requires negative button text here; tapping that button ends in
            // onAuthenticationError.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.login_to_cura_kin))
                .setNegativeButtonText(getString(R.string.login_with_password))
                .build()


            // Both values were assigned earlier in this same branch.
            biometricPrompt!!.authenticate(promptInfo!!)
        } else {
            showLoginFragment()
        }
    }

    private fun showLoginFragment() {
        // Replace removes whatever fragment is in the container, and with no back stack entry,
        // Back leaves the activity.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,LoginFragment.newInstance()).commit()
    }

    private fun showDeviceActivationFragment() {
        val fm = supportFragmentManager
        val fragTransaction =  fm.beginTransaction()
        val fragment = DeviceActivationFragment.newInstance()
        // The enter transition gets two root view ids, one from each fragment layout, so it can
        // animate from the login layout to the activation layout.
        fragment.enterTransition = TransitionHelper.createFragmentXTransition(true,
            com.garvotia.hopes.cura.nextofkin2.staging.R.id.rootLogin,
            com.garvotia.hopes.cura.nextofkin2.staging.R.id.rootDeviceActivation)
        fragTransaction.replace(R.id.fragmentContainer,fragment).commit()
    }

    fun showHomeActivity(){
        startActivity(HomeActivity.getInstance(applicationContext))
        // Finishing removes this screen from the task, so Back from the home screen does not
        // return to login.
        finish()
    }

    override fun onLoginSuccess() {
        showHomeActivity()
    }

    override fun onRequireDeviceActivation() {
        showDeviceActivationFragment()
    }

    override fun onDeviceActivated() {
        showHomeActivity()
    }

    // Long-pressing the logo fills the login form with demo values
    protected fun initDemoData(){
        val logo = findViewById<ImageView>(R.id.logo)
        logo?.let{
            it.setOnLongClickListener(object: View.OnLongClickListener{
                override fun onLongClick(view: View?): Boolean {
                    CommonUtils.vibrateToast(this@LoginActivity)
                    // Each field lookup is null-safe, so any field missing from the current
                    // fragment is skipped.
                    findViewById<TextInputEditText>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.username)?.let{
                        it.setText("demo_user")
                    }
                    findViewById<TextInputEditText>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.password)?.let{
                        it.setText("DEMO_PASSWORD")
                    }
                    findViewById<TextInputEditText>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.url)?.let{
                        it.setText("http://uat.example/cura_test/mobile")
                    }
                    findViewById<TextInputEditText>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.code)?.let{
                        it.setText("h001")
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    return true
                }
            })
        }
    }

    /**
     * Calls FingerPrintLoginHelper without any biometric prompt; on failure it always shows the
     * generic message and ignores errorMsg, unlike the biometric path.
     */
    protected fun doDemoLogin(){
        FingerPrintLoginHelper.doFingerPrintLogin(object : FingerPrintLoginHelper.FingerPrintLoginCallBack{

            override fun onAutoLoginSuccess() {
                showHomeActivity()
            }

            override fun onAutoLoginFailed(errorCode: String?, errorMsg: String?) {
                val rootView = findViewById<RelativeLayout>(R.id.rootView)
                Snackbar.make(rootView,R.string.msg_login_failed ,Snackbar.LENGTH_SHORT).show()
                val loginButton = findViewById<ExtendedFloatingActionButton>(R.id.login)
                loginButton.isEnabled = true
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })
    }
}
