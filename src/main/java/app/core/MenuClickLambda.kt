/*
 * Click handler that ignores the view and navigates with the fragment's NavController along
 * action_to_menuActivity.
 */
package app.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenrazo.practitioner.R

/** The header's menu button opens the menu. */
class MenuClickLambda(private val fragment: Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigate(R.id.action_to_menuActivity)
    }
}
