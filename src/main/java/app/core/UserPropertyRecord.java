/*
 * Parcelable record of twenty-two final fields, written to a Parcel as tagged fields inside one
 * enclosing header, each under its own numeric id. Two constructors fill the same fields. The
 * first checks the app id and turns an empty origin into null. The second stores every argument as
 * given and takes timestamp at a different place in its argument list. CREATOR is the object the
 * Android Parcelable machinery uses to rebuild instances.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class UserPropertyRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<UserPropertyRecord> CREATOR = (Parcelable.Creator)new UserPropertyRecordCreator();
  
  public final String appId;
  
  public final boolean active;
  
  public final String description;
  
  public final Boolean defaultValue;
  
  public final String eventName;
  
  public final String expiredEventName;
  
  public final long expiryTime;
  
  public final boolean flag;
  
  public final boolean enabled;
  
  public final long creationOffset;
  
  public final String label;
  
  public final String name;
  
  public final String origin;
  
  public final long timeToLive;
  
  public final long timestamp;
  
  public final String triggerEventName;
  
  public final List<String> tags;
  
  public final boolean triggerable;
  
  public final long lastUpdate;
  
  public final String valueString;
  
  public final long creationTime;
  
  public final int valueType;
  
  public UserPropertyRecord(String appId, String origin, String name, long timestamp, String triggerEventName, long creationTime, long timeToLive, String eventName, boolean active, boolean triggerable, String expiredEventName, long expiryTime, long creationOffset, int valueType, boolean flag, boolean enabled, String valueString, Boolean defaultValue, long lastUpdate, List<String> tags, String label, String description) {
    ParcelUtils.checkNotEmpty(appId);
    this.appId = appId;
    // A null or empty origin is stored as null, so readers see only one absent state; for example,
    // "" becomes null and "app" stays as it is.
    this.origin = !TextUtils.isEmpty(origin) ? origin : null;
    this.name = name;
    this.timestamp = timestamp;
    this.triggerEventName = triggerEventName;
    this.creationTime = creationTime;
    this.timeToLive = timeToLive;
    this.eventName = eventName;
    this.active = active;
    this.triggerable = triggerable;
    this.expiredEventName = expiredEventName;
    this.expiryTime = expiryTime;
    this.creationOffset = creationOffset;
    this.valueType = valueType;
    this.flag = flag;
    this.enabled = enabled;
    this.valueString = valueString;
    this.defaultValue = defaultValue;
    this.lastUpdate = lastUpdate;
    this.tags = tags;
    this.label = label;
    this.description = description;
  }
  
  /**
   * Stores every argument without checks; timestamp comes after triggerable here, not after name
   * as in the first constructor, so callers must match this argument order.
   */
  public UserPropertyRecord(String appId, String origin, String name, String triggerEventName, long creationTime, long timeToLive, String eventName, boolean active, boolean triggerable, long timestamp, String expiredEventName, long expiryTime, long creationOffset, int valueType, boolean flag, boolean enabled, String valueString, Boolean defaultValue, long lastUpdate, List<String> tags, String label, String description) {
    this.appId = appId;
    this.origin = origin;
    this.name = name;
    this.timestamp = timestamp;
    this.triggerEventName = triggerEventName;
    this.creationTime = creationTime;
    this.timeToLive = timeToLive;
    this.eventName = eventName;
    this.active = active;
    this.triggerable = triggerable;
    this.expiredEventName = expiredEventName;
    this.expiryTime = expiryTime;
    this.creationOffset = creationOffset;
    this.valueType = valueType;
    this.flag = flag;
    this.enabled = enabled;
    this.valueString = valueString;
    this.defaultValue = defaultValue;
    this.lastUpdate = lastUpdate;
    this.tags = tags;
    this.label = label;
    this.description = description;
  }
  
  /**
   * Each field is written under a fixed numeric id, so changing an id or its payload changes the
   * parcel layout that any reader of this format expects.
   */
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here is passed to finishHeader after the last field, which brackets
    // every field written in between.
    int headerStart = ParcelUtils.beginHeader(parcel, 20293);
    ParcelUtils.writeString(parcel, 2, this.appId, false);
    ParcelUtils.writeString(parcel, 3, this.origin, false);
    ParcelUtils.writeString(parcel, 4, this.name, false);
    ParcelUtils.writeString(parcel, 5, this.triggerEventName, false);
    long longValue = this.creationTime;
    // The last header argument matches the payload width: 8 before every long, 4 before every int
    // or boolean.
    ParcelUtils.writeFieldHeader(parcel, 6, 8);
    parcel.writeLong(longValue);
    longValue = this.timeToLive;
    ParcelUtils.writeFieldHeader(parcel, 7, 8);
    parcel.writeLong(longValue);
    ParcelUtils.writeString(parcel, 8, this.eventName, false);
    boolean boolValue = this.active;
    ParcelUtils.writeFieldHeader(parcel, 9, 4);
    // Booleans are written as the int 1 or 0.
    parcel.writeInt(boolValue ? 1 : 0);
    boolValue = this.triggerable;
    ParcelUtils.writeFieldHeader(parcel, 10, 4);
    parcel.writeInt(boolValue ? 1 : 0);
    longValue = this.timestamp;
    ParcelUtils.writeFieldHeader(parcel, 11, 8);
    parcel.writeLong(longValue);
    ParcelUtils.writeString(parcel, 12, this.expiredEventName, false);
    longValue = this.expiryTime;
    ParcelUtils.writeFieldHeader(parcel, 13, 8);
    parcel.writeLong(longValue);
    longValue = this.creationOffset;
    ParcelUtils.writeFieldHeader(parcel, 14, 8);
    parcel.writeLong(longValue);
    // From here on, flags is reused as a scratch variable, first for valueType and later for the
    // tags header position.
    flags = this.valueType;
    ParcelUtils.writeFieldHeader(parcel, 15, 4);
    parcel.writeInt(flags);
    boolValue = this.flag;
    ParcelUtils.writeFieldHeader(parcel, 16, 4);
    parcel.writeInt(boolValue ? 1 : 0);
    boolValue = this.enabled;
    ParcelUtils.writeFieldHeader(parcel, 18, 4);
    parcel.writeInt(boolValue ? 1 : 0);
    ParcelUtils.writeString(parcel, 19, this.valueString, false);
    Boolean defaultValue = this.defaultValue;
    // A null defaultValue writes nothing for id 21, so an unset value is marked by the field's
    // absence rather than by false.
    if (defaultValue != null) {
      ParcelUtils.writeFieldHeader(parcel, 21, 4);
      parcel.writeInt(defaultValue.booleanValue() ? 1 : 0);
    } 
    longValue = this.lastUpdate;
    ParcelUtils.writeFieldHeader(parcel, 22, 8);
    parcel.writeLong(longValue);
    List<String> list = this.tags;
    // Null tags write nothing for id 23; otherwise the string list gets its own header bracket,
    // just as the whole record does.
    if (list != null) {
      flags = ParcelUtils.beginHeader(parcel, 23);
      parcel.writeStringList(list);
      ParcelUtils.finishHeader(parcel, flags);
    } 
    ParcelUtils.writeString(parcel, 24, this.label, false);
    ParcelUtils.writeString(parcel, 25, this.description, false);
    ParcelUtils.finishHeader(parcel, headerStart);
  }
}
