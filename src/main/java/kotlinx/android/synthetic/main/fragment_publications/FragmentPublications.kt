@file:JvmName("FragmentPublicationsSyntheticKt")

package kotlinx.android.synthetic.main.fragment_publications

// Stands in for the Kotlin Android Extensions views of layout fragment_publications (the plugin is gone).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout
import com.fenrazo.practitioner.R

val Fragment.app_bar: DotsLinearLayout get() = requireView().findViewById(R.id.app_bar)!!
val Fragment.rcvPublications: RecyclerView get() = requireView().findViewById(R.id.rcvPublications)!!
