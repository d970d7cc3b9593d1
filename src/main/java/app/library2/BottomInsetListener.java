/*
 * Window-insets listener that sets a view's bottom padding in the tag-editing screens. Index 0
 * serves EditAlbumTagsFragment and other values EditSongTagsFragment, with the same arithmetic.
 */
package app.library2;

import android.view.View;

public final class BottomInsetListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int index;

    public final int paddingBottom;

    /**
     * The order differs from the fields: the first argument is the base padding and the second is
     * the index.
     */
    public BottomInsetListener(int paddingBottom, int paddingBottom2) {
        this.index = paddingBottom2;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsetsCompat) {
        switch (this.index) {
            case 0:
                Object albumCompanion = EditAlbumTagsFragment.Companion;
                int imeBottom = windowInsetsCompat.getInsets(8).bottom;
                int bottom = windowInsetsCompat.getInsets(519).bottom;
                // When the mask-8 inset is positive, the padding is that inset plus the base
                // padding minus the mask-519 bottom inset, e.g. 300 + 16 − 48 = 268; otherwise
                // only the base padding is used.
                if (imeBottom > 0) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (imeBottom + this.paddingBottom) - bottom);
                    break;
                } else {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.paddingBottom);
                    break;
                }
            default:
                Object songCompanion = EditSongTagsFragment.Companion;
                int imeBottom2 = windowInsetsCompat.getInsets(8).bottom;
                int bottom2 = windowInsetsCompat.getInsets(519).bottom;
                if (imeBottom2 > 0) {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (imeBottom2 + this.paddingBottom) - bottom2);
                    break;
                } else {
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.paddingBottom);
                    break;
                }
        }
        return windowInsetsCompat;
    }
}
