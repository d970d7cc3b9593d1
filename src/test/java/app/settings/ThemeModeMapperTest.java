package app.settings;

import static org.junit.Assert.assertEquals;

import app.theme4.ThemeMode;

import org.junit.Test;

/** The stored "theme_mode" value picks the mode; nothing stored or an unknown value gives the default (dark). */
public class ThemeModeMapperTest {

    @Test
    public void storedValuesPickTheirMode() {
        assertEquals(ThemeMode.FOLLOW_SYSTEM, ThemeModeMapper.fromValue(0));
        assertEquals(ThemeMode.LIGHT, ThemeModeMapper.fromValue(1));
        assertEquals(ThemeMode.DARK, ThemeModeMapper.fromValue(2));
    }

    @Test
    public void missingOrUnknownValueGivesTheDefault() {
        assertEquals(ThemeMode.DARK, ThemeModeMapper.fromValue(null));
        assertEquals(ThemeMode.DARK, ThemeModeMapper.fromValue(7));
        assertEquals(ThemeMode.DARK, ThemeModeMapper.fromValue(-1));
    }
}
