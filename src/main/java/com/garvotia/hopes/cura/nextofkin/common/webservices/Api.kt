package com.garvotia.hopes.cura.nextofkin.common.webservices

import android.os.Handler
import android.os.Looper
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client on the service URL saved from the login form. The URL is read on every call,
 * so a URL changed on the form is used from the next request on.
 */
object Api {

    /**
     * JSON keys are the property names with the first letter upper-cased, e.g. status -> "Status",
     * which is how the server spells them.
     */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        .create()

    private val okHttpClient = OkHttpClient()

    fun getClient(): ApiInterface {
        var serviceUrl = MySharedPreferenceUtils.getString("SERVICE_URL") ?: ""
        // Retrofit rejects a base URL that does not end with "/".
        if (!serviceUrl.endsWith("/")) {
            serviceUrl += "/"
        }
        return Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            // The callers touch views in their callbacks, so the callbacks run on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
    }

    val client: ApiInterface
        @JvmName("getClientProperty") get() = getClient()

    /**
     * Turns an image string such as "FileID=12&FileName=a.jpg" (or a URL ending in "?" and those
     * pairs) into the GetImage query parameters, plus the TokenID the server checks on every call.
     * Pairs are split on their first "="; a pair without one is skipped.
     */
    fun buildRequestQueryMap(url: String?): Map<String, String> {
        val map = HashMap<String, String>()
        if (url.isNullOrBlank()) {
            return map
        }
        for (pair in url.substringAfter("?").split("&")) {
            val index = pair.indexOf("=")
            if (index > 0) {
                map[pair.substring(0, index)] = pair.substring(index + 1)
            }
        }
        map["TokenID"] = CuraKinApp.tokenID ?: ""
        return map
    }
}
