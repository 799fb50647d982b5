/*
 * Application subclass whose companion object holds process-wide state: login and organization
 * fields, the debug flag, and the application instance and context. onCreate fills the instance
 * and context, so both stay null until the application starts.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.app.Application
import android.content.Context

class CuraKinApp : Application() {

    companion object {
        val TAG = CuraKinApp::class.java.simpleName

        var organizationName: String ?= null
        var organizationID: Int ?= 0
        var loginUserID: Int ?= 0
        var loginUserUserName: String ?= ""
        var tokenID: String ?= ""
        var isLogIn: Boolean = false
        var isDebugMode: Boolean = false

        var countryName: String ?= null

        // Instance
        var instance: CuraKinApp ?= null
            /**
             * Only this class can assign the instance. Other code can only read it.
             */
            private set

        // Application context
        var context: Context ?= null
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        context = applicationContext

        // Set on every start, so MyLogger always writes its debug output.
        isDebugMode = true
    }
}
