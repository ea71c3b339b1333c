/*
 * Supplies the membership role choices and maps a numeric role code to a string resource.
 * getMembershipRoleList builds one entry per code, and toRoleStringResource gives that code its
 * label.
 */
package com.fenrazo.anat.domain.practitioner.model;

import kotlin.collections.CollectionsKt;

import com.fenrazo.practitioner.R;

import java.util.List;

public final class PractitionerMembershipKt {
    public static final List<Membership> getMembershipRoleList() {
        // Holds one placeholder per role code 1 to 4, in order. Only the role varies.
        return CollectionsKt.listOf(new Membership[]{
                new Membership("", null, null, 1, null, null, false, false),
                new Membership("", null, null, 2, null, null, false, false),
                new Membership("", null, null, 3, null, null, false, false),
                new Membership("", null, null, 4, null, null, false, false)
        });
    }

    public static final int toRoleStringResource(int role) {
        // Starts from role_other, so a code with no case, such as 4, 0 or a negative one, keeps
        // it. Codes 1, 2 and 3 give chairman, co-chairman and member.
        int roleResource = R.string.role_other;
        switch (role) {
            case 1:
                roleResource = R.string.role_chairman;
                break;
            case 2:
                roleResource = R.string.role_co_chairman;
                break;
            case 3:
                roleResource = R.string.role_member;
        }

        return roleResource;
    }
}
