/*
 * Hides a temporary folder by storing a folder rule, then opens the hidden files screen and taps
 * that folder's row action. It then leaves the screen and waits until the hidden-folder count is
 * back at its starting value. Counts come from FileListSorter run in a blocking coroutine. Each
 * check compares against the baseline rather than a fixed number.
 */
package com.pelnotra.arcmusic.ui.settings;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.coroutines3.MediaPathResolver;
import app.db.model.IgnoreRuleType;
import app.rating.FolderItem;
import app.rating.HiddenItemAdapter;
import app.sync.FileListSorter;
import app.sync.MusicHiddenFilesSnapshot;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53: a hidden folder is listed under settings -> hidden files; Show, then leaving, drops its rule. */
@RunWith(RobolectricTestRunner.class)
public class HiddenFilesTest {
    @org.junit.Rule
    public final org.junit.rules.TemporaryFolder dir = new org.junit.rules.TemporaryFolder();
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        app.finish();
    }

    /**
     * Runs the suspending FileListSorter.invoke to completion on the test thread and counts the
     * folders in the snapshot it returns.
     */
    private static int hiddenFolders() {
        try {
            return ((MusicHiddenFilesSnapshot) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> new FileListSorter().invoke(c))).folders.size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showingAHiddenFolderDropsItsRule() throws Exception {
        MusicSettingsFragment settings = app.settings();
        // The baseline is taken after the program has started, since the app may already hold
        // folder rules.
        int defaults = hiddenFolders();
        // A folder the user hid is listed while it exists.
        String voice = dir.newFolder("Voice").getPath();
        // The folder menu's Hide stores a folder rule (job 23).
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> MediaPathResolver.INSTANCE.expandPaths(Collections.singleton(voice), IgnoreRuleType.FOLDER, c));
        // The count grows by exactly one: the rule for the new folder.
        assertEquals(defaults + 1, hiddenFolders());

        settings.getBinding().settingRow9.performClick();
        MusicHiddenFilesFragment screen = (MusicHiddenFilesFragment) app.screen();
        screen.getBinding().secondaryAction.performClick();
        RecyclerView list = screen.getBinding().list;
        HiddenItemAdapter adapter = (HiddenItemAdapter) list.getAdapter();
        // The list shows defaults + 1 folders, the earlier ones plus Voice.
        app.await(() -> adapter.getItemCount() == defaults + 1);
        // Row order comes from the adapter, so the loop searches for the Voice row. It casts every
        // item it passes to FolderItem.
        int row = 0;
        while (!((FolderItem) adapter.getCurrentList().get(row)).folder.folderPath.equals(voice)) row++;
        // Scrolling, then idling the looper through screen(), lays out the row, so
        // findViewHolderForAdapterPosition returns a holder.
        list.scrollToPosition(row);
        app.screen();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(com.pelnotra.arcmusic.R.id.actionButton).performClick();
        // The rule goes on leaving the screen, so the count is checked only after back is pressed.
        app.activity.getOnBackPressedDispatcher().onBackPressed();

        app.await(() -> hiddenFolders() == defaults);
    }
}
