/*
 * Gives a Fragment read-only properties for the views of layout fragment_dashboard. Each getter
 * looks its view up by id in the fragment's current view on every read, so nothing is cached and a
 * recreated view is picked up. The JvmName annotation fixes the class name Java callers see for
 * these top-level properties.
 */
@file:JvmName("FragmentDashboardSyntheticKt")

package kotlinx.android.synthetic.main.fragment_dashboard

// Stands in for the Kotlin Android Extensions views of layout fragment_dashboard (the plugin is gone).

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrazo.anat.ui.widget.image.OutputCountdown
import com.fenrazo.practitioner.R

/**
 * requireView throws IllegalStateException while the fragment has no view; the trailing !! throws
 * NullPointerException when the id is missing from the tree.
 */
val Fragment.txtName: TextView get() = requireView().findViewById(R.id.txtName)!!
val Fragment.btnMenu: ImageButton get() = requireView().findViewById(R.id.btnMenu)!!
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)!!
/**
 * A view of another class under this id makes the getter fail with ClassCastException when read.
 */
val Fragment.imgCountDown: OutputCountdown get() = requireView().findViewById(R.id.imgCountDown)!!
val Fragment.tvExpirationDate: AppCompatTextView get() = requireView().findViewById(R.id.tvExpirationDate)!!
val Fragment.tvRefresh: TextView get() = requireView().findViewById(R.id.tvRefresh)!!
val Fragment.tvRefreshWarning: AppCompatTextView get() = requireView().findViewById(R.id.tvRefreshWarning)!!
val Fragment.llIssuedPrescriptions: LinearLayout get() = requireView().findViewById(R.id.llIssuedPrescriptions)!!
val Fragment.llErrorLayout: LinearLayout get() = requireView().findViewById(R.id.llErrorLayout)!!
/**
 * The name keeps the layout id exactly as written, underscores included.
 */
val Fragment.btn_covid_vaccine_learn_more: AppCompatButton get() = requireView().findViewById(R.id.btn_covid_vaccine_learn_more)!!
val Fragment.btnCheckSerologyResult: AppCompatButton get() = requireView().findViewById(R.id.btnCheckSerologyResult)!!
