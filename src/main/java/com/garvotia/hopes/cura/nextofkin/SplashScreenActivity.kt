/*
 * Startup screen that requests runtime permissions and, once the user has answered, shows the app
 * name and version. After a fixed delay it opens the login screen. The flow is strictly ordered:
 * onCreate asks for permissions, onRequestPermissionsResult decides between exiting and init, and
 * init schedules the hand-off to login. startAutoLogin routes to the home or login screen
 * depending on the result of a fingerprint login.
 */
package com.garvotia.hopes.cura.nextofkin

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.views.login.FingerPrintLoginHelper
import com.garvotia.hopes.cura.nextofkin.views.login.LoginActivity
import com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog.VideoCallDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity

class SplashScreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Nothing else starts here; the rest of startup runs only from the permission result
        // callback.
        grantPermissions()
    }

    private fun grantPermissions(){
        // The request code is passed through to the callback, but onRequestPermissionsResult does
        // not check it.
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

        val permissions: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.CAMERA
        )
        ActivityCompat.requestPermissions(
            this, permissions, REQUEST_ID_MULTIPLE_PERMISSIONS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        var permissionFailed = false
        Log.i(VideoCallDialog.TAG, "onRequestPermissionsResult permissions : $permissions , grantResults : $grantResults")
        // If grantResults is empty, as Android reports for an interrupted request, no denial is
        // seen and init runs.
        for(grantResult in grantResults){
            // Any value other than PERMISSION_GRANTED is a denial.
            if(grantResult!=PackageManager.PERMISSION_GRANTED){
                permissionFailed = true
            }
        }

        if(permissionFailed){
            // finishAffinity closes this activity and those below it in the task, so denying even
            // one permission ends the app.
            finishAffinity()
        }else{
            init()
        }
    }

    private fun init(){
        val appName = getString(R.string.app_name)
        val versionName : TextView = findViewById(R.id.versionName)

        // Shows, for example, "MyApp 1.2.0", or "MyApp UNKNOWN" when the version cannot be read.
        versionName.text = "$appName ${CommonUtils.getVersionName(this)}"

        // Uses the current thread's looper if it has one, otherwise the main looper; the delay
        // comes from MyConstants.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(Runnable {
            showLoginActivity()
        }, MyConstants.SPLASH_DURATION_MILLISECONDS.toLong())
    }

    private fun showLoginActivity() {
        val intent = LoginActivity.getInstance(applicationContext)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish()
    }

    private fun showHomeActivity() {
        val intent = HomeActivity.getInstance(applicationContext)
        startActivity(intent)
        finish()
    }

    companion object {
        val TAG: String = SplashScreenActivity::class.java.simpleName
    }

    private fun startAutoLogin(){

        // Success goes to the home screen; any failure is logged with its code and message and
        // falls back to the login screen.
        FingerPrintLoginHelper.doFingerPrintLogin(object : FingerPrintLoginHelper.FingerPrintLoginCallBack{
            override fun onAutoLoginSuccess() {
                showHomeActivity()
            }

            override fun onAutoLoginFailed(errorCode: String?, errorMsg: String?) {
                Log.d(TAG,"Automatic Login Failed, showing login screen... errorCode $errorCode, errorMsg $errorMsg")
                showLoginActivity()
            }
        })

    }
}
