/*
 * Declares one abstract binding per screen view model. Each takes the concrete class and hands it
 * back typed as ViewModel, under a ViewModelKey that names that same class. One more binding
 * exposes ViewModelFactory through its ViewModelProvider.Factory interface. The key and return
 * types match the Class-to-Provider<ViewModel> map that ViewModelFactory_Factory passes to
 * ViewModelFactory.
 */
package com.fenrazo.anat.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.DashboardViewModel;
import app.core.EventsViewModel;
import app.core.OrderSentenceListViewModel;
import app.core.PrescriptionViewModel;
import app.core.ServicesViewModel;

public abstract class ViewModelsModule {

    @ViewModelKey(PrescriptionViewModel.class)
    public abstract ViewModel bindSharedPrescriptionViewModel(PrescriptionViewModel viewModel);

    @ViewModelKey(ServicesViewModel.class)
    public abstract ViewModel bindServicesViewModel(ServicesViewModel viewModel);

    @ViewModelKey(EventsViewModel.class)
    public abstract ViewModel bindEventsViewModel(EventsViewModel viewModel);

    @ViewModelKey(DashboardViewModel.class)
    public abstract ViewModel bindDashboardViewModel(DashboardViewModel viewModel);

    @ViewModelKey(OrderSentenceListViewModel.class)
    public abstract ViewModel bindOrderSentenceListViewModel(OrderSentenceListViewModel viewModel);

    /**
     * Exposes ViewModelFactory as ViewModelProvider.Factory.
     */
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
