/*
 * Binds the invoice details dialog layout: a RelativeLayout root holding header rows, a
 * RecyclerView of items, a total amount text, and ok and print buttons. The inflate overloads
 * create the tree and route it through bind. bind finds each of eight required children by ID in a
 * set order and throws, naming the first absent one.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

public final class DialogInvoiceDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Typed as plain View, so any view with this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View helperLayout;

    @NonNull
    public final LinearLayout historyHeaderLayout;

    /**
     * The binding only holds the RecyclerView; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final Button ok;

    @NonNull
    public final Button print;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final LinearLayout totalAmountLayout;

    /**
     * Takes the root first, then the children in the same order bind looks them up.
     */
    private DialogInvoiceDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull View helperLayout,
            @NonNull LinearLayout historyHeaderLayout,
            @NonNull RecyclerView itemsRecycler,
            @NonNull Button ok,
            @NonNull Button print,
            @NonNull TextView totalAmount,
            @NonNull LinearLayout totalAmountLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.helperLayout = helperLayout;
        this.historyHeaderLayout = historyHeaderLayout;
        this.itemsRecycler = itemsRecycler;
        this.ok = ok;
        this.print = print;
        this.totalAmount = totalAmount;
        this.totalAmountLayout = totalAmountLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root, with no parent and no layout params derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attachToRoot to false means the call returns the inflated root itself, which
        // bind needs; parent, if any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_invoice_details, parent, false);
        // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
        // invoked on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInvoiceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out here with id still naming that view; e.g. if ok and print are
        // both absent, the break at ok leaves id as R.id.ok and print is never searched.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.helperLayout;
            View helperLayout = rootView.findViewById(id);
            if (helperLayout == null) {
                break missingId;
            }

            id = R.id.historyHeaderLayout;
            LinearLayout historyHeaderLayout = rootView.findViewById(id);
            if (historyHeaderLayout == null) {
                break missingId;
            }

            id = R.id.itemsRecycler;
            RecyclerView itemsRecycler = rootView.findViewById(id);
            if (itemsRecycler == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.print;
            Button print = rootView.findViewById(id);
            if (print == null) {
                break missingId;
            }

            id = R.id.totalAmount;
            TextView totalAmount = rootView.findViewById(id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.totalAmountLayout;
            LinearLayout totalAmountLayout = rootView.findViewById(id);
            if (totalAmountLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the layout's root is not a
            // RelativeLayout.
            return new DialogInvoiceDetailsBinding((RelativeLayout) rootView, headerLayout,
                    helperLayout, historyHeaderLayout, itemsRecycler, ok, print, totalAmount,
                    totalAmountLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
