/*
 * Inflates the rate sheet layout under the app theme, puts its tag area into a mid-animation
 * state, and runs CollapseViewTask with 0 or 1 as its second argument. With 0 the cover view ends
 * GONE; with 1 it stays VISIBLE. In both cases the frame's alpha returns to 1 and the cover's
 * height returns to WRAP_CONTENT. A later layout then sizes the cover by its content rather than
 * by the animated height.
 */
package app.rating;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.databinding.BottomSheetMusicRateBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The end of the rate sheet's tag-area animation: collapsing hides the area, both end states show the chips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollapseViewTaskTest {
    /**
     * Each test builds its own binding, so one test's view changes cannot leak into the other.
     */
    private static BottomSheetMusicRateBinding sheet() {
        // The ContextThemeWrapper applies the app theme so that theme attributes in the layout
        // resolve; the test runs with a plain Application.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ArcMusic));
        BottomSheetMusicRateBinding binding = BottomSheetMusicRateBinding.bind(inflater.inflate(R.layout.bottom_sheet_music_rate, null, false));
        // Mid-animation: a fixed height and faded chips.
        binding.cover.setVisibility(View.VISIBLE);
        // A fixed 120 differs from WRAP_CONTENT, so resetting the height is observable.
        binding.cover.getLayoutParams().height = 120;
        binding.frame.setAlpha(0.3f);
        return binding;
    }

    @Test
    public void collapsingHidesTheTagAreaAndLetsItWrapAgain() {
        BottomSheetMusicRateBinding binding = sheet();

        // invoke runs the end-of-animation step directly, with no animation timing involved.
        new CollapseViewTask(binding, 0).invoke();

        assertEquals(View.GONE, binding.cover.getVisibility());
        // A delta of 0 requires the alpha to be exactly 1.
        assertEquals(1f, binding.frame.getAlpha(), 0f);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, binding.cover.getLayoutParams().height);
    }

    @Test
    public void expandingKeepsTheTagAreaShown() {
        BottomSheetMusicRateBinding binding = sheet();

        new CollapseViewTask(binding, 1).invoke();

        assertEquals(View.VISIBLE, binding.cover.getVisibility());
        assertEquals(1f, binding.frame.getAlpha(), 0f);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, binding.cover.getLayoutParams().height);
    }
}
