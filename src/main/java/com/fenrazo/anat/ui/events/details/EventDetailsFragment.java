/*
 * Displays one event's details. onBind inflates the layout and builds the binding, failing on the
 * first required view that is missing. onViewCreated reads the EventItem from the navigation
 * arguments, loaded lazily through ArgumentsGetter, and sets each field's text and visibility.
 * setOnClickListeners wires the back button to pop the navigation stack and the register button to
 * open the event link. A view cache like the dialogs' is cleared in onDestroyView.
 */
package com.fenrazo.anat.ui.events.details;

import app.core.CommonUtilsKt;
import app.core.EventDetailsFragmentArgs;
import app.core.FragmentEventDetailsBinding;
import app.core.LayoutHeaderBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;

import com.fenrazo.anat.domain.events.model.EventCity;
import com.fenrazo.anat.domain.events.model.EventItem;
import com.fenrazo.anat.domain.events.model.EventType;
import com.fenrazo.practitioner.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class EventDetailsFragment extends Hilt_EventDetailsFragment<FragmentEventDetailsBinding> {
    public HashMap<Integer, View> findViewCache;
    /**
     * Resolved on the first getValue from the fragment's arguments and reused afterwards. It
     * throws IllegalStateException when the fragment has no arguments.
     */
    public final NavArgsLazy<EventDetailsFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EventDetailsFragmentArgs.class),
            new ArgumentsGetter(this));

    @Override
    public FragmentEventDetailsBinding onBind(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the root is returned detached from the container.
        View root = inflater.inflate(R.layout.fragment_event_details, container, false);
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int missingId = R.id.btn_register;
        AppCompatButton btnRegister = (AppCompatButton) root.findViewById(R.id.btn_register);
        if (btnRegister != null) {
            missingId = R.id.layout_header_app;
            View headerView = root.findViewById(R.id.layout_header_app);
            if (headerView != null) {
                LayoutHeaderBinding layoutHeaderApp = LayoutHeaderBinding.bind(headerView);
                missingId = R.id.layout_location;
                LinearLayout layoutLocation = (LinearLayout) root.findViewById(R.id.layout_location);
                if (layoutLocation != null) {
                    missingId = R.id.scroll_view;
                    ScrollView scrollView = (ScrollView) root.findViewById(R.id.scroll_view);
                    if (scrollView != null) {
                        missingId = R.id.tv_event_address;
                        TextView tvEventAddress = (TextView) root.findViewById(R.id.tv_event_address);
                        if (tvEventAddress != null) {
                            missingId = R.id.tv_event_category;
                            TextView tvEventCategory = (TextView) root.findViewById(R.id.tv_event_category);
                            if (tvEventCategory != null) {
                                missingId = R.id.tv_event_city;
                                TextView tvEventCity = (TextView) root.findViewById(R.id.tv_event_city);
                                if (tvEventCity != null) {
                                    missingId = R.id.tv_event_cme_hours;
                                    TextView tvEventCmeHours = (TextView) root.findViewById(R.id.tv_event_cme_hours);
                                    if (tvEventCmeHours != null) {
                                        missingId = R.id.tv_event_date;
                                        TextView tvEventDate = (TextView) root.findViewById(R.id.tv_event_date);
                                        if (tvEventDate != null) {
                                            missingId = R.id.tv_event_description;
                                            TextView tvEventDescription = (TextView) root.findViewById(R.id.tv_event_description);
                                            if (tvEventDescription != null) {
                                                missingId = R.id.tv_event_link;
                                                TextView tvEventLink = (TextView) root.findViewById(R.id.tv_event_link);
                                                if (tvEventLink != null) {
                                                    missingId = R.id.tv_event_organizer;
                                                    TextView tvEventOrganizer = (TextView) root.findViewById(R.id.tv_event_organizer);
                                                    if (tvEventOrganizer != null) {
                                                        missingId = R.id.tv_event_time;
                                                        TextView tvEventTime = (TextView) root.findViewById(R.id.tv_event_time);
                                                        if (tvEventTime != null) {
                                                            missingId = R.id.tv_event_title;
                                                            TextView tvEventTitle = (TextView) root.findViewById(R.id.tv_event_title);
                                                            if (tvEventTitle != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root element must be one.
                                                                FragmentEventDetailsBinding binding = new FragmentEventDetailsBinding(
                                                                        (ConstraintLayout) root, btnRegister, layoutHeaderApp,
                                                                        layoutLocation, scrollView, tvEventAddress, tvEventCategory,
                                                                        tvEventCity, tvEventCmeHours, tvEventDate, tvEventDescription,
                                                                        tvEventLink, tvEventOrganizer, tvEventTime, tvEventTitle);
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null. getResourceName turns the id
        // into its full resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header title is set first, and only when a binding exists.
        if(getBinding() != null) {
            getBinding().layoutHeaderApp.tvTitle.setText(getString(R.string.title_event_details));
        }

        // getValue throws IllegalStateException when the fragment was started without arguments.
        EventDetailsFragmentArgs navArgs = this.navArgs.getValue();
        EventItem event = navArgs.event;

        if(getBinding() != null) {
            FragmentEventDetailsBinding binding = getBinding();
            binding.tvEventTitle.setText(event.getName());
            binding.tvEventDescription.setText(event.getDescription());
            // The description is shown only when it is neither null nor blank.
            binding.tvEventDescription.setVisibility(event.getDescription() != null && !StringsKt.isBlank(event.getDescription()) ? View.VISIBLE : View.GONE);
            binding.tvEventDate.setText(event.getDateRange());
            // The date and time rows are each hidden when their range string is blank.
            binding.tvEventDate.setVisibility(!StringsKt.isBlank(event.getDateRange()) ? View.VISIBLE : View.GONE);
            binding.tvEventTime.setText(event.getTimeRange());
            binding.tvEventTime.setVisibility(!StringsKt.isBlank(event.getTimeRange()) ? View.VISIBLE : View.GONE);

            // On-site event. Show city and address when present.
            if (Objects.equals(event.getEventType(), EventType.ON_SITE.getType())) {
                // The location row is shown when either the address or the city name is non-blank.
                // For example, with a city name and a null address, the row is visible, the city
                // is shown and the address is hidden.
                binding.layoutLocation.setVisibility(event.getAddress() != null && !StringsKt.isBlank(event.getAddress())
                        || event.getCity() != null && event.getCity().getName() != null && !StringsKt.isBlank(event.getCity().getName()) ? View.VISIBLE : View.GONE);
                EventCity city = event.getCity();
                // A null city sets null text, and the visibility line below hides the view.
                binding.tvEventCity.setText(city != null ? city.getName() : null);
                binding.tvEventCity.setVisibility(event.getCity() != null && event.getCity().getName() != null && !StringsKt.isBlank(event.getCity().getName()) ? View.VISIBLE : View.GONE);
                binding.tvEventAddress.setText(event.getAddress());
                binding.tvEventAddress.setVisibility(event.getAddress() != null && !StringsKt.isBlank(event.getAddress()) ? View.VISIBLE : View.GONE);
            }

            // Online event. Show 'Online' label instead of city and address.
            else if (Objects.equals(event.getEventType(), EventType.ONLINE.getType())) {
                // For online events, the city field holds the "online" label and the address row
                // is hidden.
                binding.layoutLocation.setVisibility(View.VISIBLE);
                binding.tvEventCity.setText(getString(R.string.event_online));
                binding.tvEventCity.setVisibility(View.VISIBLE);
                binding.tvEventAddress.setVisibility(View.GONE);
            }

            // Event types that match neither branch leave the location views as the layout defines
            // them. The organizer and category names are formatted into string resources.
            binding.tvEventOrganizer.setText(getString(R.string.event_organizer, event.getOrganization().getName()));
            binding.tvEventCategory.setText(getString(R.string.event_category, event.getCategory().getName()));
            // The hours are turned into text with String.valueOf. The row is hidden only when the
            // value equals 0.
            binding.tvEventCmeHours.setText(getString(R.string.event_cpd_hours, String.valueOf(event.getCpdHours())));
            binding.tvEventCmeHours.setVisibility(event.getCpdHours() != 0 ? View.VISIBLE : View.GONE);
            binding.tvEventLink.setText(event.getLink());
            // The link row is hidden when the link is blank.
            binding.tvEventLink.setVisibility(StringsKt.isBlank(event.getLink()) ? View.GONE : View.VISIBLE);

        }
    }

    @Override
    public void setOnClickListeners() {
        if(getBinding() != null) {
            // Back pops the navigation stack rather than finishing the activity.
            getBinding().layoutHeaderApp.btnBack.setOnClickListener(view -> getNavController().popBackStack());
            getBinding().btnRegister.setOnClickListener(view -> {
                // The link is read at click time from the already resolved navigation arguments.
                String link = navArgs.getValue().event.getLink();
                Context context = requireContext();
                // When isValidUrl rejects the link, the click does nothing.
                if (CommonUtilsKt.isValidUrl(link)) {
                    // Starts an ACTION_VIEW intent for the URI. startActivity throws
                    // ActivityNotFoundException if no installed app can handle it.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            });
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, this returns null and caches
            // nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed prevents a recreated view from receiving views from
        // the old hierarchy.
        _$_clearFindViewByIdCache();
    }
}
