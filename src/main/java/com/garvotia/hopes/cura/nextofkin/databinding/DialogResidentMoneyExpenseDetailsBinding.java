/*
 * Binds the resident money expense details layout, rooted at a LinearLayout, to typed references:
 * five TextViews, a receipt ImageView, two inner LinearLayouts and an okExpense button. inflate
 * builds the tree from the layout resource and passes it to bind, and bind also accepts a tree
 * built elsewhere. bind fetches the nine children by ID in a fixed order and throws if any is
 * missing, so every field of a returned binding is non-null.
 */
package com.garvotia.hopes.cura.nextofkin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvotia.hopes.cura.nextofkin.R;

/**
 * Read-only after construction; callers use the public fields and getRoot.
 */
public final class DialogResidentMoneyExpenseDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView disbursedBy;

    @NonNull
    public final TextView expenseDate;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button okExpense;

    @NonNull
    public final TextView payment;

    @NonNull
    public final TextView purchasedBy;

    @NonNull
    public final TextView purpose;

    /**
     * Only the ImageView is held; no image is loaded by this class.
     */
    @NonNull
    public final ImageView receiptFile;

    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * Reachable only through bind, which supplies each argument after a successful lookup.
     */
    private DialogResidentMoneyExpenseDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView disbursedBy,
            @NonNull TextView expenseDate,
            @NonNull LinearLayout headerLayout,
            @NonNull Button okExpense,
            @NonNull TextView payment,
            @NonNull TextView purchasedBy,
            @NonNull TextView purpose,
            @NonNull ImageView receiptFile,
            @NonNull LinearLayout summaryLayout) {
        this.rootView = rootView;
        this.disbursedBy = disbursedBy;
        this.expenseDate = expenseDate;
        this.headerLayout = headerLayout;
        this.okExpense = okExpense;
        this.payment = payment;
        this.purchasedBy = purchasedBy;
        this.purpose = purpose;
        this.receiptFile = receiptFile;
        this.summaryLayout = summaryLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResidentMoneyExpenseDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResidentMoneyExpenseDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root, not parent; the
        // parent argument only lets the inflater honour the root's layout_ attributes.
        View root = inflater.inflate(R.layout.dialog_resident_money_expense_details, parent, false);
        // This branch assumes parent is non-null; passing null with true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResidentMoneyExpenseDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps to the code after this block while id holds the failed ID; e.g. a
        // layout lacking okExpense stops at that check, so payment, purchasedBy, purpose,
        // receiptFile and summaryLayout are never searched.
        missingId: {
            id = R.id.disbursedBy;
            TextView disbursedBy = rootView.findViewById(id);
            if (disbursedBy == null) {
                break missingId;
            }

            id = R.id.expenseDate;
            TextView expenseDate = rootView.findViewById(id);
            if (expenseDate == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.okExpense;
            Button okExpense = rootView.findViewById(id);
            if (okExpense == null) {
                break missingId;
            }

            id = R.id.payment;
            TextView payment = rootView.findViewById(id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.purchasedBy;
            TextView purchasedBy = rootView.findViewById(id);
            if (purchasedBy == null) {
                break missingId;
            }

            id = R.id.purpose;
            TextView purpose = rootView.findViewById(id);
            if (purpose == null) {
                break missingId;
            }

            id = R.id.receiptFile;
            // findViewById's result is cast to ImageView at assignment, so a non-image view with
            // this ID throws ClassCastException instead of breaking out.
            ImageView receiptFile = rootView.findViewById(id);
            if (receiptFile == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            LinearLayout summaryLayout = rootView.findViewById(id);
            if (summaryLayout == null) {
                break missingId;
            }

            // The root itself is cast, not looked up; a root other than LinearLayout throws
            // ClassCastException.
            return new DialogResidentMoneyExpenseDetailsBinding((LinearLayout) rootView,
                    disbursedBy, expenseDate, headerLayout, okExpense, payment, purchasedBy,
                    purpose, receiptFile, summaryLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
