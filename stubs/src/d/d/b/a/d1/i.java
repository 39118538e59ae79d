// Stand-in for the player SDK's bandwidth meter type.
package d.d.b.a.d1;

public interface i {
}
