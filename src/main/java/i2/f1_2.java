package i2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx RecyclerView.ItemDecoration under the short name the list decorations extend; f is
 * getItemOffsets.
 */
public abstract class f1_2 extends RecyclerView.ItemDecoration {
    public abstract void f(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        f(outRect, view, parent, state);
    }
}
