// Stand-in for the player SDK's default bandwidth meter; it measures nothing.
package d.d.b.a.d1;

public class e_2 implements i {
}
