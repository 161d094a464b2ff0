package app.dialog;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

// کلاسی برای تصمیم‌گیری درباره تغییرات داده
public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Decides whether two entries are the same item, using ScanItem.isSameAs.
     */
    public boolean isSameItem(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        return oldItem.isSameAs(newItem);
    }

    /**
     * The casts throw ClassCastException if the list holds anything other than ScanItem.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameItem((GameScanDialog.ScanItem) oldItem, (GameScanDialog.ScanItem) newItem);
    }

    public boolean hasSameContents(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        // A null-safe equals, so the result depends on ScanItem.equals.
        return Intrinsics.areEqual(newItem, oldItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return hasSameContents((GameScanDialog.ScanItem) oldItem, (GameScanDialog.ScanItem) newItem);
    }
}
