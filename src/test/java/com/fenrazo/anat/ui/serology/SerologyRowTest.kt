/*
 * Binds one serology result through the results adapter and checks the row's three text views. The
 * holder is created directly against a RecyclerView that has a layout manager but is never
 * attached or laid out.
 */
package com.fenrazo.anat.ui.serology

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.SerologyResultsAdapter
import com.fenrazo.anat.domain.serology.model.SerologyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A serology result row shows its status, the status message and the test date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SerologyRowTest {
    @Test
    fun rowShowsStatusMessageAndDate() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = SerologyResultsAdapter()
        adapter.submitList(listOf(SerologyResult("r1", "Negative", "2021-03-04T10:30:00")))
        val holder = adapter.onCreateViewHolder(list, 1) as SerologyResultsAdapter.ItemViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Negative", holder.binding.statusCornerView.text.toString())
        // The result carries no message, so the adapter must derive this text from the Negative
        // status.
        assertEquals("No antibodies were found", holder.binding.tvMessage.text.toString())
        // Only the year is checked, so the test does not depend on the display format or time
        // zone.
        assertTrue(holder.binding.tvDate.text.toString().contains("2021"))
        assertEquals(1, adapter.itemCount)
    }
}
