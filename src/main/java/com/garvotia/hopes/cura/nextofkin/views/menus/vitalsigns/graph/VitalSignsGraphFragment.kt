/*
 * Shows one resident's history for a single vital-sign reading as a bar graph. onCreate reads the
 * permission, resident and view data from the arguments and takes the reading name from the view
 * data's id. onCreateView sets the header from that name and sends a network request whose
 * callback stores the returned list in listSelectedVitalSigns and then calls
 * loadIndividualNEWSGraph. That method sorts the list by the chosen reading's date-time, turns
 * each record into a bar with a date label, picks a fixed vertical scale for the name, and puts a
 * new graph view into llGraph. readingName is the one key that picks the header, the request, the
 * sort field, the value field and the scale, so any name added or renamed has to be matched in
 * each of those places.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns.graph

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.SortHelper
import com.garvotia.hopes.cura.nextofkin.common.views.graphview.GraphViewDataInterface
import com.garvotia.hopes.cura.nextofkin.common.views.graphview.GraphViewSeries
import com.garvotia.hopes.cura.nextofkin.common.views.graphview.compatible.BarGraphView_VitalSigns
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.VitalSignsListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse

import java.util.Calendar
import java.util.Collections

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps its state in mutable fields: the views are looked up in onCreateView and are used again
 * when the network reply arrives, which may be well after that method has returned.
 */
class VitalSignsGraphFragment : Fragment()
{
    // region ******************************************** Global Fields

    private var menuPermission: UserPermissionResponse.permission? = null
    /**
     * Its referenceNo is sent as the resident id in the vital-signs request; if it is null, a null
     * id is sent.
     */
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * Container for the graph; each draw clears it and adds a freshly built graph view, so it
     * holds at most one graph after a draw.
     */
    var llGraph: LinearLayout? = null
    var txtHeader: TextView? = null

    /**
     * Filled from the reply's result and then sorted in place by loadIndividualNEWSGraph, so after
     * a draw its order is the sorted order, not the order the server sent.
     */
    var listSelectedVitalSigns: ArrayList<VitalSignsListResponse.history>? = null
    /**
     * Only its id is used here, as readingName.
     */
    private var viewData: VitalSignsListResponse.ViewData? = null
    var residentRefNo: String? = null
    var progressDialog: ProgressDialog? = null

    /**
     * The reading key compared by exact, case-sensitive string equality in displayHeader and
     * loadIndividualNEWSGraph; it stays null when there are no arguments or no view data.
     */
    private var readingName: String? = null

    // endregion


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Without arguments every field set below stays null; a stored value of another type would
        // make its cast throw ClassCastException, while a missing key casts to null.
        if (arguments != null)
        {
            menuPermission = requireArguments().getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            viewData = requireArguments().getSerializable("ARG_VITAL_SIGNS_VIEW_DATA") as VitalSignsListResponse.ViewData?
            readingName = viewData?.id
        }
    }


    /**
     * Both views must be looked up before displayHeader runs and before the reply can arrive,
     * because displayHeader and the graph code dereference them with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_vital_signs_graph, container, false)
        llGraph = view.findViewById(R.id.llGraph)

        // controls
        txtHeader = view.findViewById(R.id.txtHeader)

        // methods
        displayHeader()

        loadData(false)
        // Sends the request for the selected resident and the field readingName; the reply comes
        // back later through the callback, so the graph is empty when the view is first returned.
        loadData(selectedResident?.referenceNo, readingName)
        val dialog = DialogWIP.newInstance()
        dialog.show(childFragmentManager)
        return view
    }

    fun refreshMenuClicked()
    {
        // Called when the refresh menu is clicked.
        loadData(true)
    }

    private fun loadData(bForceLoad: Boolean)
    {
    }


    // region ******************************************** Methods
    fun displayHeader()
    {
        // Header
        if (readingName == "Respiration") {
            // A readingName with no branch here, null included, leaves the header with the text
            // the layout gives it; txtHeader!! throws if this runs before onCreateView has found
            // the view.
            txtHeader!!.text = "Respiratory History"
        }
        else if (readingName == "OxygenSaturation") {
            txtHeader!!.text = "Oxygen Saturation History"
        }
        else if (readingName == "SupplimentalO2Scale2")
        {
            txtHeader!!.text = "Oxygen Saturation (Scale 2) History"
        }
        else if (readingName == "SupplimentalO2")
        {
            txtHeader!!.text = "Supplimental Oxygen History"
        }
        else if (readingName == "Temperature")
        {
            txtHeader!!.text = "Temperature History"
        }
        else if (readingName == "SystolicBP")
        {
            txtHeader!!.text = "Systolic BP History"
        }
        else if (readingName == "HeartRate")
        {
            txtHeader!!.text = "Heart Rate History"
        }
        else if (readingName == "LevelOfConsciousness")
        {
            txtHeader!!.text = "Conscious Level History"
        }
        else if (readingName == "PainScore")
        {
            txtHeader!!.text = "Pain Score History"
        }
        else if (readingName == "Newscore")
        {
            txtHeader!!.text = "Final Score History"
        }
        else if (readingName == "DiastolicBP")
        {
            txtHeader!!.text = "BP Diastolic History"
        }
        else if (readingName == "BloodSugar")
        {
            txtHeader!!.text = "Blood Sugar History"
        }
        else if (readingName == "UrineOutput")
        {
            txtHeader!!.text = "Urine output History"
        }
        else if (readingName == "Weight")
        {
            txtHeader!!.text = "Weight History"
        }
        else if (readingName == "BMI")
        {
            txtHeader!!.text = "BMI History"
        }
    }

    /**
     * The readingName parameter hides the field of the same name inside this method, so the
     * request uses whatever the caller passes; onCreateView passes the field.
     */
    fun loadData(residentID: String?, readingName: String?)
    {
        val vsRecordReq = Api.getClient().getVitalSignsRecord(
                VitalSignsListRequest(
                        CuraKinApp.tokenID,
                        MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                        residentID,
                        readingName,
                        3
                ))
        // The safe call means a null call object sends nothing and no callback runs; otherwise
        // enqueue sends the request asynchronously and Retrofit delivers the result to one of the
        // two methods below on the Android main thread.
        vsRecordReq?.enqueue(object : Callback<VitalSignsListResponse>
        {

            override fun onResponse(call: Call<VitalSignsListResponse>, response: Response<VitalSignsListResponse>)
            {
                // The view can already be gone when the reply arrives; returning here keeps the
                // callback from drawing into views that no longer exist.
                if (view == null) return
                // Comparing with true treats a null body or null status as failure; an
                // unsuccessful status draws nothing and shows no message.
                if (response.body()?.status?.success == true)
                {
                    if (response.body() != null && response.body()?.result != null)
                    {
                        // Replaces any earlier list, so a later reply fully replaces the data the
                        // graph is built from.
                        listSelectedVitalSigns = response.body()?.result

                        loadIndividualNEWSGraph()
                    }
                }

            }

            // Runs on network or conversion failure: a toast is shown and listSelectedVitalSigns
            // keeps whatever it held before.
            override fun onFailure(call: Call<VitalSignsListResponse>, t: Throwable)
            {
                if (view == null) return
                listSelectedVitalSigns
                CommonUtils.toast(requireContext(), R.string.failed_try_again)
            }
        })
    }


    /**
     * Builds and shows the bar graph from listSelectedVitalSigns. It first copies the chosen
     * reading's date-time into ValueForSorting and sorts, then in a second pass takes each
     * record's value and date so the bars follow the sorted order. Next it picks fixed vertical
     * labels and y bounds for readingName and hands the series, labels and style to a new
     * BarGraphView_VitalSigns. It must run on the main thread after onCreateView, since it reads
     * resources and changes llGraph.
     */
    fun loadIndividualNEWSGraph()
    {
        // Nothing to draw without data.
        if (listSelectedVitalSigns == null || listSelectedVitalSigns?.size == 0)
        {
            // Returning here leaves llGraph showing whatever it showed before, so an empty reply
            // does not clear an older graph.
            return;
        }

        // Display graph.

        var horizontalLabels = arrayOfNulls<String>(listSelectedVitalSigns!!.size)
        // All three arrays have one slot per record and are filled at the same index, so bar i,
        // its date label and its first value label refer to the same record.
        var vlabels = arrayOfNulls<String>(listSelectedVitalSigns!!.size)

        // The array's runtime element type is PreviousRecords, so only PreviousRecords may be
        // stored in it; storing any other GraphViewDataInterface would throw ArrayStoreException.
        var records = arrayOfNulls<PreviousRecords>(listSelectedVitalSigns!!.size) as Array<GraphViewDataInterface?>
        var indexNo = 0

        // Set Value for Sorting.
        for (history in listSelectedVitalSigns!!)
        {
            // Sorting runs only after this loop, so each record's ValueForSorting holds the
            // date-time of the reading selected by readingName. A name without a branch here
            // leaves ValueForSorting as it was.
            if(readingName == "Respiration")
                history.ValueForSorting = history.respiratoryDateTime
            else if(readingName == "OxygenSaturation")
                history.ValueForSorting = history.oxygenStaturationDateTime
            else if(readingName == "SupplimentalO2Scale2")
                history.ValueForSorting = history.SupplimentalO2scale2Date
            else if(readingName == "SupplimentalO2")
                history.ValueForSorting = history.supplementalOxygenDateTime
            else if(readingName == "Temperature")
                history.ValueForSorting = history.temperatureDateTime
            else if(readingName == "SystolicBP")
                history.ValueForSorting = history.BPSystolicDateTime
            else if(readingName == "HeartRate")
                history.ValueForSorting = history.pulseDateTime
            else if(readingName == "Newscore")
                history.ValueForSorting = history.finalNewScoreDateTime
            else if(readingName == "DiastolicBP")
                history.ValueForSorting = history.BPDiastolicDateTime
            else if(readingName == "BloodSugar")
                history.ValueForSorting = history.bloodSugarDateTime
            else if(readingName == "UrineOutput")
                history.ValueForSorting = history.urineOutputDateTime
            else if(readingName == "Weight")
                history.ValueForSorting = history.WeightDateTime
            else if(readingName == "BMI")
                history.ValueForSorting = history.BMIDateTime
            else if(readingName == "LevelOfConsciousness")
                history.ValueForSorting = history.consciousLevelDateTime
            else if(readingName == "PainScore")
                history.ValueForSorting = history.painScoreDateTime
        }

        // Sort by datetime
        Collections.sort(listSelectedVitalSigns, SortHelper.VitalSignsGraph())

        var readingDateTime : String?
        var readingDate = ""
        var y = 0.0
        // Assign values into recodrs array.
        for(history in listSelectedVitalSigns!!)
        {
            if (readingName == "Respiration")
            {
                y = history.respiratory!!.toDouble()
                readingDateTime = history.respiratoryDateTime
            }
            else if (readingName == "OxygenSaturation")
            {
                y = history.oxygenStaturation!!.toDouble()
                readingDateTime = history.oxygenStaturationDateTime
            }
            else if(readingName == "SupplimentalO2Scale2")
            {
                y = history.SupplimentalO2Scale2!!.toDouble()
                readingDateTime = history.SupplimentalO2scale2Date
            }
            else if(readingName == "SupplimentalO2")
            {
                y = history.supplementalOxygen!!.toDouble()
                readingDateTime = history.supplementalOxygenDateTime
            }
            else if(readingName == "Temperature")
            {
                y = history.temperature!!
                readingDateTime = history.temperatureDateTime
            }
            else if(readingName == "SystolicBP")
            {
                y = history.BPSystolic!!.toDouble()
                readingDateTime = history.BPSystolicDateTime
            }
            else if(readingName == "HeartRate")
            {
                y = history.pulse!!.toDouble()
                readingDateTime = history.pulseDateTime
            }
            else if(readingName == "Newscore")
            {
                y = history.finalNewScore!!.toDouble()
                readingDateTime = history.finalNewScoreDateTime
            }
            else if(readingName == "DiastolicBP")
            {
                y = history.BPDiastolic!!.toDouble()
                readingDateTime = history.BPDiastolicDateTime
            }
            else if(readingName == "BloodSugar")
            {
                y = history.bloodSugar!!
                readingDateTime = history.bloodSugarDateTime
            }
            else if(readingName == "UrineOutput")
            {
                y = history.urineOutput!!.toDouble()
                readingDateTime = history.urineOutputDateTime
            }
            else if(readingName == "Weight")
            {
                y = history.Weight!!.toDouble()
                readingDateTime = history.WeightDateTime
            }
            else if(readingName == "BMI")
            {
                y = history.BMI!!
                readingDateTime = history.BMIDateTime
            }
            else if(readingName == "LevelOfConsciousness")
            {
                y = history.consciousLevel!!.toDouble()
                readingDateTime = history.consciousLevelDateTime
            }
            else if(readingName == "PainScore")
            {
                y = history.PainScore!!.toDouble()
                readingDateTime = history.painScoreDateTime
            }
            else
            {
                // With an unknown name every record becomes a bar of height 0.0 with an empty date
                // label.
                readingDateTime = ""
                y = 0.0
            }


            // A missing or empty date-time gives an empty label; otherwise the server string is
            // parsed and shown as day, short month name, year and 12-hour time with an AM/PM
            // marker, and dt!! throws if parsing yields null.
            if(readingDateTime !=null && "" != readingDateTime)
            {
                var dt: Calendar?= null
                dt = CommonUtils.convertServerDateTimeStringToCalendar(readingDateTime)
                readingDate = CommonUtils.getFormattedDateStringFromCalendar(dt!!,"dd MMM yyyy, hh:mm a")
            }
            else
                readingDate = ""

            // The x value is the record's position in the sorted list, not its time, so bars are
            // evenly spaced whatever the gaps between readings; three records get x values 0, 1
            // and 2.
            records[indexNo] = PreviousRecords(indexNo, y)
            horizontalLabels[indexNo] = readingDate

            // For every reading name that has a branch in the when below, vlabels is replaced by a
            // fixed scale. These per-record values stay as the labels only for names without a
            // branch there.
            vlabels[indexNo] = CommonUtils.convertString(y)
            indexNo = indexNo + 1
        }

        // A new graph view is built on every call, so styles and bounds set below never carry over
        // from an earlier draw.
        var graphView = BarGraphView_VitalSigns(
                activity,
                ""
        )

        // Vertical labels run from the top value down, followed by an empty label.
        val counter: Int

        // Each branch lists values from a top value down in fixed steps, appends one empty label,
        // and sets y bounds whose lower value is one step below the lowest label. A name that
        // matches no branch keeps the per-record labels and gets no manual bounds.
        when (readingName)
        {
            "Respiration" ->
            {
                // Labels 50, 45, …, 5 give 10 values plus the empty one, 11 labels in all; bounds
                // run from 50 to 0, which is 5 minus one step of 5.
                counter = 5
                var bodTemp = 50
                var arrValues = ArrayList<Int>()
                while (bodTemp >= 5)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 5
                }


                var bodTemp_count = 0

                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = ""

                graphView.setManualYAxisBounds(50.0, 0.0)
            }

            "OxygenSaturation" ->
            {
                // Labels 100, 90, …, 10 give 10 values plus the empty one; bounds run from 100 to
                // 0.
                counter = 10
                var bodTemp = 100
                var arrValues = ArrayList<Int>()
                while (bodTemp >= 10)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 10
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(100.0, 0.0)
            }

            "SupplimentalO2Scale2" ->
            {
                // Uses the same 100-to-10 scale in steps of 10 and the same 100-to-0 bounds as
                // OxygenSaturation.
                counter = 10
                var bodTemp = 100
                var arrValues = ArrayList<Int>()
                while (bodTemp >= 10)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 10
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(100.0, 0.0)
            }

            "Temperature" ->
            {
                // Labels 45 down to 30 in steps of 1 give 16 values plus the empty one, 17 labels;
                // the lower bound 29 is 30 minus 1.
                counter = 1
                var bodTemp = 45
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 30)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 1
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.
                graphView.setManualYAxisBounds(45.0, 29.0)
            }

            "SupplimentalO2" ->
            {
                // The loop runs once, so the labels are just "1" and the empty one, and the bounds
                // are 1 to 0.
                counter = 1
                var bodTemp = 1
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 1)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(1.0, 0.0)
            }

            "HeartRate" ->
            {
                // Labels 180, 170, …, 30 give 16 values; the lower bound 20 is 30 minus one step
                // of 10.
                counter = 10
                var bodTemp = 180
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 30)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(180.0, 20.0)
            }

            "Newscore", "LevelOfConsciousness", "PainScore" ->
            {
                // These three names share one scale; the loop steps by 1, not by counter, so the
                // labels are 10 down to 1, ten values plus the empty one, with bounds 10 to 0.
                counter = 10
                var bodTemp = 10
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 1)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 1
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.
                graphView.setManualYAxisBounds(10.0, 0.0)
            }

            "DiastolicBP" ->
            {
                // Labels 140, 130, …, 10 give 14 values plus the empty one.
                counter = 10
                var bodTemp = 140
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 10)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 10
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                // Default start 140. Low value 0.
                graphView.setManualYAxisBounds(140.0, 0.0)
            }

            "BloodSugar" ->
            {
                // Labels 25 down to 3 in steps of 1 give 23 values; the lower bound 2 is 3 minus
                // 1.
                counter = 1
                var bodTemp = 25
                var arrValues = ArrayList<Int>()
                while (bodTemp >= 3)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= 1
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = ""

                graphView.setManualYAxisBounds(25.0, 2.0)
            }

            "SystolicBP" ->
            {
                // Labels 200, 190, …, 90 give 12 values; the lower bound 80 is 90 minus one step
                // of 10.
                counter = 10
                var bodTemp = 200
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 90)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(200.0, 80.0)
            }

            "UrineOutput" ->
            {
                // Stepping by 50 from 500 gives 500, 450, …, 50; the next value, 0, fails the
                // check against 10, so there are 10 values, and the bounds are 500 to 0.
                counter = 50
                var bodTemp = 500
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 10)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(500.0, 0.0)
            }

            "Weight" ->
            {
                // Labels 170, 160, …, 30 give 15 values; the lower bound 20 is 30 minus 10.
                counter = 10
                var bodTemp = 170
                val arrValues = ArrayList<Int>()

                while (bodTemp >= 30)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(170.0, 20.0)
            }

            "BMI" ->
            {
                // Labels 32 down to 18 in steps of 1 give 15 values; the lower bound 17 is 18
                // minus 1.
                counter = 1
                var bodTemp = 32
                val arrValues = ArrayList<Int>()
                while (bodTemp >= 18)
                {
                    arrValues.add(bodTemp)
                    bodTemp -= counter
                }

                var bodTemp_count = 0
                vlabels = arrayOfNulls<String>(arrValues.size + 1)
                for (value in arrValues)
                {
                    vlabels[bodTemp_count] = value.toString()
                    bodTemp_count += 1
                }
                vlabels[bodTemp_count] = "" // Last label empty.

                graphView.setManualYAxisBounds(32.0, 17.0)
            }
        }

        // Every slot of records was filled in the loop above, so the series has one point per
        // sorted record and no null entries.
        var exampleSeries = GraphViewSeries(records)
        graphView.setHorizontalLabels(horizontalLabels)
        graphView.setVerticalLabels(vlabels)

        graphView.addSeries(exampleSeries) // data

        graphView.getGraphViewStyle().setVerticalLabelsColor(Color.BLACK)
        graphView.getGraphViewStyle().setHorizontalLabelsColor(Color.BLACK)
        graphView.getGraphViewStyle().setGridColor(resources.getColor(R.color.dimPrimary))

        // dimen file.
        graphView.getGraphViewStyle().setTextSize(resources.getDimension(R.dimen.margin10))

        // region ******************************************** To enable Touch and Scroll
        graphView.setDisableTouch(false)
        // Touch stays on and scrolling is turned on, so a long history can be scrolled sideways
        // instead of being squeezed into the view's width.
        graphView.setScrollable(true)
        // endregion

        llGraph!!.removeAllViews();
        // Clearing first means a new draw replaces the old graph instead of stacking a second one
        // under it.
        llGraph!!.addView(graphView)
    }

    // endregion


    class PreviousRecords(private val day: Int, private val value: Double) : GraphViewDataInterface {
        /**
         * The x value is the record's index in the sorted list, set when the record is built; the
         * y value is the reading itself.
         */
        override fun getX(): Double {
            return day.toDouble()
        }

        override fun getY(): Double {
            return value
        }
    }


    companion object
    {
        // Holds the class's simple name, "VitalSignsGraphFragment".
        val TAG = VitalSignsGraphFragment::class.java.simpleName


    }
}
