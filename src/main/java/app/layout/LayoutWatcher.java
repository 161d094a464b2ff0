package app.layout;

import android.view.View;

/** Calls back after every layout pass of a view's tree. */
public final class LayoutWatcher {

    private LayoutWatcher() {
    }

    public static void observe(View view, LayoutCallback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(callback::onLayout);
    }
}
