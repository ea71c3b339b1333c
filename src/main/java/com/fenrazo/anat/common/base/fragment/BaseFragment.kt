/*
 * Gives fragments shared back handling, keyboard detection, optional loading control and a fixed
 * setup order. onAttach registers the back callback and onCreate enables it. onViewCreated
 * resolves the NavController, then calls setupViews, setOnClickListeners and observeUi in that
 * order. Between onResume and onStop, a layout listener on the root content view reports keyboard
 * changes through onKeyboardVisibilityChanged.
 */
package com.fenrazo.anat.common.base.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.core.ProgressOverlay
import app.core.getRootContentView
import app.core.hideKeyboard
import com.fenrazo.anat.ui.main.MainActivity
import com.fenrazo.anat.ui.widget.bottomnavigation.MainMenuView
import com.fenrazo.practitioner.R

@Keep
abstract class BaseFragment : Fragment() {
    lateinit var progressBar: ProgressOverlay
    lateinit var navController: NavController

    /**
     * Created disabled and switched on in onCreate. onBackPressed turns it off briefly so the
     * dispatcher falls through to the next handler instead of calling back here.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    private val keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the last reported state, so subclasses hear only transitions, not every layout
        // pass.
        private var wasOpened = false
        
        override fun onGlobalLayout() {
            activity?.let { activity ->
                val r = Rect()
                val view = activity.getRootContentView()
                view?.getWindowVisibleDisplayFrame(r)
                // The content view's top offset is subtracted below, so space above it is not
                // counted as keyboard.
                val location = IntArray(2)
                activity.getRootContentView()?.getLocationOnScreen(location)
                val screenHeight = view?.rootView?.height ?: 0

                // Consider keyboard visible when it covers more than 15% of the screen
                val keyboardHeight = screenHeight - r.height() - location[1]
                // Example: with a 2000px root view the threshold is 300px, so a 700px gap counts
                // as a visible keyboard.
                val heightDiff = screenHeight * 0.15

                val isVisible = keyboardHeight > heightDiff
                
                if (isVisible != wasOpened) {
                    wasOpened = isVisible
                    onKeyboardVisibilityChanged(isVisible)
                }
            }
        }
    }

    open fun onKeyboardVisibilityChanged(isVisible: Boolean) {
    }


    private fun setupNavController() {
        try {
            // When no NavController is found, the exception is printed and navController stays
            // uninitialized, which onBackPressed checks before using it.
            navController = findNavController()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    open fun enableBackPressedHandle() {
        backPressCallback.isEnabled = true
    }


    /**
     * Nothing here calls this method; a subclass can call it from onKeyboardVisibilityChanged. It
     * does nothing outside MainActivity.
     */
    fun handleBottomNavWithKeyboard(keyboardVisible: Boolean) {
        // Hide the bottom navigation while the keyboard is visible
        if (activity is MainActivity) {
            val bottomNavView = (activity as MainActivity).findViewById<MainMenuView>(R.id.bottomNavigation)
            bottomNavView?.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as owner ties the callback to its lifecycle, so the dispatcher
        // consults it only while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    open fun onBackPressed() {
        // The back stack is popped first. Only when navigateUp fails, or there is no controller,
        // does the press go to the activity's default handling.
        if (::navController.isInitialized && navController.navigateUp()) return
        backPressCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
        // Switched back on so the next press reaches this fragment again.
        backPressCallback.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableBackPressedHandle()
    }

    override fun onResume() {
        super.onResume()
        setOnTextChangeListeners()
        
        // Register keyboard visibility listener when fragment is resumed
        activity?.getRootContentView()?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        // The removal just before this keeps a single registration if onResume repeats without
        // onStop.
        activity?.getRootContentView()?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
    }
    
    override fun onStop() {
        hideLoading()
        hideKeyboard()
        
        // Remove keyboard visibility listener when fragment is stopped
        activity?.getRootContentView()?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
        
        super.onStop()
    }

    open fun showLoading(isDimmed: Boolean = false) {
        // This class never assigns progressBar, so until a subclass sets it this call does
        // nothing.
        if (::progressBar.isInitialized) progressBar.showLoading(isDimmed)
    }

    open fun hideLoading() {
        if (::progressBar.isInitialized) progressBar.hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavController()
        setupViews()
        setOnClickListeners()
        observeUi()
    }

    /**
     * onViewCreated ignores the returned binding.
     */
    open fun setupViews(): ViewBinding? {
        return null;
    }

    abstract fun setOnClickListeners()

    /**
     * Called at the end of onViewCreated, once the view exists.
     */
    open fun observeUi() {
    }

    /**
     * Runs on every resume, so any listeners added here are added again each time the fragment
     * returns.
     */
    open fun setOnTextChangeListeners(): ViewBinding? {
        return null;
    }

    /**
     * Looks a view up in this fragment's view; subclasses may cache the lookups.
     */
    open fun `_$_findCachedViewById`(id: Int): View? {
        // Returns null when the fragment has no view.
        return view?.findViewById(id)
    }

    open fun `_$_clearFindViewByIdCache`() {
    }

    open fun setLoading(isLoading: Boolean, isDimmed: Boolean = false) {
        if (isLoading) showLoading(isDimmed) else hideLoading()

    }
}
