// Stand-in for the player SDK's default extractors factory; it reads nothing.
package d.d.b.a.d1;

public class e_2 implements i {
}
