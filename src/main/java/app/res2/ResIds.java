/*
 * Abstract holder class exposing one static integer constant named margin.
 */
package app.res2;

public abstract class ResIds {
    public static final int margin = 2131165293;
}
