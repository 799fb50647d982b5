/*
 * Holds the app's fixed values in one stateless singleton: screen titles, locale codes, timings,
 * category codes with display labels, argument keys, relative service paths, device and request
 * states, menu codes, file naming parts and request codes. Nested objects group these by area, so
 * callers write names such as MyConstants.URL.GetImage. getCategoryName is the only logic; it
 * turns a category code into a readable label. Nothing here changes at run time.
 */
package com.garvotia.giftbox.common

import kotlin.jvm.JvmStatic

object MyConstants {
    @JvmField
    val LINK_COVID_19_WHO =
        "https://www.who.int/emergencies/diseases/novel-coronavirus-2019"

    @JvmField
    val LINK_COVID_19_GOOGLE =
        "https://www.google.com/search?q=Coronavirus&gmid=/g/11j2cc_qll"

    @JvmField
    val DONATION_HISTORY = "Donation History"
    @JvmField
    val EVENTS_HISTORY = "Events History"
    @JvmField
    val VOLUNTEER_HISTORY = "Volunteer History"
    @JvmField
    val CASES_HISTORY = "Cases History"
    @JvmField
    val ATTENDANCES_HISTORY = "Attendances History"
    /**
     * Unlike the titles around it, this value repeats its own name in upper case, and
     * getCategoryName also matches it as a category code.
     */
    @JvmField
    val PERSONAL_INFO = "PERSONAL_INFO"
    @JvmField
    val PROFILE = "Profile"

    /**
     * Two-letter language codes, without a region part.
     */
    @JvmField
    val LOCALE_EN = "en"
    @JvmField
    val LOCALE_ZH = "zh"

    /**
     * All three durations are Int milliseconds; the auto-login delay (300) is shorter than the
     * full splash duration (800).
     */
    @JvmField
    val DURATION_MILLISECONDS_TOAST = 500

    @JvmField
    val SPLASH_AUTO_LOGIN_MILLISECONDS = 300

    @JvmField
    val SPLASH_DURATION_MILLISECONDS = 800

    @JvmStatic
    fun getCategoryName(code: String?): String {
        return when (code) {
            INV_CA -> "Volunteer Candidate"
            INV_PR -> "Donor Prospect (Individual)"
            ORG_PR -> "Donor Prospect (Organization)"
            INV_DON -> "Donor (Individual)"
            INV_GEN -> "General Contact (Individual)"
            INV_REF -> "Referrer (Individual)"
            INV_VOL -> "Volunteer"
            // PERSONAL_INFO is not const, but a when branch can still use it because branches are
            // compared by equality.
            PERSONAL_INFO -> "General Profile"
            ORG_DON -> "Donor (Organization)"
            ORG_GEN -> "General Contact (Organization)"
            ORG_REF -> "Referrer (Organization)"
            ORG_VOL -> "Corporate Volunteer"
            CL -> "Beneficiary / Client"
            CW -> "Client Case Worker"
            ME -> "Member"
            EMP -> "Employee"
            SUP -> "Supplier"
            CL_PR -> "Client (Pending)"
            ANONY_DON -> "Anonymous Donor"
            else -> "N/A"
        }
    }

    /**
     * Category codes: each literal equals its constant's name, and every one has a branch in
     * getCategoryName, so a new code also needs a label there or it maps to "N/A".
     */
    public const val INV_CA = "INV_CA"
    public const val INV_PR = "INV_PR"
    public const val ORG_PR = "ORG_PR"
    public const val INV_DON = "INV_DON"
    public const val INV_GEN = "INV_GEN"
    public const val INV_REF = "INV_REF"
    public const val INV_VOL = "INV_VOL"
    public const val ORG_DON = "ORG_DON"
    public const val ORG_GEN = "ORG_GEN"
    public const val ORG_REF = "ORG_REF"
    public const val ORG_VOL = "ORG_VOL"
    public const val CL = "CL"
    public const val CW = "CW"
    public const val ME = "ME"
    public const val EMP = "EMP"
    public const val SUP = "SUP"
    public const val CL_PR = "CL_PR"
    public const val ANONY_DON = "ANONY_DON"


    object SharedPreference {
        public const val SharedPreferenceName = "SharedPreferenceName"
    }

    /**
     * Read as SimpleDateFormat-style patterns, hh is a 12-hour hour, so the trailing "a" AM/PM
     * marker keeps times unambiguous; TODAY_DATE_TIME drops the date part.
     */
    object DateFormat {
        public const val FULL_DATE_TIME = "dd MMM yyyy hh:mm a"
        public const val TODAY_DATE_TIME = "hh:mm a"
    }

    object MESSAGES {
        public const val SAVE_SURVEY = "Saved successfully"
    }

    /**
     * Key names for passing values between screens; each literal equals its constant's name.
     */
    object PARAMS {
        public const val ARG_DATA = "ARG_DATA"
        public const val ARG_VITAL_SIGNS_VIEW_DATA = "ARG_VITAL_SIGNS_VIEW_DATA"
        public const val ARG_CURRENCY = "ARG_CURRENCY"
        public const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        public const val ARG_RESIDENT = "ARG_RESIDENT"
    }

    /**
     * Key strings for connection and login values. TOKEN_ID's literal is "TokenID", not its
     * upper-case name, unlike the other keys.
     */
    object NETWORK {

        public const val SERVICE_URL = "SERVICE_URL"
        public const val ORGANIZATION_CODE = "ORGANIZATION_CODE"
        public const val USER_NAME = "USER_NAME"
        public const val PASSWORD = "PASSWORD"
        public const val TOKEN_ID = "TokenID"
    }

    object HEADERS {
        /**
         * A complete "name: value" header line rather than a bare value.
         */
        public const val CONTENT_TYPE_TEXT = "Content-Type: text/plain"
    }

    /**
     * Paths are relative, with no scheme or host, so each must be joined to a base address before
     * use.
     */
    object URL {
        public const val LoginMobileUserRecord = "ResidentService.svc/LoginMobileUserRecord"
        public const val GetDeviceActivationStatusRecord =
            "ResidentService.svc/GetDeviceActivationStatusRecord"
        public const val SaveDeviceActivationRequestRecord =
            "ResidentService.svc/SaveDeviceActivationRequestRecord"
        public const val GetCuraKinUserPermission = "ResidentService.svc/GetCuraKinUserPermission"
        public const val GetNOKDocumentRecord = "ResidentService.svc/GetNOKDocumentRecord"
        public const val GetVitalSignsRecord = "ResidentService.svc/GetVitalSignsRecord"
        public const val GetResidentMenuRecord = "ResidentService.svc/GetResidentMenuRecord"
        public const val GetMasterLookupByCategoryCodes =
            "ResidentService.svc/GetMasterLookupByCategoryCodes"
        public const val GetDailyReportRecord = "ResidentService.svc/GetDailyReportRecord"
        public const val SaveDailyReportRecord = "ResidentService.svc/SaveDailyReportRecord"
        public const val GetPatientDNARStatusRecord =
            "ResidentService.svc/GetPatientDNARStatusRecord"
        public const val GetDynamicCarePlanRecord = "ResidentService.svc/GetDynamicCarePlanRecord"

        public const val SaveDynamicCarePlanConsentRecord =
            "ResidentService.svc/SaveDynamicCarePlanConsentRecord"

        public const val GetIncidentReportsRecord = "ResidentService.svc/GetIncidentReportsRecord"
        public const val GetIncidentReportsDetails = "ResidentService.svc/GetIncidentReportsDetails"
        public const val GetCuraKinDailyLifeActivityRecords =
            "ResidentService.svc/GetCuraKinDailyLifeActivityRecords"

        public const val GetDoctorsAppointmentRecord =
            "ResidentService.svc/GetDoctorsAppointmentRecord"
        public const val GetResidentEmotionalStatusRecord =
            "ResidentService.svc/GetResidentEmotionalStatusRecord"
        public const val GetResidentEventRecord = "ResidentService.svc/GetResidentEventRecord"
        public const val GetResidentRecordForNextOfKin =
            "ResidentService.svc/GetResidentRecordForNextOfKin"
        public const val GetResidentInvoices = "ResidentService.svc/GetResidentInvoices"
        public const val GetPettyCashHistory = "ResidentService.svc/GetPettyCashHistory"

        @Deprecated("Should no use this method anymore due to no encryption on request data")
        public const val SaveFileCollectionRecord =
            "UploadServices.svc/SaveFileCollectionRecord"

        public const val SaveGallery = "ResidentService.svc/SaveGallery"
        public const val SaveMobileDailyReportImage =
            "ResidentService.svc/SaveMobileDailyReportImage"
        public const val RegisterPushNotificationRegistrationToken =
            "ResidentService.svc/RegisterPushNotificationRegistrationToken"
        public const val GetOrganizationConfigByCode =
            "ResidentService.svc/GetOrganizationConfigByCode"
        public const val GetOrganizationRecord = "ResidentService.svc/GetOrganizationRecord"
        public const val GetComplaintFeedbackList = "ResidentService.svc/GetComplaintFeedbackList"
        public const val GetComplaintFeedbackDetailsByID =
            "ResidentService.svc/GetComplaintFeedbackDetailsByID"
        public const val GetImage = "ResidentService.svc/GetImage"
    }

    object SECURITY {
        /**
         * The same client type in string and Int form; the two values must be kept equal.
         */
        public const val CLIENT_TYPE_ID = "2"
        public const val CLIENT_TYPE_ID_INT = 2
        public const val CLIENT_TYPE_ID_CURA_TABLET = "1"
        public const val DEVICE_ID = "DEVICE_ID"
        public const val USER_TYPE = "NOK"

    }

    /**
     * Two groups of state words: the first four describe a device, the last four describe an
     * activation request. Comparisons against these literals are case-sensitive.
     */
    object DEVICE_STATUS {
        public const val NONE = "None"
        public const val NOTACTIVATED = "NotActivated"
        public const val ACTIVATED = "Activated"
        public const val LOCKED = "Locked"

        public const val NOTREQUESTED = "Notrequested"
        public const val REQUESTED = "Requested"
        public const val REJECTED = "Rejected"
        public const val APPROVED = "Approved"
    }

    object SYNC {
        public const val REQUIRE_SYNC = "REQUIRE_SYNC"
    }

    /**
     * Menu codes, each literal equal to its constant's name.
     */
    object MENU {
        public const val CURAKIN_G_VITALSIGNS = "CURAKIN_G_VITALSIGNS"
        public const val CURAKIN_G_DAILYREPORT = "CURAKIN_G_DAILYREPORT"
        public const val CURAKIN_G_CAREPLANCONSENT = "CURAKIN_G_CAREPLANCONSENT"
        public const val CURAKIN_G_DISSCUSSIONS = "CURAKIN_G_DISSCUSSIONS"
        public const val CURAKIN_G_DAILYLIFEACTIVITY = "CURAKIN_G_DAILYLIFEACTIVITY"
        public const val CURAKIN_G_CALENDAR = "CURAKIN_G_CALENDAR"
        public const val CURAKIN_G_DNARSTATUS = "CURAKIN_G_DNARSTATUS"
        public const val CURAKIN_G_CONTACTS = "CURAKIN_G_CONTACTS"
        public const val CURAKIN_G_GALLERY = "CURAKIN_G_GALLERY"
    }

    object FILE {
        /**
         * A square default bound of 1000 by 1000 for image size.
         */
        public const val IMAGE_DEFAULT_W = 1000
        public const val IMAGE_DEFAULT_H = 1000
        public const val EXTERNAL_CACHE_FOLDER_NAME = "CURA_KIN_CACHE"
        public const val PROVIDER = "com.garvotia.hopes.cura.nextofkin2.staging.provider"
        /**
         * JPEG and PNG share the "IMG_" prefix, so only the suffix tells those two file types
         * apart.
         */
        public const val JPEG_FILE_PREFIX = "IMG_"
        public const val JPEG_FILE_SUFFIX = ".jpg"
        public const val PNG_FILE_PREFIX = "IMG_"
        public const val PNG_FILE_SUFFIX = ".png"
        public const val PDF_FILE_PREFIX = "PDF_"
        public const val PDF_FILE_SUFFIX = ".pdf"
        /**
         * Audio and video both use ".3gp", so for those files the prefix ("AUD" or "VID", with no
         * underscore) is what separates them.
         */
        public const val AUDIO_FILE_PREFIX = "AUD"
        public const val AUDIO_FILE_SUFFIX = ".3gp"
        public const val AUDIO_FILE_SUFFIX_M4A = ".m4a"
        public const val VIDEO_FILE_PREFIX = "VID"
        public const val VIDEO_FILE_SUFFIX = ".3gp"
        public const val VIDEO_FILE_SUFFIX_MP4 = ".mp4"
    }

    object DYNAMIC_CARE_PLAN_FORM {
        /**
         * A single Y/N flag: "Y" means save as draft and "N" means save as new.
         */
        public const val SAVE_AS_NEW = "N"
        public const val SAVE_AS_DRAFT = "Y"
        /**
         * Short codes for the form's section types and question input types; matching is by exact
         * string.
         */
        public const val CATEGORY_TYPE_ASSESSMENT = "AS"
        public const val CATEGORY_TYPE_AIM_GOALS = "AG"
        public const val CATEGORY_TYPE_CARE_PLAN = "CP"
        public const val QUESTION_TYPE_TEXTAREA = "TA"
        public const val QUESTION_TYPE_TEXTBOX = "T"
        public const val QUESTION_TYPE_CHECKBOX = "C"
        public const val QUESTION_TYPE_RADIOBUTTON = "R"
    }

    object INTENT {
        /**
         * The four request codes are distinct, so any one value identifies a single photo or video
         * action.
         */
        public const val TAKE_PHOTO_INTENT = 100
        public const val SELECT_PHOTO_INTENT = 200
        public const val TAKE_VIDEO_INTENT = 300
        public const val SELECT_VIDEO_INTENT = 400
    }

    object RelatedModuleCode {
        /**
         * Module code spelled in mixed case, unlike most other codes here.
         */
        public const val NOKDOCUMENTUPLOAD = "NOKDocumentUpload"
    }

    object GalleryType {
        /**
         * Gallery item types as capitalised words.
         */
        public const val Image = "Image"
        public const val Video = "Video"
    }

    object MasterLookUP {
        /**
         * Category names for master lookup entries, in capitalised form.
         */
        public const val Complaint = "Complaint"
        public const val Feedback = "Feedback"
    }
}
