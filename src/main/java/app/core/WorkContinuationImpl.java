/*
 * Describes a group of work requests together with the continuations it depends on. The
 * constructor records each request's id in both ids and mAllIds, and sets no name, the KEEP policy
 * and no parents. hasCycles walks up the parent chain with a set holding the ids on the current
 * path, and reports a cycle when a continuation's direct prerequisites include any of those ids.
 */
package app.core;

import androidx.work.Logger;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkContinuationImpl extends WorkContinuation {
    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public boolean enqueued;
    public Processor processor;
    public final WorkManagerImpl workManager;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final List<? extends WorkRequest> work;
    public final List<WorkContinuationImpl> parents;
    public final List<String> ids;
    public final List<String> mAllIds;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl, List<? extends WorkRequest> list) {
        super();
        this.workManager = workManagerImpl;
        this.name = null;
        this.policy = ExistingWorkPolicy.KEEP;
        this.work = list;
        this.parents = null;
        this.ids = new ArrayList<>(list.size());
        this.mAllIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getStringId();
            this.ids.add(id);
            this.mAllIds.add(id);
        }
    }

    /**
     * Depth-first search with backtracking: this continuation's ids are added on entry and removed
     * on a false return, so the set holds only the current path. On a true return those ids stay
     * in the set. Example: if a parent contains an id this continuation also has, the check
     * returns true at once.
     */
    public static boolean hasCycles(WorkContinuationImpl workContinuationImpl, Set<String> set) {
        set.addAll(workContinuationImpl.ids);
        Set<String> prerequisiteIds = prerequisiteIds(workContinuationImpl);
        for (String id : set) {
            // The cast holds because prerequisiteIds always builds a HashSet.
            if (((HashSet<String>) prerequisiteIds).contains(id)) {
                return true;
            }
        }
        List<WorkContinuationImpl> parents2 = workContinuationImpl.parents;
        if (parents2 != null && !parents2.isEmpty()) {
            for (WorkContinuationImpl parent : parents2) {
                if (hasCycles(parent, set)) {
                    return true;
                }
            }
        }
        // Removing the ids on the way back stops sibling branches from seeing this branch's ids.
        set.removeAll(workContinuationImpl.ids);
        return false;
    }

    /**
     * Collects only the direct parents' ids, not those of grandparents; with no parents it returns
     * an empty set.
     */
    public static Set<String> prerequisiteIds(WorkContinuationImpl workContinuationImpl) {
        Set<String> hashSet = new HashSet<>();
        List<WorkContinuationImpl> parents2 = workContinuationImpl.parents;
        if (parents2 != null && !parents2.isEmpty()) {
            for (WorkContinuationImpl parent : parents2) {
                hashSet.addAll(parent.ids);
            }
        }
        return hashSet;
    }
}
