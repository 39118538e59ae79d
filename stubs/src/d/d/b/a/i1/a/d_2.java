// Stand-in for the player SDK's adaptive track selection factory.
package d.d.b.a.i1.a;

import d.d.b.a.k1.e_2;

public class d_2 {
    public final e_2 bandwidthMeter;

    public d_2(e_2 bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }
}
