/*
 * Drives the resident's money and invoice screens through the home activity under Robolectric and
 * checks the text they show. Each test opens a tile for the first resident and reads views of the
 * fragment it gets back. The list helpers lay a RecyclerView out before reading or tapping it,
 * because its rows exist only after layout. The filter helper sets the spinner and then lays out
 * the whole screen so the selection reaches the fragment. Detail dialogs are looked up by tag in
 * the screen's child fragment manager.
 */
package com.garvotia.hopes.cura.nextofkin

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Resident's money (totals, filter, transaction details) and invoices (list, tabs, details), for Margaret Hill. */
class MoneyInvoiceTest : AppTest() {

    /**
     * Every test here starts from resident 0, and the fragment returned is what home.screen()
     * gives once settle() has run.
     */
    private fun open(tile: String): Fragment {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, tile)
        settle()
        return home.screen()
    }

    /**
     * Joins the texts found under one id with single spaces, so one field spread over several text
     * views reads as one string, as in "£ 200.00".
     */
    private fun Fragment.text(id: Int) = texts(requireView().findViewById<View>(id)).joinToString(" ")

    /** The texts of each row of the list [id], laid out tall enough to hold them all. */
    private fun Fragment.rows(id: Int): List<List<String>> {
        val list = requireView().findViewById<RecyclerView>(id)
        // A RecyclerView binds only the rows that fit, so the list is given an exact 1080 by 5000
        // area to make room for every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // childCount counts only laid-out children, so the rows come back in screen order.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun Fragment.tapRow(id: Int, position: Int) {
        // Called for its layout alone: without it there may be no view holder at this position,
        // and the !! below would throw.
        rows(id)
        requireView().findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Picks [position] of the filter; the spinner tells its listener at its next layout. */
    private fun Fragment.filter(position: Int) {
        requireView().findViewById<Spinner>(R.id.residentMoneyFilter).setSelection(position)
        // Without this measure and layout the spinner keeps the new position but its listener is
        // never told.
        requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        requireView().layout(0, 0, 1080, 1920)
        idle()
    }

    /**
     * The cast fails, and so does the test, when no dialog with this tag is attached.
     */
    private fun Fragment.dialog(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun moneyShowsTheTotalsTheBalanceAndTheLastSixMonthsNewestFirst() {
        val money = open("Resident's Money")
        // 200.00 is the two receipts in the rows, 50 + 150, and 49.90 is the three expenses, 25.00
        // + 6.40 + 18.50.
        assertEquals("£ 200.00", money.text(R.id.totalReceived))
        assertEquals("£ 49.90", money.text(R.id.totalExpenses))
        // opening 50 + all received 300 - all spent 49.90, the 100 received 200 days ago included
        assertEquals("£ 300.10", money.text(R.id.balance))
        // drop(1) leaves out each row's first text and keeps its type and amount, newest row
        // first.
        assertEquals(listOf("Money Received £ 50.00", "Expense £ 25.00", "Expense £ 6.40", "Expense £ 18.50", "Money Received £ 150.00"),
            money.rows(R.id.residentMoneyRecycler).map { it.drop(1).joinToString(" ") })
    }

    @Test
    fun theFilterChangesTheRowsAndTheirColumnsButNotTheTotals() {
        val money = open("Resident's Money")
        money.filter(1)
        // Filter position 1 keeps only money received, and its rows show the payer in place of the
        // type.
        assertEquals(listOf(false, true, false), listOf(R.id.columnAllLayout, R.id.columnReceiveLayout, R.id.columnExpenseLayout).map { money.shown(it) })
        assertEquals(listOf("Dana Hill £ 50.00", "Dana Hill £ 150.00"), money.rows(R.id.residentMoneyRecycler).map { it.drop(1).joinToString(" ") })
        money.filter(2)
        assertEquals(listOf(false, false, true), listOf(R.id.columnAllLayout, R.id.columnReceiveLayout, R.id.columnExpenseLayout).map { money.shown(it) })
        assertEquals(listOf("Chiropodist £ 25.00", "Newspapers £ 6.40", "Hairdresser £ 18.50"), money.rows(R.id.residentMoneyRecycler).map { it.drop(1).joinToString(" ") })
        // The totals stay as they were under the filter: the filter changes only the rows.
        assertEquals("£ 200.00", money.text(R.id.totalReceived))
        money.filter(0)
        // Position 0 brings back all five rows of the first test.
        assertEquals(5, money.rows(R.id.residentMoneyRecycler).size)
        assertTrue(money.shown(R.id.columnAllLayout))
    }

    @Test
    fun tappingATransactionOpensItsExpenseOrReceivedDetails() {
        val money = open("Resident's Money")
        // Row 1 of the unfiltered list is the 25.00 chiropodist expense.
        money.tapRow(R.id.residentMoneyRecycler, 1)
        val expense = money.dialog("ResidentMoneyDetailsDialog")
        assertEquals(listOf("£ 25.00", "Chiropodist", "Amelia Stone", "Reception - Tom Reed"),
            listOf(R.id.payment, R.id.purpose, R.id.purchasedBy, R.id.disbursedBy).map { texts(expense.requireView().findViewById(it)).single() })
        // The receipt shows the PDF icon, checked by the drawable's resource id.
        assertEquals(R.drawable.ic_round_picture_as_pdf_24, shadowOf(expense.requireView().findViewById<ImageView>(R.id.receiptFile).drawable).createdFromResId)
        // Closes the expense dialog so the later lookup under the same tag does not return it.
        expense.requireView().findViewById<View>(R.id.okExpense).performClick()
        idle()

        // the row tapped is the one of the filtered list: the second money received, not the second of all
        money.filter(1)
        money.tapRow(R.id.residentMoneyRecycler, 1)
        val received = money.dialog("ResidentMoneyDetailsDialog")
        assertEquals(listOf("£ 150.00", "Dana Hill", "Reception - Tom Reed"),
            listOf(R.id.received, R.id.paymentFrom, R.id.receivedBy).map { texts(received.requireView().findViewById(it)).single() })
    }

    @Test
    fun invoicesOfTheLastYearAreListedAndTheTabsMoveTheirCheck() {
        val invoices = open("Resident's Invoice")
        // Each row keeps the invoice number and its total once its first text is dropped.
        assertEquals(listOf(listOf("INV-1951", "3824.90"), listOf("INV-1952", "3806.40"), listOf("INV-1953", "3824.90")),
            invoices.rows(R.id.invoicesRecycler).map { it.drop(1) })

        val tabs = listOf(R.id.tabUnPaid, R.id.tabPaid, R.id.tabBillingPlan).map { invoices.requireView().findViewById<Chip>(it) }
        tabs[1].performClick()
        assertEquals(listOf(false, true, false), tabs.map { it.isChecked })
        // Counted after the Paid tab, so that only the Billing Plan tap is measured by the next
        // check.
        val sheets = invoices.childFragmentManager.fragments.count { it is DialogWIP }
        tabs[2].performClick()
        idle()
        assertEquals(listOf(false, false, true), tabs.map { it.isChecked })
        assertEquals(sheets + 1, invoices.childFragmentManager.fragments.count { it is DialogWIP })
        tabs[0].performClick()
        assertEquals(listOf(true, false, false), tabs.map { it.isChecked })
    }

    @Test
    fun tappingAnInvoiceShowsItsOwnLineItemsAndTotal() {
        val invoices = open("Resident's Invoice")
        invoices.tapRow(R.id.invoicesRecycler, 1)
        val details = invoices.dialog("InvoiceDetailsDialog")
        val items = details.requireView().findViewById<RecyclerView>(R.id.itemsRecycler)
        // Zero specs are unspecified, so the items list takes its own size before the layout
        // below.
        items.measure(0, 0)
        items.layout(0, 0, 1080, 1000)
        // Each line reads description, quantity, price and amount: 4 × 950.00 = 3800.00 and 4 ×
        // 1.60 = 6.40. Their sum, 3806.40, is the total of INV-1952 at row 1.
        assertEquals(listOf(listOf("Residential care (weekly fee)", "4.00", "950.00", "3800.00"), listOf("Newspaper delivery", "4.00", "1.60", "6.40")),
            (0 until items.childCount).map { texts(items.getChildAt(it)) })
        assertEquals("3806.40", texts(details.requireView().findViewById(R.id.totalAmount)).single())
        details.requireView().findViewById<View>(R.id.ok).performClick()
        idle()
        // OK dismisses the dialog, so the tag no longer finds it.
        assertTrue(invoices.childFragmentManager.findFragmentByTag("InvoiceDetailsDialog") == null)
    }

    @Test
    fun anUnreachableServerLeavesNeitherMoneyNorInvoicesOnScreen() {
        val home = startHome()
        pickResident(home, 0)
        // The URL changes only after the resident is picked, so the resident list comes from the
        // working server and only the money and invoice calls go to this local port.
        MySharedPreferenceUtils.putString("SERVICE_URL", "http://127.0.0.1:1/")
        openTile(home, "Resident's Money")
        settle()
        val money = home.screen()
        // The content and the progress bar are both hidden once the call fails.
        assertEquals(listOf(false, false), listOf(R.id.contentLayout, R.id.progressBar).map { money.shown(it) })
        // Goes back to the home screen before the invoice tile is opened.
        home.onSupportNavigateUp()
        idle()
        openTile(home, "Resident's Invoice")
        settle()
        assertTrue(!home.screen().shown(R.id.invoicesRecycler))
    }

    @Test
    fun leavingMoneyBeforeItsHistoryAnswersIsNoCrash() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Resident's Money")
        settle()
        // Runs reopenAndLeave with resident index 1, and the test passes as long as nothing is
        // thrown.
        reopenAndLeave(home, 1)
    }
}
