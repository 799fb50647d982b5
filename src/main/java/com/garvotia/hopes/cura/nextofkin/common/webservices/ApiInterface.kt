/*
 * Declares the Retrofit contract the app uses to call the server's ResidentService.svc endpoints.
 * Retrofit turns each method into an HTTP request: the annotation gives the verb and a path
 * relative to the base URL the Retrofit instance was built with, and the parameter becomes the
 * body, query string or multipart parts. Each method returns an unexecuted Call, so nothing is
 * sent until a caller runs execute() or enqueue(). A Call runs only once, so a retry needs
 * clone(). All but two methods send one request object as the body and expect one matching
 * response type.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices

import com.garvotia.giftbox.common.webservices.data.LoginResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarEmotionListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarEventListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarMenuListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CommentFeedbackDetailRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CommentFeedbackListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DNARRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DailyLifeActivityRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DailyReportListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DoctorAppointmentRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DynamicCarePlanListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.GalleryListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.IncidentReportDetailsRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.IncidentReportListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.LoginRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.MasterLookUpRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.OrganizationConfigRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.OrganizationRecordRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.RegisterPushNotificationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentInvoiceRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentMoneyHistoryRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentRecordsRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveCarePlanConsentRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveDailyReportImageRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveDailyReportRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveDeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveGalleryRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.VitalSignsListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEmotionListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEventListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarMenuListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DNARResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyLifeActivityResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DoctorAppointmentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GalleryListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GetImageResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.MasterLookUpResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationConfigResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationRecordResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.RegisterPushNotificationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentInvoiceResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentMoneyHistoryResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveCarePlanConsentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveDailyReportImageResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveDailyReportResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveDeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveGalleryResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap

/**
 * Holds no state of its own. Retrofit's create() supplies the implementation, and every method
 * call returns a new Call object.
 */
interface ApiInterface {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path; a
     * leading slash would drop any path segment of the base URL. The body is serialized by the
     * converter registered on the Retrofit instance. LoginResponse comes from a different package
     * than the other response types.
     */
    @POST("ResidentService.svc/LoginMobileUserRecord")
    fun loginMobileUserRecord(
        @Body request: LoginRequest
    ): Call<LoginResponse>

    /**
     * A non-2xx reply does not throw. Retrofit delivers it as a Response whose body() is null and
     * whose errorBody() holds the content, so callers must check isSuccessful before reading the
     * parsed response.
     */
    @POST("ResidentService.svc/RegisterPushNotificationRegistrationToken")
    fun registerPushNotificationRegistrationToken(
        @Body request: RegisterPushNotificationRequest
    ): Call<RegisterPushNotificationResponse>

    /**
     * Reads the activation status for the device described in the request. Saving an activation
     * request is a separate POST below with its own request and response types.
     */
    @POST("ResidentService.svc/GetDeviceActivationStatusRecord")
    fun getDeviceActivationStatusRecord(
        @Body request: DeviceActivationRequest
    ): Call<DeviceActivationResponse>

    /**
     * Posts a new activation request. Its result type differs from the status lookup, so a caller
     * that wants the updated status has to issue the status call itself.
     */
    @POST("ResidentService.svc/SaveDeviceActivationRequestRecord")
    fun saveDeviceActivationRequestRecord(
        @Body request: SaveDeviceActivationRequest
    ): Call<SaveDeviceActivationResponse>

    /**
     * Which lookup categories come back depends only on the codes carried in MasterLookUpRequest.
     * This interface adds no parameters or filtering.
     */
    @POST("ResidentService.svc/GetMasterLookupByCategoryCodes")
    fun getMasterLookupByCategoryCodes(
        @Body request: MasterLookUpRequest
    ): Call<MasterLookUpResponse>


    /**
     * Fetches the organization record. The config endpoint below is keyed by a code instead and
     * returns a different response type.
     */
    @POST("ResidentService.svc/GetOrganizationRecord")
    fun getOrganizationRecord(
        @Body request: OrganizationRecordRequest
    ): Call<OrganizationRecordResponse>

    /**
     * Returns the configuration matching the code in OrganizationConfigRequest, decoded into
     * OrganizationConfigResponse.
     */
    @POST("ResidentService.svc/GetOrganizationConfigByCode")
    fun getOrganizationConfigByCode(
        @Body request: OrganizationConfigRequest
    ): Call<OrganizationConfigResponse>

    /**
     * Returns the resident records that are visible to a next-of-kin user, as selected by the
     * fields of ResidentRecordsRequest.
     */
    @POST("ResidentService.svc/GetResidentRecordForNextOfKin")
    fun getResidentRecordForNextOfKin(
        @Body request: ResidentRecordsRequest
    ): Call<ResidentRecordsResponse>

    //Appointment
    @POST("ResidentService.svc/GetDoctorsAppointmentRecord")
    fun getDoctorsAppointmentRecord(
        @Body request: DoctorAppointmentRequest
    ): Call<DoctorAppointmentResponse>

    //Invoices
    @POST("ResidentService.svc/GetPettyCashHistory")
    fun getPettyCashHistory(
        @Body request: ResidentMoneyHistoryRequest
    ): Call<ResidentMoneyHistoryResponse>

    /**
     * Shares the "Invoices" heading with the petty cash call above, but it is a distinct endpoint
     * with its own request and response pair.
     */
    @POST("ResidentService.svc/GetResidentInvoices")
    fun getResidentInvoices(
        @Body request: ResidentInvoiceRequest
    ): Call<ResidentInvoiceResponse>

    //Calendar
    @POST("ResidentService.svc/GetResidentMenuRecord")
    fun getResidentMenuRecord(
        @Body request: CalendarMenuListRequest
    ): Call<CalendarMenuListResponse>

    /**
     * One of three calendar calls. Each sends its own request type, so menu, emotional status and
     * event data are fetched separately and each returns its own response.
     */
    @POST("ResidentService.svc/GetResidentEmotionalStatusRecord")
    fun getResidentEmotionalStatusRecord(
        @Body request: CalendarEmotionListRequest
    ): Call<CalendarEmotionListResponse>

    /**
     * Returns calendar events for the criteria in CalendarEventListRequest. It does not share a
     * request type with the other calendar calls.
     */
    @POST("ResidentService.svc/GetResidentEventRecord")
    fun getResidentEventRecord(
        @Body request: CalendarEventListRequest
    ): Call<CalendarEventListResponse>

    //Feed Back
    @POST("ResidentService.svc/GetComplaintFeedbackList")
    fun getComplaintFeedbackList(
        @Body request: CommentFeedbackListRequest
    ): Call<CommentFeedbackListResponse>

    /**
     * The list call above and this details call use different request types. Each response parses
     * into its own type.
     */
    @POST("ResidentService.svc/GetComplaintFeedbackDetailsByID")
    fun getComplaintFeedbackDetailsByID(
        @Body request: CommentFeedbackDetailRequest
    ): Call<CommentFeedbackDetailsResponse>

    //Gallery
    @POST("ResidentService.svc/SaveGallery")
    fun saveGallery(
        @Body request: SaveGalleryRequest
    ): Call<SaveGalleryResponse>

    /**
     * Although the request and response types are named for the gallery, they are bound to this
     * document-record path. Changing either type changes the wire format of this call.
     */
    @POST("ResidentService.svc/GetNOKDocumentRecord")
    fun getNOKDocumentRecord(
        @Body request: GalleryListRequest
    ): Call<GalleryListResponse>

    //Care Plan
    @POST("ResidentService.svc/GetDynamicCarePlanRecord")
    fun getDynamicCarePlanRecord(
        @Body request: DynamicCarePlanListRequest
    ): Call<DynamicCarePlanListResponse>

    /**
     * Posts the consent carried in SaveCarePlanConsentRequest. The care plan read above and this
     * save use unrelated request types.
     */
    @POST("ResidentService.svc/SaveDynamicCarePlanConsentRecord")
    fun saveDynamicCarePlanConsentRecord(
        @Body request: SaveCarePlanConsentRequest
    ): Call<SaveCarePlanConsentResponse>

    //Care Journal
    @POST("ResidentService.svc/GetCuraKinDailyLifeActivityRecords")
    fun getCuraKinDailyLifeActivityRecords(
        @Body request: DailyLifeActivityRequest
    ): Call<DailyLifeActivityResponse>

    //Daily Report
    @POST("ResidentService.svc/GetDailyReportRecord")
    fun getDailyReportRecord(
        @Body request: DailyReportListRequest
    ): Call<DailyReportListResponse>

    /**
     * Saves the daily report itself. Images go through the separate call below, so one report can
     * take more than one request.
     */
    @POST("ResidentService.svc/SaveDailyReportRecord")
    fun saveDailyReportRecord(
        @Body request: SaveDailyReportRequest
    ): Call<SaveDailyReportResponse>

    /**
     * The image travels inside a request object serialized by the converter, not as a multipart
     * part, so the converter determines how the image data is encoded.
     */
    @POST("ResidentService.svc/SaveMobileDailyReportImage")
    fun saveMobileDailyReportImage(
        @Body request: SaveDailyReportImageRequest
    ): Call<SaveDailyReportImageResponse>

    //Upload file
    @Multipart
    @POST("UploadServices.svc/SaveFileCollectionRecord")
    @Deprecated("Should no use this method anymore due to no encryption on request data")
    fun upload(
        @PartMap params: Map<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * The only GET here. Each map entry becomes one query parameter, and Retrofit URL-encodes keys
     * and values by default. An empty map sends no query string, and the Map<String, String> type
     * keeps null values out.
     */
    @GET("ResidentService.svc/GetImage")
    fun getImage(
        @QueryMap options: Map<String, String>
    ):Call<GetImageResponse>

    /**
     * Returns the incident report list. Details for a single report come from the next call, which
     * takes its own request type.
     */
    @POST("ResidentService.svc/GetIncidentReportsRecord")
    fun getIncidentReportsRecord(
        @Body request: IncidentReportListRequest
    ):Call<IncidentReportListResponse>

    /**
     * Fetches one incident report's details, decoded into IncidentReportDetailsResponse.
     */
    @POST("ResidentService.svc/GetIncidentReportsDetails")
    fun getIncidentReportsDetails(
        @Body request: IncidentReportDetailsRequest
    ):Call<IncidentReportDetailsResponse>

    /**
     * Returns the DNAR status record for the patient identified in DNARRequest.
     */
    @POST("ResidentService.svc/GetPatientDNARStatusRecord")
    fun getPatientDNARStatusRecord(
        @Body request: DNARRequest
    ):Call<DNARResponse>

    /**
     * Returns vital sign records for the criteria in VitalSignsListRequest. Like the other list
     * calls, it comes back as a single response object rather than a stream.
     */
    @POST("ResidentService.svc/GetVitalSignsRecord")
    fun getVitalSignsRecord(
        @Body request: VitalSignsListRequest
    ):Call<VitalSignsListResponse>





}
