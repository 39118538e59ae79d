// Stand-in for the player SDK's track selector type.
package d.d.b.a.i1;

public abstract class j {
}
