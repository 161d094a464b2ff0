/*
 * Tells RecyclerView's DiffUtil how to compare scan results. Identity comes from
 * ScanItem.isSameAs, and content equality comes from Intrinsics.areEqual, a null-safe equals, so a
 * row counts as changed whenever ScanItem.equals returns false.
 */
package app.dialog;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

// کلاسی برای تصمیم‌گیری درباره تغییرات داده
public final class ItemDiffCallback extends DiffUtil.ItemCallback<GameScanDialog.ScanItem> {

    public boolean isSameItem(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        return oldItem.isSameAs(newItem);
    }

    @Override
    public boolean areItemsTheSame(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    public boolean hasSameContents(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        return Intrinsics.areEqual(newItem, oldItem);
    }

    @Override
    public boolean areContentsTheSame(GameScanDialog.ScanItem oldItem, GameScanDialog.ScanItem newItem) {
        return hasSameContents(oldItem, newItem);
    }
}
