/*
 * Captures a committed fragment transaction as plain ints, strings and char sequences so it can be
 * written to a Parcel and rebuilt from one. The record constructor flattens each op into opArgs,
 * fragmentTags and the two state arrays. writeToParcel and the Parcel constructor must keep one
 * shared field order, because a Parcel is read back in the same sequence it was written.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class BackStackSnapshot implements Parcelable {
    public final boolean addToBackStack;
    public final ArrayList<String> addedTags;
    public final CharSequence breadCrumbShortTitle;
    public final int breadCrumbShortTitleResId;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbTitleResId;
    public final ArrayList<String> fragmentTags;
    public final int[] newStates;
    public final int extraInt;
    public final int[] oldStates;
    public final int[] opArgs;
    public final String name;
    public final ArrayList<String> removedTags;
    public final int transitionType;


    /**
     * Throws IllegalStateException when the entry is not committed. The op count is read and
     * opArgs is allocated before that check runs.
     */
    public BackStackSnapshot(TransactionRecord entry) {
        final int numOps = entry.ops.size();
        // Each op takes five ints, in this order: cmd, enterAnim, exitAnim, popEnterAnim,
        // popExitAnim. For example, two ops give a length of 10, with the second op at indices 5
        // to 9.
        opArgs = new int[numOps * 5];


        if (!entry.committed) {
            throw new IllegalStateException("Not on back stack");
        }

        fragmentTags = new ArrayList<>(numOps);
        oldStates = new int[numOps];
        newStates = new int[numOps];

        // position moves through opArgs across all ops and ends at numOps * 5.
        int position = 0;
        for (int i = 0; i < numOps; i++) {
            FragmentTransactionOps.TransactionOp op = entry.ops.get(i);
            opArgs[position++] = op.cmd;

            final Fragment f = op.fragment;
            // Stores the fragment's mWho rather than the fragment itself. A null fragment keeps a
            // null entry, so index i still lines up with op i.
            fragmentTags.add(f != null ? f.mWho : null);

            opArgs[position++] = op.enterAnim;
            opArgs[position++] = op.exitAnim;
            opArgs[position++] = op.popEnterAnim;
            opArgs[position++] = op.popExitAnim;

            // States are kept as enum ordinals, so reading them back depends on the enum's
            // declaration order.
            oldStates[i] = op.oldMaxState.ordinal();
            newStates[i] = op.newMaxState.ordinal();
        }

        transitionType = entry.transition;
        name = entry.name;
        breadCrumbTitleResId = entry.breadCrumbTitleResId;
        breadCrumbShortTitleResId = entry.breadCrumbShortTitleResId;
        breadCrumbTitle = entry.breadCrumbTitle;
        extraInt = entry.extraInt;
        breadCrumbShortTitle = entry.breadCrumbShortTitle;
        // These are the entry's own list instances, assigned by reference rather than copied.
        addedTags = entry.addedTags;
        removedTags = entry.removedTags;
        addToBackStack = entry.addToBackStack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the read order in the Parcel constructor. Adding, removing or
        // swapping a write needs the same change there.
        dest.writeIntArray(opArgs);
        dest.writeStringList(fragmentTags);
        dest.writeIntArray(oldStates);
        dest.writeIntArray(newStates);
        dest.writeInt(transitionType);
        dest.writeString(name);
        dest.writeInt(breadCrumbTitleResId);
        dest.writeInt(breadCrumbShortTitleResId);
        // TextUtils writes the char sequence in a form that CHAR_SEQUENCE_CREATOR reads back in
        // the constructor.
        TextUtils.writeToParcel(breadCrumbTitle, dest, 0);
        dest.writeInt(extraInt);
        TextUtils.writeToParcel(breadCrumbShortTitle, dest, 0);
        dest.writeStringList(addedTags);
        dest.writeStringList(removedTags);
        // The boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(addToBackStack ? 1 : 0);
    }

    public BackStackSnapshot(Parcel in) {
        opArgs = in.createIntArray();
        fragmentTags = in.createStringArrayList();
        oldStates = in.createIntArray();
        newStates = in.createIntArray();
        transitionType = in.readInt();
        name = in.readString();
        breadCrumbTitleResId = in.readInt();
        breadCrumbShortTitleResId = in.readInt();
        breadCrumbTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        extraInt = in.readInt();
        breadCrumbShortTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(
               in);
        addedTags = in.createStringArrayList();
        removedTags = in.createStringArrayList();
        addToBackStack = in.readInt() != 0;
    }

    /**
     * Rebuilds instances from a Parcel. createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an empty array.
     */
    public static final Creator<BackStackSnapshot> CREATOR
            = new Creator() {
        public BackStackSnapshot createFromParcel(Parcel in) {
            return new BackStackSnapshot(in);
        }

        public BackStackSnapshot[] newArray(int size) {
            return new BackStackSnapshot[size];
        }
    };
}
