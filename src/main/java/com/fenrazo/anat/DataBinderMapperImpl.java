/*
 * Maps layout resource ids to binding objects for the androidx data-binding runtime. The static
 * table layoutIds turns each of 23 layout resource ids into a local code from 1 to 23.
 * getDataBinder looks the id up there, checks that the root view's tag names the same layout, and
 * builds the matching binding class. Ids missing from the table give null, so the runtime can try
 * the mapper that collectDependencies lists. A layout is handled here only when it has all three
 * pieces: a code constant, a put in the static block and a case in the single-view switch.
 */
package com.fenrazo.anat;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.core.Helpers;
import app.core.DashboardBinding;
import app.core.DiagnosisSearchBinding;
import app.core.DrugFormBinding;
import app.core.EventsFragmentBinding;
import app.core.IssuedPrescriptionsBinding2;
import app.core.MedicationHistoryBindingImpl;
import app.core.MembershipFragmentBinding;
import app.core.OrderSentenceListBinding;
import app.core.PublicationsBinding;
import app.core.ItemDiagnosisSearchBinding;
import app.core.EventItemBinding;
import app.core.EventCategoryBinding;
import app.core.IssuedPrescriptionItemBinding;
import app.core.MembershipBinding2;
import app.core.ItemOrderSentenceListBinding;
import app.core.PrescriptionItemBinding;
import app.core.PrescriptionDiagnosisBinding;
import app.core.PrescriptionSelectedDrugsBinding;
import app.core.PublicationItemBinding2;
import app.core.CustomSpinnerBinding;
import app.core.HeaderEventsBinding;
import app.core.LayoutPrescriptionHeaderBinding;
import app.core.ViewNoResultBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrazo.practitioner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, whose getDataBinder is called with a layout id and the
 * inflated root view or views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as unknown. Each code must differ from the others, since they are used
   * as switch labels.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 1;

  private static final int LAYOUT_FRAGMENTDIAGNOSISSEARCH = 2;

  private static final int LAYOUT_FRAGMENTDRUGFORM = 3;

  private static final int LAYOUT_FRAGMENTEVENTS = 4;

  private static final int LAYOUT_FRAGMENTISSUEDPRESCRIPTIONLIST = 5;

  private static final int LAYOUT_FRAGMENTMEDICATIONHISTORY = 6;

  private static final int LAYOUT_FRAGMENTMEMBERSHIP = 7;

  private static final int LAYOUT_FRAGMENTORDERSENTENCELIST = 8;

  private static final int LAYOUT_FRAGMENTPUBLICATIONS = 9;

  private static final int LAYOUT_ITEMDIAGNOSISSEARCH = 10;

  private static final int LAYOUT_ITEMEVENT = 11;

  private static final int LAYOUT_ITEMEVENTCATEGORY = 12;

  private static final int LAYOUT_ITEMISSUEDPRESCRIPTION = 13;

  private static final int LAYOUT_ITEMMEMBERSHIP = 14;

  private static final int LAYOUT_ITEMORDERSENTENCELIST = 15;

  private static final int LAYOUT_ITEMPRESCRIPTION = 16;

  private static final int LAYOUT_ITEMPRESCRIPTIONDIAGNOSIS = 17;

  private static final int LAYOUT_ITEMPRESCRIPTIONSELECTEDDRUGS = 18;

  private static final int LAYOUT_ITEMPUBLICATION = 19;

  private static final int LAYOUT_LAYOUTCUSTOMSPINNER = 20;

  private static final int LAYOUT_LAYOUTHEADEREVENTS = 21;

  private static final int LAYOUT_LAYOUTPRESCRIPTIONHEADER = 22;

  private static final int LAYOUT_VIEWNORESULT = 23;

  /**
   * Public and mutable. The 23 is only an initial capacity, and the array grows if more entries
   * are put. Keys are R.layout ids and values are the local codes above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Each R.layout id may appear once, because a second put with the same key would replace the
    // earlier code. The static block runs once, when the class is initialized, before any
    // getDataBinder call can read the table.
    layoutIds.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIds.put(R.layout.fragment_diagnosis_search, LAYOUT_FRAGMENTDIAGNOSISSEARCH);
    layoutIds.put(R.layout.fragment_drug_form, LAYOUT_FRAGMENTDRUGFORM);
    layoutIds.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    layoutIds.put(R.layout.fragment_issued_prescription_list, LAYOUT_FRAGMENTISSUEDPRESCRIPTIONLIST);
    layoutIds.put(R.layout.fragment_medication_history, LAYOUT_FRAGMENTMEDICATIONHISTORY);
    layoutIds.put(R.layout.fragment_membership, LAYOUT_FRAGMENTMEMBERSHIP);
    layoutIds.put(R.layout.fragment_order_sentence_list, LAYOUT_FRAGMENTORDERSENTENCELIST);
    layoutIds.put(R.layout.fragment_publications, LAYOUT_FRAGMENTPUBLICATIONS);
    layoutIds.put(R.layout.item_diagnosis_search, LAYOUT_ITEMDIAGNOSISSEARCH);
    layoutIds.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    layoutIds.put(R.layout.item_event_category, LAYOUT_ITEMEVENTCATEGORY);
    layoutIds.put(R.layout.item_issued_prescription, LAYOUT_ITEMISSUEDPRESCRIPTION);
    layoutIds.put(R.layout.item_membership, LAYOUT_ITEMMEMBERSHIP);
    layoutIds.put(R.layout.item_order_sentence_list, LAYOUT_ITEMORDERSENTENCELIST);
    layoutIds.put(R.layout.item_prescription, LAYOUT_ITEMPRESCRIPTION);
    layoutIds.put(R.layout.item_prescription_diagnosis, LAYOUT_ITEMPRESCRIPTIONDIAGNOSIS);
    layoutIds.put(R.layout.item_prescription_selected_drugs, LAYOUT_ITEMPRESCRIPTIONSELECTEDDRUGS);
    layoutIds.put(R.layout.item_publication, LAYOUT_ITEMPUBLICATION);
    layoutIds.put(R.layout.layout_custom_spinner, LAYOUT_LAYOUTCUSTOMSPINNER);
    layoutIds.put(R.layout.layout_header_events, LAYOUT_LAYOUTHEADEREVENTS);
    layoutIds.put(R.layout.layout_prescription_header, LAYOUT_LAYOUTPRESCRIPTIONHEADER);
    layoutIds.put(R.layout.view_no_result, LAYOUT_VIEWNORESULT);
  }

  /**
   * Lists other mappers the runtime also consults for layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data-binding library. A new instance is built on every
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for one root view. Example: layoutId R.layout.fragment_events gives code 4.
   * If the view's tag equals "layout/fragment_events_0", the result is a new
   * EventsFragmentBinding. Any other non-null tag throws IllegalArgumentException, and a null tag
   * throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray.get, which skips the whole block and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose view has no tag fails here
      // even if its code had no case.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, not the IllegalArgumentException used for a wrong tag,
        // so the two failures differ by type.
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on a fixed string literal, so a tag of another type, or a
      // different string, never matches. It then reaches the throw in that same case, and no case
      // falls into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            // The component and view go straight to the binding's constructor. A fresh binding is
            // built on every call and nothing is cached.
            return new DashboardBinding(component, view);
          }
          // The message text and the received tag are both handed to Helpers.concatObject, so the
          // error carries the tag that was actually found.
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDIAGNOSISSEARCH: {
          if ("layout/fragment_diagnosis_search_0".equals(tag)) {
            return new DiagnosisSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_diagnosis_search is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDRUGFORM: {
          if ("layout/fragment_drug_form_0".equals(tag)) {
            return new DrugFormBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_drug_form is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new EventsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_events is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTISSUEDPRESCRIPTIONLIST: {
          if ("layout/fragment_issued_prescription_list_0".equals(tag)) {
            // The class built for a case need not share the layout's name, as here, so check each
            // pairing in this switch rather than inferring it.
            return new IssuedPrescriptionsBinding2(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_issued_prescription_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMEDICATIONHISTORY: {
          if ("layout/fragment_medication_history_0".equals(tag)) {
            return new MedicationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_medication_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMEMBERSHIP: {
          if ("layout/fragment_membership_0".equals(tag)) {
            return new MembershipFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_membership is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTORDERSENTENCELIST: {
          if ("layout/fragment_order_sentence_list_0".equals(tag)) {
            return new OrderSentenceListBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_order_sentence_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPUBLICATIONS: {
          if ("layout/fragment_publications_0".equals(tag)) {
            return new PublicationsBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for fragment_publications is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIAGNOSISSEARCH: {
          if ("layout/item_diagnosis_search_0".equals(tag)) {
            return new ItemDiagnosisSearchBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_diagnosis_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_event is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMEVENTCATEGORY: {
          if ("layout/item_event_category_0".equals(tag)) {
            return new EventCategoryBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_event_category is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMISSUEDPRESCRIPTION: {
          if ("layout/item_issued_prescription_0".equals(tag)) {
            return new IssuedPrescriptionItemBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_issued_prescription is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMEMBERSHIP: {
          if ("layout/item_membership_0".equals(tag)) {
            return new MembershipBinding2(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_membership is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMORDERSENTENCELIST: {
          if ("layout/item_order_sentence_list_0".equals(tag)) {
            return new ItemOrderSentenceListBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_order_sentence_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRESCRIPTION: {
          if ("layout/item_prescription_0".equals(tag)) {
            return new PrescriptionItemBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_prescription is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRESCRIPTIONDIAGNOSIS: {
          if ("layout/item_prescription_diagnosis_0".equals(tag)) {
            return new PrescriptionDiagnosisBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_prescription_diagnosis is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPRESCRIPTIONSELECTEDDRUGS: {
          if ("layout/item_prescription_selected_drugs_0".equals(tag)) {
            return new PrescriptionSelectedDrugsBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_prescription_selected_drugs is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPUBLICATION: {
          if ("layout/item_publication_0".equals(tag)) {
            return new PublicationItemBinding2(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for item_publication is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCUSTOMSPINNER: {
          if ("layout/layout_custom_spinner_0".equals(tag)) {
            return new CustomSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_custom_spinner is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHEADEREVENTS: {
          if ("layout/layout_header_events_0".equals(tag)) {
            return new HeaderEventsBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_header_events is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPRESCRIPTIONHEADER: {
          if ("layout/layout_prescription_header_0".equals(tag)) {
            return new LayoutPrescriptionHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for layout_prescription_header is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWNORESULT: {
          if ("layout/view_no_result_0".equals(tag)) {
            // Last table entry. A layout added to the static block with no case here reaches the
            // end of the switch and returns null despite having a code.
            return new ViewNoResultBinding(component, view);
          }
          throw new IllegalArgumentException(Helpers.concatObject("The tag for view_no_result is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids not in layoutIds, and for a known code that has no case.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array returns null. For a
   * known layout only the first view's tag is checked, and a null tag throws. No case builds a
   * binding here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, where 0 means unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other views' tags are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
