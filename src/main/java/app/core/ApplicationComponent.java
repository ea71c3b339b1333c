/*
 * Builds and caches the app's object graph for Dagger Hilt: network clients, API services, data
 * sources, repositories and view model factories, which it hands to activities and fragments. The
 * root class keeps application-wide objects in fields that are filled on first use behind a
 * double-checked lock. SwitchingProvider maps an integer id to one of these bindings. Nested
 * components narrow the scope: ActivityRetainedC per retained activity, ActivityComponentImpl per
 * activity with its assisted view model factories, and FragmentComponentImpl per fragment. A
 * request runs from a screen's inject method or view model lookup down through the repository,
 * source, API service and Retrofit getters.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.fenrazo.anat.MyApp;
import com.fenrazo.anat.common.ConstantsKt;
import com.fenrazo.anat.common.base.activity.BaseActivityViewModel_AssistedFactory;
import com.fenrazo.anat.common.base.activity.BaseActivityViewModel_AssistedFactory_Factory;
import com.fenrazo.anat.common.base.activity.BaseActivity_MembersInjector;
import com.fenrazo.anat.common.base.fragment.BaseFragment_MembersInjector;
import com.fenrazo.anat.common.gson.ExcludeNullTypeAdapterFactory;
import com.fenrazo.anat.data.common.model.remote.NetworkResponseAdapterFactory;
import com.fenrazo.anat.data.common.network.AccessTokenAuthenticator;
import com.fenrazo.anat.di.viewmodel.ViewModelFactory;
import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository;
import com.fenrazo.anat.domain.drugs.DrugsRepository;
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment;
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment;
import com.fenrazo.anat.ui.dashboard.DashboardFragment;
import com.fenrazo.anat.ui.events.EventsFragment;
import com.fenrazo.anat.ui.events.details.EventDetailsFragment;
import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.identity.StartupFragment;
import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormFragment;
import com.fenrazo.anat.ui.identity.contactus.main.LoginContactUsFragment;
import com.fenrazo.anat.ui.identity.contactus.patient.ContactUsPatientFragment;
import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerFragment;
import com.fenrazo.anat.ui.identity.forgotpassword.account.ForgotPasswordCredentialsFragment;
import com.fenrazo.anat.ui.identity.forgotpassword.password.ForgotPasswordResetFragment;
import com.fenrazo.anat.ui.identity.forgotpassword.verification.ForgotPasswordVerifyPhoneFragment;
import com.fenrazo.anat.ui.identity.login.LoginFragment;
import com.fenrazo.anat.ui.identity.login.VerifyPhoneFragment;
import com.fenrazo.anat.ui.identity.registration.account.AccountSetUpFragment;
import com.fenrazo.anat.ui.identity.registration.password.AccountPasswordSetUpFragment;
import com.fenrazo.anat.ui.identity.registration.verification.AccountVerificationFragment;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.anat.ui.menu.MenuActivity;
import com.fenrazo.anat.ui.menu.MenuFragment;
import com.fenrazo.anat.ui.menu.about.AboutFragment;
import com.fenrazo.anat.ui.menu.contactus.MainContactUsFragment;
import com.fenrazo.anat.ui.profile.ProfileActivity;
import com.fenrazo.anat.ui.profile.ProfileFragment;
import com.fenrazo.anat.ui.profile.aboutyourself.BioFragment;
import com.fenrazo.anat.ui.profile.email.EmailForceUpdateFragment;
import com.fenrazo.anat.ui.profile.email.EmailUpdateFragment;
import com.fenrazo.anat.ui.profile.membership.MembershipFragment;
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipFragment;
import com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyFragment;
import com.fenrazo.anat.ui.profile.mobile.updatemobile.MobileUpdateFragment;
import com.fenrazo.anat.ui.profile.publications.PublicationsFragment;
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationFragment;
import com.fenrazo.anat.ui.serology.SerologyTestFragment;
import com.fenrazo.anat.ui.services.ServicesFragment;
import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsFragment;
import com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsFragment;
import com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsFragment;
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment;
import com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchFragment;
import com.fenrazo.anat.ui.services.prescription.issue.confirmation.PrescriptionConfirmationFragment;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.PrescriptionDiagnosisFragment;
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchFragment;
import com.fenrazo.anat.ui.services.prescription.issue.medicine.PrescriptionMedicineFragment;
import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceFragment;
import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationFragment;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment;
import com.fenrazo.anat.ui.services.prescription.ordersentence.addedit.CreateOrderSentenceFragment;
import com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListFragment;
import com.fenrazo.anat.ui.services.prescription.ordersentence.save.SaveAsOrderSentenceFragment;
import com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchFragment;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryFragment;
import com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationFragment;
import com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientFragment;
import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationFragment;
import com.fenrazo.anat.ui.startup.SplashActivity;

import com.google.gson.GsonBuilder;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import dagger.Lazy;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the root bindings as lazily filled fields, in two forms. Provider fields stay null until
 * first asked for and then hold a SwitchingProvider with a fixed id. Object fields start as a
 * sentinel and are replaced by the built instance. The nested components reach these through
 * ApplicationComponent.this or the static get...Provider helpers. Activities and fragments
 * therefore share the cached repositories and network services rather than building their own.
 */
public final class ApplicationComponent extends AppComponentBase {
  /**
   * The Provider fields are not locked. Two threads that both find a field null may each store a
   * new SwitchingProvider, and the later write wins. Both carry the same id and delegate to the
   * same cached getter or field, so ids 0 to 7 still lead to one shared object. Ids: practitioner
   * repository 0, context 1, identity repository 2, prescription repository 3, dispatcher 4,
   * vaccine repository 5, drugs repository 6, session store 7.
   */
  public volatile Provider<CoroutineDispatcher> dispatcherProvider;

  public volatile Provider<CovidVaccineRepository> covidVaccineRepositoryProvider;

  public volatile Provider<DrugsRepository> drugsRepositoryProvider;

  public volatile Provider<SessionStore> sessionStoreProvider;

  /**
   * The five view model Provider fields (ids 8 to 12) are filled only by getViewModelMap. Their
   * get builds a new view model instance on every call.
   */
  public volatile Provider<DashboardViewModel> dashboardViewModelProvider;

  public volatile Provider<OrderSentenceListViewModel> orderSentenceListViewModelProvider;

  public volatile Provider<EventsViewModel> eventsViewModelProvider;

  public volatile Provider<ServicesViewModel> servicesViewModelProvider;

  public volatile Provider<PrescriptionViewModel> prescriptionViewModelProvider;

  /**
   * Set only inside getAccessTokenAuthenticator, which wraps it in a Lazy before passing it on.
   */
  public volatile Provider<Context> contextProvider;

  /**
   * Filled either by getIdentityRepositoryProvider or inside getAccessTokenAuthenticator. Both
   * check for null first, so whichever runs first creates the provider that the other then reuses.
   */
  public volatile Provider<IdentityRepositoryImpl> identityRepositoryProvider;

  public volatile Provider<PractitionerRepositoryImpl> practitionerRepositoryProvider;

  public volatile Provider<PrescriptionRepositoryImpl> prescriptionRepositoryProvider;

  /**
   * Each lazily built binding lives in a volatile Object field that starts as its own
   * MemoizedSentinel instance. That instance is also the lock for this one binding, so different
   * bindings never wait on each other. The volatile read lets callers skip the lock once the real
   * object is stored. If construction throws, the sentinel stays in place and the next call tries
   * again.
   */
  public volatile Object preferenceStore = new MemoizedSentinel();

  /**
   * One Gson shared by getConverterFactory and by the CovidVaccineSurveyWebViewFragment injection.
   */
  public volatile Object gson = new MemoizedSentinel();

  public volatile Object gsonConverterFactory = new MemoizedSentinel();

  public volatile Object networkResponseAdapterFactory = new MemoizedSentinel();

  public volatile Object identityApiService = new MemoizedSentinel();

  public volatile Object refreshTokenApiService = new MemoizedSentinel();

  public volatile Object identityRemoteSource = new MemoizedSentinel();

  public volatile Object identityLocalSource = new MemoizedSentinel();

  /**
   * Read directly by getIdentityRepository and, through provider id 2, by the authenticator and
   * the identity-based factories, so one IdentityRepositoryImpl serves all of them.
   */
  public volatile Object identityRepositoryImpl = new MemoizedSentinel();

  /**
   * One authenticator shared by the identity client and by each client that getGatewayRetrofit
   * builds.
   */
  public volatile Object accessTokenAuthenticator = new MemoizedSentinel();

  public volatile Object practitionerApiService = new MemoizedSentinel();

  public volatile Object practitionerRemoteSource = new MemoizedSentinel();

  public volatile Object practitionerLocalSource = new MemoizedSentinel();

  public volatile Object practitionerRepositoryImpl = new MemoizedSentinel();

  public volatile Object prescriptionLocalSource = new MemoizedSentinel();

  public volatile Object prescriptionApi = new MemoizedSentinel();

  public volatile Object defaultApi = new MemoizedSentinel();

  public volatile Object prescriptionRemoteSource = new MemoizedSentinel();

  public volatile Object prescriptionRepositoryImpl = new MemoizedSentinel();

  /**
   * Holds Dispatchers.IO once read by getDispatcher.
   */
  public volatile Object coroutineDispatcher = new MemoizedSentinel();

  /**
   * Holds the VaccinationApi service created from a gateway Retrofit. The repository built around
   * it is cached separately in covidVaccineRepositoryImpl.
   */
  public volatile Object covidVaccineApi = new MemoizedSentinel();

  /**
   * Written only by SwitchingProvider id 5, which keeps the first repository that
   * getCovidVaccineRepository returns.
   */
  public volatile Object covidVaccineRepositoryImpl = new MemoizedSentinel();

  /**
   * getDrugsRepository caches the drug local and remote sources in these fields. The repository
   * object itself is cached in drugsRepositoryImpl by SwitchingProvider id 6.
   */
  public volatile Object drugsLocalSource = new MemoizedSentinel();

  public volatile Object drugsApi = new MemoizedSentinel();

  public volatile Object drugsRemoteSource = new MemoizedSentinel();

  public volatile Object drugsRepositoryImpl = new MemoizedSentinel();

  /**
   * Written only by SwitchingProvider id 7 with a SessionStore built on the application context;
   * no getter method builds it.
   */
  public volatile Object sessionStore = new MemoizedSentinel();

  public volatile Object eventsLocalSource = new MemoizedSentinel();

  public volatile Object eventsApi = new MemoizedSentinel();

  public volatile Object eventsRemoteSource = new MemoizedSentinel();

  /**
   * Written only by SwitchingProvider id 10; no getter method builds the events repository.
   */
  public volatile Object eventsRepository = new MemoizedSentinel();

  /**
   * Filled by getViewModelFactory. The factory and the map it wraps are built once and shared by
   * every fragment injected with them.
   */
  public volatile Object viewModelFactory = new MemoizedSentinel();

  /**
   * Source of the Application and its Context for every context-backed binding in this component.
   * It is final and set once by the constructor.
   */
  public final ApplicationContextModule applicationContextModule;

  public final NetworkModule networkModule;

  /**
   * Only the two modules are stored. Every other field starts null or at its sentinel, so nothing
   * is built until a getter or provider runs.
   */
  public ApplicationComponent(ApplicationContextModule applicationContextModuleParam,
      NetworkModule networkModuleParam,
      ApplicationComponentBuilder builder) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
  }

  /**
   * Returns the id-2 provider, creating and storing it on first use. It is static and takes the
   * component explicitly so the nested ActivitySwitchingProvider can pass the root component. The
   * provider defers getIdentityRepository until its get is called, so creating a view model
   * factory does not build the repository.
   */
  public static Provider getIdentityRepositoryProvider(ApplicationComponent component) {
    Provider provider = component.identityRepositoryProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(2);
      component.identityRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Builds the ViewModelFactory once around getViewModelMap, using the sentinel lock on the
   * viewModelFactory field. Fragments that receive it through their inject methods therefore share
   * one factory and one map of five providers.
   */
  public static ViewModelFactory getViewModelFactory(ApplicationComponent component) {
    Object localInstance = component.viewModelFactory;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = component.viewModelFactory;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new ViewModelFactory(component.getViewModelMap());
          // Dagger's reentrantCheck throws IllegalStateException if the field was already set to a
          // different object while this one was being built. That can happen only through a
          // recursive call on the same thread. The check passes if the field still holds the
          // sentinel or the same object. The same check follows each construction below.
          DoubleCheck.reentrantCheck(component.viewModelFactory, localInstance);
          component.viewModelFactory = localInstance;
        }
      }
    }
    return (ViewModelFactory) localInstance;
  }

  /**
   * Same pattern as getIdentityRepositoryProvider, for id 0, the practitioner repository.
   */
  public static Provider getPractitionerRepositoryProvider(ApplicationComponent component) {
    Provider provider = component.practitionerRepositoryProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(0);
      component.practitionerRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Same pattern for id 3. Within one root component, all prescription-based factories in
   * ActivitySwitchingProvider receive this single provider object.
   */
  public static Provider getPrescriptionRepositoryProvider(ApplicationComponent component) {
    Provider provider = component.prescriptionRepositoryProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(3);
      component.prescriptionRepositoryProvider = provider;
    }
    return provider;
  }

  /**
   * Id 4 resolves getDispatcher, so factories receive the IO dispatcher as a Provider and read it
   * only when they build a view model.
   */
  public static Provider getDispatcherProvider(ApplicationComponent component) {
    Provider provider = component.dispatcherProvider;
    if (provider == null) {
      provider = component.new SwitchingProvider<>(4);
      component.dispatcherProvider = provider;
    }
    return provider;
  }

  /**
   * Builds the class-keyed map for the app-level ViewModelFactory with five entries. The Provider
   * objects are stored on the component the first time. A second call builds a new map that holds
   * the same providers. getViewModelFactory calls this only while its own field still holds the
   * sentinel.
   */
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
    // The argument 5 is the expected entry count and matches the five put calls below.
    MapBuilder map = MapBuilder.newMapBuilder(5);
    Provider dashboard = dashboardViewModelProvider;
    if (dashboard == null) {
      dashboard = new SwitchingProvider<>(8);
      dashboardViewModelProvider = dashboard;
    }
    map.put(DashboardViewModel.class, dashboard);
    Provider orderSentenceList = orderSentenceListViewModelProvider;
    if (orderSentenceList == null) {
      orderSentenceList = new SwitchingProvider<>(9);
      orderSentenceListViewModelProvider = orderSentenceList;
    }
    map.put(OrderSentenceListViewModel.class, orderSentenceList);
    Provider events = eventsViewModelProvider;
    if (events == null) {
      events = new SwitchingProvider<>(10);
      eventsViewModelProvider = events;
    }
    map.put(EventsViewModel.class, events);
    Provider services = servicesViewModelProvider;
    if (services == null) {
      services = new SwitchingProvider<>(11);
      servicesViewModelProvider = services;
    }
    map.put(ServicesViewModel.class, services);
    Provider prescription = prescriptionViewModelProvider;
    if (prescription == null) {
      prescription = new SwitchingProvider<>(12);
      prescriptionViewModelProvider = prescription;
    }
    map.put(PrescriptionViewModel.class, prescription);
    // Keys are the ViewModel classes themselves. A class not listed here has no entry, and how
    // such a request is handled is up to ViewModelFactory.
    return map.build();
  }

  /**
   * Has no dependencies. One instance is shared by the identity, refresh-token, default and
   * gateway Retrofit builders.
   */
  public final NetworkResponseAdapterFactory getNetworkResponseAdapterFactory() {
    Object localInstance = networkResponseAdapterFactory;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = networkResponseAdapterFactory;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new NetworkResponseAdapterFactory();
          DoubleCheck.reentrantCheck(networkResponseAdapterFactory, localInstance);
          networkResponseAdapterFactory = localInstance;
        }
      }
    }
    return (NetworkResponseAdapterFactory) localInstance;
  }

  /**
   * Builds a gateway Retrofit and OkHttpClient once, inside the lock, and caches only the
   * resulting service proxy. Later calls create no new client. The Retrofit object is not kept.
   */
  public final PractitionerApi getPractitionerApiService() {
    Object localInstance = practitionerApiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = practitionerApiService;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getGatewayRetrofit();
          localInstance = retrofit.create(PractitionerApi.class);
          DoubleCheck.reentrantCheck(practitionerApiService, localInstance);
          practitionerApiService = localInstance;
        }
      }
    }
    return (PractitionerApi) localInstance;
  }

  /**
   * Built on the shared PreferenceStore, the same store used by the prescription, events and
   * identity local sources and by each AccessTokenInterceptor.
   */
  public final PractitionerLocalSource getPractitionerLocalSource() {
    Object localInstance = practitionerLocalSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = practitionerLocalSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PractitionerLocalSource(getPreferenceStore());
          DoubleCheck.reentrantCheck(practitionerLocalSource, localInstance);
          practitionerLocalSource = localInstance;
        }
      }
    }
    return (PractitionerLocalSource) localInstance;
  }

  /**
   * Building it first builds the PractitionerApi service if that is not cached yet.
   */
  public final PractitionerRemoteSource getPractitionerRemoteSource() {
    Object localInstance = practitionerRemoteSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = practitionerRemoteSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PractitionerRemoteSource(getPractitionerApiService());
          DoubleCheck.reentrantCheck(practitionerRemoteSource, localInstance);
          practitionerRemoteSource = localInstance;
        }
      }
    }
    return (PractitionerRemoteSource) localInstance;
  }

  /**
   * Builds the practitioner repository from the remote source, then the local source, in argument
   * order. On a cold component the first call creates a gateway OkHttpClient, the authenticator
   * and the PreferenceStore in one go. It holds this field's lock and, in turn, each nested
   * getter's own lock.
   */
  public final PractitionerRepositoryImpl getPractitionerRepository() {
    Object localInstance = practitionerRepositoryImpl;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = practitionerRepositoryImpl;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PractitionerRepositoryImpl(getPractitionerRemoteSource(), getPractitionerLocalSource());
          DoubleCheck.reentrantCheck(practitionerRepositoryImpl, localInstance);
          practitionerRepositoryImpl = localInstance;
        }
      }
    }
    return (PractitionerRepositoryImpl) localInstance;
  }

  /**
   * This second gateway-backed service gets its own Retrofit and OkHttpClient, separate from the
   * practitioner API.
   */
  public final PrescriptionApi getPrescriptionApiService() {
    Object localInstance = prescriptionApi;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = prescriptionApi;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getGatewayRetrofit();
          localInstance = retrofit.create(PrescriptionApi.class);
          DoubleCheck.reentrantCheck(prescriptionApi, localInstance);
          prescriptionApi = localInstance;
        }
      }
    }
    return (PrescriptionApi) localInstance;
  }

  /**
   * Shares the one PreferenceStore with the other local sources.
   */
  public final PrescriptionLocalSource getPrescriptionLocalSource() {
    Object localInstance = prescriptionLocalSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = prescriptionLocalSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PrescriptionLocalSource(getPreferenceStore());
          DoubleCheck.reentrantCheck(prescriptionLocalSource, localInstance);
          prescriptionLocalSource = localInstance;
        }
      }
    }
    return (PrescriptionLocalSource) localInstance;
  }

  /**
   * Combines two services on different clients. PrescriptionApi uses the gateway client with the
   * authenticator and token interceptors, while DefaultApi uses getDefaultRetrofit, which has
   * neither.
   */
  public final ApiServices getPrescriptionRemoteSource() {
    Object localInstance = prescriptionRemoteSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = prescriptionRemoteSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new ApiServices(getPrescriptionApiService(), getDefaultApiService());
          DoubleCheck.reentrantCheck(prescriptionRemoteSource, localInstance);
          prescriptionRemoteSource = localInstance;
        }
      }
    }
    return (ApiServices) localInstance;
  }

  /**
   * Here the local source is passed first and the remote second, the reverse of the practitioner
   * and identity repositories. Both getters run, left to right, before the constructor.
   */
  public final PrescriptionRepositoryImpl getPrescriptionRepository() {
    Object localInstance = prescriptionRepositoryImpl;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = prescriptionRepositoryImpl;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PrescriptionRepositoryImpl(getPrescriptionLocalSource(), getPrescriptionRemoteSource());
          DoubleCheck.reentrantCheck(prescriptionRepositoryImpl, localInstance);
          prescriptionRepositoryImpl = localInstance;
        }
      }
    }
    return (PrescriptionRepositoryImpl) localInstance;
  }

  /**
   * Uses getRefreshTokenRetrofit, which sets no authenticator of its own. Building this service
   * therefore never calls getAccessTokenAuthenticator and cannot loop back into the identity
   * chain.
   */
  public final RefreshTokenApiService getRefreshTokenApiService() {
    Object localInstance = refreshTokenApiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = refreshTokenApiService;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getRefreshTokenRetrofit();
          localInstance = retrofit.create(RefreshTokenApiService.class);
          DoubleCheck.reentrantCheck(refreshTokenApiService, localInstance);
          refreshTokenApiService = localInstance;
        }
      }
    }
    return (RefreshTokenApiService) localInstance;
  }

  // Identity client without the authenticator and token interceptors, used for refreshing tokens.
  public final Retrofit getRefreshTokenRetrofit() {
    // newBuilder starts from the upstream client, so its settings, connection pool and dispatcher
    // are kept, and the timeouts and interceptor below are added on top of them.
    OkHttpClient upstreamClient = NetworkModule.provideUpstreamClient();
    HttpLoggingInterceptor loggingInterceptor = NetworkModule.provideHttpLoggingInterceptor();
    OkHttpClient.Builder builder = upstreamClient.newBuilder();
    long callTimeout = ConstantsKt.getCALL_TIMEOUT();
    TimeUnit unit = TimeUnit.SECONDS;
    // All three timeouts come from ConstantsKt and are read as seconds. The call timeout bounds a
    // whole call, including retries and redirects. The read and connect timeouts bound single
    // socket operations.
    OkHttpClient client = builder.callTimeout(callTimeout, unit).readTimeout(ConstantsKt.getREAD_TIMEOUT(), unit)
        .connectTimeout(ConstantsKt.getCONNECTION_TIMEOUT(), unit).addNetworkInterceptor(loggingInterceptor).build();
    // Throws NullPointerException with this message if build yields null, before the shared
    // converter and adapter factories are fetched.
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    GsonConverterFactory converterFactory = getConverterFactory();
    NetworkResponseAdapterFactory adapterFactory = getNetworkResponseAdapterFactory();
    // The base URL comes from the api.identity.url system property on each call, with a built-in
    // default. Services are cached, so a property set after the refresh-token service was built
    // does not change it.
    return RetrofitBuilder.createRetrofit(client, converterFactory, adapterFactory, System.getProperty("api.identity.url", "https://identity.health-app.example/"));
  }

  /**
   * Shared PreferenceStore on the application context. Practitioner, prescription, events and
   * identity local sources and each AccessTokenInterceptor all take this same instance.
   */
  public final PreferenceStore getPreferenceStore() {
    Object localInstance = preferenceStore;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = preferenceStore;
        if (localInstance instanceof MemoizedSentinel) {
          // Uses the module's application context, never an activity, so the store is not tied to
          // the lifetime of any screen.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
          PreferenceStore store = new PreferenceStore(context);
          DoubleCheck.reentrantCheck(preferenceStore, store);
          preferenceStore = store;
          localInstance = store;
        }
      }
    }
    return (PreferenceStore) localInstance;
  }

  /** Builds one activity-retained component per activity (kept across its configuration changes). */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each build on the returned builder makes a new ActivityRetainedC. Retained components
    // therefore do not share their lifecycle objects.
    return () -> new ActivityRetainedC(null);
  }

  /**
   * Returns a new ServiceCBuilder on each call.
   */
  @Override
  public ServiceComponentBuilder getComponentBuilder() {
    return new ServiceCBuilder(null);
  }

  /**
   * Builds the single AccessTokenAuthenticator that the authenticated clients share. It takes Lazy
   * handles to the context and identity repository instead of the objects themselves.
   * getIdentityRepository leads through getIdentityRetrofit back into this method, so resolving
   * the repository here would re-enter this getter before the field is set.
   */
  public final AccessTokenAuthenticator getAccessTokenAuthenticator() {
    Object localInstance = accessTokenAuthenticator;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = accessTokenAuthenticator;
        if (localInstance instanceof MemoizedSentinel) {
          // contextProvider is id 1, which returns the module's application context.
          Provider context = contextProvider;
          if (context == null) {
            context = new SwitchingProvider<>(1);
            contextProvider = context;
          }
          // An existing Lazy is reused as is. Any other provider is wrapped, so nothing is
          // resolved while the authenticator is being built.
          Provider contextLazy = context instanceof DoubleCheck ? context : DoubleCheck.provider(context);
          Provider identityRepository = identityRepositoryProvider;
          if (identityRepository == null) {
            identityRepository = new SwitchingProvider<>(2);
            identityRepositoryProvider = identityRepository;
          }
          Provider identityRepositoryLazy = identityRepository instanceof DoubleCheck
              ? identityRepository : DoubleCheck.provider(identityRepository);
          // When the authenticator first calls get on the repository handle, the chain runs
          // getIdentityRepository, getIdentityRemoteSource, getIdentityApiService and
          // getIdentityRetrofit. By then this field holds the authenticator, so
          // getIdentityRetrofit reads it from the cache.
          localInstance = new AccessTokenAuthenticator(contextLazy, identityRepositoryLazy);
          DoubleCheck.reentrantCheck(accessTokenAuthenticator, localInstance);
          accessTokenAuthenticator = localInstance;
        }
      }
    }
    return (AccessTokenAuthenticator) localInstance;
  }

  /**
   * Identity client, called only by getIdentityApiService. It gets the same authenticator as the
   * gateway clients but its own new header, access token and inspector interceptors. Only the
   * property key and default base URL differ from getGatewayRetrofit.
   */
  public final Retrofit getIdentityRetrofit() {
    OkHttpClient upstreamClient = NetworkModule.provideUpstreamClient();
    AccessTokenAuthenticator authenticator = getAccessTokenAuthenticator();
    AccessTokenInterceptor accessTokenInterceptor = new AccessTokenInterceptor(getPreferenceStore());
    HttpLoggingInterceptor loggingInterceptor = NetworkModule.provideHttpLoggingInterceptor();
    PassThroughInterceptor inspectorInterceptor = getInspectorInterceptor();
    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    OkHttpClient.Builder builder = upstreamClient.newBuilder();
    long callTimeout = ConstantsKt.getCALL_TIMEOUT();
    TimeUnit unit = TimeUnit.SECONDS;
    // OkHttp runs application interceptors in the order they are added: header interceptor, then
    // access token interceptor, then inspector, each seeing any change the earlier ones made. The
    // logging interceptor is a network interceptor, so it sees the request as sent. OkHttp
    // consults the authenticator when a response demands credentials.
    OkHttpClient client = builder.callTimeout(callTimeout, unit).readTimeout(ConstantsKt.getREAD_TIMEOUT(), unit)
        .connectTimeout(ConstantsKt.getCONNECTION_TIMEOUT(), unit).authenticator(authenticator)
        .addInterceptor(headerInterceptor).addInterceptor(accessTokenInterceptor).addInterceptor(inspectorInterceptor)
        .addNetworkInterceptor(loggingInterceptor).build();
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    GsonConverterFactory converterFactory = getConverterFactory();
    NetworkResponseAdapterFactory adapterFactory = getNetworkResponseAdapterFactory();
    // Uses the same converter and adapter factories as every other client here.
    return RetrofitBuilder.createRetrofit(client, converterFactory, adapterFactory, System.getProperty("api.identity.url", "https://identity.health-app.example/"));
  }

  /**
   * Dispatchers.getIO() is read once and then cached. If it is null on the first call,
   * requireNonNull throws before the field is written, so a later call reads it again.
   */
  public final CoroutineDispatcher getDispatcher() {
    Object localInstance = coroutineDispatcher;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = coroutineDispatcher;
        if (localInstance instanceof MemoizedSentinel) {
          // Every view model and factory here that takes a dispatcher receives this one, either
          // directly or through provider id 4.
          localInstance = Dispatchers.getIO();
          Objects.requireNonNull(localInstance, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(coroutineDispatcher, localInstance);
          coroutineDispatcher = localInstance;
        }
      }
    }
    return (CoroutineDispatcher) localInstance;
  }

  /**
   * Builds a new PassThroughInterceptor on each call, with the application context and the
   * remaining fixed arguments. Each identity or gateway client therefore carries its own instance.
   */
  public final PassThroughInterceptor getInspectorInterceptor() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    return new PassThroughInterceptor(context, null, null, null, 14);
  }

  /**
   * Caches the VaccinationApi in covidVaccineApi but wraps it in a new CovidVaccineRepositoryImpl
   * on every call. Its only caller in this class is SwitchingProvider id 5, which keeps the first
   * result. Only one repository is therefore built through the provider.
   */
  public final CovidVaccineRepositoryImpl getCovidVaccineRepository() {
    Object localInstance = covidVaccineApi;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = covidVaccineApi;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getGatewayRetrofit();
          localInstance = retrofit.create(VaccinationApi.class);
          DoubleCheck.reentrantCheck(covidVaccineApi, localInstance);
          covidVaccineApi = localInstance;
        }
      }
    }
    VaccinationApi api = (VaccinationApi) localInstance;
    return new CovidVaccineRepositoryImpl(api);
  }

  // Gateway client without the authenticator and token interceptors.
  public final Retrofit getDefaultRetrofit() {
    OkHttpClient upstreamClient = NetworkModule.provideUpstreamClient();
    HttpLoggingInterceptor loggingInterceptor = NetworkModule.provideHttpLoggingInterceptor();
    OkHttpClient.Builder builder = upstreamClient.newBuilder();
    long callTimeout = ConstantsKt.getCALL_TIMEOUT();
    TimeUnit unit = TimeUnit.SECONDS;
    OkHttpClient client = builder.callTimeout(callTimeout, unit).readTimeout(ConstantsKt.getREAD_TIMEOUT(), unit)
        .connectTimeout(ConstantsKt.getCONNECTION_TIMEOUT(), unit).addNetworkInterceptor(loggingInterceptor).build();
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    GsonConverterFactory converterFactory = getConverterFactory();
    NetworkResponseAdapterFactory adapterFactory = getNetworkResponseAdapterFactory();
    // Uses the same api.gateway.url property and default as getGatewayRetrofit. Default and
    // gateway services share a base URL and differ only in the authenticator and interceptors.
    return RetrofitBuilder.createRetrofit(client, converterFactory, adapterFactory, System.getProperty("api.gateway.url", "https://gateway.health-app.example/services/"));
  }

  /**
   * DefaultApi is the only service built on getDefaultRetrofit. It is used through ApiServices as
   * part of the prescription remote source.
   */
  public final DefaultApi getDefaultApiService() {
    Object localInstance = defaultApi;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = defaultApi;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getDefaultRetrofit();
          localInstance = retrofit.create(DefaultApi.class);
          DoubleCheck.reentrantCheck(defaultApi, localInstance);
          defaultApi = localInstance;
        }
      }
    }
    return (DefaultApi) localInstance;
  }

  /**
   * Like the other gateway services, DrugsApiService gets its own client, built once.
   */
  public final DrugsApiService getDrugsApiService() {
    Object localInstance = drugsApi;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = drugsApi;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getGatewayRetrofit();
          localInstance = retrofit.create(DrugsApiService.class);
          DoubleCheck.reentrantCheck(drugsApi, localInstance);
          drugsApi = localInstance;
        }
      }
    }
    return (DrugsApiService) localInstance;
  }

  /**
   * Caches the local and remote drug sources in their fields but returns a new DrugsRepositoryImpl
   * on each call. Its only caller here, SwitchingProvider id 6, keeps the first repository in
   * drugsRepositoryImpl. The local source's lock is released before the remote source's lock is
   * taken, so those two locks are never held together.
   */
  public final DrugsRepositoryImpl getDrugsRepository() {
    Object localInstance = drugsLocalSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = drugsLocalSource;
        if (localInstance instanceof MemoizedSentinel) {
          // DrugsLocalSourceImpl takes no arguments. Unlike the other local sources, it does not
          // depend on the PreferenceStore.
          localInstance = new DrugsLocalSourceImpl();
          DoubleCheck.reentrantCheck(drugsLocalSource, localInstance);
          drugsLocalSource = localInstance;
        }
      }
    }
    DrugsLocalSource localSource = (DrugsLocalSource) localInstance;
    Object localInstance2 = drugsRemoteSource;
    if (localInstance2 instanceof MemoizedSentinel) {
      synchronized (localInstance2) {
        localInstance2 = drugsRemoteSource;
        if (localInstance2 instanceof MemoizedSentinel) {
          DrugsApiService api = getDrugsApiService();
          localInstance2 = new DrugsRemoteSource(api);
          DoubleCheck.reentrantCheck(drugsRemoteSource, localInstance2);
          drugsRemoteSource = localInstance2;
        }
      }
    }
    DrugsRemoteSource remoteSource = (DrugsRemoteSource) localInstance2;
    return new DrugsRepositoryImpl(localSource, remoteSource);
  }

  /**
   * Gateway-backed events service; the events remote source is its only user here.
   */
  public final EventsApiService getEventsApiService() {
    Object localInstance = eventsApi;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = eventsApi;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getGatewayRetrofit();
          localInstance = retrofit.create(EventsApiService.class);
          DoubleCheck.reentrantCheck(eventsApi, localInstance);
          eventsApi = localInstance;
        }
      }
    }
    return (EventsApiService) localInstance;
  }

  /**
   * Events local source on the shared PreferenceStore; SwitchingProvider id 10 combines it with
   * the remote source.
   */
  public final EventsLocalSource getEventsLocalSource() {
    Object localInstance = eventsLocalSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = eventsLocalSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new EventsLocalSource(getPreferenceStore());
          DoubleCheck.reentrantCheck(eventsLocalSource, localInstance);
          eventsLocalSource = localInstance;
        }
      }
    }
    return (EventsLocalSource) localInstance;
  }

  public final EventsRemoteSource getEventsRemoteSource() {
    Object localInstance = eventsRemoteSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = eventsRemoteSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new EventsRemoteSource(getEventsApiService());
          DoubleCheck.reentrantCheck(eventsRemoteSource, localInstance);
          eventsRemoteSource = localInstance;
        }
      }
    }
    return (EventsRemoteSource) localInstance;
  }

  /**
   * Builds the single Gson used for JSON conversion by all the Retrofit clients. serializeNulls
   * makes Gson write null fields instead of leaving them out. Gson asks registered factories
   * before its built-in adapters, so ExcludeNullTypeAdapterFactory can replace the default
   * handling for any type it returns an adapter for.
   */
  public final Gson getGson() {
    Object localInstance = gson;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = gson;
        if (localInstance instanceof MemoizedSentinel) {
          ExcludeNullTypeAdapterFactory factory = new ExcludeNullTypeAdapterFactory();
          GsonBuilder builder = new GsonBuilder();
          builder.serializeNulls();
          builder.registerTypeAdapterFactory(factory);
          localInstance = builder.create();
          DoubleCheck.reentrantCheck(gson, localInstance);
          gson = localInstance;
        }
      }
    }
    return (Gson) localInstance;
  }

  /**
   * Wraps the shared Gson. It takes the gson lock inside its own, always in that order. All four
   * Retrofit builders pass this same converter factory.
   */
  public final GsonConverterFactory getConverterFactory() {
    Object localInstance = gsonConverterFactory;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = gsonConverterFactory;
        if (localInstance instanceof MemoizedSentinel) {
          Gson gsonInstance = getGson();
          GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonInstance);
          DoubleCheck.reentrantCheck(gsonConverterFactory, converterFactory);
          gsonConverterFactory = converterFactory;
          localInstance = converterFactory;
        }
      }
    }
    return (GsonConverterFactory) localInstance;
  }

  /**
   * The only service on getIdentityRetrofit. On a cold component, building it builds the
   * authenticator first, and that step does not build the repository, so the chain does not loop.
   */
  public final PractitionerAuthApi getIdentityApiService() {
    Object localInstance = identityApiService;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = identityApiService;
        if (localInstance instanceof MemoizedSentinel) {
          Retrofit retrofit = getIdentityRetrofit();
          localInstance = retrofit.create(PractitionerAuthApi.class);
          DoubleCheck.reentrantCheck(identityApiService, localInstance);
          identityApiService = localInstance;
        }
      }
    }
    return (PractitionerAuthApi) localInstance;
  }

  /**
   * Exposed as IdentityLocalSource but built as PractitionerLocalDataSource on the shared
   * PreferenceStore.
   */
  public final IdentityLocalSource getIdentityLocalSource() {
    Object localInstance = identityLocalSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = identityLocalSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new PractitionerLocalDataSource(getPreferenceStore());
          DoubleCheck.reentrantCheck(identityLocalSource, localInstance);
          identityLocalSource = localInstance;
        }
      }
    }
    return (IdentityLocalSource) localInstance;
  }

  /**
   * Pairs two clients: the identity API with the authenticator and interceptors, and the
   * refresh-token API without them.
   */
  public final IdentityRemoteSource getIdentityRemoteSource() {
    Object localInstance = identityRemoteSource;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = identityRemoteSource;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new IdentityRemoteSource(getIdentityApiService(), getRefreshTokenApiService());
          DoubleCheck.reentrantCheck(identityRemoteSource, localInstance);
          identityRemoteSource = localInstance;
        }
      }
    }
    return (IdentityRemoteSource) localInstance;
  }

  /**
   * The single identity repository. The dashboard and services view models (ids 8 and 11) reach it
   * directly. Many activity factories reach it through provider id 2, and the authenticator
   * reaches it lazily. All three paths end in this cached field.
   */
  public final IdentityRepositoryImpl getIdentityRepository() {
    Object localInstance = identityRepositoryImpl;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = identityRepositoryImpl;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = new IdentityRepositoryImpl(getIdentityRemoteSource(), getIdentityLocalSource());
          DoubleCheck.reentrantCheck(identityRepositoryImpl, localInstance);
          identityRepositoryImpl = localInstance;
        }
      }
    }
    return (IdentityRepositoryImpl) localInstance;
  }

  /**
   * Builds a new OkHttpClient and Retrofit on every call. In this class it is called only
   * inside the cached API-service getters, so each gateway service is built with its own client
   * once. All these clients share the single AccessTokenAuthenticator but get new header, token
   * and inspector interceptors.
   */
  public final Retrofit getGatewayRetrofit() {
    // Called once for each of five gateway services: the practitioner, prescription, vaccination,
    // drugs and events APIs. Each gets its own client built here.
    OkHttpClient upstreamClient = NetworkModule.provideUpstreamClient();
    AccessTokenAuthenticator authenticator = getAccessTokenAuthenticator();
    AccessTokenInterceptor accessTokenInterceptor = new AccessTokenInterceptor(getPreferenceStore());
    HttpLoggingInterceptor loggingInterceptor = NetworkModule.provideHttpLoggingInterceptor();
    PassThroughInterceptor inspectorInterceptor = getInspectorInterceptor();
    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    OkHttpClient.Builder builder = upstreamClient.newBuilder();
    long callTimeout = ConstantsKt.getCALL_TIMEOUT();
    TimeUnit unit = TimeUnit.SECONDS;
    OkHttpClient client = builder.callTimeout(callTimeout, unit).readTimeout(ConstantsKt.getREAD_TIMEOUT(), unit)
        .connectTimeout(ConstantsKt.getCONNECTION_TIMEOUT(), unit).authenticator(authenticator)
        .addInterceptor(headerInterceptor).addInterceptor(accessTokenInterceptor).addInterceptor(inspectorInterceptor)
        .addNetworkInterceptor(loggingInterceptor).build();
    Objects.requireNonNull(client, "Cannot return null from a non-@Nullable @Provides method");
    GsonConverterFactory converterFactory = getConverterFactory();
    NetworkResponseAdapterFactory adapterFactory = getNetworkResponseAdapterFactory();
    // Read on each call, like the identity URL, so a changed property reaches only services built
    // afterwards.
    return RetrofitBuilder.createRetrofit(client, converterFactory, adapterFactory, System.getProperty("api.gateway.url", "https://gateway.health-app.example/services/"));
  }

  /**
   * MyApp has no members to inject, so this does nothing.
   */
  @Override
  public void injectApp(MyApp app) {
  }

  // Resolves application-level bindings by id.
  public final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The id selects the branch in get. Ids 0 to 4 delegate to getters or the context. Ids 5 to 7
     * cache a repository or store inline. Ids 8 to 12 build view models. The id is fixed when each
     * provider field is first filled.
     */
    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    /**
     * The cast to T is unchecked. A provider whose id does not match the type its caller expects
     * fails only when the result is used, with ClassCastException. Cases 5, 6, 7 and 10 repeat the
     * sentinel lock inline on a component field, because no getter caches those objects.
     */
    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) getPractitionerRepository();
        case 1:
          // No field caches the context; the module supplies it on every get.
          return (T) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        case 2:
          return (T) getIdentityRepository();
        case 3:
          return (T) getPrescriptionRepository();
        case 4:
          return (T) getDispatcher();
        // The first get stores the repository from getCovidVaccineRepository, and later gets
        // return that object. The repository the getter would build on each call is therefore
        // built only once.
        case 5:  {
          ApplicationComponent component = ApplicationComponent.this;
          Object localInstance = component.covidVaccineRepositoryImpl;
          if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
              localInstance = component.covidVaccineRepositoryImpl;
              if (localInstance instanceof MemoizedSentinel) {
                localInstance = component.getCovidVaccineRepository();
                DoubleCheck.reentrantCheck(component.covidVaccineRepositoryImpl, localInstance);
                component.covidVaccineRepositoryImpl = localInstance;
              }
            }
          }
          return (T) localInstance;
        }
        // Same for drugs: getDrugsRepository returns a new DrugsRepositoryImpl per call, and this
        // case keeps the first one.
        case 6:  {
          ApplicationComponent component = ApplicationComponent.this;
          Object localInstance = component.drugsRepositoryImpl;
          if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
              localInstance = component.drugsRepositoryImpl;
              if (localInstance instanceof MemoizedSentinel) {
                localInstance = component.getDrugsRepository();
                DoubleCheck.reentrantCheck(component.drugsRepositoryImpl, localInstance);
                component.drugsRepositoryImpl = localInstance;
              }
            }
          }
          return (T) localInstance;
        }
        // SessionStore is built here on the application context. It is reached only through
        // sessionStoreProvider, which the prescription details factory (activity id 26) uses.
        case 7:  {
          ApplicationComponent component = ApplicationComponent.this;
          Object localInstance = component.sessionStore;
          if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
              localInstance = component.sessionStore;
              if (localInstance instanceof MemoizedSentinel) {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                SessionStore store = new SessionStore(context);
                DoubleCheck.reentrantCheck(component.sessionStore, store);
                component.sessionStore = store;
                localInstance = store;
              }
            }
          }
          return (T) localInstance;
        }
        // View models from ids 8 to 12 are not cached. Each get builds a new one from the cached
        // repositories and dispatcher.
        case 8:  {
          ApplicationComponent component = ApplicationComponent.this;
          IdentityRepositoryImpl identityRepository = component.getIdentityRepository();
          PractitionerRepositoryImpl practitionerRepository = component.getPractitionerRepository();
          CoroutineDispatcher dispatcher = component.getDispatcher();
          return (T) new DashboardViewModel(identityRepository, practitionerRepository, dispatcher);
        }
        // Uses the same prescription repository and dispatcher as PrescriptionViewModel in case
        // 12.
        case 9:  {
          ApplicationComponent component = ApplicationComponent.this;
          PrescriptionRepositoryImpl prescriptionRepository = component.getPrescriptionRepository();
          CoroutineDispatcher dispatcher = component.getDispatcher();
          return (T) new OrderSentenceListViewModel(prescriptionRepository, dispatcher);
        }
        // The events repository is cached inline, but the events view model built around it is new
        // on each get. EventsRepositoryImpl takes the local source first and the remote source
        // second.
        case 10:  {
          ApplicationComponent component = ApplicationComponent.this;
          Object localInstance = component.eventsRepository;
          if (localInstance instanceof MemoizedSentinel) {
            synchronized (localInstance) {
              localInstance = component.eventsRepository;
              if (localInstance instanceof MemoizedSentinel) {
                EventsLocalSource localSource = component.getEventsLocalSource();
                EventsRemoteSource remoteSource = component.getEventsRemoteSource();
                localInstance = new EventsRepositoryImpl(localSource, remoteSource);
                DoubleCheck.reentrantCheck(component.eventsRepository, localInstance);
                component.eventsRepository = localInstance;
              }
            }
          }
          EventsRepositoryImpl repository = (EventsRepositoryImpl) localInstance;
          CoroutineDispatcher dispatcher = component.getDispatcher();
          return (T) new EventsViewModel(repository, dispatcher);
        }
        // The services view model needs only the identity repository and no dispatcher.
        case 11:  {
          IdentityRepositoryImpl identityRepository = ApplicationComponent.this.getIdentityRepository();
          return (T) new ServicesViewModel(identityRepository);
        }
        case 12:  {
          ApplicationComponent component = ApplicationComponent.this;
          PrescriptionRepositoryImpl prescriptionRepository = component.getPrescriptionRepository();
          CoroutineDispatcher dispatcher = component.getDispatcher();
          return (T) new PrescriptionViewModel(prescriptionRepository, dispatcher);
        }
        // Any id outside 0 to 12 throws AssertionError, carrying the id, as soon as get is called.
        default: {
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component kept for an activity across configuration changes. It holds one lazily built
   * retained lifecycle and creates the per-activity component builders. Its inner classes reach
   * the root component's bindings as the enclosing instance.
   */
  public final class ActivityRetainedC extends ActivityRetainedCBase {
    /**
     * Uses the same sentinel lock pattern as the root fields, so each ActivityRetainedC builds at
     * most one RetainedLifecycleImpl.
     */
    public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    public ActivityRetainedC(ApplicationComponentBuilder builder) {
    }

    /**
     * Returns a new ActivityComponentBuilder per call. Each one builds its own
     * ActivityComponentImpl with its own provider fields.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder getActivityBuilder() {
      return new ActivityComponentBuilder(null);
    }

    /**
     * Built on first request and then returned unchanged for the life of this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object localInstance = activityRetainedLifecycle;
      if (localInstance instanceof MemoizedSentinel) {
        synchronized (localInstance) {
          localInstance = activityRetainedLifecycle;
          if (localInstance instanceof MemoizedSentinel) {
            localInstance = new RetainedLifecycleImpl();
            DoubleCheck.reentrantCheck(activityRetainedLifecycle, localInstance);
            activityRetainedLifecycle = localInstance;
          }
        }
      }
      return (ActivityRetainedLifecycle) localInstance;
    }

    /**
     * Component for a single view model. Its Hilt view model map is empty, so no view model is
     * looked up through it. The app's view models come from the assisted factory map of
     * ActivityComponentImpl instead.
     */
    public final class ViewModelC extends ViewModelCBase {
      public ViewModelC(SavedStateHandle savedStateHandle) {
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.emptyMap();
      }
    }

    /**
     * Handed to DefaultViewModelFactories. It records the SavedStateHandle, and build creates a
     * new ViewModelC with that handle.
     */
    public final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder(ApplicationComponentBuilder builder) {
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public ViewModelComponent build() {
        return new ViewModelC(savedStateHandle);
      }
    }

    /**
     * Per-activity component. It injects the progress overlay into activities, supplies the view
     * model factories for the activity and its fragments, and creates fragment components. Its 36
     * Provider fields give each assisted factory one provider per activity component, filled the
     * first time getViewModelProviders runs.
     */
    public final class ActivityComponentImpl extends ActivityComponentBase {
      /**
       * Each field holds the ActivitySwitchingProvider for one map key. Ids run 0 to 35 in the
       * alphabetical order of keys in getViewModelProviders, not in the order the fields are
       * declared.
       */
      public volatile Provider<PatientInformationViewModel_AssistedFactory> patientInformationViewModelProvider;

      public volatile Provider<PrescriptionDetailsViewModelFactory> prescriptionDetailsViewModelProvider;

      public volatile Provider<PrescriptionOrderSentenceViewModel_AssistedFactory> prescriptionOrderSentenceViewModelProvider;

      public volatile Provider<ProfileViewModel_AssistedFactory> profileViewModelProvider;

      public volatile Provider<PublicationsViewModel_AssistedFactory> publicationsViewModelProvider;

      public volatile Provider<RegistrationViewModel_AssistedFactory> registrationViewModelProvider;

      public volatile Provider<SearchPatientViewModelFactory> searchPatientViewModelProvider;

      public volatile Provider<SerologyTestViewModel_AssistedFactory> serologyTestViewModelProvider;

      public volatile Provider<SplashViewModel_AssistedFactory> splashViewModelProvider;

      public volatile Provider<UpdatePatientInformationViewModel_AssistedFactory> updatePatientInformationViewModelProvider;

      public volatile Provider<VerifyPhoneViewModel_AssistedFactory> verifyPhoneViewModelProvider;

      public volatile Provider<AddUpdateMembershipViewModelFactory> addUpdateMembershipViewModelProvider;

      public volatile Provider<AddUpdatePublicationViewModel_AssistedFactory> addUpdatePublicationViewModelProvider;

      public volatile Provider<AllergiesSearchViewModel_AssistedFactory> allergiesSearchViewModelProvider;

      public volatile Provider<BaseActivityViewModel_AssistedFactory> baseActivityViewModelAssistedFactoryProvider;

      public volatile Provider<BioViewModel_AssistedFactory> bioViewModelProvider;

      public volatile Provider<ContactUsPractitionerViewModelFactory> contactUsPractitionerViewModelProvider;

      public volatile Provider<CovidVaccineViewModel_AssistedFactory> covidVaccineViewModelProvider;

      public volatile Provider<CreateOrderSentenceViewModel_AssistedFactory> createOrderSentenceViewModelProvider;

      public volatile Provider<DiagnosisSearchViewModel_AssistedFactory> diagnosisSearchViewModelProvider;

      public volatile Provider<DrugDetailsViewModel_AssistedFactory> drugDetailsViewModelProvider;

      public volatile Provider<DrugSearchViewModelFactory> drugSearchViewModelProvider;

      public volatile Provider<DrugsFormViewModel_AssistedFactory> drugsFormViewModelProvider;

      public volatile Provider<EmailUpdateViewModelFactory> emailUpdateViewModelProvider;

      public volatile Provider<ForgotPasswordViewModel_AssistedFactory> forgotPasswordViewModelProvider;

      public volatile Provider<GeneralDetailsViewModel_AssistedFactory> generalDetailsViewModelProvider;

      public volatile Provider<IssuedPrescriptionsViewModelFactory> issuedPrescriptionsViewModelProvider;

      public volatile Provider<LicenseExpirationViewModel_AssistedFactory> licenseExpirationViewModelProvider;

      public volatile Provider<LoginContactUsFormViewModel_AssistedFactory> loginContactUsFormViewModelProvider;

      public volatile Provider<LoginViewModel_AssistedFactory> loginViewModelProvider;

      public volatile Provider<MainContactUsViewModel_AssistedFactory> mainContactUsViewModelProvider;

      public volatile Provider<MedicationHistoryViewModel_AssistedFactory> medicationHistoryViewModelProvider;

      public volatile Provider<MembershipViewModel_AssistedFactory> membershipViewModelProvider;

      public volatile Provider<MenuViewModelFactory> menuViewModelProvider;

      public volatile Provider<MobileUpdateVerifyViewModel_AssistedFactory> mobileUpdateVerifyViewModelProvider;

      public volatile Provider<MobileUpdateViewModel_AssistedFactory> mobileUpdateViewModelProvider;

      /**
       * The activity this component serves. It is used for the progress overlay and the
       * saved-state factories, and is cast to ComponentActivity there.
       */
      public final Activity activity;

      public ActivityComponentImpl(Activity activity, ApplicationComponentBuilder builder) {
        this.activity = activity;
      }

      /**
       * Supplies Hilt's default factory lookup for the activity. The activity side gets one new
       * HiltViewModelFactory from getActivityViewModelFactories. The key set and fragment factory
       * set passed here are both empty.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getInternalFactories() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        Set<String> keySet = Collections.emptySet();
        ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(null);
        Set<ViewModelProvider.Factory> activityFactories = getActivityViewModelFactories();
        Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder, activityFactories, fragmentFactories);
      }

      /**
       * Each activity inject method sets only the progress bar, and each call creates a new
       * ProgressOverlay for this component's activity.
       */
      @Override
      public void injectProfileActivity(ProfileActivity profileActivity) {
        BaseActivity_MembersInjector.injectProgressBar(profileActivity, getProgressBarProvider());
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
        BaseActivity_MembersInjector.injectProgressBar(splashActivity, getProgressBarProvider());
      }

      @Override
      public void injectMenuActivity(MenuActivity menuActivity) {
        BaseActivity_MembersInjector.injectProgressBar(menuActivity, getProgressBarProvider());
      }

      @Override
      public void injectAuthenticationActivity(
          AuthenticationActivity authenticationActivity) {
        BaseActivity_MembersInjector.injectProgressBar(authenticationActivity, getProgressBarProvider());
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        BaseActivity_MembersInjector.injectProgressBar(mainActivity, getProgressBarProvider());
      }

      /**
       * Returns a new builder per call. Each fragment component it builds keeps a reference to
       * this activity component.
       */
      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder newFragmentComponentBuilder() {
        return new FragmentComponentBuilder(null);
      }

      /**
       * Not cached. Each injected activity or fragment gets its own ProgressOverlay, always tied
       * to this component's activity, for fragments as well.
       */
      public final ProgressOverlay getProgressBarProvider() {
        return new ProgressOverlay(activity);
      }

      /**
       * Builds a new HiltViewModelFactory on each call. It looks up the requested view model
       * class's canonical name in the assisted factory map and otherwise falls back to the
       * SavedStateViewModelFactory delegate. The intent extras become the default arguments for
       * SavedStateHandle.
       */
      public final Set<ViewModelProvider.Factory> getActivityViewModelFactories() {
        Activity activity = this.activity;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        Map map = getViewModelProviders();
        // Throws ClassCastException if the activity is not a ComponentActivity. If the component
        // was built without an activity, the getIntent call below throws NullPointerException.
        ComponentActivity componentActivity = (ComponentActivity) activity;
        Bundle extras;
        // An activity without an intent gives null extras, which both factories accept as "no
        // defaults".
        if (activity.getIntent() != null) {
          extras = activity.getIntent().getExtras();
        } else {
          extras = null;
        }
        // The delegate handles any view model whose name is not a key of the assisted factory map.
        SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(application, componentActivity, extras);
        return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, delegateFactory, map));
      }

      /**
       * Builds the assisted factory map, keyed by fully qualified view model class names, with 36
       * entries. A key must equal the class's canonical name, or the lookup misses and the
       * delegate factory is used instead. The providers are stored on this component, so repeated
       * calls build new maps holding the same providers.
       */
      public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
        // 36 is the expected size and matches the number of put calls below.
        MapBuilder map = MapBuilder.newMapBuilder(36);
        Provider addUpdateMembership = addUpdateMembershipViewModelProvider;
        if (addUpdateMembership == null) {
          addUpdateMembership = new ActivitySwitchingProvider<>(0);
          addUpdateMembershipViewModelProvider = addUpdateMembership;
        }
        map.put("com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel", addUpdateMembership);
        Provider addUpdatePublication = addUpdatePublicationViewModelProvider;
        if (addUpdatePublication == null) {
          addUpdatePublication = new ActivitySwitchingProvider<>(1);
          addUpdatePublicationViewModelProvider = addUpdatePublication;
        }
        map.put("com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel", addUpdatePublication);
        Provider allergiesSearch = allergiesSearchViewModelProvider;
        if (allergiesSearch == null) {
          allergiesSearch = new ActivitySwitchingProvider<>(2);
          allergiesSearchViewModelProvider = allergiesSearch;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchViewModel", allergiesSearch);
        Provider baseActivity = baseActivityViewModelAssistedFactoryProvider;
        if (baseActivity == null) {
          baseActivity = new ActivitySwitchingProvider<>(3);
          baseActivityViewModelAssistedFactoryProvider = baseActivity;
        }
        map.put("com.fenrazo.anat.common.base.activity.BaseActivityViewModel", baseActivity);
        Provider bio = bioViewModelProvider;
        if (bio == null) {
          bio = new ActivitySwitchingProvider<>(4);
          bioViewModelProvider = bio;
        }
        map.put("com.fenrazo.anat.ui.profile.aboutyourself.BioViewModel", bio);
        Provider contactUsPractitioner = contactUsPractitionerViewModelProvider;
        if (contactUsPractitioner == null) {
          contactUsPractitioner = new ActivitySwitchingProvider<>(5);
          contactUsPractitionerViewModelProvider = contactUsPractitioner;
        }
        map.put("com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerViewModel", contactUsPractitioner);
        Provider covidVaccine = covidVaccineViewModelProvider;
        if (covidVaccine == null) {
          covidVaccine = new ActivitySwitchingProvider<>(6);
          covidVaccineViewModelProvider = covidVaccine;
        }
        map.put("com.fenrazo.anat.ui.covid_vaccine.CovidVaccineViewModel", covidVaccine);
        Provider createOrderSentence = createOrderSentenceViewModelProvider;
        if (createOrderSentence == null) {
          createOrderSentence = new ActivitySwitchingProvider<>(7);
          createOrderSentenceViewModelProvider = createOrderSentence;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.ordersentence.addedit.CreateOrderSentenceViewModel", createOrderSentence);
        Provider diagnosisSearch = diagnosisSearchViewModelProvider;
        if (diagnosisSearch == null) {
          diagnosisSearch = new ActivitySwitchingProvider<>(8);
          diagnosisSearchViewModelProvider = diagnosisSearch;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel", diagnosisSearch);
        Provider drugDetails = drugDetailsViewModelProvider;
        if (drugDetails == null) {
          drugDetails = new ActivitySwitchingProvider<>(9);
          drugDetailsViewModelProvider = drugDetails;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.details.drug_info.DrugDetailsViewModel", drugDetails);
        Provider drugSearch = drugSearchViewModelProvider;
        if (drugSearch == null) {
          drugSearch = new ActivitySwitchingProvider<>(10);
          drugSearchViewModelProvider = drugSearch;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchViewModel", drugSearch);
        Provider drugsForm = drugsFormViewModelProvider;
        if (drugsForm == null) {
          drugsForm = new ActivitySwitchingProvider<>(11);
          drugsFormViewModelProvider = drugsForm;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel", drugsForm);
        Provider emailUpdate = emailUpdateViewModelProvider;
        if (emailUpdate == null) {
          emailUpdate = new ActivitySwitchingProvider<>(12);
          emailUpdateViewModelProvider = emailUpdate;
        }
        map.put("com.fenrazo.anat.ui.profile.email.EmailUpdateViewModel", emailUpdate);
        Provider forgotPassword = forgotPasswordViewModelProvider;
        if (forgotPassword == null) {
          forgotPassword = new ActivitySwitchingProvider<>(13);
          forgotPasswordViewModelProvider = forgotPassword;
        }
        map.put("com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel", forgotPassword);
        Provider generalDetails = generalDetailsViewModelProvider;
        if (generalDetails == null) {
          generalDetails = new ActivitySwitchingProvider<>(14);
          generalDetailsViewModelProvider = generalDetails;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.details.general_info.GeneralDetailsViewModel", generalDetails);
        Provider issuedPrescriptions = issuedPrescriptionsViewModelProvider;
        if (issuedPrescriptions == null) {
          issuedPrescriptions = new ActivitySwitchingProvider<>(15);
          issuedPrescriptionsViewModelProvider = issuedPrescriptions;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel", issuedPrescriptions);
        Provider licenseExpiration = licenseExpirationViewModelProvider;
        if (licenseExpiration == null) {
          licenseExpiration = new ActivitySwitchingProvider<>(16);
          licenseExpirationViewModelProvider = licenseExpiration;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationViewModel", licenseExpiration);
        Provider loginContactUsForm = loginContactUsFormViewModelProvider;
        if (loginContactUsForm == null) {
          loginContactUsForm = new ActivitySwitchingProvider<>(17);
          loginContactUsFormViewModelProvider = loginContactUsForm;
        }
        map.put("com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormViewModel", loginContactUsForm);
        Provider login = loginViewModelProvider;
        if (login == null) {
          login = new ActivitySwitchingProvider<>(18);
          loginViewModelProvider = login;
        }
        map.put("com.fenrazo.anat.ui.identity.login.LoginViewModel", login);
        Provider mainContactUs = mainContactUsViewModelProvider;
        if (mainContactUs == null) {
          mainContactUs = new ActivitySwitchingProvider<>(19);
          mainContactUsViewModelProvider = mainContactUs;
        }
        map.put("com.fenrazo.anat.ui.menu.contactus.MainContactUsViewModel", mainContactUs);
        Provider medicationHistory = medicationHistoryViewModelProvider;
        if (medicationHistory == null) {
          medicationHistory = new ActivitySwitchingProvider<>(20);
          medicationHistoryViewModelProvider = medicationHistory;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel", medicationHistory);
        Provider membership = membershipViewModelProvider;
        if (membership == null) {
          membership = new ActivitySwitchingProvider<>(21);
          membershipViewModelProvider = membership;
        }
        map.put("com.fenrazo.anat.ui.profile.membership.MembershipViewModel", membership);
        Provider menu = menuViewModelProvider;
        if (menu == null) {
          menu = new ActivitySwitchingProvider<>(22);
          menuViewModelProvider = menu;
        }
        map.put("com.fenrazo.anat.ui.menu.MenuViewModel", menu);
        Provider mobileUpdateVerify = mobileUpdateVerifyViewModelProvider;
        if (mobileUpdateVerify == null) {
          mobileUpdateVerify = new ActivitySwitchingProvider<>(23);
          mobileUpdateVerifyViewModelProvider = mobileUpdateVerify;
        }
        map.put("com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyViewModel", mobileUpdateVerify);
        Provider mobileUpdate = mobileUpdateViewModelProvider;
        if (mobileUpdate == null) {
          mobileUpdate = new ActivitySwitchingProvider<>(24);
          mobileUpdateViewModelProvider = mobileUpdate;
        }
        map.put("com.fenrazo.anat.ui.profile.mobile.updatemobile.MobileUpdateViewModel", mobileUpdate);
        Provider patientInformation = patientInformationViewModelProvider;
        if (patientInformation == null) {
          patientInformation = new ActivitySwitchingProvider<>(25);
          patientInformationViewModelProvider = patientInformation;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.patient.information.PatientInformationViewModel", patientInformation);
        Provider prescriptionDetails = prescriptionDetailsViewModelProvider;
        if (prescriptionDetails == null) {
          prescriptionDetails = new ActivitySwitchingProvider<>(26);
          prescriptionDetailsViewModelProvider = prescriptionDetails;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsViewModel", prescriptionDetails);
        Provider prescriptionOrderSentence = prescriptionOrderSentenceViewModelProvider;
        if (prescriptionOrderSentence == null) {
          prescriptionOrderSentence = new ActivitySwitchingProvider<>(27);
          prescriptionOrderSentenceViewModelProvider = prescriptionOrderSentence;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceViewModel",
            prescriptionOrderSentence);
        Provider profile = profileViewModelProvider;
        if (profile == null) {
          profile = new ActivitySwitchingProvider<>(28);
          profileViewModelProvider = profile;
        }
        map.put("com.fenrazo.anat.ui.profile.ProfileViewModel", profile);
        Provider publications = publicationsViewModelProvider;
        if (publications == null) {
          publications = new ActivitySwitchingProvider<>(29);
          publicationsViewModelProvider = publications;
        }
        map.put("com.fenrazo.anat.ui.profile.publications.PublicationsViewModel", publications);
        Provider registration = registrationViewModelProvider;
        if (registration == null) {
          registration = new ActivitySwitchingProvider<>(30);
          registrationViewModelProvider = registration;
        }
        map.put("com.fenrazo.anat.ui.identity.registration.RegistrationViewModel", registration);
        Provider searchPatient = searchPatientViewModelProvider;
        if (searchPatient == null) {
          searchPatient = new ActivitySwitchingProvider<>(31);
          searchPatientViewModelProvider = searchPatient;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.patient.search.SearchPatientViewModel", searchPatient);
        Provider serologyTest = serologyTestViewModelProvider;
        if (serologyTest == null) {
          serologyTest = new ActivitySwitchingProvider<>(32);
          serologyTestViewModelProvider = serologyTest;
        }
        map.put("com.fenrazo.anat.ui.serology.SerologyTestViewModel", serologyTest);
        Provider splash = splashViewModelProvider;
        if (splash == null) {
          splash = new ActivitySwitchingProvider<>(33);
          splashViewModelProvider = splash;
        }
        map.put("com.fenrazo.anat.ui.startup.SplashViewModel", splash);
        Provider updatePatientInformation = updatePatientInformationViewModelProvider;
        if (updatePatientInformation == null) {
          updatePatientInformation = new ActivitySwitchingProvider<>(34);
          updatePatientInformationViewModelProvider = updatePatientInformation;
        }
        map.put("com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationViewModel",
            updatePatientInformation);
        Provider verifyPhone = verifyPhoneViewModelProvider;
        if (verifyPhone == null) {
          verifyPhone = new ActivitySwitchingProvider<>(35);
          verifyPhoneViewModelProvider = verifyPhone;
        }
        map.put("com.fenrazo.anat.ui.identity.login.VerifyPhoneViewModel", verifyPhone);
        return map.build();
      }

      // Resolves the view model assisted factories by id.
      public final class ActivitySwitchingProvider<T> implements Provider<T> {
        /**
         * Ids 0 to 35 match the keys in getViewModelProviders. Each get builds a new assisted
         * factory object.
         */
        public final int id;

        public ActivitySwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * The factories receive Providers from the root component rather than built repositories.
         * No repository or network client is created until a view model asks for one. The cast to
         * T is unchecked, as in SwitchingProvider.
         */
        @Override
        public T get() {
          // The root component, needed by the static provider helpers and for direct access to its
          // provider fields.
          ApplicationComponent component = ApplicationComponent.this;
          switch (id) {
            case 0:
              return (T) new AddUpdateMembershipViewModelFactory(getPractitionerRepositoryProvider(component));
            case 1:
              return (T) new AddUpdatePublicationViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 2:
              return (T) new AllergiesSearchViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 3:
              // The base activity view model factory is created through its own static factory
              // rather than a constructor.
              return (T) BaseActivityViewModel_AssistedFactory_Factory.newInstance(getIdentityRepositoryProvider(component));
            case 4:
              return (T) new BioViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 5:
              // This factory takes no dependencies.
              return (T) new ContactUsPractitionerViewModelFactory();
            // The vaccine factory is the only one here that takes four providers. The vaccine
            // repository provider (root id 5) is filled here on first use and stored on the root
            // component, so later activity components reuse it.
            case 6:  {
              Provider identityRepository = getIdentityRepositoryProvider(component);
              Provider practitionerRepository = getPractitionerRepositoryProvider(component);
              Provider covidVaccineRepository = component.covidVaccineRepositoryProvider;
              if (covidVaccineRepository == null) {
                covidVaccineRepository = component.new SwitchingProvider<>(5);
                component.covidVaccineRepositoryProvider = covidVaccineRepository;
              }
              Provider dispatcher = getDispatcherProvider(component);
              return (T) new CovidVaccineViewModel_AssistedFactory(identityRepository, practitionerRepository,
                  covidVaccineRepository, dispatcher);
            }
            case 7:
              return (T) new CreateOrderSentenceViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 8:
              return (T) new DiagnosisSearchViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 9:
              return (T) new DrugDetailsViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            // Cases 10 and 11 share the drug repository provider (root id 6). The drug search and
            // drug form factories therefore end up with the same cached DrugsRepositoryImpl.
            case 10:  {
              Provider drugsRepository = component.drugsRepositoryProvider;
              if (drugsRepository == null) {
                drugsRepository = component.new SwitchingProvider<>(6);
                component.drugsRepositoryProvider = drugsRepository;
              }
              Provider dispatcher = getDispatcherProvider(component);
              return (T) new DrugSearchViewModelFactory(drugsRepository, dispatcher);
            }
            case 11:  {
              Provider drugsRepository = component.drugsRepositoryProvider;
              if (drugsRepository == null) {
                drugsRepository = component.new SwitchingProvider<>(6);
                component.drugsRepositoryProvider = drugsRepository;
              }
              Provider dispatcher = getDispatcherProvider(component);
              return (T) new DrugsFormViewModel_AssistedFactory(drugsRepository, dispatcher);
            }
            case 12:
              return (T) new EmailUpdateViewModelFactory(getPractitionerRepositoryProvider(component));
            case 13:
              return (T) new ForgotPasswordViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 14:
              return (T) new GeneralDetailsViewModel_AssistedFactory(getIdentityRepositoryProvider(component),
                  getPrescriptionRepositoryProvider(component), getDispatcherProvider(component));
            case 15:
              return (T) new IssuedPrescriptionsViewModelFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 16:
              return (T) new LicenseExpirationViewModel_AssistedFactory(getIdentityRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 17:
              return (T) new LoginContactUsFormViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 18:
              return (T) new LoginViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 19:
              return (T) new MainContactUsViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 20:
              return (T) new MedicationHistoryViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 21:
              return (T) new MembershipViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 22:
              return (T) new MenuViewModelFactory(getIdentityRepositoryProvider(component),
                  getPractitionerRepositoryProvider(component), getDispatcherProvider(component));
            case 23:
              return (T) new MobileUpdateVerifyViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 24:
              return (T) new MobileUpdateViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 25:
              return (T) new PatientInformationViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component));
            // Prescription details also receive the session store provider (root id 7), filled on
            // the root component on first use.
            case 26:  {
              Provider prescriptionRepository = getPrescriptionRepositoryProvider(component);
              Provider sessionStore = component.sessionStoreProvider;
              if (sessionStore == null) {
                sessionStore = component.new SwitchingProvider<>(7);
                component.sessionStoreProvider = sessionStore;
              }
              Provider dispatcher = getDispatcherProvider(component);
              return (T) new PrescriptionDetailsViewModelFactory(prescriptionRepository, sessionStore, dispatcher);
            }
            case 27:
              return (T) new PrescriptionOrderSentenceViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 28:
              return (T) new ProfileViewModel_AssistedFactory(getIdentityRepositoryProvider(component),
                  getPractitionerRepositoryProvider(component), getDispatcherProvider(component));
            case 29:
              return (T) new PublicationsViewModel_AssistedFactory(getPractitionerRepositoryProvider(component));
            case 30:
              return (T) new RegistrationViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 31:
              return (T) new SearchPatientViewModelFactory(getPrescriptionRepositoryProvider(component));
            case 32:
              return (T) new SerologyTestViewModel_AssistedFactory(getPractitionerRepositoryProvider(component),
                  getDispatcherProvider(component));
            case 33:
              return (T) new SplashViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            case 34:
              return (T) new UpdatePatientInformationViewModel_AssistedFactory(getPrescriptionRepositoryProvider(component));
            case 35:
              return (T) new VerifyPhoneViewModel_AssistedFactory(getIdentityRepositoryProvider(component));
            // Any id outside 0 to 35 throws AssertionError.
            default: {
              throw new AssertionError(id);
            }
          }
        }
      }

      /**
       * Per-fragment component. Its inject methods set the progress overlay and, for eight
       * fragments, the shared app-level ViewModelFactory. Its getInternalFactories combines a
       * factory for the host activity with one built for this fragment.
       */
      public final class FragmentComponentImpl extends FragmentComponentBase {
        public final Fragment fragment;

        /**
         * The fragment is null if the builder's fragment method was never called before build.
         */
        public FragmentComponentImpl(Fragment fragment, ApplicationComponentBuilder builder) {
          this.fragment = fragment;
        }

        @Override
        public void injectAboutFragment(AboutFragment aboutFragment) {
          // getProgressBarProvider belongs to the enclosing ActivityComponentImpl, so the overlay
          // is built on the host activity, not on the fragment.
          BaseFragment_MembersInjector.injectProgressBar(aboutFragment, getProgressBarProvider());
        }

        @Override
        public void injectMainContactUsFragment(MainContactUsFragment mainContactUsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(mainContactUsFragment, getProgressBarProvider());
        }

        @Override
        public void injectDiagnosisSearchFragment(
            DiagnosisSearchFragment diagnosisSearchFragment) {
          BaseFragment_MembersInjector.injectProgressBar(diagnosisSearchFragment, getProgressBarProvider());
        }

        @Override
        public void injectDrugSearchFragment(DrugSearchFragment drugSearchFragment) {
          BaseFragment_MembersInjector.injectProgressBar(drugSearchFragment, getProgressBarProvider());
        }

        @Override
        public void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(eventDetailsFragment, getProgressBarProvider());
        }

        @Override
        public void injectForgotPasswordVerifyPhoneFragment(
            ForgotPasswordVerifyPhoneFragment forgotPasswordVerifyPhoneFragment) {
          BaseFragment_MembersInjector.injectProgressBar(forgotPasswordVerifyPhoneFragment, getProgressBarProvider());
        }

        @Override
        public void injectGeneralDetailsFragment(GeneralDetailsFragment generalDetailsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(generalDetailsFragment, getProgressBarProvider());
        }

        @Override
        public void injectDrugDetailsFragment(DrugDetailsFragment drugDetailsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(drugDetailsFragment, getProgressBarProvider());
        }

        @Override
        public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
          BaseFragment_MembersInjector.injectProgressBar(verifyPhoneFragment, getProgressBarProvider());
        }

        @Override
        public void injectLoginContactUsFragment(LoginContactUsFragment loginContactUsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(loginContactUsFragment, getProgressBarProvider());
        }

        @Override
        public void injectAccountVerificationFragment(
            AccountVerificationFragment accountVerificationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(accountVerificationFragment, getProgressBarProvider());
        }

        @Override
        public void injectPatientInformationFragment(
            PatientInformationFragment patientInformationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(patientInformationFragment, getProgressBarProvider());
        }

        @Override
        public void injectContactUsPatientFragment(
            ContactUsPatientFragment contactUsPatientFragment) {
          BaseFragment_MembersInjector.injectProgressBar(contactUsPatientFragment, getProgressBarProvider());
        }

        @Override
        public void injectSaveAsOrderSentenceFragment(
            SaveAsOrderSentenceFragment saveAsOrderSentenceFragment) {
          BaseFragment_MembersInjector.injectProgressBar(saveAsOrderSentenceFragment, getProgressBarProvider());
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
          BaseFragment_MembersInjector.injectProgressBar(loginFragment, getProgressBarProvider());
        }

        @Override
        public void injectContactUsPractitionerFragment(
            ContactUsPractitionerFragment contactUsPractitionerFragment) {
          BaseFragment_MembersInjector.injectProgressBar(contactUsPractitionerFragment, getProgressBarProvider());
        }

        @Override
        public void injectIssuedPrescriptionsListFragment(
            IssuedPrescriptionsListFragment issuedPrescriptionsListFragment) {
          BaseFragment_MembersInjector.injectProgressBar(issuedPrescriptionsListFragment, getProgressBarProvider());
        }

        @Override
        public void injectForgotPasswordCredentialsFragment(
            ForgotPasswordCredentialsFragment forgotPasswordCredentialsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(forgotPasswordCredentialsFragment, getProgressBarProvider());
        }

        @Override
        public void injectMobileUpdateVerifyFragment(
            MobileUpdateVerifyFragment mobileUpdateVerifyFragment) {
          BaseFragment_MembersInjector.injectProgressBar(mobileUpdateVerifyFragment, getProgressBarProvider());
        }

        @Override
        public void injectPrescriptionConfirmationFragment(
            PrescriptionConfirmationFragment prescriptionConfirmationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(prescriptionConfirmationFragment, getProgressBarProvider());
          // These fragments also get the root ViewModelFactory. Its map covers only the dashboard,
          // order sentence list, events, services and prescription view models, and the same
          // factory object goes to each such fragment.
          prescriptionConfirmationFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectBioFragment(BioFragment bioFragment) {
          BaseFragment_MembersInjector.injectProgressBar(bioFragment, getProgressBarProvider());
        }

        @Override
        public void injectMobileUpdateFragment(MobileUpdateFragment mobileUpdateFragment) {
          BaseFragment_MembersInjector.injectProgressBar(mobileUpdateFragment, getProgressBarProvider());
        }

        @Override
        public void injectAllergiesSearchFragment(
            AllergiesSearchFragment allergiesSearchFragment) {
          BaseFragment_MembersInjector.injectProgressBar(allergiesSearchFragment, getProgressBarProvider());
        }

        @Override
        public void injectUpdatePatientInformationFragment(
            UpdatePatientInformationFragment updatePatientInformationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(updatePatientInformationFragment, getProgressBarProvider());
        }

        @Override
        public void injectDrugFormFragment(DrugFormFragment drugFormFragment) {
          BaseFragment_MembersInjector.injectProgressBar(drugFormFragment, getProgressBarProvider());
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
          BaseFragment_MembersInjector.injectProgressBar(profileFragment, getProgressBarProvider());
        }

        /**
         * Unlike the activity version, this fills both sides. It builds a new activity-level
         * factory from the intent extras and a fragment-level HiltViewModelFactory from the
         * fragment arguments. Both are backed by this activity component's assisted factory
         * providers.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getInternalFactories() {
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          Set<String> keySet = Collections.emptySet();
          ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(null);
          Set<ViewModelProvider.Factory> activityFactories = ActivityComponentImpl.this.getActivityViewModelFactories();
          Fragment fragment = this.fragment;
          Application fragmentApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          Map map = ActivityComponentImpl.this.getViewModelProviders();
          // getArguments can return null for a fragment created without arguments. That null is
          // passed on as "no default state".
          Bundle arguments = fragment.getArguments();
          SavedStateViewModelFactory delegateFactory = new SavedStateViewModelFactory(fragmentApplication, fragment, arguments);
          // Same lookup as on the activity side: known view model names go to their assisted
          // factory, and all others go to the fragment-scoped delegate.
          Set fragmentFactories = Collections.singleton(new HiltViewModelFactory(fragment, arguments, delegateFactory, map));
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder, activityFactories, fragmentFactories);
        }

        @Override
        public void injectLicenseExpirationFragment(
            LicenseExpirationFragment licenseExpirationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(licenseExpirationFragment, getProgressBarProvider());
        }

        @Override
        public void injectSearchPatientFragment(SearchPatientFragment searchPatientFragment) {
          BaseFragment_MembersInjector.injectProgressBar(searchPatientFragment, getProgressBarProvider());
        }

        @Override
        public void injectMedicationHistoryFragment(
            MedicationHistoryFragment medicationHistoryFragment) {
          BaseFragment_MembersInjector.injectProgressBar(medicationHistoryFragment, getProgressBarProvider());
        }

        @Override
        public void injectOrderSentenceListFragment(
            OrderSentenceListFragment orderSentenceListFragment) {
          BaseFragment_MembersInjector.injectProgressBar(orderSentenceListFragment, getProgressBarProvider());
          orderSentenceListFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectPrescriptionDiagnosisFragment(
            PrescriptionDiagnosisFragment prescriptionDiagnosisFragment) {
          BaseFragment_MembersInjector.injectProgressBar(prescriptionDiagnosisFragment, getProgressBarProvider());
          prescriptionDiagnosisFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectStartupFragment(StartupFragment startupFragment) {
          BaseFragment_MembersInjector.injectProgressBar(startupFragment, getProgressBarProvider());
        }

        @Override
        public void injectAccountSetUpFragment(AccountSetUpFragment accountSetUpFragment) {
          BaseFragment_MembersInjector.injectProgressBar(accountSetUpFragment, getProgressBarProvider());
        }

        @Override
        public void injectEventsFragment(EventsFragment eventsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(eventsFragment, getProgressBarProvider());
          eventsFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectPrescriptionMedicineFragment(
            PrescriptionMedicineFragment prescriptionMedicineFragment) {
          BaseFragment_MembersInjector.injectProgressBar(prescriptionMedicineFragment, getProgressBarProvider());
          prescriptionMedicineFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectCovidVaccineSurveyWebViewFragment(
            CovidVaccineSurveyWebViewFragment covidVaccineSurveyWebViewFragment) {
          BaseFragment_MembersInjector.injectProgressBar(covidVaccineSurveyWebViewFragment, getProgressBarProvider());
          // The Gson binding is resolved here but not stored on the fragment.
          ApplicationComponent.this.getGson();
        }

        @Override
        public void injectAccountPasswordSetUpFragment(
            AccountPasswordSetUpFragment accountPasswordSetUpFragment) {
          BaseFragment_MembersInjector.injectProgressBar(accountPasswordSetUpFragment, getProgressBarProvider());
        }

        @Override
        public void injectForgotPasswordResetFragment(
            ForgotPasswordResetFragment forgotPasswordResetFragment) {
          BaseFragment_MembersInjector.injectProgressBar(forgotPasswordResetFragment, getProgressBarProvider());
        }

        @Override
        public void injectCreateOrderSentenceFragment(
            CreateOrderSentenceFragment createOrderSentenceFragment) {
          BaseFragment_MembersInjector.injectProgressBar(createOrderSentenceFragment, getProgressBarProvider());
          createOrderSentenceFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectEmailUpdateFragment(EmailUpdateFragment emailUpdateFragment) {
          BaseFragment_MembersInjector.injectProgressBar(emailUpdateFragment, getProgressBarProvider());
        }

        @Override
        public void injectLoginContactUsFormFragment(
            LoginContactUsFormFragment loginContactUsFormFragment) {
          BaseFragment_MembersInjector.injectProgressBar(loginContactUsFormFragment, getProgressBarProvider());
        }

        @Override
        public void injectPrescriptionDetailsFragment(
            PrescriptionDetailsFragment prescriptionDetailsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(prescriptionDetailsFragment, getProgressBarProvider());
        }

        @Override
        public void injectAddUpdatePublicationFragment(
            AddUpdatePublicationFragment addUpdatePublicationFragment) {
          BaseFragment_MembersInjector.injectProgressBar(addUpdatePublicationFragment, getProgressBarProvider());
        }

        @Override
        public void injectMenuFragment(MenuFragment menuFragment) {
          BaseFragment_MembersInjector.injectProgressBar(menuFragment, getProgressBarProvider());
        }

        @Override
        public void injectSerologyTestFragment(SerologyTestFragment serologyTestFragment) {
          BaseFragment_MembersInjector.injectProgressBar(serologyTestFragment, getProgressBarProvider());
        }

        @Override
        public void injectPublicationsFragment(PublicationsFragment publicationsFragment) {
          BaseFragment_MembersInjector.injectProgressBar(publicationsFragment, getProgressBarProvider());
        }

        @Override
        public void injectMembershipFragment(MembershipFragment membershipFragment) {
          BaseFragment_MembersInjector.injectProgressBar(membershipFragment, getProgressBarProvider());
        }

        @Override
        public void injectCovidVaccineBookingWebViewFragment(
            CovidVaccineBookingWebViewFragment covidVaccineBookingWebViewFragment) {
          BaseFragment_MembersInjector.injectProgressBar(covidVaccineBookingWebViewFragment, getProgressBarProvider());
        }

        @Override
        public void injectPrescriptionOrderSentenceFragment(
            PrescriptionOrderSentenceFragment prescriptionOrderSentenceFragment) {
          BaseFragment_MembersInjector.injectProgressBar(prescriptionOrderSentenceFragment, getProgressBarProvider());
        }

        @Override
        public void injectServicesFragment(ServicesFragment servicesFragment) {
          BaseFragment_MembersInjector.injectProgressBar(servicesFragment, getProgressBarProvider());
          servicesFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }

        @Override
        public void injectEmailForceUpdateFragment(
            EmailForceUpdateFragment emailForceUpdateFragment) {
          BaseFragment_MembersInjector.injectProgressBar(emailForceUpdateFragment, getProgressBarProvider());
        }

        @Override
        public void injectAddUpdateMembershipFragment(
            AddUpdateMembershipFragment addUpdateMembershipFragment) {
          BaseFragment_MembersInjector.injectProgressBar(addUpdateMembershipFragment, getProgressBarProvider());
        }

        @Override
        public void injectDashboardFragment(DashboardFragment dashboardFragment) {
          BaseFragment_MembersInjector.injectProgressBar(dashboardFragment, getProgressBarProvider());
          dashboardFragment.viewModelFactory = getViewModelFactory(ApplicationComponent.this);
        }
      }

      /**
       * Holds the fragment until build. If build runs without it, the component holds null, and
       * getInternalFactories then throws NullPointerException at fragment.getArguments().
       */
      public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilder(ApplicationComponentBuilder builder) {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Each build returns a new FragmentComponentImpl.
          return new FragmentComponentImpl(fragment, null);
        }
      }
    }

    /**
     * Holds the activity until build. Each build creates a new ActivityComponentImpl with its own
     * 36 provider fields. Assisted factory providers are therefore not shared between activities,
     * though the repositories behind them are.
     */
    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilder(ApplicationComponentBuilder builder) {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        // If build runs before activity is set, the component holds null, and
        // getActivityViewModelFactories fails at its getIntent call.
        return new ActivityComponentImpl(activity, null);
      }
    }
  }

  public final class ServiceCBuilder implements ServiceComponentBuilder {
    public ServiceCBuilder(ApplicationComponentBuilder builder) {
    }

    @Override
    public ServiceCBuilder service(android.app.Service service) {
      return this;
    }

    /** The app has no injected services; their component holds nothing. */
    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      return new dagger.hilt.android.components.ServiceComponent() {
      };
    }
  }
}
