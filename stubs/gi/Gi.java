package gi;

/**
 * Stand-in for the gomobile-generated package class of the gi binding, whose touch() loaded the
 * native engine library. The engine is Java now, so there is nothing to load.
 */
public abstract class Gi {
    public static void touch() {
    }
}
