package app.theme4;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The theme screen lists the default themes, then the colour themes; only pure black is premium. */
public class ThemeOptionsTest {
    @Test
    public void allOptionsAreTheBaseThemesFollowedByTheColourThemes() {
        List<String> keys = new ArrayList<>();
        List<String> premium = new ArrayList<>();
        for (Object o : ThemeOptions.allOptions) {
            ThemeOption option = (ThemeOption) o;
            keys.add(option.key);
            if (option.premiumRequired) {
                premium.add(option.key);
            }
        }
        assertEquals(Arrays.asList("follow_system", "dark", "light", "pure_black",
                "blue", "green", "red", "purple", "cyan", "orange"), keys);
        assertEquals(Arrays.asList("pure_black"), premium);
    }
}
