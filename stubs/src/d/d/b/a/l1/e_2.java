// Stand-in for the player SDK's clock, with its default instance.
package d.d.b.a.l1;

public class e_2 {
    public static final e_2 a = new e_2();
}
