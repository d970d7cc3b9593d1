package app.options;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The songs tab's sort button: a stored sort code splits into the sort's pair and its direction. */
public class DisplayOptionsTest {
    @Test
    public void aCodeSplitsIntoItsPairAndDirection() {
        assertEquals(new DisplayOptions(4, 0), DisplayOptions.fromCode(4));
        assertEquals(new DisplayOptions(4, 1), DisplayOptions.fromCode(5));
        assertEquals(new DisplayOptions(200, 1), DisplayOptions.fromCode(201));
    }
}
