// The views of layout fragment_login_contact_us_form as the Kotlin Android Extensions plugin
// (kotlinx.android.synthetic, no longer available) generated them for a Fragment: looked up in
// the fragment's view.
package kotlinx.android.synthetic.main.fragment_login_contact_us_form

import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.practitioner.R

/**
 * requireView throws while the fragment has no view, and !! throws when the id is absent. Each
 * read repeats the lookup, so a reference kept across a recreated view still points at the old
 * one.
 */
val Fragment.tilName: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilName)!!

val Fragment.edtName: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.edtName)!!

val Fragment.tilEmail: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilEmail)!!

val Fragment.edtEmail: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.edtEmail)!!

/**
 * The layout and its field are separate lookups: edtMobileNumber is found by its own id, not as a
 * child of tilMobileNumber.
 */
val Fragment.tilMobileNumber: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber)!!

val Fragment.edtMobileNumber: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.edtMobileNumber)!!

val Fragment.tilDescription: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilDescription)!!

val Fragment.edtDescription: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.edtDescription)!!

/**
 * The package fragment_main_contactus declares radioGroup, tvRadioGroupError, edtDescription,
 * tilDescription and btnSubmit under the same names. The import decides which one a call uses, and
 * either looks in whatever view the fragment has.
 */
val Fragment.radioGroup: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.radioGroup)!!

val Fragment.tvRadioGroupError: TextView get() = requireView().findViewById<TextView>(R.id.tvRadioGroupError)!!

/**
 * btnSubmit and btnCancel are typed as Button here, so a layout whose ids belong to another widget
 * class makes the getter throw ClassCastException.
 */
val Fragment.btnSubmit: Button get() = requireView().findViewById<Button>(R.id.btnSubmit)!!

val Fragment.btnCancel: Button get() = requireView().findViewById<Button>(R.id.btnCancel)!!

