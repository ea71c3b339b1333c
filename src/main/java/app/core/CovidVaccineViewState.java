/*
 * Holds screen state made of a loading flag, a progress-button flag and full and personal
 * practitioner info, with value-based equality, hashing and a readable toString. The five-argument
 * constructor takes a bit mask that forces the matching boolean arguments to false. The
 * no-argument constructor passes every mask bit set, so both flags start false and both info
 * fields start null.
 */
package app.core;

import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo;

import java.util.Objects;

public final class CovidVaccineViewState {
    public boolean isLoading;
    public boolean showProgressBtn;

    public FullPractitionerInfo fullPractitionerInfo;
    public PersonalPractitionerInfo personalPractitionerInfo;

    public CovidVaccineViewState(boolean isLoading, boolean showProgressBtn,
                                 FullPractitionerInfo fullInfo,
                                 PersonalPractitionerInfo personalInfo,
                                 int defaultsMask) {
        // A set bit in defaultsMask selects the default for the matching argument
        this.isLoading = (defaultsMask & 1) != 0 ? false : isLoading;
        // Bit 2 resets showProgressBtn; bits 4 and 8 are not read, so the info fields always take
        // the passed values.
        this.showProgressBtn = (defaultsMask & 2) != 0 ? false : showProgressBtn;
        this.fullPractitionerInfo = fullInfo;
        this.personalPractitionerInfo = personalInfo;
    }

    public CovidVaccineViewState() {
        // Mask 15 sets bits 1, 2, 4 and 8; only bits 1 and 2 act, forcing both flags to false,
        // while the info fields take the null arguments.
        this(false, false, null, null, 15);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CovidVaccineViewState) {
            CovidVaccineViewState other = (CovidVaccineViewState) o;
            // Objects.equals treats two null info fields as equal, so two default states compare
            // equal.
            return isLoading == other.isLoading && showProgressBtn == other.showProgressBtn
                    && Objects.equals(fullPractitionerInfo, other.fullPractitionerInfo)
                    && Objects.equals(personalPractitionerInfo, other.personalPractitionerInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, null
        // counting as 0; for isLoading true, showProgressBtn false and both infos null: 1*31=31,
        // (31+0)*31=961, (961+0)*31=29791, plus 0 gives 29791.
        int result = (isLoading ? 1 : 0) * 31;
        result = (result + (showProgressBtn ? 1 : 0)) * 31;
        result = (result + (fullPractitionerInfo != null ? fullPractitionerInfo.hashCode() : 0)) * 31;
        return result + (personalPractitionerInfo != null ? personalPractitionerInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Appends each field after its label in declaration order, starting from the class-name
        // prefix.
        return Helpers.newBuilder("CovidVaccineViewState(isLoading=").append(isLoading)
                .append(", showProgressBtn=").append(showProgressBtn)
                .append(", fullPractitionerInfo=").append(fullPractitionerInfo)
                .append(", personalPractitionerInfo=").append(personalPractitionerInfo).append(")")
                .toString();
    }
}
