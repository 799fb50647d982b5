/*
 * Binds the resident money received details layout, rooted at a LinearLayout, to typed references:
 * four TextViews, two inner LinearLayouts and an okReceived button. Both inflate overloads end in
 * bind, which finds the seven children by ID and stops at the first missing one by throwing.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * Once built, a binding's references never change; it holds no state beyond the views.
 */
public final class DialogResidentMoneyRecivedDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button okReceived;

    @NonNull
    public final TextView paymentFrom;

    @NonNull
    public final TextView received;

    @NonNull
    public final TextView receivedBy;

    @NonNull
    public final TextView receivedDate;

    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * Private; arguments arrive in the order bind looks them up, root first.
     */
    private DialogResidentMoneyRecivedDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull Button okReceived,
            @NonNull TextView paymentFrom,
            @NonNull TextView received,
            @NonNull TextView receivedBy,
            @NonNull TextView receivedDate,
            @NonNull LinearLayout summaryLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.okReceived = okReceived;
        this.paymentFrom = paymentFrom;
        this.received = received;
        this.receivedBy = receivedBy;
        this.receivedDate = receivedDate;
        this.summaryLayout = summaryLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResidentMoneyRecivedDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResidentMoneyRecivedDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root view itself; with true and a parent,
        // the parent would be returned and bind would start from the wrong view.
        View root = inflater.inflate(R.layout.dialog_resident_money_recived_details, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResidentMoneyRecivedDetailsBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, control leaves this block with id set to the failed ID; e.g. if
        // received is absent, the first three lookups have passed and receivedBy, receivedDate and
        // summaryLayout are skipped.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.okReceived;
            Button okReceived = rootView.findViewById(id);
            if (okReceived == null) {
                break missingId;
            }

            id = R.id.paymentFrom;
            TextView paymentFrom = rootView.findViewById(id);
            if (paymentFrom == null) {
                break missingId;
            }

            id = R.id.received;
            TextView received = rootView.findViewById(id);
            if (received == null) {
                break missingId;
            }

            id = R.id.receivedBy;
            TextView receivedBy = rootView.findViewById(id);
            if (receivedBy == null) {
                break missingId;
            }

            id = R.id.receivedDate;
            TextView receivedDate = rootView.findViewById(id);
            if (receivedDate == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            LinearLayout summaryLayout = rootView.findViewById(id);
            if (summaryLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all seven
            // lookups pass.
            return new DialogResidentMoneyRecivedDetailsBinding((LinearLayout) rootView,
                    headerLayout, okReceived, paymentFrom, received, receivedBy, receivedDate,
                    summaryLayout);
        }
        // Resolves the int ID to its full resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
