/*
 * Immutable value holder pairing an iterable of events with an extras byte array, equal to any
 * BackendRequestBase whose getters return equal values.
 */
package app.core;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {

	public final Iterable<BackendEvent> events;
	public final byte[] extras;

	public BackendRequest(Iterable<BackendEvent> iterable, byte[] bArr) {
		this.events = iterable;
		this.extras = bArr;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof BackendRequestBase) {
			BackendRequestBase lr = (BackendRequestBase) object;
			// Extras are compared by content, so two distinct arrays holding the same bytes match;
			// the field is read directly when the other side is a BackendRequest.
			return this.events.equals(lr.getEvents()) && Arrays.equals(this.extras, lr instanceof BackendRequest ? ((BackendRequest) lr).extras : lr.getExtras());
		} else {
			return false;
		}
	}

	@Override
	public final Iterable<BackendEvent> getEvents() {
		return this.events;
	}

	@Override
	public final byte[] getExtras() {
		return this.extras;
	}

	@Override
	public final int hashCode() {
		// Mixes the events hash with the content hash of extras using the multiplier 1000003,
		// matching equals in treating extras by content.
		return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
	}

	@Override
	public final String toString() {
		return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
	}
}
