/*
 * Lazily computes one value per kind from the object held in state: kind selects a branch that
 * casts state to the type it expects and builds an adapter, a layout inflater, an argument string,
 * an option list, a song list or a log message from it. Nothing is cached here, so every invoke
 * rebuilds its value. A state of the wrong type for its kind fails with ClassCastException, and
 * kinds 1, 7, 12 and 15 to 18 always throw.
 */
package app.search;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.navigation.fragment.NavHostFragment;

import app.db.model.SongEntity;
import app.library2.SongUtils;
import app.playback4.MediaController;
import app.rating.HiddenItemAdapter;
import app.rating.RateBottomSheet;
import app.rating.RateSheetHelper;
import app.songdelete2.AbstractSafDeleteFragment;
import app.songdelete2.SongDeleteTarget;
import app.speed.SpeedBottomSheet;
import app.speed.SpeedOption;
import app.timer.TimerBottomSheetFragment;
import app.timer.TimerOption;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImageCropFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/* Lazy initializers for several classes, chosen by kind. */
public final class LazyProviderFactory implements Function0 {
    /**
     * Branch selector; any value outside 0 to 19 falls to the default branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch; its required type depends on kind, and kind 14 returns it
     * unchanged.
     */
    public final Object state;

    public LazyProviderFactory(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 0:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) obj;
                KProperty[] searchProperties = MusicSearchFragment.delegatedProperties;
                // The adapter is built around the owning fragment, a new one on each invoke.
                return new SearchAdapter(musicSearchFragment);
            case 1:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 2:
                // Calls the Function0 held in the controller's secondary field, treats its result
                // as a String and trims surrounding whitespace; "  Intro " becomes "Intro".
                return kotlin.text.StringsKt.trim((CharSequence) (String) ((Function0) ((MediaController) obj).secondary).invoke()).toString();
            case 3:
                MusicHiddenFilesFragment musicHiddenFilesFragment = (MusicHiddenFilesFragment) obj;
                KProperty[] hiddenProperties = MusicHiddenFilesFragment.delegatedProperties;
                // A bound reference to the fragment's onToggleClick, so toggles in the
                // hidden-items list are handled by that fragment.
                SearchActionFunction toggleReference = new SearchActionFunction(1, musicHiddenFilesFragment,
                        MusicHiddenFilesFragment.class, "onToggleClick",
                        "onToggleClick(Lcom/pelnotra/arcmusic/ui/settings/MusicHiddenFilesListItem;)V", 0, 0, 22);
                return new HiddenItemAdapter(toggleReference);
            case 4:
                androidx.fragment.app.Fragment rateSheet = (RateBottomSheet) obj;
                RateBottomSheet.Companion rateCompanion = RateBottomSheet.Companion;
                // requireContext throws if the sheet is not attached, so this must run after
                // attachment.
                return LayoutInflater.from(rateSheet.requireContext());
            case 5:
                KProperty[] cropProperties = MusicThemeImageCropFragment.delegatedProperties;
                String string = ((MusicThemeImageCropFragment) obj).requireArguments().getString("arg_image_path");
                // A missing arg_image_path yields an empty string rather than null;
                // requireArguments throws when the fragment has no arguments.
                return string == null ? "" : string;
            case 6:
                String string2 = ((MusicThemeImagePreviewFragment) obj).requireArguments().getString("arg_image_path");
                return string2 == null ? "" : string2;
            case 7:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 8:
                // Kinds 8, 9 and 13 only build log text; a null exception message shows as "null"
                // in the concatenation.
                return "Skip bad MediaStore audio row during full sync: " + ((Exception) obj).getMessage();
            case 9:
                return "Background music DFS supplement failed: " + ((Throwable) obj).getMessage();
            case 10:
                SpeedOption[] speedOptions = new SpeedOption[6];
                androidx.fragment.app.Fragment speedSheet = (SpeedBottomSheet) obj;
                Object speedCompanion = SpeedBottomSheet.delegateFactory;
                speedOptions[0] = new SpeedOption(0.5F, "0.5x");
                speedOptions[1] = new SpeedOption(0.75F, "0.75x");
                // Only the 1.0x label is localized, with the normal string appended in
                // parentheses.
                String normalLabel = "1.0x (" + speedSheet.getString(R.string.normal) + ")";
                speedOptions[2] = new SpeedOption(1.0F, normalLabel);
                speedOptions[3] = new SpeedOption(1.25F, "1.25x");
                speedOptions[4] = new SpeedOption(1.5F, "1.5x");
                speedOptions[5] = new SpeedOption(2.0F, "2.0x");
                // Six speeds in ascending order, from 0.5x to 2.0x.
                return cb.l_2.o(speedOptions);
            case 11:
                TimerOption[] timerOptions = new TimerOption[9];
                TimerBottomSheetFragment timerSheet = (TimerBottomSheetFragment) obj;
                Object timerCompanion = TimerBottomSheetFragment.Companion;
                String turnOffLabel = timerSheet.getString(R.string.turn_off);
                // Value 0 with no second label is the off entry.
                timerOptions[0] = new TimerOption(0, turnOffLabel, null);
                timerOptions[1] = timerSheet.minuteOption(5);
                timerOptions[2] = timerSheet.minuteOption(10);
                timerOptions[3] = timerSheet.minuteOption(15);
                timerOptions[4] = timerSheet.minuteOption(30);
                Integer one = 1;
                Object[] stopArgs = new Object[1];
                Object[] hourArgs = {one};
                Resources resources = timerSheet.getResources();
                stopArgs[0] = one;
                // Quantity 1 selects the singular plural form, and the same 1 fills the format
                // argument of both labels.
                String hourLabel = resources.getQuantityString(R.plurals.hour_quantity, 1, hourArgs);
                String stopLabel = timerSheet.getResources().getQuantityString(R.plurals.stop_in_hours, 1, stopArgs);
                // Built by hand, unlike the minute entries, so the one-hour slot gets hour wording
                // and a stop-in-hours label.
                timerOptions[5] = new TimerOption(3600, hourLabel, stopLabel);
                timerOptions[6] = timerSheet.minuteOption(90);
                timerOptions[7] = timerSheet.minuteOption(120);
                String endOfSongLabel = timerSheet.getString(R.string.end_of_song);
                // Integer.MAX_VALUE marks the end-of-song entry and sits above every other value
                // in the list.
                timerOptions[8] = new TimerOption(Integer.MAX_VALUE, endOfSongLabel, null);
                return cb.l_2.o(timerOptions);
            case 12:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 13:
                return "FileProvider failed for music path: " + ((SongEntity) obj).path;
            case 14:
                return obj;
            case 15:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 16:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 17:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 18:
                // Library code, kept in LazyProviderLibraryCode; no app caller.
                throw new UnsupportedOperationException();
            case 19:
                // Reads the songs to delete from the fragment's arguments Bundle.
                return SongUtils.getSongs(((AbstractSafDeleteFragment) obj).requireArguments());
            default:
                // Every unlisted kind lands here, so state must then be a SongDeleteTarget.
                return "SAF delete failed. path=" + ((SongDeleteTarget) obj).path;
        }
    }
}
