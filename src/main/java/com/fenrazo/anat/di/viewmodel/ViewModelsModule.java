package com.fenrazo.anat.di.viewmodel;

import app.core.be;
import app.core.de;

import app.core.DashboardViewModel;
import app.core.EventsViewModel;
import app.core.OrderSentenceListViewModel;
import app.core.PrescriptionViewModel;
import app.core.ServicesViewModel;

/**
 * Each key names the same class as its parameter; two methods sharing a key would clash in a
 * class-keyed map.
 */
public abstract class ViewModelsModule {

    @ViewModelKey(PrescriptionViewModel.class)
    public abstract be bindSharedPrescriptionViewModel(PrescriptionViewModel viewModel);

    @ViewModelKey(ServicesViewModel.class)
    public abstract be bindServicesViewModel(ServicesViewModel viewModel);

    @ViewModelKey(EventsViewModel.class)
    public abstract be bindEventsViewModel(EventsViewModel viewModel);

    @ViewModelKey(DashboardViewModel.class)
    public abstract be bindDashboardViewModel(DashboardViewModel viewModel);

    @ViewModelKey(OrderSentenceListViewModel.class)
    public abstract be bindOrderSentenceListViewModel(OrderSentenceListViewModel viewModel);

    /**
     * Exposes ViewModelFactory as de.b.
     */
    public abstract de.b bindViewModelFactory(ViewModelFactory factory);
}
