/*
 * Keeps animation bookkeeping for each ViewHolder during a RecyclerView layout. Each holder gets a
 * flag word plus pre-layout and post-layout ItemHolderInfo records, and those records are reused
 * through a shared pool. Callers record state with setPreInfo, setPostInfo and markAppeared, then
 * read it back with popInfo. popInfo clears the requested bit and returns the record to the pool
 * once neither pre nor post info remains. removeHolder drops a holder from both the long-keyed
 * holder list and the info map.
 */
package app.core;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools.SimplePool;
import androidx.recyclerview.widget.RecyclerView;

public class HolderInfoMap {
    /**
     * Holds at most one record per holder. The setters create records lazily, and popInfo or
     * removeHolder recycle them.
     */
    public final SimpleArrayMap<RecyclerView.ViewHolder, HolderInfo> infoMap = new SimpleArrayMap<>();
    /**
     * Holders keyed by a long. In this class only removeHolder changes it.
     */
    public final LongSparseArray<RecyclerView.ViewHolder> holderList = new LongSparseArray<>();

    public interface Callback {
    }

    public static class HolderInfo {
        /**
         * Shared by every map. It keeps at most 20 spare records, and records released while it is
         * full are not kept.
         */
        public static SimplePool<HolderInfo> pool = new SimplePool<>(20);
        /**
         * Bit 1 means appeared, bit 4 means preInfo is set and bit 8 means postInfo is set.
         */
        public int flags;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;

        public static HolderInfo obtain() {
            HolderInfo obtain = pool.acquire();
            // An empty pool returns null, so a new record is allocated instead.
            return obtain == null ? new HolderInfo() : obtain;
        }

        public static void recycle(HolderInfo holderInfo) {
            // Reset before release so a reused record never carries flags or info over to another
            // holder.
            holderInfo.flags = 0;
            holderInfo.preInfo = null;
            holderInfo.postInfo = null;
            pool.release(holderInfo);
        }
    }

    public void markAppeared(RecyclerView.ViewHolder holder) {
        // The record is created on first use, so the appeared bit can be set before any pre or
        // post info exists.
        HolderInfo holderInfo = this.infoMap.getOrDefault(holder, null);
        if (holderInfo == null) {
            holderInfo = HolderInfo.obtain();
            this.infoMap.put(holder, holderInfo);
        }
        holderInfo.flags |= 1;
    }

    public void setPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        HolderInfo holderInfo = this.infoMap.getOrDefault(holder, null);
        if (holderInfo == null) {
            holderInfo = HolderInfo.obtain();
            this.infoMap.put(holder, holderInfo);
        }
        holderInfo.postInfo = info;
        // Bit 8 is what popInfo(holder, 8) checks before it returns postInfo.
        holderInfo.flags |= 8;
    }

    public void setPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        HolderInfo holderInfo = this.infoMap.getOrDefault(holder, null);
        if (holderInfo == null) {
            holderInfo = HolderInfo.obtain();
            this.infoMap.put(holder, holderInfo);
        }
        holderInfo.preInfo = info;
        // Bit 4 is what popInfo(holder, 4) checks before it returns preInfo.
        holderInfo.flags |= 4;
    }

    public boolean isAppeared(RecyclerView.ViewHolder holder) {
        HolderInfo holderInfo = this.infoMap.getOrDefault(holder, null);
        // Returns false both for holders with no record and for holders whose appeared bit has
        // been cleared.
        return (holderInfo == null || (holderInfo.flags & 1) == 0) ? false : true;
    }

    /**
     * Returns and consumes the pre info (flag 4) or post info (flag 8) for a holder. It returns
     * null if the holder has no record or that bit is not set.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        HolderInfo holderInfo;
        int index = this.infoMap.indexOfKey(holder);
        if (index < 0 || (holderInfo = this.infoMap.valueAt(index)) == null) {
            return null;
        }
        int i = holderInfo.flags;
        if ((i & flag) == 0) {
            return null;
        }
        // Clears only the requested bit. For example, flags 13 (appeared, pre and post) popped
        // with 4 become 9.
        holderInfo.flags = (~flag) & i;
        RecyclerView.ItemAnimator.ItemHolderInfo info = null;
        if (flag == 4) {
            info = holderInfo.preInfo;
        } else if (flag == 8) {
            info = holderInfo.postInfo;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // Once neither bit 4 nor bit 8 remains, the record is removed and pooled even if bit 1 is
        // still set. For example, 9 popped with 8 leaves 1, so the entry is dropped.
        if ((holderInfo.flags & 12) == 0) {
            this.infoMap.removeAt(index);
            HolderInfo.recycle(holderInfo);
        }
        return info;
    }

    public void clearAppeared(RecyclerView.ViewHolder holder) {
        HolderInfo holderInfo = this.infoMap.getOrDefault(holder, null);
        if (holderInfo == null) {
            return;
        }
        // -2 is ~1, so only the appeared bit is cleared. The record stays in the map even when its
        // flags reach 0.
        holderInfo.flags &= -2;
    }

    public void removeHolder(RecyclerView.ViewHolder holder) {
        // Scans from the highest index down and stops at the first match, so only that one slot is
        // cleared.
        int index = this.holderList.size() - 1;
        while (true) {
            if (index >= 0) {
                if (holder == this.holderList.valueAt(index)) {
                    LongSparseArray<RecyclerView.ViewHolder> sparseArray = this.holderList;
                    Object[] values = sparseArray.mValues;
                    Object value = values[index];
                    Object deleted = LongSparseArray.DELETED;
                    // The slot is marked DELETED and the garbage flag is set, so the array
                    // compacts later. A slot that is already deleted is left unchanged.
                    if (value != deleted) {
                        values[index] = deleted;
                        sparseArray.mGarbage = true;
                    }
                    break;
                } else {
                    index--;
                }
            } else {
                break;
            }
        }
        // The info record is removed and recycled whether or not the holder was found in
        // holderList.
        HolderInfo remove = this.infoMap.remove(holder);
        if (remove != null) {
            HolderInfo.recycle(remove);
        }
    }
}
