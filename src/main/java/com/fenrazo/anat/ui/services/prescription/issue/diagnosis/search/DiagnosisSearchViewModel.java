/*
 * State holder for the diagnosis search screen. itemsSource holds the current result list, and
 * hasItems is a mapped view of it that is true only for a non-null, non-empty list. eventChannel
 * and state are the same SingleLiveEvent object, so whatever is posted to eventChannel reaches
 * observers of state. State has three kinds: Loading and Content as shared singletons, and Error
 * carrying an ErrorObject.
 */
package com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search;

import androidx.arch.core.util.Function;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;

import java.util.Collection;
import java.util.List;

public final class DiagnosisSearchViewModel extends BaseViewModel
{

	/**
	 * Public and mutable; nothing in this class writes to it.
	 */
	public final MutableLiveData<List<DiagnosisItem>> itemsSource;

	/**
	 * Examples: null gives false, an empty list gives false, and a list with one item gives true.
	 */
	public final LiveData<Boolean> hasItems;

	public final SingleLiveEvent<State> eventChannel;

	/**
	 * Refers to the same object as eventChannel; it is only a second name for reading.
	 */
	public final SingleLiveEvent<State> state;

	public final CoroutineDispatcher ioDispatcher;

	public final PrescriptionRepository prescriptionRepository;

	public abstract static class State
	{

		public State()
		{
		}

		/**
		 * Subclasses call this overload with null; the marker argument carries no data.
		 */
		public State(DefaultConstructorMarker defaultConstructorMarker)
		{
		}

		public static final class Loading
				extends State
		{

			/**
			 * Loading does not override equals, so equality is identity, and the single shared
			 * instance keeps comparisons consistent.
			 */
			public static final Loading INSTANCE;

			public Loading()
			{
				super(null);
			}

			static
			{
				INSTANCE = new Loading();
			}
		}

		public static final class Content
				extends State
		{

			public static final Content INSTANCE;

			public Content()
			{
				super(null);
			}

			static
			{
				INSTANCE = new Content();
			}
		}

		public static final class Error
				extends State
		{

			public final ErrorObject error;

			public Error(ErrorObject errorObject)
			{
				super(null);
				Intrinsics.checkNotNullParameter(errorObject, "error");
				this.error = errorObject;
			}

			@Override
			public boolean equals(Object obj)
			{
				// Two Error values are equal when their ErrorObjects are equal according to
				// Intrinsics.areEqual, which is null-safe.
				if (this != obj) {
					if (obj instanceof Error) {
						Error error = (Error) obj;
						if (Intrinsics.areEqual(this.error, error.error)) {
							return true;
						}
					}
					return false;
				}
				return true;
			}

			@Override
			public int hashCode()
			{
				ErrorObject errorObject = this.error;
				// Returns 0 for a null error, although the constructor rejects null.
				if (errorObject != null) {
					return errorObject.hashCode();
				}
				return 0;
			}

			@Override
			public String toString()
			{
				// Produces text of the form Error(error=<error>), using the error's own toString.
				return new StringBuilder("Error(error=")
						.append(this.error)
						.append(")")
						.toString();
			}
		}
	}

	public DiagnosisSearchViewModel(PrescriptionRepository prescriptionRepository, CoroutineDispatcher ioDispatcher)
	{
		// Both checks throw at construction if either argument is null.
		Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
		Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
		this.prescriptionRepository = prescriptionRepository;
		this.ioDispatcher = ioDispatcher;
		this.itemsSource = new MutableLiveData<>();
		LiveData data;
		// Transformations.map re-evaluates the mapping only while hasItems has active observers,
		// so hasItems lags itemsSource when nothing is observing.
		data = Transformations.map(
				this.itemsSource,
				new Function1() {
					@Override
					public final Object invoke(Object obj) {
						Boolean valueOf;
						Collection collection = (List) obj;
						if (collection == null || collection.isEmpty()) {
							valueOf = false;
						} else {
							valueOf = true;
						}
						return valueOf;
					}
				});
		Intrinsics.checkNotNullExpressionValue(data, "Transformations.map(this) { transform(it) }");
		this.hasItems = data;
		this.eventChannel = new SingleLiveEvent<>();
		// Aliasing means Loading posted by the fragment and any later states reach the fragment's
		// state observer through one event stream.
		this.state = this.eventChannel;
	}
}
