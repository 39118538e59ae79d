// Stand-in for the social SDK's settings, which no registry serves: it keeps the app id.
package d.c;

public class k {
    public static volatile String c;
}
