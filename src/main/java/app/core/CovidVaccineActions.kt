package app.core

/** State changes of the COVID-vaccine screens, run through CovidVaccineViewModel.updateState. */
object CovidVaccineActions {
    /** Work finished: no progress shows. */
    @JvmField
    val Reset: CovidVaccineViewState.() -> Unit = { isLoading = false }
}

/** Work started: progress shows (the dashboard button spins, the web views show the loader). */
val LoadingStateUpdate: CovidVaccineViewState.() -> Unit = { isLoading = true }
