/*
 * Gathers the member-injection methods of the fragment-scoped dependency graph behind one abstract
 * class. A concrete subclass supplies getInternalFactories and the abstract injectXxx methods,
 * which do the real injection work. The final overrides after that list implement supertype
 * methods with varied names (inject, injectFragment, injectInto, bindTo, attach, show..., on...),
 * and each one only forwards its fragment to the matching abstract method. Because those overrides
 * are final, a subclass can change how a fragment is injected only through its abstract method,
 * never the routing to it.
 */
package app.core;

import com.fenrazo.anat.ui.profile.email.EmailUpdateFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineBookingWebViewFragment;
import com.fenrazo.anat.ui.covid_vaccine.CovidVaccineSurveyWebViewFragment;
import com.fenrazo.anat.ui.dashboard.DashboardFragment;
import com.fenrazo.anat.ui.events.EventsFragment;
import com.fenrazo.anat.ui.events.details.EventDetailsFragment;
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
import com.fenrazo.anat.ui.menu.MenuFragment;
import com.fenrazo.anat.ui.menu.about.AboutFragment;
import com.fenrazo.anat.ui.menu.contactus.MainContactUsFragment;
import com.fenrazo.anat.ui.profile.ProfileFragment;
import com.fenrazo.anat.ui.profile.aboutyourself.BioFragment;
import com.fenrazo.anat.ui.profile.email.EmailForceUpdateFragment;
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

/**
 * Base of the graph's fragment component (ApplicationComponent's FragmentComponentImpl): the Hilt_* base of
 * each fragment calls its inject method on the component it gets from its component manager.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    AboutFragmentInjector,
    AccountPasswordSetUpEntryPoint,
    AccountSetUpFragmentInjector,
    AccountVerificationEntryPoint,
    AddUpdateMembershipFragmentEntryPoint,
    AddUpdatePublicationFragmentComponent,
    AllergiesSearchListener,
    BioFragmentInjector,
    ContactUsFragmentInjector,
    ContactUsPatientFragmentInjector,
    ContactUsPractitionerFragmentInjector,
    CovidVaccineBookingWebViewFragment_GeneratedInjector,
    CovidVaccineSurveyWebViewFragment_GeneratedInjector,
    CreateOrderSentenceBinder,
    DashboardFragmentInjector,
    DiagnosisSearchView,
    DrugDetailsFragmentInjector,
    EmailForceUpdateFragment_GeneratedInjector,
    EmailUpdateFragment_GeneratedInjector,
    EventDetailsFragmentCallback,
    EventsFragmentCallback,
    ForgotPasswordCredentialsFragment_GeneratedInjector,
    ForgotPasswordResetFragment_GeneratedInjector,
    ForgotPasswordVerifyPhoneComponent,
    GeneralDetailsFragmentInjector,
    IssuedPrescriptionsListComponent,
    LicenseExpirationGeneratedInjector,
    LoginContactUsFormFragmentInjector,
    LoginFragment_GeneratedInjector,
    MainContactUsFragmentInjector,
    MedicationHistoryListener,
    MembershipFragment_GeneratedInjector,
    MenuFragmentEntryPoint,
    MobileUpdateFragmentInjector,
    MobileUpdateVerifyFragmentEntryPoint,
    OrderSentenceListComponent,
    PatientInformationComponent,
    PrescriptionConfirmationView,
    PrescriptionDetailsFragment_GeneratedInjector,
    PrescriptionDiagnosisView,
    PrescriptionMedicineGeneratedInjector,
    PrescriptionOrderSentenceCallback,
    ProfileFragmentInjector,
    PublicationsFragmentComponent,
    SaveAsOrderSentenceComponent,
    SearchPatientFragment_GeneratedInjector,
    SerologyTestComponent,
    ServicesComponent,
    StartupFragmentInjector,
    UpdatePatientInformationInjector,
    VerifyPhoneFragment_GeneratedInjector {
  /** The factory of the fragment's default view-model factories. */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactories();

  // Meets the view-model-factory entry point by delegating to getInternalFactories, so the
  // subclass implements that one abstract method and cannot override this one.
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactories();
  }

  // Abstract per-fragment injectors: the concrete component implements each one to fill in that
  // fragment's injected members, and the final bridge overrides below call them by fragment type.
  public abstract void injectAboutFragment(AboutFragment aboutFragment);

  public abstract void injectAccountPasswordSetUpFragment(AccountPasswordSetUpFragment accountPasswordSetUpFragment);

  public abstract void injectAccountSetUpFragment(AccountSetUpFragment accountSetUpFragment);

  public abstract void injectAccountVerificationFragment(AccountVerificationFragment accountVerificationFragment);

  public abstract void injectAddUpdateMembershipFragment(AddUpdateMembershipFragment addUpdateMembershipFragment);

  public abstract void injectAddUpdatePublicationFragment(AddUpdatePublicationFragment addUpdatePublicationFragment);

  public abstract void injectAllergiesSearchFragment(AllergiesSearchFragment allergiesSearchFragment);

  public abstract void injectBioFragment(BioFragment bioFragment);

  public abstract void injectContactUsPatientFragment(ContactUsPatientFragment contactUsPatientFragment);

  public abstract void injectContactUsPractitionerFragment(ContactUsPractitionerFragment contactUsPractitionerFragment);

  // The parameter type is written with its full package name because it is not among the imports;
  // the concrete component implements it like the other injectors.
  public abstract void injectDrugSearchFragment(com.fenrazo.anat.ui.services.prescription.drugs.search.DrugSearchFragment drugSearchFragment);

  public abstract void injectDrugFormFragment(com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment drugFormFragment);

  public abstract void injectCovidVaccineBookingWebViewFragment(CovidVaccineBookingWebViewFragment covidVaccineBookingWebViewFragment);

  public abstract void injectCovidVaccineSurveyWebViewFragment(CovidVaccineSurveyWebViewFragment covidVaccineSurveyWebViewFragment);

  public abstract void injectCreateOrderSentenceFragment(CreateOrderSentenceFragment createOrderSentenceFragment);

  public abstract void injectDashboardFragment(DashboardFragment dashboardFragment);

  public abstract void injectDiagnosisSearchFragment(DiagnosisSearchFragment diagnosisSearchFragment);

  public abstract void injectDrugDetailsFragment(DrugDetailsFragment drugDetailsFragment);

  public abstract void injectEmailForceUpdateFragment(EmailForceUpdateFragment emailForceUpdateFragment);

  public abstract void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment);

  public abstract void injectEventsFragment(EventsFragment eventsFragment);

  public abstract void injectForgotPasswordCredentialsFragment(ForgotPasswordCredentialsFragment forgotPasswordCredentialsFragment);

  public abstract void injectForgotPasswordResetFragment(ForgotPasswordResetFragment forgotPasswordResetFragment);

  public abstract void injectForgotPasswordVerifyPhoneFragment(ForgotPasswordVerifyPhoneFragment forgotPasswordVerifyPhoneFragment);

  public abstract void injectGeneralDetailsFragment(GeneralDetailsFragment generalDetailsFragment);

  public abstract void injectIssuedPrescriptionsListFragment(IssuedPrescriptionsListFragment issuedPrescriptionsListFragment);

  public abstract void injectLicenseExpirationFragment(LicenseExpirationFragment licenseExpirationFragment);

  public abstract void injectLoginContactUsFormFragment(LoginContactUsFormFragment loginContactUsFormFragment);

  public abstract void injectLoginContactUsFragment(LoginContactUsFragment loginContactUsFragment);

  public abstract void injectLoginFragment(LoginFragment loginFragment);

  public abstract void injectMainContactUsFragment(MainContactUsFragment mainContactUsFragment);

  public abstract void injectMedicationHistoryFragment(MedicationHistoryFragment medicationHistoryFragment);

  public abstract void injectMembershipFragment(MembershipFragment membershipFragment);

  public abstract void injectMenuFragment(MenuFragment menuFragment);

  public abstract void injectMobileUpdateFragment(MobileUpdateFragment mobileUpdateFragment);

  public abstract void injectMobileUpdateVerifyFragment(MobileUpdateVerifyFragment mobileUpdateVerifyFragment);

  public abstract void injectOrderSentenceListFragment(OrderSentenceListFragment orderSentenceListFragment);

  public abstract void injectPatientInformationFragment(PatientInformationFragment patientInformationFragment);

  public abstract void injectPrescriptionConfirmationFragment(PrescriptionConfirmationFragment prescriptionConfirmationFragment);

  public abstract void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment prescriptionDetailsFragment);

  public abstract void injectPrescriptionDiagnosisFragment(PrescriptionDiagnosisFragment prescriptionDiagnosisFragment);

  public abstract void injectPrescriptionMedicineFragment(PrescriptionMedicineFragment prescriptionMedicineFragment);

  public abstract void injectPrescriptionOrderSentenceFragment(PrescriptionOrderSentenceFragment prescriptionOrderSentenceFragment);

  public abstract void injectProfileFragment(ProfileFragment profileFragment);

  public abstract void injectPublicationsFragment(PublicationsFragment publicationsFragment);

  public abstract void injectSaveAsOrderSentenceFragment(SaveAsOrderSentenceFragment saveAsOrderSentenceFragment);

  public abstract void injectSearchPatientFragment(SearchPatientFragment searchPatientFragment);

  public abstract void injectSerologyTestFragment(SerologyTestFragment serologyTestFragment);

  public abstract void injectServicesFragment(ServicesFragment servicesFragment);

  public abstract void injectStartupFragment(StartupFragment startupFragment);

  public abstract void injectUpdatePatientInformationFragment(UpdatePatientInformationFragment updatePatientInformationFragment);

  public abstract void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment);

  public abstract void injectEmailUpdateFragment(EmailUpdateFragment emailUpdateFragment);

  // One of several injectFragment overloads, which differ only in the fragment parameter type, so
  // the compiler picks the bridge from the argument's declared type.
  @Override
  public final void injectFragment(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  // A call selects this inject overload only when the argument's static type is
  // AccountPasswordSetUpFragment; a plain fragment reference matches no overload.
  @Override
  public final void inject(AccountPasswordSetUpFragment accountPasswordSetUpFragment) {
    injectAccountPasswordSetUpFragment(accountPasswordSetUpFragment);
  }

  // The supertype method and the abstract injector have different names, so renaming either one
  // means changing this bridge too, or @Override stops compiling.
  @Override
  public final void inject(AccountVerificationFragment accountVerificationFragment) {
    injectAccountVerificationFragment(accountVerificationFragment);
  }

  // Forwards the already constructed AllergiesSearchFragment to its abstract injector.
  @Override
  public final void inject(AllergiesSearchFragment allergiesSearchFragment) {
    injectAllergiesSearchFragment(allergiesSearchFragment);
  }

  // Despite its name, this takes a LoginContactUsFragment and sends it to
  // injectLoginContactUsFragment, not to the patient or practitioner contact-us injectors.
  @Override
  public final void bindContactUsFragment(LoginContactUsFragment loginContactUsFragment) {
    injectLoginContactUsFragment(loginContactUsFragment);
  }

  // The patient and practitioner contact-us bridges cannot be swapped: each abstract injector
  // accepts only its own fragment type, so a wrong target fails to compile.
  @Override
  public final void bindContactUsPatientFragment(ContactUsPatientFragment contactUsPatientFragment) {
    injectContactUsPatientFragment(contactUsPatientFragment);
  }

  // Sends the practitioner contact-us fragment to its own injector, matching the patient bridge
  // above.
  @Override
  public final void bindContactUsPractitionerFragment(ContactUsPractitionerFragment contactUsPractitionerFragment) {
    injectContactUsPractitionerFragment(contactUsPractitionerFragment);
  }

  // Despite the name attach, it attaches nothing; it only passes the fragment to
  // injectCreateOrderSentenceFragment.
  @Override
  public final void attach(CreateOrderSentenceFragment createOrderSentenceFragment) {
    injectCreateOrderSentenceFragment(createOrderSentenceFragment);
  }

  // The diagnosis search fragment reaches its injector through the injectFragment overload set.
  @Override
  public final void injectFragment(DiagnosisSearchFragment diagnosisSearchFragment) {
    injectDiagnosisSearchFragment(diagnosisSearchFragment);
  }

  // Drug details is also an injectFragment overload, chosen by the DrugDetailsFragment parameter
  // type.
  @Override
  public final void injectFragment(DrugDetailsFragment drugDetailsFragment) {
    injectDrugDetailsFragment(drugDetailsFragment);
  }

  // bindTo is overloaded for EventDetailsFragment and EventsFragment, and each overload goes to
  // its own injector.
  @Override
  public final void bindTo(EventDetailsFragment eventDetailsFragment) {
    injectEventDetailsFragment(eventDetailsFragment);
  }

  // The events list counterpart of the bindTo overload above.
  @Override
  public final void bindTo(EventsFragment eventsFragment) {
    injectEventsFragment(eventsFragment);
  }

  // In this class only the verify-phone step of forgot password has a bridge; the credentials and
  // reset steps have abstract injectors alone.
  @Override
  public final void inject(ForgotPasswordVerifyPhoneFragment forgotPasswordVerifyPhoneFragment) {
    injectForgotPasswordVerifyPhoneFragment(forgotPasswordVerifyPhoneFragment);
  }

  // General details is routed through injectFragment, like drug details, its sibling screen.
  @Override
  public final void injectFragment(GeneralDetailsFragment generalDetailsFragment) {
    injectGeneralDetailsFragment(generalDetailsFragment);
  }

  // Forwards the issued prescriptions list fragment to its abstract injector.
  @Override
  public final void inject(IssuedPrescriptionsListFragment issuedPrescriptionsListFragment) {
    injectIssuedPrescriptionsListFragment(issuedPrescriptionsListFragment);
  }

  // injectInto is overloaded for three fragments: license expiration, prescription medicine and
  // prescription order sentence.
  @Override
  public final void injectInto(LicenseExpirationFragment licenseExpirationFragment) {
    injectLicenseExpirationFragment(licenseExpirationFragment);
  }

  // The contact-us form reached from login has its own inject overload and injector, apart from
  // the login contact-us screen.
  @Override
  public final void inject(LoginContactUsFormFragment loginContactUsFormFragment) {
    injectLoginContactUsFormFragment(loginContactUsFormFragment);
  }

  // The contact-us screen from the menu uses the injectFragment overload set, not the bind names
  // used by the other contact-us fragments.
  @Override
  public final void injectFragment(MainContactUsFragment mainContactUsFragment) {
    injectMainContactUsFragment(mainContactUsFragment);
  }

  // Though named like a callback, it only injects: it forwards the fragment to
  // injectMedicationHistoryFragment and shows nothing.
  @Override
  public final void onMedicationHistoryShown(MedicationHistoryFragment medicationHistoryFragment) {
    injectMedicationHistoryFragment(medicationHistoryFragment);
  }

  // Forwards the menu fragment to its abstract injector.
  @Override
  public final void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  // Only the mobile update screen routes through here; MobileUpdateVerifyFragment has an abstract
  // injector but no bridge in this class.
  @Override
  public final void injectFragment(MobileUpdateFragment mobileUpdateFragment) {
    injectMobileUpdateFragment(mobileUpdateFragment);
  }

  // Forwards the order sentence list fragment to its abstract injector.
  @Override
  public final void inject(OrderSentenceListFragment orderSentenceListFragment) {
    injectOrderSentenceListFragment(orderSentenceListFragment);
  }

  // Forwards the patient information fragment to its abstract injector.
  @Override
  public final void inject(PatientInformationFragment patientInformationFragment) {
    injectPatientInformationFragment(patientInformationFragment);
  }

  // Displays nothing: the call only passes PrescriptionConfirmationFragment to its abstract
  // injector.
  @Override
  public final void showConfirmation(PrescriptionConfirmationFragment prescriptionConfirmationFragment) {
    injectPrescriptionConfirmationFragment(prescriptionConfirmationFragment);
  }

  // Like showConfirmation, it shows nothing and only forwards the fragment for injection.
  @Override
  public final void showDiagnosis(PrescriptionDiagnosisFragment prescriptionDiagnosisFragment) {
    injectPrescriptionDiagnosisFragment(prescriptionDiagnosisFragment);
  }

  // The second injectInto overload, chosen by the PrescriptionMedicineFragment parameter type.
  @Override
  public final void injectInto(PrescriptionMedicineFragment prescriptionMedicineFragment) {
    injectPrescriptionMedicineFragment(prescriptionMedicineFragment);
  }

  // The third injectInto overload, chosen by the PrescriptionOrderSentenceFragment parameter type.
  @Override
  public final void injectInto(PrescriptionOrderSentenceFragment prescriptionOrderSentenceFragment) {
    injectPrescriptionOrderSentenceFragment(prescriptionOrderSentenceFragment);
  }

  // Forwards the profile fragment through the injectFragment overload set.
  @Override
  public final void injectFragment(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  // Forwards the save-as-order-sentence fragment to its abstract injector.
  @Override
  public final void inject(SaveAsOrderSentenceFragment saveAsOrderSentenceFragment) {
    injectSaveAsOrderSentenceFragment(saveAsOrderSentenceFragment);
  }

  // Forwards the startup fragment to its abstract injector.
  @Override
  public final void inject(StartupFragment startupFragment) {
    injectStartupFragment(startupFragment);
  }

  // A fragment reached through a supertype method needs both parts: the abstract injector the
  // subclass implements, and a final override like this one that forwards to it.
  @Override
  public final void inject(UpdatePatientInformationFragment updatePatientInformationFragment) {
    injectUpdatePatientInformationFragment(updatePatientInformationFragment);
  }
}
