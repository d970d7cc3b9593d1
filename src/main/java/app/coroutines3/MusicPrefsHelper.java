/*
 * Stateless helpers for the music preferences. They look up a sleep timer option by its minutes
 * value, turn stored ignore rules into an IgnoreRuleSnapshot, and read and write the rating prompt
 * counters in the "music_rate_prompt" SharedPreferences file. Load and save use the same four
 * keys, so a saved RatePromptState reads back equal unless one of its values was negative.
 */
package app.coroutines3;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MusicPrefsHelper {
    public static final MusicPrefsHelper INSTANCE = new MusicPrefsHelper();

    /**
     * Scans SleepTimerDuration.options in order for an exact minutes match and falls back to
     * DEFAULT. Example: 300 returns FIVE_MINUTES, while 7 matches nothing and returns TEN_MINUTES.
     */
    public static SleepTimerDuration getMinuteOption(int minutes) {
        List $this$firstOrNull$iv$iv = SleepTimerDuration.options;
        for (Object element$iv$iv : $this$firstOrNull$iv$iv) {
            if (((SleepTimerDuration) element$iv$iv).minutes == minutes) {
                return (SleepTimerDuration) element$iv$iv;
            }
        }

        return SleepTimerDuration.DEFAULT;
    }

    /**
     * Every element must be an IgnoreRuleEntity, or the casts below throw ClassCastException.
     */
    public static IgnoreRuleSnapshot buildRuleSnapshot(List list) {
        ArrayList safeEntries = new ArrayList();
        for (Object element$iv$iv : list) {
            // Blank paths are dropped before grouping, so an empty rule never reaches any of the
            // three sets.
            if (!StringsKt.isBlank(((IgnoreRuleEntity) element$iv$iv).path)) {
                safeEntries.add(element$iv$iv);
            }
        }

        ArrayList fileRules = new ArrayList();
        for (Object entry : safeEntries) {
            if (((IgnoreRuleEntity) entry).type == IgnoreRuleType.FILE) {
                fileRules.add(entry);
            }
        }
        ArrayList fileRulePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileRules, 10));
        for (Object entry : fileRules) {
            fileRulePaths.add(((IgnoreRuleEntity) entry).path);
        }
        // toSet merges duplicate paths, and only FILE, FOLDER and FILE_ALLOW rules are collected.
        // Example: FILE "/a/x.mp3" twice, FOLDER "/a" and FOLDER "  " give files {"/a/x.mp3"} and
        // folders {"/a"}.
        Set filePaths = CollectionsKt.toSet(fileRulePaths);

        ArrayList folderRules = new ArrayList();
        for (Object entry : safeEntries) {
            if (((IgnoreRuleEntity) entry).type == IgnoreRuleType.FOLDER) {
                folderRules.add(entry);
            }
        }
        ArrayList folderRulePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(folderRules, 10));
        for (Object entry : folderRules) {
            folderRulePaths.add(((IgnoreRuleEntity) entry).path);
        }
        Set folderPaths = CollectionsKt.toSet(folderRulePaths);

        ArrayList allowRules = new ArrayList();
        for (Object entry : safeEntries) {
            if (((IgnoreRuleEntity) entry).type == IgnoreRuleType.FILE_ALLOW) {
                allowRules.add(entry);
            }
        }
        ArrayList allowRulePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(allowRules, 10));
        for (Object entry : allowRules) {
            allowRulePaths.add(((IgnoreRuleEntity) entry).path);
        }
        Set fileAllowPaths = CollectionsKt.toSet(allowRulePaths);
        return new IgnoreRuleSnapshot(filePaths, folderPaths, fileAllowPaths);
    }

    public static RatePromptState loadRatePromptState(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("music_rate_prompt", 0);
        long totalPlayedMs = prefs.getLong("total_played_ms", 0L);
        // A negative stored value is clamped to 0, here and for the two counters below, so callers
        // never see a negative number.
        if (totalPlayedMs < 0L) {
            totalPlayedMs = 0L;
        }
        int maxAllowed = prefs.getInt("exposure_count", 0);
        if (maxAllowed < 0) {
            maxAllowed = 0;
        }
        // Until something is saved, the first prompt becomes eligible after 180000 ms, which is
        // three minutes of total play.
        long nextEligiblePlayedMs = prefs.getLong("next_eligible_played_ms", 180000L);
        if (nextEligiblePlayedMs < 0L) {
            nextEligiblePlayedMs = 0L;
        }
        return new RatePromptState(totalPlayedMs, maxAllowed, nextEligiblePlayedMs, prefs.getBoolean("disabled", false));
    }

    public static void saveRatePromptState(Context context, RatePromptState state) {
        SharedPreferences prefs = context.getSharedPreferences("music_rate_prompt", 0);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later load in the same process already sees these values.
        prefs.edit().putLong("total_played_ms", state.totalPlayedMs).putInt("exposure_count", state.exposureCount).putLong("next_eligible_played_ms", state.nextEligiblePlayedMs).putBoolean("disabled", state.disabled).apply();
    }
}
