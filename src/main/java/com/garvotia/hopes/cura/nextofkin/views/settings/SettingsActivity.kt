/*
 * Shows the activity_settings screen with an up arrow in the action bar, and the arrow acts like
 * back. getInstance builds the Intent that opens the screen. Logout runs LogoutHelper.doLogout and
 * then finishAffinity. That call finishes this activity together with the activities below it in
 * the task that share its affinity.
 */
package com.garvotia.hopes.cura.nextofkin.views.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.helpers.LogoutHelper

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Each !! here throws if the theme provides no action bar.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returning true for every item means that no menu item reaches the superclass handling.
        return true
    }

    fun onClickChangePassword(view: View?) {
    }

    fun onClickChangeLanguage(view: View?) {
    }

    fun onClickEnableFingerPrint(view: View?) {
    }

    fun onClickPaymentMethod(view: View?) {}
    fun onClickLogout(view: View?) {


        LogoutHelper.doLogout()

        // Called after logout, so the earlier screens of this task are closed as well.
        finishAffinity()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
