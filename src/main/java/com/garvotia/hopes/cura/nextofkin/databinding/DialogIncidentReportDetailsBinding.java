/*
 * Wraps the incident report details dialog layout with typed references to its close icon, linear
 * container, scroll view and title. Both inflate overloads build the tree from the layout resource
 * and pass it to bind, which finds each child by ID and stops at the first one absent. bind also
 * works on a tree inflated elsewhere. All fields are final, so a binding never changes once built.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogIncidentReportDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout dynamicLayout;

    /**
     * Not found by ID. bind casts the root view itself, so this field and getRoot always refer to
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootAppointmentDetails;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView title;

    private DialogIncidentReportDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView close,
            @NonNull LinearLayout dynamicLayout,
            @NonNull RelativeLayout rootAppointmentDetails,
            @NonNull ScrollView scrollView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.dynamicLayout = dynamicLayout;
        this.rootAppointmentDetails = rootAppointmentDetails;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIncidentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIncidentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than parent,
        // which is the view bind needs to start from; parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_incident_report_details, parent, false);
        // When attachToParent is true, parent must not be null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIncidentReportDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just searched,
        // so one error path can name the missing view; e.g. if close is found but dynamicLayout is
        // not, the message names dynamicLayout and scrollView and title are never searched.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dynamicLayout;
            LinearLayout dynamicLayout = rootView.findViewById(id);
            if (dynamicLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rootAppointmentDetails = (RelativeLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogIncidentReportDetailsBinding((RelativeLayout) rootView, close,
                    dynamicLayout, rootAppointmentDetails, scrollView, title);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
