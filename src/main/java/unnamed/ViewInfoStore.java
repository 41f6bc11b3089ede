package unnamed;

import static unnamed.ViewInfoStore.InfoRecord.FLAG_APPEAR;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_APPEAR_AND_DISAPPEAR;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_DISAPPEARED;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_DISAPPEARED_PRE_AND_POST;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_POST;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_PRE;
import static unnamed.ViewInfoStore.InfoRecord.FLAG_PRE_AND_POST;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;

/**
 * Keeps the pre layout and post layout information and the appear and disappear state of
 * ViewHolders, as well as ViewHolders saved as changed under a key.
 */
public class ViewInfoStore {

    /**
     * Info records of the tracked ViewHolders
     */
    @VisibleForTesting
    public final ArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new ArrayMap<>();

    /**
     * Holds one holder per key; putting under an existing key replaces the earlier holder.
     */
    @VisibleForTesting
    public final LongSparseArray<RecyclerView.ViewHolder> changedHolders = new LongSparseArray<>();

    /**
     * Records are dropped here, not returned to the pool.
     */
    public void clear() {
        infoMap.clear();
        changedHolders.clear();
    }

    /**
     * Checks whether the ViewHolder has the appear flag.
     */
    public boolean isAppeared(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        return (record != null && (record.flags & FLAG_APPEAR) != 0);
    }

    /**
     * Removes the appear flag from the ViewHolder.
     */
    public void clearAppearedFlag(RecyclerView.ViewHolder holder) {
        removeFromAppeared(holder);
    }

    /**
     * Removes the ViewHolder from all tracked records
     */
    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Scans from the end and stops at the first match, so a holder stored under two keys stays
        // under the other one.
        for (int i = changedHolders.size() - 1; i >= 0; i--) {
            if (holder == changedHolders.valueAt(i)) {
                changedHolders.removeAt(i);
                break;
            }
        }
        // The record goes back to the pool, so no caller may keep a reference to it.
        InfoRecord info = infoMap.remove(holder);
        if (info != null) {
            InfoRecord.recycle(info);
        }
    }

    /**
     * Hands every record to the callback according to its flags, then recycles it.
     */
    public void process(ProcessCallback callback) {
        // Walks backwards so that removeAt never shifts an entry not yet visited. The map is empty
        // afterwards.
        for (int index = infoMap.size() - 1; index >= 0; index--) {
            final RecyclerView.ViewHolder viewHolder = infoMap.keyAt(index);
            final InfoRecord record = infoMap.removeAt(index);
            // Must come before the lone APPEAR test, since flags 3 (APPEAR | DISAPPEARED) would
            // match that test too.
            if ((record.flags & FLAG_APPEAR_AND_DISAPPEAR) == FLAG_APPEAR_AND_DISAPPEAR) {
                // Appeared then disappeared.
                callback.onViewAppeared(viewHolder);
            } else if ((record.flags & FLAG_APPEAR) != 0) {
                if (record.preInfo == null) {
                    // Appeared, didn't disappear -> Appear
                    callback.onViewAppeared(viewHolder);
                } else {
                    // Appeared but also given preInfo, for example through addToPreLayout.
                    // postInfo may still be null here.
                    callback.onViewDisappeared(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & FLAG_DISAPPEARED_PRE_AND_POST) == FLAG_DISAPPEARED_PRE_AND_POST) {
                // Disappeared, but in both passes
                callback.onViewChanged(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE_AND_POST) == FLAG_PRE_AND_POST) {
                // In both pre-layout and post layout
                callback.onViewPersisted(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE) != 0) {
                // Was in pre-layout, never been added to post layout -> Disappear
                callback.onViewDisappeared(viewHolder, record.preInfo, null);
            } else if ((record.flags & FLAG_POST) != 0) {
                // Was not in pre-layout, been added to post layout
                callback.onViewChanged(viewHolder, record.preInfo, record.postInfo);
            }
            // A record with no matching branch, such as flags 2 (DISAPPEARED alone), is recycled
            // without any callback.
            InfoRecord.recycle(record);
        }
    }

    /**
     * Adds the item information to the prelayout tracking
     */
    public void addToPreLayout(RecyclerView.ViewHolder holder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        // The record is created on first use. A repeated call overwrites preInfo.
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= FLAG_PRE;
    }

    /**
     * Adds the item information to the post layout list
     */
    public void addToPostLayout(RecyclerView.ViewHolder holder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= FLAG_POST;
    }

    /**
     * Adds the appear flag to the ViewHolder's record.
     */
    public void addToAppeared(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.flags |= FLAG_APPEAR;
    }

    /**
     * A holder with no record is ignored; no record is created.
     */
    public void removeFromAppeared(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~FLAG_APPEAR;
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder holder) {
        return popInfo(holder, FLAG_PRE);
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder holder) {
        return popInfo(holder, FLAG_POST);
    }

    /**
     * The flag must be FLAG_PRE or FLAG_POST. Any other flag throws only when the record has that
     * bit; otherwise the result is null.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        final int index = infoMap.indexOfKey(holder);
        if (index < 0) {
            return null;
        }
        final InfoRecord record = infoMap.valueAt(index);
        if (record != null && (record.flags & flag) != 0) {
            record.flags &= ~flag;
            final RecyclerView.ItemAnimator.ItemHolderInfo info;
            if (flag == FLAG_PRE) {
                info = record.preInfo;
            } else if (flag == FLAG_POST) {
                info = record.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            // if not pre/post anymore, remove information
            if ((record.flags & (FLAG_PRE | FLAG_POST)) == 0) {
                // Dropped as soon as neither PRE nor POST is left, even if APPEAR or DISAPPEARED
                // is still set. Example: flags 5 (APPEAR | PRE) becomes 1 and the record is
                // removed.
                infoMap.removeAt(index);
                InfoRecord.recycle(record);
            }
            return info;
        }
        return null;
    }

    /**
     * Adds the disappeared flag and the given pre layout information to the ViewHolder's record.
     */
    public void addToDisappeared(RecyclerView.ViewHolder holder,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        // Overwrites any preInfo that addToPreLayout stored earlier.
        record.flags |= FLAG_DISAPPEARED;
        record.preInfo = info;
    }

    /**
     * Drains the pool of InfoRecords.
     */
    public void clearPool() {
        InfoRecord.drainPool();
    }

    /**
     * Saves a changed ViewHolder under the given key.
     */
    public void addChangedHolder(long key, RecyclerView.ViewHolder holder) {
        changedHolders.put(key, holder);
    }

    /**
     * Checks whether the ViewHolder has pre layout information.
     */
    public boolean isInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        return record != null && (record.flags & FLAG_PRE) != 0;
    }

    /**
     * Returns the changed ViewHolder saved under the given key.
     */
    public RecyclerView.ViewHolder getChangedHolder(long key) {
        return changedHolders.get(key);
    }

    /**
     * Flags and pre and post layout information of one ViewHolder.
     */
    static class InfoRecord {
        /**
         * Set by {@link ViewInfoStore#addToAppeared(RecyclerView.ViewHolder)}.
         */
        static final int FLAG_APPEAR = 1;

        /**
         * Set by {@link ViewInfoStore#addToDisappeared(RecyclerView.ViewHolder, RecyclerView.ItemAnimator.ItemHolderInfo)}.
         */
        static final int FLAG_DISAPPEARED = 1 << 1;

        /**
         * Track the old state with this record.
         */
        static final int FLAG_PRE = 1 << 2;

        /**
         * Track the new state with this record.
         */
        static final int FLAG_POST = 1 << 3;

        /**
         * Value 3.
         */
        static final int FLAG_APPEAR_AND_DISAPPEAR = FLAG_APPEAR | FLAG_DISAPPEARED;

        /**
         * Value 12.
         */
        static final int FLAG_PRE_AND_POST = FLAG_PRE | FLAG_POST;

        /**
         * Value 14. process tests this before PRE_AND_POST, because 14 also contains 12.
         */
        static final int FLAG_DISAPPEARED_PRE_AND_POST = FLAG_DISAPPEARED | FLAG_PRE | FLAG_POST;

        public int flags;

        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;

        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        public InfoRecord() {
        }

        /**
         * Fields are reset before release so a reused record carries no stale state. Releasing the
         * same record twice throws.
         */
        public static void recycle(InfoRecord record) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }

        /**
         * Acquires until empty so the pooled records can be garbage collected.
         */
        public static void drainPool() {
            // empty
            while (pool.acquire() != null) ;
        }

        public static InfoRecord obtain() {
            InfoRecord record = pool.acquire();
            return (record == null) ? new InfoRecord() : record;
        }

        /**
         * Static, so every ViewInfoStore shares it. It holds at most 20 records, and SimplePool is
         * not synchronized.
         */
        public static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<>(20);
    }

    public interface ProcessCallback {
        void onViewAppeared(RecyclerView.ViewHolder viewHolder);

        /**
         * postInfo is null when the holder was only in pre-layout.
         */
        void onViewDisappeared(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void onViewPersisted(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void onViewChanged(RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

    }
}
