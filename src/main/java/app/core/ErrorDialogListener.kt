package app.core

import androidx.fragment.app.Fragment

/** Shows a server error's message in the error dialog, over the given screen. */
class ErrorDialogListener(private val fragment: Fragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.showErrorDialog(message)
    }
}
