// Stand-in for the player SDK's bandwidth meter type, which the data source factory also takes
// as its transfer listener.
package d.d.b.a.k1;

public interface e_2 {
}
