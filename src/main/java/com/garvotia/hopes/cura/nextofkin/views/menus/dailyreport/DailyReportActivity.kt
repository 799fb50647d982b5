/*
 * Hosts the daily report screens for one resident: a list fragment placed in fragmentContainer at
 * start, and an entry fragment that the add menu item pushes on top of it. The permission and
 * resident arrive as intent extras written by getIntent and are passed on to each fragment.
 * isBackButtonEnabled records that the entry screen is showing: onOptionsItemSelected sets it and
 * hides both menu items, and onBackPressed pops the entry, reloads the list, shows the items again
 * and clears the flag.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.anim.TransitionHelper
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse.history
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse.resident
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse.permission
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportListFragment.Companion.DailyReportListListener

class DailyReportActivity : AppCompatActivity(), DailyReportListListener {
    var isBackButtonEnabled = false
    var navController: NavController? = null
    var toggle: ActionBarDrawerToggle? = null
    var mAppBarConfiguration: AppBarConfiguration? = null
    private var menuPermission: permission? = null
    private var selectedResident: resident? = null
    /**
     * Set in onCreateOptionsMenu and null until the menu is built, which is why every use goes
     * through a safe call.
     */
    var action_refresh: MenuItem? = null
    var action_add: MenuItem? = null
    var menu: Menu? = null

    companion object {
        val TAG = DailyReportActivity::class.java.simpleName
        /**
         * These extra keys must match the strings that init and initToolBar read.
         */
        fun getIntent(
            ctx: Context,
            menuPermission: permission, selectedResident: resident
        ): Intent {
            val intent = Intent(ctx, DailyReportActivity::class.java)
            intent.putExtra("ARG_MENU_PERMISSION", menuPermission)
            intent.putExtra("ARG_RESIDENT", selectedResident)
            return intent
        }
    }

    private var appBarConfiguration: AppBarConfiguration? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_daily_report_list, menu)
        this.menu = menu
        action_refresh = menu?.findItem(R.id.action_refresh)
        action_add = menu?.findItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_add -> {
                // Depends on init having filled both fields, since the !! throws otherwise.
                showEntryFragment(this.menuPermission!!, this.selectedResident!!)
                action_refresh?.isVisible = false
                action_add?.isVisible = false
                isBackButtonEnabled = true
                true
            }
            R.id.action_refresh -> {
                true
            }
            else -> false
        }
    }

    /**
     * initToolBar reads the resident from the intent on its own, because init, which sets the
     * field, runs after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_report)
        initToolBar()
        init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // When this callback arrives the activity is rebuilt, and init then finds the list already
        // in the container instead of adding a second copy.
        recreate()
    }

    override fun onSupportNavigateUp(): Boolean {
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        if (isBackButtonEnabled) {
            // popBackStack is asynchronous, so the entry fragment is still in the list of
            // fragments here; filterIsInstance picks out only the list fragment.
            supportFragmentManager?.popBackStack()
            // The list stays started under the entry screen, so it is reloaded here to show a
            // newly saved report.
            supportFragmentManager.fragments.filterIsInstance<DailyReportListFragment>().forEach { it.loadData(selectedResident?.referenceNo, true) }
            action_refresh?.isVisible = true
            action_add?.isVisible = true
            isBackButtonEnabled = false
        } else {
            // With no entry screen showing, the default handling applies, and it finishes the
            // activity when the back stack is empty, since the list transaction adds nothing to
            // the back stack.
            super.onBackPressed()
        }
    }

    fun initToolBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_round_arrow_back_24)
            setLogo(R.drawable.ic_round_person_24)
            setDisplayShowHomeEnabled(true)
            setDisplayUseLogoEnabled(true)
            val selectedResident =
                intent?.getSerializableExtra("ARG_RESIDENT") as resident?
            selectedResident?.run {
                // The title becomes the decrypted name, or null when cryptLibObj is null; a
                // resident without a name leaves the title unchanged.
                residentName?.let { title = CryptHelper.cryptLibObj?.decrypt(it) }
            }
            subtitle = getString(R.string.daily_report);
        }
    }

    fun init() {
        // The non-null casts throw if either extra is missing, so callers must build the intent
        // with getIntent.
        menuPermission = intent?.getSerializableExtra("ARG_MENU_PERMISSION") as permission
        selectedResident = intent?.getSerializableExtra("ARG_RESIDENT") as resident
        // A recreated activity gets its fragments back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null)
            showListFragment(this.menuPermission!!, this.selectedResident!!)
    }

    private fun showListFragment(menuPermission: permission, selectedResident: resident) {
        supportFragmentManager?.run {
            beginTransaction().apply {
                val fragInstance =
                    DailyReportListFragment.newInstance(menuPermission, selectedResident)
                fragInstance.setEnterTransition(
                    TransitionHelper.createFragmentXTransition(
                        true,
                        R.id.rootDailyReportList,
                        R.id.rootDailyReportEntry
                    )
                )
                // Not added to the back stack, so the list stays as the base screen.
                add(R.id.fragmentContainer, fragInstance)
                commit()
            }
        }
    }

    private fun showEntryFragment(menuPermission: permission, selectedResident: resident) {
        supportFragmentManager?.run {
            beginTransaction().apply {
                val fragInstance =
                    DailyReportEntryFragment.newInstance(menuPermission, selectedResident)
                // Both fragments get the same transition between the two root view ids.
                fragInstance.setEnterTransition(
                    TransitionHelper.createFragmentXTransition(
                        true,
                        R.id.rootDailyReportList,
                        R.id.rootDailyReportEntry
                    )
                )
                add(R.id.fragmentContainer, fragInstance)
                // onBackPressed pops this back-stack entry to return to the list.
                addToBackStack(DailyReportEntryFragment.TAG)
                commit()
            }
        }
    }

    override fun onItemClick(item: history?) {
    }

}
