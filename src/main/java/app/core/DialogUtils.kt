@file:JvmName("DialogUtils")

package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.fenrazo.anat.common.base.activity.BaseActivity
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.ui.dialog.ActivityDialogError
import com.fenrazo.anat.ui.dialog.ActivityDialogSuccess

fun Fragment.changeLanguage() {
  (activity as? BaseActivity)?.changeLanguage()
}

fun androidx.fragment.app.Fragment.checkError(error: ErrorObject, onError: (String?) -> Unit) {
  (activity as? BaseActivity)?.checkError(error = error, onError = onError)
}

/**
 * Needs the view to exist, because viewLifecycleOwner throws before onCreateView and after
 * onDestroyView.
 */
fun Fragment.getBackStackResult(
  key: String = "result", clearAfterRead: Boolean = true, body: (result: String) -> Unit
) {
  val navController = findNavController()

  navController.currentBackStackEntry?.savedStateHandle?.apply {
    val liveData = getLiveData<Any>(key)

    liveData.observe(viewLifecycleOwner, BackStackResultObserver(this@apply, this@getBackStackResult, key, body, clearAfterRead))
  }
}

/**
 * Returns null while the fragment is not attached to a context.
 */
fun Fragment.getSuccessDialogIntent(message: String?, okButtonText: String?): Intent? {
  return context?.let {
    val intent = Intent(it, ActivityDialogSuccess::class.java)
    // REORDER_TO_FRONT brings a running dialog activity forward instead of stacking a second one.
    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    intent.putExtra("message", message)
    intent.putExtra("ok_btn_text", okButtonText)
    return@let intent
  }
}

fun Fragment.getYesNoErrorDialogIntent(title: String?, message: String?, yesButtonText: String?, noButtonText: String?): Intent {
  // Throws when the fragment has no activity or its host is not a BaseActivity.
  return yesNoErrorDialogIntent(context = activity as BaseActivity, errorTitle = title, errorMessage = message, yesButtonText = yesButtonText, noButtonText = noButtonText)
}

fun Fragment.goToWithClearStack(clazz: Class<*>, bundle: Bundle? = null) {
  activity?.apply {
    val intent = Intent(this, clazz).apply {
      // CLEAR_TASK only takes effect with NEW_TASK; together they make clazz the only activity in
      // a fresh task. Does nothing when detached.
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
  }
}

fun Fragment.hideKeyboard() {
  (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
    hideSoftInputFromWindow((activity?.currentFocus)?.windowToken, 0)
  }
}

fun android.view.View.hideKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.setBackStackResult(
  key: String = "result", data: Any, popBackStack: Boolean = true
) {
  val navController = findNavController()

  // The result goes to the previous entry, which getBackStackResult observes as its current entry
  // once this one is popped.
  val entry = navController.previousBackStackEntry

  // With no previous entry the value is dropped without notice.
  entry?.savedStateHandle?.set(key, data)

  if (popBackStack) {
    this@setBackStackResult.findNavController().popBackStack()
  }
}

fun Fragment.showErrorDialog(error: String?) {
  // requireContext throws when detached, unlike the helpers above that return null.
  val intent = Intent(requireContext(), ActivityDialogError::class.java).apply {
    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    putExtra("error", error)
    putExtra("ok_btn_text", null as String?)
  }
  startActivity(intent)
}

fun Fragment.showKeyboard() {
  val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
  imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Fragment.showSuccessDialog(messageResId: Int) {
  val intent = Intent(requireContext(), ActivityDialogSuccess::class.java).apply {
    putExtra("msg_res_id", messageResId)
  }
  // Both success-dialog overloads use request code 1001.
  startActivityForResult(intent, 1001)
}

fun Fragment.showSuccessDialog(message: String?, okButtonText: String? = null): Unit? {
  return this.context?.let {
    val intent = getSuccessDialogIntent(message, okButtonText) ?: return@let
    this@showSuccessDialog.startActivityForResult(intent, 1001)
  }
}

fun Fragment.showYesNoErrorDialog(message: String?, okButtonText: String?) {
  val intent = getYesNoErrorDialogIntent(null, message, okButtonText, null)
  startActivityForResult(intent, 7945)
}

fun Fragment.toast(message: String?) {
  // A null message shows an empty toast.
  Toast.makeText(requireContext(), message.orEmpty(), Toast.LENGTH_SHORT).show()
}

/**
 * The yes/no dialog with an error look (ActivityDialogYesNoError): title, message and the two
 * button texts; any of them may be null to keep the layout's own.
 */
fun yesNoErrorDialogIntent(
  context: Context, errorTitle: String?, errorMessage: String?, yesButtonText: String?, noButtonText: String?
): Intent = Intent(context, com.fenrazo.anat.ui.dialog.ActivityDialogYesNoError::class.java).apply {
  flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
  putExtra("title", errorTitle)
  putExtra("message", errorMessage)
  putExtra("yes_btn_text", yesButtonText)
  putExtra("no_btn_text", noButtonText)
}

/**
 * Hands a back-stack result to [body] once it is a String, and removes it from the handle when
 * [clearAfterRead] so it is not delivered again.
 */
class BackStackResultObserver(
  private val handle: SavedStateHandle,
  private val fragment: Fragment,
  private val key: String,
  private val body: (result: String) -> Unit,
  private val clearAfterRead: Boolean
) : Observer<Any> {
  override fun onChanged(value: Any) {
    if (value is String) {
      body(value)
      if (clearAfterRead) {
        handle.remove<Any>(key)
      }
    }
  }
}

/** What to do once an error dialog is closed (retry, go back...). */
fun interface ErrorDialogAction {
  fun onDialogClosed()
}

/**
 * Shows the error dialog with the message of [error] (as BaseActivity words it; a 401 shows
 * nothing) and runs [action] once the dialog is closed.
 */
fun Fragment.showErrorDialog(error: ErrorObject, action: ErrorDialogAction) {
  checkError(error) { message ->
    val registry = activity?.activityResultRegistry ?: return@checkError
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = registry.register(
      "rx1_error_dialog_" + System.nanoTime(),
      androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
      launcher?.unregister()
      action.onDialogClosed()
    }
    launcher.launch(Intent(requireContext(), ActivityDialogError::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
      putExtra("error", message)
      putExtra("ok_btn_text", null as String?)
    })
  }
}

/**
 * Shows the error's message (mapped like checkError) in the yes/no error dialog; "Retry" runs
 * [onRetry], "Cancel" only closes the dialog.
 */
fun Fragment.showErrorDialogWithRetry(error: ErrorObject, onRetry: () -> Unit) {
  checkError(error) { message ->
    val intent = getYesNoErrorDialogIntent(null, message, getString(com.fenrazo.practitioner.R.string.retry), getString(android.R.string.cancel))
    lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Intent>
    launcher = requireActivity().activityResultRegistry.register(
      "identity_retry_" + System.nanoTime(), androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
      launcher.unregister()
      if (result.resultCode == android.app.Activity.RESULT_OK) onRetry()
    }
    launcher.launch(intent)
  }
}

/** The error dialog for [error] offering to try again: "Retry" runs [retry]. */
fun Fragment.showErrorWithRetry(error: ErrorObject, retry: () -> Unit) =
  showErrorDialogWithRetry(error, retry)


/** Shows [message] in the error dialog (the dashboard's COVID-vaccine status messages). */
fun Fragment.showErrorMessage(message: String?) = showErrorDialog(message)

/** The yes/no dialog with the default OK text. */
fun Fragment.showYesNoErrorDialog(message: String?) = showYesNoErrorDialog(message, null)

/** The yes/no dialog with the default OK text, shown by [fragment]. */
@JvmName("showYesNoErrorDialogOf")
fun showYesNoErrorDialog(fragment: Fragment, message: String?) = fragment.showYesNoErrorDialog(message, null)

/** The success dialog of [viewLifecycleOwner] showing [titleId]; its OK comes back as request 1001. */
@JvmName("showSuccessDialogOf")
fun showSuccessDialog(viewLifecycleOwner: Fragment, titleId: Int) = viewLifecycleOwner.showSuccessDialog(titleId)

/** The error dialog of [fragment] for [message]; "Retry" runs [retryAction]. */
fun showApiErrorDialog(fragment: Fragment, message: ErrorObject, retryAction: () -> Unit) =
  fragment.showErrorDialogWithRetry(message, retryAction)

