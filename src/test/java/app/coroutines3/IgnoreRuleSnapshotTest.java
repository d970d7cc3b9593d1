package app.coroutines3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import java.util.Arrays;
import org.junit.Test;

/** Hidden files: the stored ignore rules decide which scanned files leave the library; an allow rule wins. */
public class IgnoreRuleSnapshotTest {
    @Test
    public void fileAndFolderRulesHideAndAllowRulesKeep() {
        IgnoreRuleSnapshot rules = MusicPrefsHelper.buildRuleSnapshot(Arrays.asList(
                new IgnoreRuleEntity("/m/a.mp3", IgnoreRuleType.FILE),
                new IgnoreRuleEntity("/m/hidden", IgnoreRuleType.FOLDER),
                new IgnoreRuleEntity("/m/hidden/keep.mp3", IgnoreRuleType.FILE_ALLOW),
                new IgnoreRuleEntity("  ", IgnoreRuleType.FOLDER)));
        assertTrue(rules.isIgnored("/m/a.mp3", "/m"));
        assertTrue(rules.isIgnored("/m/hidden/b.mp3", "/m/hidden"));
        assertFalse(rules.isIgnored("/m/hidden/keep.mp3", "/m/hidden"));
        assertFalse(rules.isIgnored("/m/c.mp3", "/m"));
        // A blank rule path hides nothing.
        assertFalse(rules.isIgnored("/x/d.mp3", "  "));
    }
}
