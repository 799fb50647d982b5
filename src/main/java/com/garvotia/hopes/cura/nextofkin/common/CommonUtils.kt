/*
 * Stateless helpers for null-tolerant string conversion, Y/N and TRUE/FALSE flag parsing, date
 * formatting between a 24-hour server format and a 12-hour display format, toasts, vibration, and
 * biometric capability checks. Most helpers catch their own exceptions and return a fallback such
 * as "", 0, false, null or the current time, so callers seldom see failures. Each date call builds
 * its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.util.Log
import android.widget.Toast
import androidx.biometric.BiometricManager
import com.google.android.gms.common.util.Strings
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object CommonUtils {
    val TAG = CommonUtils::class.java.simpleName

    @JvmStatic
    fun convertString(str: String?): String {
        // A null or whitespace-only input gives ""; any other input is returned untrimmed, so " a
        // " stays " a ".
        return if (Strings.isEmptyOrWhitespace(str)) "" else str!!
    }
    fun convertString(value: Int?): String {
        // A null Int produces the text "null", not an empty string.
        return "$value"
    }

    fun convertInt(str: String?): Int {
        return try {
            // Null or non-numeric input such as "12a" or "3.5" yields 0.
            str?.toInt() ?: 0
        }catch (e: Exception){
            0
        }
    }

    fun isStringSame(str1: String?, str2: String?): Boolean {
        // Needs both values to be non-blank; two blank strings compare as false, not equal.
        return if (!Strings.isEmptyOrWhitespace(str1) && !Strings.isEmptyOrWhitespace(str2))
            str1!!.lowercase().equals(str2!!, ignoreCase = true) else false
    }

    fun getFirstChar(str: String): Char? {
        var firstChar = ' '
        try {
            // An empty string throws here; the exception is logged and the space is returned, so
            // this never returns null.
            firstChar = str[0]
        } catch (e: Exception) {
            MyLogger.d(TAG, e.message, e)
        }

        return firstChar

    }

    @JvmStatic
    fun canUseBioMetricSensor(context: Context?): Boolean {
        var canUseBiometricSensor = false
        val biometricManager = BiometricManager.from(context!!)
        if (biometricManager != null) {
            // Only BIOMETRIC_SUCCESS yields true; the listed errors and any other code leave the
            // result false.
            when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    MyLogger.d(TAG, "App can authenticate using biometrics.")
                    canUseBiometricSensor = true
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    MyLogger.d(TAG, "No biometric features available on this device.")
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    MyLogger.d(TAG, "Biometric features are currently unavailable.")
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    MyLogger.d(TAG, "The user hasn't associated any biometric credentials with their account.")
                }
            }
        }
        return canUseBiometricSensor
    }

    @JvmStatic
    fun toast(context: Context?, msg: Int) {
        Toast.makeText(context, context?.getString(msg), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun toast(context: Context?, msg: String?) {
        // A null or blank message shows an empty toast.
        Toast.makeText(context, convertString(msg), Toast.LENGTH_SHORT).show()
    }

    fun vibrate(context: Context, duration: Long) {
        try {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.vibrate(duration)
        } catch (e: Exception) {
            MyLogger.d(TAG, e.message, e)
        }

    }

    fun vibrateToast(context: Context) {
        // A 1 ms pulse, used as a tactile tick.
        vibrate(context, 1)
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(
                context.packageName, 0
            )
            info.versionName
        } catch (e: Exception) {
            // Any lookup failure is logged and mapped to "UNKNOWN".
            MyLogger.d(TAG, e.message,e)
            "UNKNOWN"
        }
    }

    /**
     * The server format uses a 24-hour clock; the client format uses a 12-hour clock with an AM/PM
     * marker and an abbreviated month name in the device locale.
     */
    val SERVERDATETIMEFORMAT = "yyyy-MM-dd HH:mm"
    val CLIENTDATETIMEFORMAT = "dd MMM yyyy hh:mm a"
    val CALENDAR_TITLE_DATE_FORMAT = "dd MMMM yyyy"


    fun convertServerDateFormat(c: Calendar?): String {
        return if (c != null) SimpleDateFormat(SERVERDATETIMEFORMAT).format(c.time) else ""
    }

    fun convertClientDateFormat(c: Calendar?): String {
        return if (c != null) SimpleDateFormat(CLIENTDATETIMEFORMAT).format(c.time) else ""
    }

    fun convertCalendarTitleDateFormat(c: Calendar?): String {
        return if (c != null) SimpleDateFormat(CALENDAR_TITLE_DATE_FORMAT).format(c.time) else ""
    }

    fun convertServerToClient(dateStr: String?): Calendar? {
        // Returns null for blank or unparseable input, unlike
        // convertServerDateTimeStringToCalendar, which falls back to now.
        var cal: Calendar? = null
        if (!Strings.isEmptyOrWhitespace(dateStr)) {
            val c = Calendar.getInstance()
            try {
                val date = SimpleDateFormat(SERVERDATETIMEFORMAT).parse(dateStr!!)
                c.time = date
                cal = c
            } catch (e: Exception) {
                Log.e(TAG, e.message!!)
            }

        }
        return cal
    }

    fun convertServerToClientString(dateStr: String?): String {
        // Blank or invalid input passes through as null and so yields "".
        return convertClientDateFormat(convertServerToClient(dateStr))
    }

    fun convertCalendarTitleDate(calendar: Calendar?):String{
        return convertCalendarTitleDateFormat(calendar)
    }

    val Y = "Y"
    val N = "N"
    val TRUE = "TRUE"
    val FALSE = "FALSE"


    fun isTrue(input: String?): Boolean {
        var isTrue = false
        if (!Strings.isEmptyOrWhitespace(input)) {
            // Case-insensitive: "y", "Y" and "True" give true; every other value gives false.
            isTrue = if (isStringSame(Y, input) || isStringSame(TRUE, input))
                true
            else
                false
        }
        return isTrue
    }

    fun isFalse(input: String?): Boolean {
        var isFalse = false
        if (!Strings.isEmptyOrWhitespace(input)) {
            // Text such as "maybe" is neither true nor false, so both isTrue and isFalse return
            // false for it.
            isFalse = isStringSame(N, input) || isStringSame(FALSE, input)
        }
        return isFalse
    }

    @JvmStatic
    fun convertServerDateTimeStringToCalendar(dateStr: String?): Calendar {
        val cal = Calendar.getInstance()
        try {
            val simpleDateFormat = SimpleDateFormat(SERVERDATETIMEFORMAT)
            simpleDateFormat.setTimeZone(TimeZone.getDefault())
            // On null or unparseable input the exception is swallowed and the calendar keeps the
            // current time.
            val date = simpleDateFormat.parse(dateStr)
            if (date != null)
                cal.setTime(date)
        } catch (ignored: Exception) {
        }

        return cal
    }

    @JvmStatic
    @SuppressLint("SimpleDateFormat")
    @Synchronized
    fun getFormattedDateStringFromCalendar(c: Calendar, format: String?): String {
        var formattedDate = ""
        try {
            // A null or invalid pattern makes SimpleDateFormat throw; the exception is caught and
            // "" is returned.
            formattedDate = SimpleDateFormat(format).format(c.time)
        } catch (ignored: Exception) {
        }

        return formattedDate
    }

    @JvmStatic
    fun loadCharityJSONFromAsset(context: Context): String? {
        var json: String? = null
        try {

            val inputStream = if ("zh".equals(Locale.getDefault().getLanguage(),true)){
                context.getAssets().open("charity.json")
            } else {
                context.getAssets().open("charity.json")
            }
            // The buffer is sized by available() and filled in one read, then decoded as UTF-8; an
            // IOException is logged and null is returned.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            MyLogger.d(TAG,ex.message, ex)

        }

        return json
    }


    @JvmStatic
    fun convertString(value: Double?): String {
        // Rounds to two decimals using the default locale, so 3.14159 becomes "3.14", or "3,14"
        // where a comma is the decimal separator.
        return String.format("%.2f", value)
    }

    fun isPdf(url: String): Boolean {
        try {
            // Splits on "&" and then "=", so for "view?id=1&FileName=Report.PDF" the pair
            // FileName=Report.PDF matches and true is returned.
            val pairs = url.split("&".toRegex()).toTypedArray()
            for (i in pairs.indices) {

                val keyAndValue = pairs[i].split("=".toRegex()).toTypedArray()
                // A pair with no "=" or with more than one is skipped.
                if (keyAndValue.size == 2) {
                    if ("FileName".equals(keyAndValue[0], ignoreCase = true)) {
                        val value = keyAndValue[1]
                        if (!Strings.isEmptyOrWhitespace(value)) {
                            // Matches ".pdf" anywhere in the value, not only at the end.
                            if (value.lowercase().contains(".pdf")) {
                                return true
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            return false
        }
        return false
    }

    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        if (cal1 == null || cal2 == null)
            return false
        val day1 = cal1.get(Calendar.DAY_OF_MONTH)
        val month1 = cal1.get(Calendar.MONTH)
        val year1 = cal1.get(Calendar.YEAR)

        val day2 = cal2.get(Calendar.DAY_OF_MONTH)
        val month2 = cal2.get(Calendar.MONTH)
        val year2 = cal2.get(Calendar.YEAR)

        // Fields are read in each calendar's own time zone, so two calendars for the same instant
        // in different zones can differ.
        return year1 == year2 && month1 == month2 && day1 == day2
    }

    fun trimEnd(content: String, characterToTrim: String?): String {
        try {
            // Empty content throws here and is returned unchanged by the catch.
            val lastChar = content.substring(content.length - 1, content.length)
            // Only a single character can match, so a multi-character characterToTrim never trims;
            // for example, trimEnd("a,b,", ",") gives "a,b", removing one trailing comma.
            if (lastChar.equals(characterToTrim, ignoreCase = true)) {
                return content.substring(0, content.length - 1)
            } else {
                return content
            }
        } catch (e: Exception) {
            return content
        }
    }

}
