package com.garvotia.hopes.cura.nextofkin.views.menus.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.views.settings.SettingsActivity

/**
 * The home screen's frame: the toolbar, the resident strip (content_home) and the navigation host
 * whose start destination is the menu grid. Feature screens open in the host below the strip.
 */
open class HomeBaseActivity : AppCompatActivity() {

    /**
     * Set for a screen opened from another feature screen: the back arrow then goes back one
     * screen instead of all the way home.
     */
    private var requiredPop = false

    /**
     * The nav action of the screen the toolbar is showing, 0 at home. Only home shows Settings.
     */
    private var toolBarMenuAction = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the subclass's onCreate body looks up the views.
        setContentView(R.layout.activity_home)
        setSupportActionBar(findViewById(R.id.toolbar))

        // Back at home, by the arrow or the device's back key: no arrow, the home menu and the
        // copyright line again.
        getNavController()?.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination.id == controller.graph.startDestination) {
                requiredPop = false
                setBackButtonEnabled(false)
                syncToolBarMenus(0)
                findViewById<View>(R.id.copyrightInfo)?.visibility = View.VISIBLE
            }
        }
    }

    fun getNavController(): NavController? {
        return (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)?.navController
    }

    fun setBackButtonEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun syncToolBarMenus(navActionId: Int) {
        toolBarMenuAction = navActionId
        invalidateOptionsMenu()
    }

    fun showToolBarDNAR() {
        syncToolBarMenus(R.id.action_nav_home_to_nav_dnar)
    }

    fun setRequiredPop(requiredPop: Boolean) {
        this.requiredPop = requiredPop
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (toolBarMenuAction == 0) {
            menuInflater.inflate(R.menu.menu_home, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            startActivity(SettingsActivity.getInstance(this))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar's back arrow: one screen back after setRequiredPop(true), else back home.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = getNavController() ?: return false
        if (requiredPop) {
            requiredPop = false
            return navController.navigateUp()
        }
        return navController.popBackStack(navController.graph.startDestination, false)
    }
}
