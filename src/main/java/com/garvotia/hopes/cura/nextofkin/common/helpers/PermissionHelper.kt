/*
 * Builds the app's menu list from a fixed set of string keys. Each key is passed to hasPermission,
 * and when the check passes, an entry pairing the key with its display label is appended to a new
 * list. The list follows the order of the checks in getMenus, not the order the constants are
 * declared in. Nothing is cached or shared, so each getMenus call rebuilds the list from whatever
 * hasPermission answers at that moment.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

import java.util.ArrayList

object PermissionHelper {
    const val DUMMY = "DUMMY"
    //Menus
    const val CURAKIN_G_DAILY_LIFE = "CURAKIN_G_DAILY_LIFE"
    /**
     * The value keeps the spelling DISSCUSSIONS. It is this exact text, not the constant's name,
     * that hasPermission receives and that is stored as the entry's key.
     */
    const val CURAKIN_G_DISSCUSSIONS = "CURAKIN_G_DISSCUSSIONS"
    const val CURAKIN_G_CAREPLANCONSENT = "CURAKIN_G_CAREPLANCONSENT"
    const val CURAKIN_G_DNARSTATUS = "CURAKIN_G_DNARSTATUS"
    const val CURAKIN_G_DAILYREPORT = "CURAKIN_G_DAILYREPORT"
    const val CURAKIN_G_INCIDENT_REPORTS = "CURAKIN_G_INCIDENT_REPORTS"
    const val CURAKIN_G_VITALSIGNS = "CURAKIN_G_VITALSIGNS"
    const val CURAKIN_G_RESIDENT_MONEY = "CURAKIN_G_RESIDENT_MONEY"
    const val CURAKIN_G_RESIDENT_INVOICE = "CURAKIN_G_RESIDENT_INVOICE"
    const val CURAKIN_G_COMMENTS_N_FEEDBACK = "CURAKIN_G_COMMENTS_N_FEEDBACK"
    const val CURAKIN_G_DOCTOR_APPOINTMENTS = "CURAKIN_G_DOCTOR_APPOINTMENTS"
    const val CURAKIN_G_CALENDAR = "CURAKIN_G_CALENDAR"
    const val CURAKIN_G_GALLERY = "CURAKIN_G_GALLERY"
    const val CURAKIN_G_CALL = "CURAKIN_G_CALL"

    /**
     * Returns a fresh mutable list, possibly empty, with at most fourteen entries: one for each
     * key that passes hasPermission. Every entry gets the same 0 and four true arguments, so
     * entries differ only by key and label. Adding a menu means declaring a new constant and
     * adding a check here, placed where it should appear, with its label.
     */
    fun getMenus(): ArrayList<UserPermissionResponse.permission> {
        val menus = ArrayList<UserPermissionResponse.permission>()

        // The position of each check sets the menu order. For example, Calendar is declared near
        // the end but comes second whenever both Daily Report and Calendar pass.
        if (hasPermission(CURAKIN_G_DAILYREPORT))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_DAILYREPORT, "Daily Report", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_CALENDAR))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_CALENDAR, "Calendar", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_DNARSTATUS))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_DNARSTATUS, "DNACPR Status", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_CAREPLANCONSENT))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_CAREPLANCONSENT, "Care Plan Consent", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_VITALSIGNS))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_VITALSIGNS, "Vital Signs", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_GALLERY))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_GALLERY, "Gallery", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_DISSCUSSIONS))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_DISSCUSSIONS, "Discussions", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_RESIDENT_MONEY))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_RESIDENT_MONEY, "Resident's Money", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_RESIDENT_INVOICE))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_RESIDENT_INVOICE, "Resident's Invoice", 0,
                            true, true, true, true
                    )
            )
        if (hasPermission(CURAKIN_G_COMMENTS_N_FEEDBACK))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_COMMENTS_N_FEEDBACK, "Comment & FeedBack", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_INCIDENT_REPORTS))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_INCIDENT_REPORTS, "Incident Report", 0,
                            true, true, true, true
                    )
            )

        // A label need not echo its key. CURAKIN_G_DAILY_LIFE is shown as "Activity Today", just
        // as CURAKIN_G_DNARSTATUS is shown as "DNACPR Status".
        if (hasPermission(CURAKIN_G_DAILY_LIFE))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_DAILY_LIFE, "Activity Today", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_DOCTOR_APPOINTMENTS))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_DOCTOR_APPOINTMENTS, "Doctor Appointment", 0,
                            true, true, true, true
                    )
            )

        if (hasPermission(CURAKIN_G_CALL))
            menus.add(
                    UserPermissionResponse.permission(
                            CURAKIN_G_CALL, "Call Resident", 0,
                            true, true, true, true
                    )
            )

        return menus
    }

    /**
     * getMenus calls this once per key, and the key is its only input. Its answer therefore cannot
     * depend on a menu's label or its position in the list.
     */
    fun hasPermission(menu: String): Boolean {
        return true
    }
}
