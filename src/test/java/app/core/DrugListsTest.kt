/*
 * Runs two adapter checks under Robolectric with a plain Application. A drug search row's title
 * must carry one CustomTypefaceSpan over the part that matches the query. A tapped order sentence
 * row toggles in and out of the checked list while the callback reports each new list. Both tests
 * create a holder against one FrameLayout parent and bind position 0 before reading or clicking
 * it.
 */
package app.core

import android.text.Spanned
import android.widget.FrameLayout
import android.widget.TextView
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Drug search rows mark the typed part of the name; order sentences are ticked and unticked by a tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrugListsTest {
    /**
     * Serves only as the parent passed to onCreateViewHolder.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun searchRowMarksTheMatchWhateverItsCase() {
        // Upper-case "CETA" against "Paracetamol" expects a case-insensitive match. The match
        // starts at index 4 (P0 a1 r2 a3 c4) and its exclusive end is 8.
        val adapter = DrugSearchAdapter().apply { searchQuery = "CETA" }
        adapter.submitList(listOf(Drug(id = 1, displayName = "Paracetamol")))
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val text = holder.itemView.findViewById<TextView>(com.fenrazo.practitioner.R.id.tvDrugSearchTitle)!!.text
        // single() fails the test if the title holds no span of this type, or more than one.
        val span = (text as Spanned).getSpans(0, text.length, CustomTypefaceSpan::class.java).single()
        assertEquals(4, text.getSpanStart(span))
        assertEquals(8, text.getSpanEnd(span))
    }

    @Test
    fun tappingATickedSentenceUnticksIt() {
        val sentence = OrderSentence(id = 5, name = "Fever", frequencyId = 1, frequency = "Daily",
            routeOfAdministration = "Oral", duration = 3.0, dose = 1f, drugCode = "D-1", unitId = 1, unit = "tablet",
            instructions = null, indications = "Fever", prn = false, durationUnit = "day", displayName = "Paracetamol")
        val reported = mutableListOf<List<OrderSentence>>()
        // The callback collects every list it reports, so the last assertion expects exactly one
        // report per tap.
        val adapter = PrescriptionOrderSentenceAdapter(onSuccessiveCheckedChange = { reported.add(it) })
        adapter.submitList(listOf(sentence))
        // The view type the adapter picks for row 0 is passed, so the holder matches what binding
        // expects.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(listOf(sentence), adapter.checkedItems)
        holder.itemView.performClick()
        assertTrue(adapter.checkedItems.isEmpty())
        assertTrue(adapter.selectedItems.isEmpty())
        assertEquals(listOf(listOf(sentence), emptyList<OrderSentence>()), reported)
    }
}
