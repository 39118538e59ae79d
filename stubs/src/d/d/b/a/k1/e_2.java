// Stand-in for the player SDK's transfer listener type.
package d.d.b.a.k1;

public interface e_2 {
}
