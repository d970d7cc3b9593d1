package app.runnables;

import android.graphics.Rect;
import android.text.Layout;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.pelnotra.arcmusic.databinding.FragmentEditLyricsBinding;

/**
 * Work posted to a view's queue, chosen by kind. Kind 17 scrolls the lyrics editor so the line
 * with the cursor is in view: posted after each edit, tap, focus gain and keyboard change.
 */
public final class BindingRunnable implements Runnable {
    public final int kind;
    public final Object binding;

    public BindingRunnable(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void run() {
        if (this.kind != 17) {
            return;
        }
        FragmentEditLyricsBinding editor = (FragmentEditLyricsBinding) this.binding;
        EditText input = editor.lyricsInput;
        Layout layout = input.getLayout();
        if (layout == null) {
            return;
        }
        int line = layout.getLineForOffset(Math.max(input.getSelectionEnd(), 0));
        int padding = input.getTotalPaddingTop();
        Rect cursorLine = new Rect(0, padding + layout.getLineTop(line), input.getWidth(), padding + layout.getLineBottom(line));
        NestedScrollView scroll = editor.editorScroll;
        scroll.offsetDescendantRectToMyCoords(input, cursorLine);
        int visibleTop = scroll.getScrollY();
        int visibleHeight = scroll.getHeight() - scroll.getPaddingBottom();
        if (cursorLine.bottom > visibleTop + visibleHeight) {
            scroll.smoothScrollTo(0, cursorLine.bottom - visibleHeight);
        } else if (cursorLine.top < visibleTop) {
            scroll.smoothScrollTo(0, cursorLine.top);
        }
    }
}
