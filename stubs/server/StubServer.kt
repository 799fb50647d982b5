/*
 * Stand-in for the care home's server, which cannot be had here. It answers the app's calls to
 * ResidentService.svc/<Operation> (common/webservices/ApiInterface.kt) under any path prefix, from the
 * data in data.json beside this file: it checks the login (decrypting the password the app encrypts),
 * hands out a token and requires it on every other call, filters each list by resident, date and id,
 * keeps what the app saves in memory so that later lists show it, and encrypts the fields that the app
 * decrypts (AES/CBC as the app's CryptLib does it, written here with javax.crypto). It always answers
 * HTTP 200 with the {"Status": {...}, "Result": ...} envelope.
 * It is also the licence server, and it always refuses: a device is NotActivated, or Locked when
 * data.json lists it, and an activation request only makes it Requested. Nothing activates a device.
 *
 * Start by hand (README): mvn -B -q test-compile exec:java -Dexec.mainClass=stubserver.StubServerKt
 *   -Dexec.classpathScope=test -Dexec.arguments=8080  (arguments: port, then the data file)
 * and type the URL it prints on the login form. In tests: StubServer.start(port = 0), then .baseUrl and .stop().
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun main(args: Array<String>) {
    val server = StubServer.start(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/server/data.json"))
    println("Care home stub server listening on port ${server.port}.")
    println("Type this URL on the login form: ${server.baseUrl}")
    println("(from an Android emulator: http://10.0.2.2:${server.port}/cura/mobile)")
    println("Demo login (long-press the logo): demo_user / DEMO_PASSWORD, care home code h001. Stop with Ctrl+C.")
}

class StubServer private constructor(port: Int, dataFile: File) {

    private class Session(val user: JsonObject, val deviceId: String)

    private val today: LocalDate = LocalDate.now()
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val data: JsonObject = loadData(dataFile)
    private val sessions = HashMap<String, Session>()
    private val activationRequests = HashMap<String, JsonObject>()
    private var lastId = 100000
    private val workers: ExecutorService = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { handle(it) }
        executor = workers
        start()
    }

    val port: Int get() = http.address.port

    /** What a user types on the login form; any path before ResidentService.svc/ works. */
    val baseUrl: String get() = "http://127.0.0.1:$port/cura/mobile"

    fun stop() {
        http.stop(0)
        workers.shutdownNow()
    }

    companion object {
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val RELATIVE_DATE = Regex("""today([+-]\d+)? (\d\d:\d\d)""")

        /** The app's reading names (VitalSignsHelper) with the value and time fields each one fills. */
        private val READINGS = mapOf(
            "Respiration" to ("Respiratory" to "RespiratoryDateTime"),
            "OxygenSaturation" to ("OxygenStaturation" to "OxygenStaturationDateTime"),
            "SupplimentalO2Scale2" to ("SupplimentalO2Scale2" to "SupplimentalO2scale2Date"),
            "SupplimentalO2" to ("SupplementalOxygen" to "SupplementalOxygenDateTime"),
            "AirOrOxygen" to ("AirOrOxygen" to "AirOrOxygenDateTime"),
            "Temperature" to ("Temperature" to "TemperatureDateTime"),
            "SystolicBP" to ("BPSystolic" to "BPSystolicDateTime"),
            "DiastolicBP" to ("BPDiastolic" to "BPDiastolicDateTime"),
            "HeartRate" to ("Pulse" to "PulseDateTime"),
            "Newscore" to ("FinalNewScore" to "FinalNewScoreDateTime"),
            "LevelOfConsciousness" to ("ConsciousLevel" to "ConsciousLevelDateTime"),
            "BloodSugar" to ("BloodSugar" to "BloodSugarDateTime"),
            "UrineOutput" to ("UrineOutput" to "UrineOutputDateTime"),
            "Weight" to ("Weight" to "WeightDateTime"),
            "BMI" to ("BMI" to "BMIDateTime"),
            "PainScore" to ("PainScore" to "PainScoreDateTime")
        )

        /** Operations about one resident of the user, named in the request. */
        private val RESIDENT_OPERATIONS = setOf(
            "GetVitalSignsRecord", "GetDailyReportRecord", "SaveDailyReportRecord", "GetResidentEventRecord",
            "GetResidentMenuRecord", "GetResidentEmotionalStatusRecord", "GetCuraKinDailyLifeActivityRecords",
            "GetDynamicCarePlanRecord", "SaveDynamicCarePlanConsentRecord", "GetNOKDocumentRecord", "SaveGallery",
            "GetIncidentReportsRecord", "GetPatientDNARStatusRecord", "GetPettyCashHistory", "GetResidentInvoices"
        )

        /** Operations whose Result the app declares as a list (sent as [] on failure) or as an Int (0). */
        private val LIST_OPERATIONS = setOf(
            "GetResidentRecordForNextOfKin", "GetVitalSignsRecord", "GetDailyReportRecord", "GetResidentEventRecord",
            "GetResidentMenuRecord", "GetResidentEmotionalStatusRecord", "GetDoctorsAppointmentRecord",
            "GetNOKDocumentRecord", "GetComplaintFeedbackList", "GetIncidentReportsDetails"
        )
        private val INT_OPERATIONS = setOf(
            "SaveDeviceActivationRequestRecord", "SaveDailyReportRecord", "SaveGallery", "SaveDynamicCarePlanConsentRecord"
        )

        /** Starts a server on [port] (0 takes a free one) with fresh data from [dataFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = File("stubs/server/data.json")): StubServer = StubServer(port, dataFile)
    }

    // region HTTP

    private fun handle(exchange: HttpExchange) {
        val operation = exchange.requestURI.path.substringAfterLast("ResidentService.svc/", "").trim('/')
        val answer = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            exchange.requestURI.rawQuery?.split("&")?.filter { it.contains("=") }?.forEach {
                request.addProperty(decode(it.substringBefore("=")), decode(it.substringAfter("=")))
            }
            synchronized(this) { answer(operation, request) }
        } catch (e: Exception) {
            failure(operation, "The request could not be handled: $e")
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

    private fun success(result: JsonElement?): JsonObject = envelope(true, "Success", result)

    private fun failure(operation: String, message: String): JsonObject = envelope(
        false, message,
        when (operation) {
            in LIST_OPERATIONS -> JsonArray()
            in INT_OPERATIONS -> JsonPrimitive(0)
            else -> null
        }
    )

    private fun envelope(success: Boolean, message: String, result: JsonElement?) = JsonObject().apply {
        add("Status", JsonObject().apply {
            addProperty("Success", success)
            addProperty("Message", message)
            addProperty("ErrorMessage", if (success) null else message)
            addProperty("RemoteWipeActivated", "N")
        })
        add("Result", result ?: JsonNull.INSTANCE)
    }

    private fun answer(operation: String, request: JsonObject): JsonObject {
        if (operation.isEmpty()) return failure(operation, "Call <this URL>/ResidentService.svc/<Operation>")
        if (operation == "LoginMobileUserRecord") return login(request)
        if (operation == "GetOrganizationConfigByCode") return organizationConfig(request)
        val session = sessions[text(request, "TokenID")] ?: return failure(operation, "Invalid or expired token, please log in again")
        return when (operation) {
            "GetDeviceActivationStatusRecord" -> activationStatus(session, request)
            "SaveDeviceActivationRequestRecord" -> saveActivationRequest(session, request)
            "GetResidentRecordForNextOfKin" -> success(array(myResidents(session).map { residentRecord(it) }))
            "GetImage" -> image(request)
            "GetOrganizationRecord" -> organizationRecord(request)
            "GetDoctorsAppointmentRecord" -> appointments(session, request)
            "GetComplaintFeedbackList" -> feedbackList(session, request)
            "GetComplaintFeedbackDetailsByID" -> feedbackDetails(session, request)
            "GetIncidentReportsDetails" -> incidentDetails(session, request)
            in RESIDENT_OPERATIONS -> {
                val resident = resident(session, request) ?: return failure(operation, "No such resident for this user")
                residentAnswer(operation, session, resident, request)
            }
            else -> failure(operation, "Unknown operation $operation")
        }
    }

    private fun residentAnswer(operation: String, session: Session, resident: JsonObject, request: JsonObject): JsonObject =
        when (operation) {
            "GetVitalSignsRecord" -> vitalSigns(resident, request)
            "GetDailyReportRecord" -> success(array(newestFirst(inWindow(list(resident, "DailyReports"), "PostedDate", request), "PostedDate")))
            "SaveDailyReportRecord" -> saveDailyReport(session, resident, request)
            "GetResidentEventRecord" -> success(array(inWindow(list(resident, "Events"), "EventDate", request).map { encrypted(it, "EventOwner") }))
            "GetResidentMenuRecord" -> success(array(inWindow(list(resident, "Meals"), "MealDate", request)))
            "GetResidentEmotionalStatusRecord" -> success(array(inWindow(list(resident, "Emotions"), "EmotionDate", request)))
            "GetCuraKinDailyLifeActivityRecords" -> dailyLife(resident, request)
            "GetDynamicCarePlanRecord" -> carePlans(resident)
            "SaveDynamicCarePlanConsentRecord" -> saveConsent(session, resident, request)
            "GetNOKDocumentRecord" -> gallery(resident, request)
            "SaveGallery" -> saveGallery(session, resident, request)
            "GetIncidentReportsRecord" -> incidents(resident, request)
            "GetPatientDNARStatusRecord" -> success(resident["DNAR"])
            "GetPettyCashHistory" -> pettyCash(resident, request)
            else -> invoices(resident, request)
        }

    // endregion

    // region Data

    private fun loadData(file: File): JsonObject {
        val loaded = JsonParser.parseString(file.readText()).asJsonObject
        resolveDates(loaded)
        // Reports are kept as the app sends them, encrypted, so the seeded ones are encrypted here.
        for (resident in loaded.getAsJsonArray("residents")) {
            for (report in resident.asJsonObject.getAsJsonArray("DailyReports") ?: JsonArray()) {
                encrypt(report.asJsonObject, "Message", "PostedBy")
            }
        }
        return loaded
    }

    /** Turns every "today[+-N] HH:mm" string into the app's yyyy-MM-dd HH:mm. */
    private fun resolveDates(element: JsonElement) {
        if (element.isJsonObject) {
            for ((key, value) in element.asJsonObject.entrySet().toList()) {
                val date = relativeDate(value)
                if (date != null) element.asJsonObject.addProperty(key, date) else resolveDates(value)
            }
        } else if (element.isJsonArray) {
            val array = element.asJsonArray
            for (i in 0 until array.size()) {
                val date = relativeDate(array[i])
                if (date != null) array.set(i, JsonPrimitive(date)) else resolveDates(array[i])
            }
        }
    }

    private fun relativeDate(element: JsonElement): String? {
        if (!element.isJsonPrimitive || !element.asJsonPrimitive.isString) return null
        val match = RELATIVE_DATE.matchEntire(element.asString) ?: return null
        val day = today.plusDays(match.groupValues[1].ifEmpty { "0" }.toLong())
        return day.atTime(LocalTime.parse(match.groupValues[2])).format(FORMAT)
    }

    private fun text(o: JsonObject, key: String): String? = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun int(o: JsonObject, key: String): Int? = text(o, key)?.toIntOrNull()

    /** A member by name in any case: the app's Gson may write the consent authorities in either. */
    private fun field(o: JsonObject, key: String): JsonElement? =
        o.entrySet().firstOrNull { it.key.equals(key, ignoreCase = true) }?.value?.takeIf { !it.isJsonNull }

    private fun amount(o: JsonObject, key: String): BigDecimal =
        o.get(key)?.takeIf { !it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO

    private fun money(value: BigDecimal): Double = value.setScale(2, RoundingMode.HALF_UP).toDouble()

    private fun parseDate(s: String?): LocalDateTime? =
        try { LocalDateTime.parse(s!!.substring(0, 16), FORMAT) } catch (e: Exception) { null }

    private fun now(): String = LocalDateTime.now().format(FORMAT)

    private fun nextId(): Int = ++lastId

    private fun array(items: List<JsonElement?>) = JsonArray().apply { items.forEach { add(it) } }

    private fun pick(from: JsonObject, vararg keys: String) = JsonObject().apply { keys.forEach { add(it, from[it]) } }

    /** The resident's records of one kind; a kind the data file leaves out is an empty list. */
    private fun list(resident: JsonObject, key: String): JsonArray =
        resident.getAsJsonArray(key) ?: JsonArray().also { resident.add(key, it) }

    private fun encrypt(o: JsonObject, vararg fields: String) {
        for (f in fields) text(o, f)?.let { o.addProperty(f, Aes.encrypt(it)) }
    }

    private fun encrypted(o: JsonObject, vararg fields: String): JsonObject = o.deepCopy().apply { encrypt(this, *fields) }

    /** The records whose [dateField] lies in the request's window: from LastUpdateTime, StartDate or HistoryDateLimit, to EndDate. */
    private fun inWindow(records: JsonArray, dateField: String, request: JsonObject): List<JsonObject> {
        val from = listOf("LastUpdateTime", "StartDate", "HistoryDateLimit").mapNotNull { parseDate(text(request, it)) }.maxOrNull()
        val to = parseDate(text(request, "EndDate"))
        return records.map { it.asJsonObject }.filter {
            val date = parseDate(text(it, dateField))
            date != null && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
        }
    }

    /** Newest first; of records saved in the same minute, the one saved last comes first. */
    private fun newestFirst(records: List<JsonObject>, dateField: String) = records.reversed().sortedByDescending { text(it, dateField) }

    private fun users() = data.getAsJsonArray("users").map { it.asJsonObject }

    private fun organization(): JsonObject = data.getAsJsonObject("organization")

    private fun myResidents(session: Session): List<JsonObject> {
        val refs = session.user.getAsJsonArray("Residents").map { it.asString }
        return data.getAsJsonArray("residents").map { it.asJsonObject }.filter { text(it, "ReferenceNo") in refs }
    }

    /** The user's resident named by the request, in whichever field its class carries the ReferenceNo. */
    private fun resident(session: Session, request: JsonObject): JsonObject? {
        val ref = listOf("ResidentRefNo", "PatientReferenceNo", "ResidentID", "RefNo").mapNotNull { text(request, it) }.firstOrNull { it.isNotBlank() }
        return myResidents(session).firstOrNull { text(it, "ReferenceNo").equals(ref, ignoreCase = true) }
    }

    // endregion

    // region Login, licence, organisation, residents, images

    private fun login(request: JsonObject): JsonObject {
        val organization = organization()
        val user = users().firstOrNull { text(it, "UserName").equals(text(request, "UserName"), ignoreCase = true) }
        val password = try { Aes.decrypt(text(request, "Password")!!) } catch (e: Exception) { null }
        if (user == null || password != text(user, "Password")
            || !text(organization, "OrganizationCode").equals(text(request, "OrganizationCode"), ignoreCase = true)
            || !text(user, "UserType").equals(text(request, "UserType"), ignoreCase = true)
        ) return failure("LoginMobileUserRecord", "Invalid user name, password or care home code")
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(user, text(request, "DeviceId") ?: "")
        return success(pick(user, "UserID", "UserName", "DisplayName", "EmailAddress", "MobileNumber", "UserType", "UserRoleID", "UserBranchID").apply {
            addProperty("AuthenticatedTokenID", token)
            add("UserOrganizationID", organization["OrganizationID"])
            add("OrganizationName", organization["OrganizationName"])
            addProperty("CanAccessCuraClockin", false)
            addProperty("IsLegalApproved", "Y")
            addProperty("IsConsentApproved", "Y")
            addProperty("IsPasswordChanged", "Y")
        })
    }

    private fun isLocked(device: String) = data.getAsJsonArray("lockedDevices").any { it.asString == device }

    /** The licence check. It never answers Activated: see the top of this file. */
    private fun activationStatus(session: Session, request: JsonObject): JsonObject {
        val device = text(request, "DeviceIdentifier") ?: session.deviceId
        val requested = activationRequests[device]
        return success(JsonObject().apply {
            addProperty("DeviceActivationStatus", if (isLocked(device)) "Locked" else "NotActivated")
            addProperty("DeviceActivationRequestStatus", if (requested != null) "Requested" else "Notrequested")
            add("DeviceActivationRequestDate", requested?.get("RequestDate"))
            addProperty("DeviceActivationResponseStatus", "None")
            add("DeviceActivationResponseDate", null)
        })
    }

    /** Records the request; the device stays NotActivated (or Locked) and shows as Requested from then on. */
    private fun saveActivationRequest(session: Session, request: JsonObject): JsonObject {
        val device = text(request, "DeviceIdentifier")?.takeIf { it.isNotBlank() } ?: session.deviceId
        if (device.isBlank()) return failure("SaveDeviceActivationRequestRecord", "No device identifier")
        val id = nextId()
        activationRequests[device] = request.deepCopy().apply {
            remove("TokenID")
            addProperty("RequestID", id)
            addProperty("RequestDate", now())
            add("UserID", session.user["UserID"])
        }
        return success(JsonPrimitive(id))
    }

    private fun organizationConfig(request: JsonObject): JsonObject {
        val organization = organization()
        if (!text(organization, "OrganizationCode").equals(text(request, "OrganizationCode"), ignoreCase = true))
            return failure("GetOrganizationConfigByCode", "Unknown care home code")
        return success(pick(organization, "OrganizationID", "OrganizationName", "Address", "PhoneNumber", "FaxNumber", "WebSiteURL", "ProductAndService"))
    }

    private fun organizationRecord(request: JsonObject): JsonObject {
        val organization = organization()
        if (text(request, "OrganizationID") != text(organization, "OrganizationID"))
            return failure("GetOrganizationRecord", "Unknown organisation")
        return success(pick(organization, "OrganizationID", "OrganizationName", "Address", "PhoneNumber", "FaxNumber", "WebSiteURL", "ProductAndService").apply {
            add("ListStaff", array(organization.getAsJsonArray("ListStaff").map { encrypted(it.asJsonObject, "GivenName") }))
            add("ListCareGiver", array(organization.getAsJsonArray("ListCareGiver").map { encrypted(it.asJsonObject, "GivenName") }))
        })
    }

    private fun residentRecord(resident: JsonObject) = pick(
        resident, "ResidentID", "ReferenceNo", "AdmissionDate", "AdmissionStatus", "Gender", "NRICNumber", "Ward", "Bed",
        "ResidentPhoto", "ResidentAddress", "DateOfBirth", "IsHighCareResident"
    ).apply {
        addProperty("ResidentName", Aes.encrypt(text(resident, "ResidentName")!!))
        addProperty("Age", ChronoUnit.YEARS.between(parseDate(text(resident, "DateOfBirth"))!!.toLocalDate(), today))
    }

    /** The stored image named by FileName: its Base64 text, encrypted as ImageLoader decrypts it. */
    private fun image(request: JsonObject): JsonObject {
        val base64 = text(request, "FileName")?.let { text(data.getAsJsonObject("images"), it) }
            ?: return failure("GetImage", "No such image")
        return success(JsonPrimitive(Aes.encrypt(base64)))
    }

    // endregion

    // region Features

    /**
     * "All": one record holding the latest value of each reading, each with its own time (the list
     * screen shows one row per reading). A reading's name: its LastRecordCount latest records.
     */
    private fun vitalSigns(resident: JsonObject, request: JsonObject): JsonObject {
        val observations = newestFirst(inWindow(list(resident, "VitalSigns"), "ReadingDate", request), "ReadingDate")
        val reading = text(request, "ReadingName") ?: "All"
        if (reading.equals("All", ignoreCase = true)) {
            if (observations.isEmpty()) return success(JsonArray())
            val latest = pick(observations[0], "DailyObservationDetailID", "ReadingDate", "ProgressRemarks")
            latest.add("PatientReferenceNo", resident["ReferenceNo"])
            for ((valueField, timeField) in READINGS.values) {
                observations.firstOrNull { it.has(valueField) }?.let {
                    latest.add(valueField, it[valueField])
                    latest.add(timeField, it["ReadingDate"])
                }
            }
            return success(array(listOf(latest)))
        }
        val valueField = READINGS[reading]?.first ?: return failure("GetVitalSignsRecord", "Unknown reading $reading")
        val count = int(request, "LastRecordCount") ?: 0
        val taken = observations.filter { it.has(valueField) }
        return success(array((if (count > 0) taken.take(count) else taken).map { observation ->
            observation.deepCopy().apply {
                add("PatientReferenceNo", resident["ReferenceNo"])
                for ((value, time) in READINGS.values) if (has(value)) add(time, observation["ReadingDate"])
            }
        }))
    }

    /** The message is kept as the app sent it, encrypted; the list sends it back as it is. */
    private fun saveDailyReport(session: Session, resident: JsonObject, request: JsonObject): JsonObject {
        val message = text(request, "Message")
        if (message.isNullOrBlank()) return failure("SaveDailyReportRecord", "The report is empty")
        val id = nextId()
        list(resident, "DailyReports").add(JsonObject().apply {
            addProperty("RecordId", id.toString())
            addProperty("ClientUniqueID", UUID.randomUUID().toString())
            addProperty("PostedDate", now())
            addProperty("PostedBy", Aes.encrypt(text(session.user, "DisplayName")!!))
            addProperty("Message", message)
            addProperty("ImageURL1", "")
            addProperty("ImageURL2", "")
            addProperty("HasAudioFile", false)
        })
        return success(JsonPrimitive(id))
    }

    /** Each activity of the requested month with its days as "1:N;2:Y;...". */
    private fun dailyLife(resident: JsonObject, request: JsonObject): JsonObject {
        val month = try {
            YearMonth.of(int(request, "Year")!!, int(request, "Month")!!)
        } catch (e: Exception) {
            return failure("GetCuraKinDailyLifeActivityRecords", "Invalid year or month")
        }
        val life = resident.getAsJsonObject("DailyLife") ?: JsonObject()
        val details = (life.getAsJsonArray("Items") ?: JsonArray()).map { it.asJsonObject }.map { item ->
            val days = item.getAsJsonArray("Days").map { today.plusDays(it.asLong) }
            pick(item, "DailyLifeActivityItemID", "DailyLifeActivityItemName").apply {
                addProperty("DaysInfo", (1..month.lengthOfMonth()).joinToString(";") { "$it:" + if (month.atDay(it) in days) "Y" else "N" })
            }
        }
        return success(pick(life, "DailyLifeID", "SocialActivitySummary").apply {
            add("DailyLifeDetails", array(details))
            add("YearsList", array(listOf(JsonObject().apply {
                addProperty("PastYear", today.year - 1)
                addProperty("CurrentYear", today.year)
            })))
        })
    }

    /** Every appointment of the user's residents since HistoryDateLimit; the app picks the resident's. */
    private fun appointments(session: Session, request: JsonObject): JsonObject {
        val appointments = myResidents(session).flatMap { resident ->
            inWindow(list(resident, "Appointments"), "AppointmentDateTime", request).map {
                encrypted(it, "DoctorDisplayName", "CareHomeRemark").apply {
                    add("PatientRefNo", resident["ReferenceNo"])
                    add("PatientName", resident["ResidentName"])
                    add("PatientPhotoAccessURL", resident["ResidentPhoto"])
                }
            }
        }
        return success(array(appointments.sortedBy { text(it, "AppointmentDateTime") }))
    }

    private fun carePlans(resident: JsonObject): JsonObject {
        val plans = resident.getAsJsonObject("CarePlans")?.deepCopy() ?: JsonObject().apply { add("CarePlanList", JsonArray()) }
        plans.getAsJsonObject("CarePlanConsentMaster")?.getAsJsonArray("CarePlanConsentAuthorityList")?.forEach { encrypt(it.asJsonObject, "AuthorityName") }
        plans.getAsJsonArray("CarePlanList")?.forEach { plan ->
            plan.asJsonObject.getAsJsonArray("HistoryList")?.forEach { history ->
                history.asJsonObject.getAsJsonArray("ConsentGivenAuthorityList")?.forEach { encrypt(it.asJsonObject, "AuthorityName") }
            }
        }
        return success(plans)
    }

    /**
     * The user's consent to one assessment of a care plan: it is approved and the user joins its
     * consent-given list, so later lists show the plan as completed. Accepts the request's keys as
     * the class declares them or as the consent dialog names them. The dialog never saves a draft:
     * the class's IsDraft carries the plan's require-review flag (the dialog's isRequireReview),
     * which the plan already holds, so it does not hold the consent back.
     */
    private fun saveConsent(session: Session, resident: JsonObject, request: JsonObject): JsonObject {
        val operation = "SaveDynamicCarePlanConsentRecord"
        val userId = session.user["UserID"].asInt
        val plans = resident.getAsJsonObject("CarePlans") ?: return failure(operation, "No care plans for this resident")
        val plan = plans.getAsJsonArray("CarePlanList").map { it.asJsonObject }.firstOrNull { text(it, "CarePlanID") == text(request, "CarePlanID") }
            ?: return failure(operation, "No such care plan")
        val assessmentId = text(request, "CarePlanMasterID") ?: text(request, "AssessmentID")
        val history = plan.getAsJsonArray("HistoryList").map { it.asJsonObject }.firstOrNull { text(it, "AssessmentID") == assessmentId }
            ?: return failure(operation, "No such assessment")
        val authority = plans.getAsJsonObject("CarePlanConsentMaster").getAsJsonArray("CarePlanConsentAuthorityList")
            .map { it.asJsonObject }.firstOrNull { it["UserId"].asInt == userId }
            ?: return failure(operation, "This user gives no consent for this resident")
        val sentList = (field(request, "AuthorityList") ?: field(request, "IsApprovedJSON"))?.let {
            try { if (it.isJsonArray) it.asJsonArray else JsonParser.parseString(it.asString).asJsonArray } catch (e: Exception) { null }
        } ?: JsonArray()
        val sent = sentList.map { it.asJsonObject }.firstOrNull { field(it, "UserId")?.asInt == userId }
        val consentTime = text(request, "PatientConsentDateTime") ?: text(request, "ConsentDateTime") ?: now()
        val id = nextId()
        history.getAsJsonArray("ConsentGivenAuthorityList").add(authority.deepCopy().apply {
            addProperty("CarePlanConsentDetailID", id)
            addProperty("ConsentDateTime", consentTime)
            addProperty("IsApproved", "Y")
            addProperty("ClientIsSelected", true)
            sent?.let { s ->
                field(s, "MethodOfDiscussionID")?.let { add("MethodOfDiscussionID", it) }
                field(s, "Remarks")?.let { add("Remarks", it) }
            }
        })
        history.addProperty("ConsentApproveFlag", "Y")
        history.addProperty("ConsentFlag", "Y")
        history.addProperty("ConsentDate", consentTime)
        return success(JsonPrimitive(id))
    }

    /** Newest first; ShowAll "Y" lifts the LastUpdateTime limit. */
    private fun gallery(resident: JsonObject, request: JsonObject): JsonObject {
        val window = if (text(request, "ShowAll").equals("Y", ignoreCase = true)) request.deepCopy().apply { remove("LastUpdateTime") } else request
        return success(array(newestFirst(inWindow(list(resident, "Gallery"), "DateOfUploaded", window), "DateOfUploaded").map {
            it.deepCopy().apply { addProperty("DocumentURL", "ResidentService.svc/GetImage?" + text(it, "DocumentURLParam")) }
        }))
    }

    /** Decrypts the upload (the file's Base64 text, encrypted), keeps the file for GetImage and lists it. */
    private fun saveGallery(session: Session, resident: JsonObject, request: JsonObject): JsonObject {
        val bytes = try {
            Base64.getMimeDecoder().decode(Aes.decrypt(text(request, "EncryptedFileString")!!))
        } catch (e: Exception) {
            return failure("SaveGallery", "The file could not be read")
        }
        if (bytes.isEmpty()) return failure("SaveGallery", "The file is empty")
        val id = nextId()
        val fileName = "gallery_${id}_" + (text(request, "PhysicalFileName") ?: "file").replace(Regex("[^A-Za-z0-9._-]"), "_")
        data.getAsJsonObject("images").addProperty(fileName, Base64.getEncoder().encodeToString(bytes))
        val type = text(request, "DocumentType")
        list(resident, "Gallery").add(JsonObject().apply {
            addProperty("RecordID", id)
            addProperty("DocumentURLParam", "RecordID=$id&FileName=$fileName")
            add("UploadedByKinName", session.user["DisplayName"])
            addProperty("DateOfUploaded", now())
            addProperty("IsImage", if (type.equals("Image", ignoreCase = true)) "Y" else "N")
            addProperty("IsVideo", if (type.equals("Video", ignoreCase = true)) "Y" else "N")
            addProperty("Remarks", text(request, "Remarks")?.trim() ?: "")
        })
        return success(JsonPrimitive(id))
    }

    /** The resident's incidents, newest first; BranchID 0 means every branch. */
    private fun incidents(resident: JsonObject, request: JsonObject): JsonObject {
        val branch = int(request, "BranchID") ?: 0
        val records = newestFirst(inWindow(list(resident, "Incidents"), "IncidentDateTime", request), "IncidentDateTime")
            .filter { branch == 0 || it["BranchID"].asInt == branch }
            .map {
                pick(it, "IncidentReportID", "IncidentTypeName", "IncidentDetail", "AuthorityRefNo", "IsConfidential", "PendingStatus").apply {
                    add("IncidentReferenceNo", it["IncidentRefNo"])
                    add("IncidentReportDate", it["IncidentDateTime"])
                    add("Diagnosis", it["InitialDiagnosis"])
                }
            }
        return success(data.getAsJsonObject("incidentReportSettings").deepCopy().apply { add("IncidentReportRecordList", array(records)) })
    }

    private fun incidentDetails(session: Session, request: JsonObject): JsonObject {
        val incident = myResidents(session).flatMap { list(it, "Incidents").map { i -> i.asJsonObject } }
            .firstOrNull { text(it, "IncidentReportID") == text(request, "IncidentReportID") }
            ?: return failure("GetIncidentReportsDetails", "No such incident report")
        return success(array(listOf(incident.deepCopy())))
    }

    /** By category, of the named resident or, when none is named, of all the user's residents; newest first. */
    private fun feedbackList(session: Session, request: JsonObject): JsonObject {
        val residents = if (text(request, "PatientReferenceNo").isNullOrBlank()) myResidents(session)
        else listOf(resident(session, request) ?: return failure("GetComplaintFeedbackList", "No such resident for this user"))
        val category = text(request, "Category")
        val records = residents.flatMap { inWindow(list(it, "Feedback"), "ComplaintFeedbackDateTime", request) }
            .filter { category.isNullOrBlank() || text(it, "ComplaintFeedbackCategory").equals(category, ignoreCase = true) }
        return success(array(newestFirst(records, "ComplaintFeedbackDateTime").map {
            pick(it, "ComplaintFeedbackID", "ComplaintFeedbackReferenceNo", "ComplaintFeedbackDateTime", "ComplaintFeedbackCategory", "ComplaintFeedbackStatus")
                .apply { add("ComplaintFeedbackType", it["CFTypeDesc"]) }
        }))
    }

    private fun feedbackDetails(session: Session, request: JsonObject): JsonObject {
        val record = myResidents(session).flatMap { list(it, "Feedback").map { f -> f.asJsonObject } }
            .firstOrNull { text(it, "ComplaintFeedbackID") == text(request, "ComplaintFeedbackID") }
            ?: return failure("GetComplaintFeedbackDetailsByID", "No such comment or feedback")
        return success(record.deepCopy())
    }

    /** The transactions in the window, newest first; the balance is worked out from all of them up to now. */
    private fun pettyCash(resident: JsonObject, request: JsonObject): JsonObject {
        val account = resident.getAsJsonObject("Money") ?: return failure("GetPettyCashHistory", "No money account for this resident")
        val transactions = account.getAsJsonArray("Transactions")
        val now = LocalDateTime.now()
        val balance = transactions.map { it.asJsonObject }
            .filter { parseDate(text(it, "TransactionDate"))?.isAfter(now) == false }
            .fold(amount(account, "OpeningBalance")) { sum, t -> sum + amount(t, "ReceivedAmount") - amount(t, "PaymentAmount") }
        return success(pick(account, "CurrencySymbol", "ImprestAmount", "MaximunSpendLimit").apply {
            addProperty("BalanceAmount", money(balance))
            add("HistoryList", array(newestFirst(inWindow(transactions, "TransactionDate", request), "TransactionDate")))
        })
    }

    /** The invoices in the window, newest first, with each line's amount and the invoice's total worked out. */
    private fun invoices(resident: JsonObject, request: JsonObject): JsonObject {
        val invoices = newestFirst(inWindow(list(resident, "Invoices"), "InvoiceDate", request), "InvoiceDate").map { invoice ->
            val lines = invoice.getAsJsonArray("Detail").map { line ->
                line.asJsonObject.deepCopy().apply { addProperty("Amount", money(amount(this, "Qty") * amount(this, "Price"))) }
            }
            invoice.deepCopy().apply {
                add("Detail", array(lines))
                addProperty("InvoiceAmount", money(lines.fold(BigDecimal.ZERO) { sum, line -> sum + amount(line, "Amount") }))
                add("ResidentName", resident["ResidentName"])
            }
        }
        return success(JsonObject().apply { add("InvoiceHistory", array(invoices)) })
    }

    // endregion
}

/**
 * The app's field encryption (CryptLib with key set 1, see common/security), written again with
 * javax.crypto: AES/CBC/PKCS5Padding, the key is the text of the first 32 hex digits of
 * SHA-256("KEY_PLACEHLD1"), the IV is "IV_PLACEHOLDER_1", and the cipher text travels as Base64.
 */
private object Aes {
    private val keySpec = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest("KEY_PLACEHLD1".toByteArray()).joinToString("") { "%02x".format(it) }.substring(0, 32).toByteArray(),
        "AES"
    )
    private val ivSpec = IvParameterSpec("IV_PLACEHOLDER_1".toByteArray())

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, keySpec, ivSpec) }

    fun encrypt(text: String): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)))

    /** Line breaks (the app's Base64 has them) are skipped; the text is trimmed as CryptLib trims it. */
    fun decrypt(text: String): String = String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), Charsets.UTF_8).trim()
}
