/*
 * Feeds made-up window insets to WindowInsetsListener on a view padded 1, 2, 3, 4 and checks the
 * padding the view ends with. The listener's boolean arguments choose which sides take insets,
 * EdgeToEdgeHelper records the view's starting padding, and restoreInsets writes that recorded
 * padding back.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Dialog edge-to-edge: each side taken adds the larger of the bar and cutout inset to the padding
 * the view had at the start; repeated passes do not add up and restore puts the start back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EdgeToEdgeHelperTest {

    /**
     * Sets the system-bar and display-cutout insets separately, so the listener has two values to
     * compare on each side.
     */
    private static WindowInsetsCompat insets(Insets bars, Insets cutout) {
        return new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), bars)
                .setInsets(WindowInsetsCompat.Type.displayCutout(), cutout)
                .build();
    }

    private static View paddedView() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        view.setPadding(1, 2, 3, 4);
        return view;
    }

    @Test
    public void sidesTakenGetTheLargerInsetOnTopOfTheStartPadding() {
        View view = paddedView();
        EdgeToEdgeHelper helper = new EdgeToEdgeHelper(null, view, "test");
        // Top and bottom only (ignoreLeft, ignoreRight).
        WindowInsetsListener listener = new WindowInsetsListener(false, false, true, true, helper);
        listener.onApplyWindowInsets(view, insets(Insets.of(10, 24, 10, 48), Insets.of(0, 80, 0, 0)));
        assertEquals(1, view.getPaddingLeft());
        // Top gets max(24, 80) = 80 from the cutout, added to the start padding 2. Bottom gets
        // max(48, 0) = 48 added to 4. Left and right keep 1 and 3 because those sides are ignored.
        assertEquals(2 + 80, view.getPaddingTop());
        assertEquals(3, view.getPaddingRight());
        assertEquals(4 + 48, view.getPaddingBottom());

        // A second pass starts again from the recorded padding.
        listener.onApplyWindowInsets(view, insets(Insets.of(0, 24, 0, 48), Insets.NONE));
        // With the cutout gone, the top becomes 2 + 24 = 26 rather than 82 + 24, so each pass adds
        // to the recorded start padding, not to the current padding.
        assertEquals(2 + 24, view.getPaddingTop());
        assertEquals(4 + 48, view.getPaddingBottom());
    }

    @Test
    public void restorePutsTheStartPaddingBack() {
        View view = paddedView();
        EdgeToEdgeHelper helper = new EdgeToEdgeHelper(null, view, "test");
        new WindowInsetsListener(false, false, false, false, helper)
                .onApplyWindowInsets(view, insets(Insets.of(5, 6, 7, 8), Insets.NONE));
        EdgeToEdgeHelper.restoreInsets(helper);
        assertEquals(1, view.getPaddingLeft());
        assertEquals(2, view.getPaddingTop());
        assertEquals(3, view.getPaddingRight());
        assertEquals(4, view.getPaddingBottom());
    }
}
