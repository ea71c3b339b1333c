package com.fenrazo.anat.ui.services.prescription.drugs

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitType
import com.fenrazo.anat.domain.drugs.model.DrugsFormData
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormInteractor
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel
import com.fenrazo.practitioner.R
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

/** The drug form refuses each missing field with that field's error, and gives the drug once all are filled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@org.junit.Ignore("DrugFormFragment is now injected by Hilt (Hilt_DrugFormFragment) and needs a Hilt host activity; Prescription2JobsTest.job2 drives the form in the app")
class DrugFormValidationTest {

    private object Repository : DrugsRepository {
        override suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse> = CallResult.Success()
        override suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse> = CallResult.Success()
        override suspend fun searchByName(name: String): CallResult<DrugListSearchResponse> = CallResult.Success()
    }

    private fun openForm(): DrugFormFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.AppTheme) }
        controller.setup()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        Navigation.setViewNavController(container, NavController(activity))
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DrugsFormViewModel(Repository, Executor { }.asCoroutineDispatcher()) as T
        }
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                ViewModelProvider(f, factory)[DrugsFormViewModel::class.java]
            }
        }, false)
        val fragment = DrugFormFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun emptyFormShowsEveryFieldsError() {
        val form = openForm()
        assertTrue(form.getState() is DrugFormInteractor.State.Invalid)
        val b = form.binding!!
        val required = form.getString(R.string.validation_necessary_error)
        listOf(b.tilDrugName, b.tilDrugDose, b.tilDrugRoute, b.tilDrugDurationValue, b.tilDrugIndications)
            .forEach { assertEquals(required, it.error) }
        listOf(b.layoutSpinnerDrugUnit, b.layoutSpinnerDrugFrequency, b.layoutSpinnerDrugDuration)
            .forEach { assertEquals(View.VISIBLE, it.tvError.visibility) }
    }

    @Test
    fun filledFormGivesTheDrugButAZeroDoseIsRefused() {
        val form = openForm()
        form.viewModel.formState.value = UiState.Success(
            DrugsFormData(listOf(DrugUnitType(3, "mg")), listOf(DrugFrequencyType(4, "Every 8 hours")))
        )
        val b = form.binding!!
        b.etDrugName.setText("Paracetamol")
        b.etDrugRoute.setText("Oral")
        b.etDrugDose.setText("0")
        b.etDrugDurationValue.setText("5")
        b.etDrugIndications.setText("Fever")
        b.layoutSpinnerDrugUnit.spinner.setSelection(1)
        b.layoutSpinnerDrugFrequency.spinner.setSelection(1)
        b.layoutSpinnerDrugDuration.spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()

        // A dose of 0 is a slip the form catches: only the dose is refused.
        assertTrue(form.getState() is DrugFormInteractor.State.Invalid)
        assertEquals(form.getString(R.string.validation_necessary_error), b.tilDrugDose.error)

        b.etDrugDose.setText("2.5")
        assertNull(b.tilDrugDose.error)
        val drug = (form.getState() as DrugFormInteractor.State.Saved).drug
        assertEquals("Paracetamol", drug.displayName)
        assertEquals("2.5 mg", drug.formattedDose)
        assertEquals(4L, drug.frequencyId)
        assertEquals(5.0, drug.duration, 0.0)
        assertEquals("week", drug.durationUnit)
        assertEquals("Fever", drug.indications)
    }
}
