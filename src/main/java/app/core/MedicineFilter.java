/*
 * A filter built on the analytics consent helper, constrained by an item's details flag.
 */
package app.core;

import android.content.Context;

public class MedicineFilter extends BaseFilter {
    
    public MedicineFilter(Context context, FilterOptions options) {
        super(AnalyticsComponents.getInstance(context, options).consentHelper);
    }
    
    @Override
    public boolean hasConstraint(MedicineItem item) {
        FilterCondition condition = item.details;
        return condition.enabled;
    }
    
    @Override
    public boolean isConstrained(Object value) {
        // The cast fails for non-Boolean values and unboxing throws on null; false counts as
        // constrained.
        Boolean boolValue = (Boolean) value;
        return !boolValue;
    }
}
