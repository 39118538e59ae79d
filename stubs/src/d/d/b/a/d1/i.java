// Stand-in for the player SDK's extractors factory type.
package d.d.b.a.d1;

public interface i {
}
