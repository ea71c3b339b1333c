/*
 * Gives a Fragment properties for the menu layout's name, specialty and avatar views and its
 * clickable rows. Each read looks the view up by id in the fragment's current view and throws when
 * there is no view or the id is missing.
 */
@file:JvmName("FragmentMenuSyntheticKt")

package kotlinx.android.synthetic.main.fragment_menu

// Stands in for the Kotlin Android Extensions views of layout fragment_menu (the plugin is gone).

import androidx.fragment.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrazo.practitioner.R

val Fragment.txtName: TextView get() = requireView().findViewById(R.id.txtName)!!
val Fragment.txtSpecialty: TextView get() = requireView().findViewById(R.id.txtSpecialty)!!
val Fragment.imgAvatar: ImageView get() = requireView().findViewById(R.id.imgAvatar)!!
val Fragment.btnDismiss: View get() = requireView().findViewById(R.id.btnDismiss)!!
/**
 * The rows from llProfile to llLogout are typed as View, so only View members reach callers
 * without a cast.
 */
val Fragment.llProfile: View get() = requireView().findViewById(R.id.llProfile)!!
val Fragment.llAbout: View get() = requireView().findViewById(R.id.llAbout)!!
val Fragment.llContactUs: View get() = requireView().findViewById(R.id.llContactUs)!!
val Fragment.llPrivacyPolicy: View get() = requireView().findViewById(R.id.llPrivacyPolicy)!!
val Fragment.llTermsOfUse: View get() = requireView().findViewById(R.id.llTermsOfUse)!!
val Fragment.llLanguage: View get() = requireView().findViewById(R.id.llLanguage)!!
val Fragment.llLogout: View get() = requireView().findViewById(R.id.llLogout)!!
