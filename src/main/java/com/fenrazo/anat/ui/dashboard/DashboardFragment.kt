/*
 * Shows the practitioner dashboard by observing the nav-graph-scoped DashboardViewModel, rendering
 * the greeting, the license countdown and the refresh controls, and turning its events and
 * commands into navigation actions. The covid vaccine button asks CovidVaccineViewModel for data.
 * Its events either open the survey, show a message, or start a location flow. That flow checks
 * ACCESS_FINE_LOCATION, then either asks for it or shows a dialog that leads to settings. Once
 * allowed, it picks a GPS or network fix and navigates to the booking web view with the
 * coordinates. The pending RequestLocation event is kept so a permission result can resume the
 * flow, and registered location listeners are kept so onDestroy can unregister them.
 */
package com.fenrazo.anat.ui.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.core.CovidVaccineEvent
import app.core.DashboardViewModel
import app.core.Logger
import app.core.Helpers.calculateDaysLeft
import app.core.getYesNoErrorDialogIntent
import app.core.hide
import app.core.licenseUsageRatio
import app.core.navigateTo
import app.core.onRefresh
import app.core.setOnClick
import app.core.setTextAndDrawableEnabled
import app.core.show
import app.core.showErrorDialog
import app.core.showErrorMessage
import app.core.showSuccessDialog
import com.fenrazo.anat.common.base.fragment.BaseFragment
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel
import app.core.CovidVaccineViewState
import com.fenrazo.practitioner.R
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.fenrazo.practitioner.databinding.FragmentDashboardBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dashboard.*

@AndroidEntryPoint(BaseFragment::class)
public class DashboardFragment : Hilt_DashboardFragment() {
  // Supplied by Hilt. It must be injected before viewModel is first read, because the lazy
  // delegate below returns this factory.
  @Inject
  public lateinit var viewModelFactory: ViewModelProvider.Factory

  // Scoped to the nav_main graph, so fragments in that graph share one instance while its back
  // stack entry lives. Every load, refresh and license call below goes to it.
  public override val viewModel: DashboardViewModel by navGraphViewModels(R.id.nav_main) {
    viewModelFactory
  }

  // Scoped to this fragment only, unlike viewModel.
  public val covidViewModel: CovidVaccineViewModel by viewModels()

  // Opens the app's settings page when the user accepts the permission dialog
  private val appSettingsLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    // Any result code other than RESULT_OK does nothing.
    when (it.resultCode) {
      Activity.RESULT_OK -> {
        val context: Context = requireContext()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The "package" scheme with this app's package name points the details screen at this app.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
      }
      Activity.RESULT_CANCELED -> Unit
    }
  }

  // Opens the location settings when the user accepts the GPS disabled dialog
  private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    when (it.resultCode) {
      Activity.RESULT_OK -> {
        val context: Context = requireContext()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
      }
      Activity.RESULT_CANCELED -> Unit
    }
  }

  // Stores the last RequestLocation event so onRequestPermissionsResult can resume the flow after
  // the system prompt. Being lateinit, it must be set by handleCovidVaccineEvent before a
  // LOCATION_PERMISSION_REQUEST result is handled, or reading it throws.
  private lateinit var openCovidVaccineBookingEvent: CovidVaccineEvent.RequestLocation

  // Location listeners registered by requestCurrentLocation, removed in onDestroy.
  private val locationListeners: MutableList<LocationListener> = mutableListOf()

  // Lint is suppressed because both callers reach this only after ACCESS_FINE_LOCATION is granted:
  // the check in handleCovidVaccineEvent or a granted result in onRequestPermissionsResult.
  @SuppressLint("MissingPermission")
  public fun requestCurrentLocation(event: CovidVaccineEvent.RequestLocation): Unit {
    // Returns without any dialog or navigation when the fragment is detached.
    val ctx: Context = context ?: return
    // Single exit for the result. A non-null location navigates with its coordinates, while null
    // shows the GPS-disabled yes/no dialog, whose result is handled by locationSettingsLauncher.
    val setLocationData: (location: Location?) -> Unit = { location ->
      if (location != null) {
        // Uses Double.toString, so 24.7136 is passed as "24.7136".
        val impl_lat: String = location.getLatitude().toString()
        val impl_lng: String = location.getLongitude().toString()
        navController.navigate(DashboardFragmentDirections.actionToCovidVaccineBookingWebViewFragment(
            event.fullPractitionerInfo, event.accessToken, impl_lat, impl_lng))
      } else {
        val it: Intent = getYesNoErrorDialogIntent(null,
            getString(R.string.vaccine_booking_location_gps_disabled_message),
            getString(R.string.open_settings), getString(R.string.no_thanks))
        locationSettingsLauncher.launch(it)
      }
    }

    val locationManager: LocationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as
        LocationManager
    val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetworkEnabled: Boolean =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // With neither provider enabled, the code goes straight to the null branch and its settings
    // dialog.
    if (isGpsEnabled || isNetworkEnabled) {
      var gpsLocation: Location? = null
      var networkLocation: Location? = null
      if (isGpsEnabled) {
        // Asks for updates at most every 5000 ms with no minimum distance. The listener
        // unregisters itself after its first fix and is also added to locationListeners so
        // onDestroy can remove it if no fix ever arrives.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0.0f,
            object : LocationListener {
          override fun onLocationChanged(location: Location) {
            gpsLocation = location
            locationManager.removeUpdates(this)
          }
        }.also { locationListeners.add(it) })
        // A non-null last known fix replaces whatever gpsLocation holds at this point.
        val gpsLoc: Location? =
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (gpsLoc != null) {
          gpsLocation = gpsLoc
        }
      }
      if (isNetworkEnabled) {
        // Same pattern as the GPS branch, for the network provider.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000L, 0.0f,
            object : LocationListener {
          override fun onLocationChanged(location: Location) {
            networkLocation = location
            locationManager.removeUpdates(this)
          }
        }.also { locationListeners.add(it) })
        val networkLoc: Location? =
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (networkLoc != null) {
          networkLocation = networkLoc
        }
      }
      // With both providers available, the one with the smaller accuracy value is used
      if (gpsLocation != null && networkLocation != null) {
        val gpsAccuracy: Double = gpsLocation!!.getAccuracy().toDouble()
        val networkAccuracy: Double = networkLocation!!.getAccuracy().toDouble()
        // Accuracy is a radius in metres, so GPS at 8 m beats network at 30 m. Equal values choose
        // network, because the comparison is strict.
        if (gpsAccuracy < networkAccuracy) {
          gpsLocation?.let { setLocationData(it) }
        } else {
          networkLocation?.let { setLocationData(it) }
        }
      } else if (gpsLocation != null) {
        // Only one provider produced a location, so that one is used.
        setLocationData(gpsLocation)
      } else if (networkLocation != null) {
        setLocationData(networkLocation)
      } else {
        // Both providers are enabled but neither produced a location, so the settings dialog is
        // shown.
        setLocationData(null)
      }
    } else {
      setLocationData(null)
    }
  }

  // Used when a rationale is due or the permission was denied. Accepting the dialog opens this
  // app's details settings through appSettingsLauncher.
  public fun showLocationPermissionDialog(): Unit {
    val it: Intent = getYesNoErrorDialogIntent(null,
        getString(R.string.vaccine_booking_location_permission_message),
        getString(R.string.open_settings), getString(R.string.no_thanks))
    appSettingsLauncher.launch(it)
  }

  // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
  // re-registered when this runs again for a new view.
  public override fun observeUi(): Unit {
    viewModel.fullInfoStateLive.observe(viewLifecycleOwner,
        object : Observer<DashboardViewModel.DashboardState> {
      public override fun onChanged(state: DashboardViewModel.DashboardState) {
        if (state is DashboardViewModel.DashboardState.Loading) {
          showLoading()
        } else if (state is DashboardViewModel.DashboardState.FullInfoLoaded) {
          hideLoading()
          val info: FullPractitionerInfo = state.info
          txtName.setText(getString(R.string.txt_hellow_user, info.firstNameLocale))
          try {
            // calculateDaysLeft and licenseUsageRatio may throw ParseException. The exception is
            // only logged, and the remaining view updates in this block, including hiding
            // llErrorLayout, are skipped.
            val daysLeft: Int = calculateDaysLeft(info.licenseExpiry)
            val licenseUsagePercentage: Double =
                licenseUsageRatio(info.licenseExpiry, info.licenseIssued)
            imgCountDown.updateValue(daysLeft, licenseUsagePercentage)
            // With refresh visible, the text shows only the expiry. Otherwise it shows the expiry
            // together with the date refresh becomes available.
            tvExpirationDate.setText(if
                (info.isLicenseRefreshVisible) getString(R.string.license_expire_date,
                info.licenseExpiryStr) else
                getString(R.string.you_will_be_able_to_refresh_license_with_expiration,
                info.licenseExpiryStr, info.licenseRefreshAvailableDateStr))
            // Hidden only when refresh is visible but disabled. For example, visible=true and
            // enabled=false gives GONE, while visible=false gives VISIBLE whatever the enabled
            // flag is.
            tvExpirationDate.setVisibility(if
                (!(info.isLicenseRefreshVisible && !info.isLicenseRefreshEnabled)) View.VISIBLE
                else View.GONE)
            tvRefresh.setVisibility(if
                (info.isLicenseRefreshVisible) View.VISIBLE else View.GONE)
            tvRefresh.setEnabled(info.isLicenseRefreshEnabled)
            tvRefresh.setTextAndDrawableEnabled(info.isLicenseRefreshEnabled)
            // Shown whenever refresh is disabled, even when tvRefresh itself is GONE.
            tvRefreshWarning.setVisibility(if
                (!info.isLicenseRefreshEnabled) View.VISIBLE else View.GONE)
            llIssuedPrescriptions.setVisibility(if
                (!info.hasEpsPermission) View.GONE else View.VISIBLE)
            llErrorLayout.hide()
          } catch (e: ParseException) {
            Logger.e(e)
          }
        } else if (state is DashboardViewModel.DashboardState.ErrorState) {
          hideLoading()
          // The dialog's retry action reloads the dashboard, and the error layout stays visible
          // behind it until a later refresh hides it.
          showErrorDialog(state.error) {
            viewModel.refresh()
          }
          llErrorLayout.show()
        }
      }
    })
    viewModel.navigationEventsLive.observe(viewLifecycleOwner,
        object : Observer<DashboardViewModel.DashboardEvent> {
      public override fun onChanged(event: DashboardViewModel.DashboardEvent) {
        if (event == DashboardViewModel.DashboardEvent.EmailForceUpdate) {
          navController.navigateTo(R.id.action_to_emailForceUpdateFragment)
        }
      }
    })
    // Tracks the license refresh started by tvRefresh. Success formats state.data into the success
    // message, and the Error dialog's retry calls refreshLicense again.
    viewModel.resultStateLive.observe(viewLifecycleOwner, Observer { state ->
      setLoading(state is UiState.Loading, true)
      if (state is UiState.Success) {
        showSuccessDialog(
            getString(R.string.license_refresh_success, state.data))
      } else if (state is UiState.Error) {
        showErrorDialog(state.error) {
          viewModel.refreshLicense()
        }
      }
    })
    viewModel.commandEventsLive.observe(viewLifecycleOwner,
        object : Observer<DashboardViewModel.DashboardCommand> {
      public override fun onChanged(action: DashboardViewModel.DashboardCommand) {
        // Each command only selects a navigation action: ShowLoader opens the license expiration
        // screen and HideLoader opens the issued prescription list.
        if (action is DashboardViewModel.DashboardCommand.ShowLoader) {
          navController.navigateTo(R.id.action_to_licenseExpirationFragment)
        } else if (action is DashboardViewModel.DashboardCommand.HideLoader) {
          navController.navigateTo(R.id.action_to_issuedPrescriptionListFragment)
        }
      }
    })
    covidViewModel.state.observe(viewLifecycleOwner,
        object : Observer<CovidVaccineViewState> {
      public override fun onChanged(it: CovidVaccineViewState) {
        handleCovidVaccineViewState(it)
      }
    })
    covidViewModel.event.observe(viewLifecycleOwner,
        object : Observer<CovidVaccineEvent> {
      public override fun onChanged(it: CovidVaccineEvent) {
        handleCovidVaccineEvent(it)
      }
    })
  }

  private fun handleCovidVaccineViewState(state: CovidVaccineViewState): Unit {
    // Disables the button while loading so fetchFullInfo is not triggered twice. hideProgress
    // restores the button title.
    val isClickable: Boolean = !state.isLoading
    btn_covid_vaccine_learn_more.setClickable(isClickable)
    if (state.isLoading) {
      btn_covid_vaccine_learn_more.showProgress { }
    } else {
      btn_covid_vaccine_learn_more.hideProgress(R.string.dashboard_covid_vaccine_learn_more_btn_title)
    }
  }

  private fun handleCovidVaccineEvent(event: CovidVaccineEvent) {
    if (event is CovidVaccineEvent.NotRegistered) {
      navController.navigate(DashboardFragmentDirections.actionToCovidVaccineSurveyWebViewFragment(
          event.fullPractitionerInfo, event.personalPractitionerInfo))
    } else if (event is CovidVaccineEvent.RequestLocation) {
      // Saved before the permission check so the asynchronous permission result can reuse it.
      openCovidVaccineBookingEvent = event
      val ctx: Context? = context
      if (ctx != null) {
        // Order matters. A granted permission locates at once, a due rationale shows this app's
        // dialog, and otherwise the system prompt is shown, with its answer arriving in
        // onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED) {
          requestCurrentLocation(event)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
          showLocationPermissionDialog()
        } else {
          requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
              LOCATION_PERMISSION_REQUEST)
        }
      }
    } else if (event is CovidVaccineEvent.StatusMessage) {
      // StatusMessage shows its own text, and Failure below shows a fixed string resource.
      showErrorMessage(event.message)
    } else if (event == CovidVaccineEvent.Failure) {
      val msg: String = getString(R.string.error_failed_to_check_covid_vaccine_status)
      showErrorMessage(msg)
    }
  }

  public override fun onBackPressed(): Unit {
    super.onBackPressed()
    // After the default handling, finishes the host activity, so back from the dashboard leaves
    // the activity.
    activity?.finish()
  }

  public override fun onDestroy(): Unit {
    // Null when the fragment has no context, in which case no listener is removed but the list is
    // still cleared.
    val lm: LocationManager? =
        context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    // Removes listeners that never received a fix; those that did already removed themselves.
    locationListeners.forEach { lm?.removeUpdates(it) }
    locationListeners.clear()
    super.onDestroy()
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view: View = inflater.inflate(R.layout.fragment_dashboard, container, false)
    val binding: FragmentDashboardBinding = FragmentDashboardBinding.bind(view)
    // Uses the fragment itself as lifecycle owner for the binding, not viewLifecycleOwner.
    binding.setLifecycleOwner(this)
    binding.setViewModel(viewModel)
    return view
  }

  public override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ): Unit {
    if (requestCode == LOCATION_PERMISSION_REQUEST) {
      // An empty result array, which happens when the prompt is interrupted, is treated as a
      // denial and leads to the settings dialog.
      if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        requestCurrentLocation(openCovidVaccineBookingEvent)
      } else {
        showLocationPermissionDialog()
      }
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    // Runs on every view creation, so returning to this screen requests the initial data again.
    viewModel.loadInitialData()
  }

  public override fun setOnClickListeners(): Unit {
    btnMenu.setOnClick {
      navController.navigateTo(R.id.action_to_menuActivity)
    }
    btn_covid_vaccine_learn_more.setOnClick {
      covidViewModel.fetchFullInfo()
    }
    llIssuedPrescriptions.setOnClick {
      viewModel.onIssuedPrescriptionsClicked()
    }
    swipeRefreshLayout.run {
      // The spinner is cleared immediately, and progress is then shown through the Loading state
      // of fullInfoStateLive.
      onRefresh(lifecycleScope) {
        setRefreshing(false)
        viewModel.refresh()
      }
    }
    btnCheckSerologyResult.setOnClick {
      navController.navigateTo(R.id.action_to_SerologyTestFragment)
    }
    tvRefresh.setOnClick {
      viewModel.refreshLicense()
    }
    llErrorLayout.run {
      // Tapping hides the error layout and retries, and an ErrorState shows it again.
      setOnClick {
        hide()
        viewModel.refresh()
      }
    }
  }

  companion object {
    /**
     * Matched in onRequestPermissionsResult to pick out the location prompt's answer.
     */
    private const val LOCATION_PERMISSION_REQUEST: Int = 100
  }
}
