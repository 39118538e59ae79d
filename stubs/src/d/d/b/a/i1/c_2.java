// Stand-in for the player SDK's default track selector; it selects nothing.
package d.d.b.a.i1;

import d.d.b.a.i1.a.d_2;

public class c_2 extends j {
    public final d_2 selectionFactory;

    public c_2(d_2 selectionFactory) {
        this.selectionFactory = selectionFactory;
    }
}
