// Stand-in for the player SDK's default bandwidth meter with its settings; it keeps them only.
package d.d.b.a.k1;

import android.content.Context;
import android.util.SparseArray;

public class n implements e_2 {
    public final SparseArray<Long> initialEstimates;
    public final int slidingWindowMaxWeight;

    public n(Context context, SparseArray<Long> initialEstimates, int slidingWindowMaxWeight, d.d.b.a.l1.e_2 clock, boolean resetOnNetworkTypeChange) {
        this.initialEstimates = initialEstimates;
        this.slidingWindowMaxWeight = slidingWindowMaxWeight;
    }
}
