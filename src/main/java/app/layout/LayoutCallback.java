package app.layout;

/** Called after each layout pass of the view given to LayoutWatcher.observe. */
public interface LayoutCallback {
    void onLayout();
}
