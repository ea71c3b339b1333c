/*
 * A Binder stub that decodes incoming transactions and forwards them to the abstract EventHandler
 * methods. Code 1 carries an event and code 2 asks for a count.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderBase implements EventHandler {

  public EventHandlerStub() {
    // IEventHandlerProxy interface
    super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        // The reads must follow the sender's write order exactly: string, string, Bundle, long.
        String param1 = data.readString();
        String param2 = data.readString();
        Bundle param3 = ParcelUtils.readParcelable(data, Bundle.CREATOR);
        long param4 = data.readLong();
        onEvent(param1, param2, param3, param4);
        reply.writeNoException();
        return true;
      }
      case 2: {
        int status = getCount();
        reply.writeNoException();
        // The no-exception marker is written before the int, so the caller reads them in that
        // order.
        reply.writeInt(status);
        return true;
      }
    }
    // Unrecognised transaction codes return false, which tells Binder the call was not handled.
    return false;
  }
}
