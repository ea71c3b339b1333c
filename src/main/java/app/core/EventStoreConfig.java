/*
 * Immutable value holder for event-store limits: storage size, load batch size, critical-section
 * timeout, clean-up age and per-row blob size. It has value-based equals, hashCode and toString
 * over those five fields.
 */
package app.core;

public final class EventStoreConfig extends EventStoreConfigBase {

  public final long maxStorageSizeInBytes;

  public final int loadBatchSize;

  public final int criticalSectionEnterTimeoutMs;

  public final long eventCleanUpAge;

  public final int maxBlobByteSizePerRow;

  @Override
  public long maxStorageSizeInBytes() {
    return maxStorageSizeInBytes;
  }

  @Override
  public int loadBatchSize() {
    return loadBatchSize;
  }

  @Override
  public int criticalSectionEnterTimeoutMs() {
    return criticalSectionEnterTimeoutMs;
  }

  @Override
  public long eventCleanUpAge() {
    return eventCleanUpAge;
  }

  @Override
  public int maxBlobByteSizePerRow() {
    return maxBlobByteSizePerRow;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof EventStoreConfigBase) {
      EventStoreConfigBase other = (EventStoreConfigBase) object;
      return this.maxStorageSizeInBytes == other.maxStorageSizeInBytes()
          && this.loadBatchSize == other.loadBatchSize()
          && this.criticalSectionEnterTimeoutMs == other.criticalSectionEnterTimeoutMs()
          && this.eventCleanUpAge == other.eventCleanUpAge()
          && this.maxBlobByteSizePerRow == other.maxBlobByteSizePerRow();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded to 32 bits by XOR of its high and low halves; e.g. 1L << 32 folds to 1.
    long storageSize = this.maxStorageSizeInBytes;
    long cleanUpAge = this.eventCleanUpAge;
    // Starting from the folded storage size XOR 1000003, each step multiplies by 1000003 and XORs
    // in the next field in declaration order, with int overflow wrapping. The last field is XORed
    // in without a final multiply.
    return ((((((((((int) (storageSize ^ (storageSize >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003)
        ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003)
        ^ this.maxBlobByteSizePerRow;
  }

  @Override
  public String toString() {
    long storageSize = this.maxStorageSizeInBytes;
    int batchSize = this.loadBatchSize;
    int timeoutMs = this.criticalSectionEnterTimeoutMs;
    long cleanUpAge = this.eventCleanUpAge;
    int blobSize = this.maxBlobByteSizePerRow;
    // 206 is only an initial capacity; longer output makes the builder grow.
    StringBuilder sb = new StringBuilder(206);
    sb.append("EventStoreConfig{maxStorageSizeInBytes=");
    sb.append(storageSize);
    sb.append(", loadBatchSize=");
    sb.append(batchSize);
    sb.append(", criticalSectionEnterTimeoutMs=");
    sb.append(timeoutMs);
    sb.append(", eventCleanUpAge=");
    sb.append(cleanUpAge);
    sb.append(", maxBlobByteSizePerRow=");
    sb.append(blobSize);
    sb.append("}");
    return sb.toString();
  }

  public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize,
      int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow,
      EventStoreConfigBuilder builder) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }
}
