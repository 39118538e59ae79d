// Stand-in for the player SDK's data source type and its factory.
package d.d.b.a.k1;

public interface j {
    interface a {
    }
}
