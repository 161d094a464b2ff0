/*
 * A one-time layout listener that scrolls the scoreboard list to its last record. It unregisters
 * itself first so that later layouts do not move the list again.
 */
package app.dialog;

import android.view.ViewTreeObserver;

class ScrollToEndListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ScoreboardDialog dialog;
    final ScoreboardDialog.ScoreAdapter adapter;

    ScrollToEndListener(ScoreboardDialog dialog, ScoreboardDialog.ScoreAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public void onGlobalLayout() {
        dialog.gameHistoryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Selects index size - 1, so with 5 records it selects row 4.
        dialog.gameHistoryList.setSelection(adapter.records.size() - 1);
    }
}
