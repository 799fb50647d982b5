/*
 * Holds typed references to the sixteen TextViews of the incident report details content layout,
 * whose root is a LinearLayout. The inflate overloads create the tree from the layout resource and
 * pass it to bind, and bind can also wrap a tree inflated elsewhere. bind checks every required
 * TextView in a fixed order and throws on the first one it cannot find, so a binding exists only
 * when all sixteen views are present.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * Instances are immutable. The public TextView fields are read directly, and getRoot supplies the
 * top-level view for a window or container.
 */
public final class DialogIncidentReportDetailsContentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView branch;

    @NonNull
    public final TextView confidential;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView details;

    @NonNull
    public final TextView diagnosis;

    @NonNull
    public final TextView hasCarePlanReviewed;

    @NonNull
    public final TextView hasFamilyInformed;

    @NonNull
    public final TextView immediateResponse;

    @NonNull
    public final TextView incidentLocation;

    @NonNull
    public final TextView incidentType;

    @NonNull
    public final TextView personInvolved;

    @NonNull
    public final TextView postFallComponents;

    @NonNull
    public final TextView refNo;

    @NonNull
    public final TextView requireMedical;

    @NonNull
    public final TextView resultInjury;

    @NonNull
    public final TextView witnessedBy;

    /**
     * Private: the only caller is bind, which passes the root and the sixteen views in declaration
     * order.
     */
    private DialogIncidentReportDetailsContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView branch,
            @NonNull TextView confidential,
            @NonNull TextView dateTime,
            @NonNull TextView details,
            @NonNull TextView diagnosis,
            @NonNull TextView hasCarePlanReviewed,
            @NonNull TextView hasFamilyInformed,
            @NonNull TextView immediateResponse,
            @NonNull TextView incidentLocation,
            @NonNull TextView incidentType,
            @NonNull TextView personInvolved,
            @NonNull TextView postFallComponents,
            @NonNull TextView refNo,
            @NonNull TextView requireMedical,
            @NonNull TextView resultInjury,
            @NonNull TextView witnessedBy) {
        this.rootView = rootView;
        this.branch = branch;
        this.confidential = confidential;
        this.dateTime = dateTime;
        this.details = details;
        this.diagnosis = diagnosis;
        this.hasCarePlanReviewed = hasCarePlanReviewed;
        this.hasFamilyInformed = hasFamilyInformed;
        this.immediateResponse = immediateResponse;
        this.incidentLocation = incidentLocation;
        this.incidentType = incidentType;
        this.personInvolved = personInvolved;
        this.postFallComponents = postFallComponents;
        this.refNo = refNo;
        this.requireMedical = requireMedical;
        this.resultInjury = resultInjury;
        this.witnessedBy = witnessedBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIncidentReportDetailsContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot derive layout params for the root, so layout_
        // attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIncidentReportDetailsContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens below with addView, so inflate
        // returns the new root itself and bind starts from it.
        View root = inflater.inflate(R.layout.dialog_incident_report_details_content, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIncidentReportDetailsContentBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: every failed lookup jumps past the return to the shared error path, with
        // id holding the ID that failed.
        missingId: {
            id = R.id.branch;
            // findViewById searches the root and its descendants. Its generic result is cast to
            // the assigned type, so a view with this ID that is not a TextView throws
            // ClassCastException rather than breaking out.
            TextView branch = rootView.findViewById(id);
            if (branch == null) {
                break missingId;
            }

            id = R.id.confidential;
            TextView confidential = rootView.findViewById(id);
            if (confidential == null) {
                break missingId;
            }

            id = R.id.dateTime;
            TextView dateTime = rootView.findViewById(id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.details;
            TextView details = rootView.findViewById(id);
            if (details == null) {
                break missingId;
            }

            id = R.id.diagnosis;
            TextView diagnosis = rootView.findViewById(id);
            if (diagnosis == null) {
                break missingId;
            }

            id = R.id.hasCarePlanReviewed;
            TextView hasCarePlanReviewed = rootView.findViewById(id);
            if (hasCarePlanReviewed == null) {
                break missingId;
            }

            id = R.id.hasFamilyInformed;
            TextView hasFamilyInformed = rootView.findViewById(id);
            if (hasFamilyInformed == null) {
                break missingId;
            }

            id = R.id.immediateResponse;
            TextView immediateResponse = rootView.findViewById(id);
            if (immediateResponse == null) {
                break missingId;
            }

            id = R.id.incidentLocation;
            TextView incidentLocation = rootView.findViewById(id);
            if (incidentLocation == null) {
                break missingId;
            }

            id = R.id.incidentType;
            TextView incidentType = rootView.findViewById(id);
            if (incidentType == null) {
                break missingId;
            }

            id = R.id.personInvolved;
            TextView personInvolved = rootView.findViewById(id);
            if (personInvolved == null) {
                break missingId;
            }

            id = R.id.postFallComponents;
            TextView postFallComponents = rootView.findViewById(id);
            if (postFallComponents == null) {
                break missingId;
            }

            // Lookups run alphabetically by field name and stop at the first miss; if both refNo
            // and witnessedBy were absent, only refNo would be reported.
            id = R.id.refNo;
            TextView refNo = rootView.findViewById(id);
            if (refNo == null) {
                break missingId;
            }

            id = R.id.requireMedical;
            TextView requireMedical = rootView.findViewById(id);
            if (requireMedical == null) {
                break missingId;
            }

            id = R.id.resultInjury;
            TextView resultInjury = rootView.findViewById(id);
            if (resultInjury == null) {
                break missingId;
            }

            id = R.id.witnessedBy;
            TextView witnessedBy = rootView.findViewById(id);
            if (witnessedBy == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with ClassCastException even after all sixteen lookups succeed.
            return new DialogIncidentReportDetailsContentBinding((LinearLayout) rootView, branch,
                    confidential, dateTime, details, diagnosis, hasCarePlanReviewed,
                    hasFamilyInformed, immediateResponse, incidentLocation, incidentType,
                    personInvolved, postFallComponents, refNo, requireMedical, resultInjury,
                    witnessedBy);
        }
        // getResourceName gives the ID's full package:type/entry name, and concat joins it to the
        // fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries that message, so a missing view surfaces at bind time
        // instead of later when a null field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
