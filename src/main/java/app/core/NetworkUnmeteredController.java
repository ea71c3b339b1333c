/*
 * Constraint filter for items that require an unmetered network. hasConstraint picks out items
 * whose required network type is UNMETERED. isConstrained reports such an item as blocked when the
 * network snapshot is disconnected or metered. The config helper passed to the base class comes
 * from the AnalyticsComponents instance for the given context and options.
 */
package app.core;

import android.content.Context;
import androidx.work.NetworkType;

public class NetworkUnmeteredController extends BaseFilter
{
    public NetworkUnmeteredController(Context context, FilterOptions options)
    {
        super(AnalyticsComponents.getInstance(context, options).configHelper);
    }

    @Override
    public boolean hasConstraint(MedicineItem item)
    {
        boolean result;
        // Items needing any other network type are not tracked by this filter.
        if (item.constraints.requiredNetworkType == NetworkType.UNMETERED)
        {
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    @Override
    public boolean isConstrained(Object obj)
    {
        NetworkState snapshot = (NetworkState)obj;
        // For example, a connected but metered network gives true, and only connected and
        // unmetered gives false.
        return !snapshot.connected || snapshot.metered;
    }
}
