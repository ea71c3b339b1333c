/*
 * Exposes the views of layout fragment_main_contactus as Fragment extension properties, each
 * resolved by id from the fragment's view on every read. The JvmName annotation gives this file
 * its own Java class name.
 */
@file:JvmName("FragmentMainContactusSyntheticKt")

package kotlinx.android.synthetic.main.fragment_main_contactus

// Stands in for the Kotlin Android Extensions views of layout fragment_main_contactus (the plugin is gone).

import androidx.fragment.app.Fragment
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.practitioner.R

val Fragment.edtDescription: TextInputEditText get() = requireView().findViewById(R.id.edtDescription)!!
val Fragment.tilDescription: TextInputLayout get() = requireView().findViewById(R.id.tilDescription)!!
/**
 * btnBack is typed as plain View, so callers get only View members such as click listeners and
 * visibility without a cast.
 */
val Fragment.btnBack: View get() = requireView().findViewById(R.id.btnBack)!!
val Fragment.btnSubmit: View get() = requireView().findViewById(R.id.btnSubmit)!!
val Fragment.radioGroup: RadioGroup get() = requireView().findViewById(R.id.radioGroup)!!
val Fragment.tvRadioGroupError: TextView get() = requireView().findViewById(R.id.tvRadioGroupError)!!
