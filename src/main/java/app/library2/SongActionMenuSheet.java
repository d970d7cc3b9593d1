/*
 * Shows a bottom sheet for one song: a header with title, artist and album, artwork loaded in a
 * coroutine, and an action menu filled from currentList. The song is held in a field. bindSong
 * renders it once the view exists, and again whenever onSongStateChanged delivers a new row while
 * the view is up. The theme and dialog context come from optional resource ids in the arguments.
 * The binding is reached through a state-holder delegate keyed by BINDING_PROPERTIES, and the
 * artwork job is replaced on every bind and cancelled with the view.
 */
package app.library2;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.TaskDispatcher;

import app.artist.BindingFactory;
import app.sheet.BaseBottomSheetFragment;
import kotlin.collections.CollectionsKt;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.databinding.BottomSheetSongActionMenuBinding;
import app.ui.common.AppHelpers;
import app.compat.CompatHelper;
import kotlinx.coroutines.Job;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import coroutines.Launcher;
import app.state.StateHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.db.model.SongEntity;
import kotlin.reflect.KProperty;
import text.StringUtils;
import textutil.TextSearch;

import java.util.List;

public final class SongActionMenuSheet extends BaseBottomSheetFragment {
    public static final KProperty[] BINDING_PROPERTIES;
    public static final PlaylistSheets COMPANION;
    public SongEntity song;
    public Job loadJob;
    public final StateHolder bindingDelegate;
    public Object currentList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being recreated from saved state; c0 is called
        // in that case.
        if (bundle != null) {
            this.c0();
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        this.bindSong();
    }

    @Override
    public final int getTheme() {
        int n;
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            n = baseBundle.getInt("themeResId");
        } else {
            n = 0;
        }
        Integer n2 = n;
        // An id of 0, which is also what getInt gives for a missing key, means no override, so the
        // base theme is used.
        if (n == 0) {
            n2 = null;
        }
        return (n2 != null) ? n2 : super.getTheme();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context requireContext;
        int n;
        BaseBundle baseBundle = this.getArguments();
        if (baseBundle != null) {
            n = baseBundle.getInt("contextThemeResId");
        } else {
            n = 0;
        }
        Number n2 = n;
        if (n == 0) {
            n2 = null;
        }
        // A non-zero contextThemeResId wraps the context in that theme for the dialog, while the
        // dialog's own theme still comes from getTheme.
        if (n2 != null) {
            requireContext = new ContextThemeWrapper(this.requireContext(), n2.intValue());
        } else {
            requireContext = this.requireContext();
        }
        return new BottomSheetDialog(requireContext, this.getTheme());
    }

    public final BottomSheetSongActionMenuBinding getBinding24() {
        return (BottomSheetSongActionMenuBinding) this.bindingDelegate.getValue(this, SongActionMenuSheet.BINDING_PROPERTIES[0]);
    }

    public final void bindSong() {
        final SongEntity song;
        // With no song there is nothing to show, so c0 is called and no views are bound.
        if ((song = this.song) == null) {
            this.c0();
            return;
        }
        final TextView title = this.getBinding24().title;
        final String title2 = song.title;
        // A blank title falls back to the song's display name.
        title.setText(StringUtils.isBlank(title2) ? song.displayName : title2);
        final TextView subtitle = this.getBinding24().subtitle;
        final String artist = song.artist;
        final String getString = this.getString(R.string.unknown_artist);
        // When normalizeOrNull returns null, the unknown-artist or unknown-album string takes its
        // place. Example: no artist and album "Blue" give the unknown-artist text, a middle dot,
        // then "Blue".
        final String s = TextSearch.normalizeOrNull(artist);
        String setText;
        if ((setText = s) == null) {
            setText = getString;
        }
        final String album = song.album;
        final String getString2 = this.getString(R.string.unknown_album);
        final String p2 = TextSearch.normalizeOrNull(album);
        String s2 = getString2;
        if (p2 != null) {
            s2 = p2;
        }
        subtitle.setText(setText + " \u00b7 " + s2);
        this.getBinding24().icon.setClipToOutline(true);
        // Any earlier artwork load is cancelled first, so only the latest bind's load keeps
        // running.
        final Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // Launched in the view lifecycle scope rather than the fragment's, since the task writes
        // into this view's binding.
        this.loadJob = Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, null, new SongArtworkTask(this, song, null), 3);

        final LayoutInflater layoutInflater = this.getLayoutInflater();
        // The menu is built from currentList, which is an empty list until assigned, with a
        // TaskDispatcher built with mode 15 and this sheet passed as its callback.
        CompatHelper.populateActionMenu(layoutInflater, this.getBinding24().root, song, (List) this.currentList, new TaskDispatcher(15, this));
    }

    static {
        // Property reference for the binding; in this class it is used only as the key passed to
        // bindingDelegate.getValue.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SongActionMenuSheet.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetSongActionMenuBinding;", 0);
        BINDING_PROPERTIES = new KProperty[]{bindingProperty};
        COMPANION = PlaylistSheets.INSTANCE;
    }

    public SongActionMenuSheet() {
        super(R.layout.bottom_sheet_song_action_menu);

        this.currentList = CollectionsKt.emptyList();
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 21));

    }

    /**
     * The song's row changed while the menu is open: the header shows the new tags; a song that
     * left the library closes the menu.
     */
    public final void onSongStateChanged(SongEntity updated) {
        if (updated == null) {
            this.dismiss();
            return;
        }
        this.song = updated;
        // Before the view exists only the field changes, and onViewCreated binds the stored song
        // later.
        if (this.getView() != null) {
            this.bindSong();
        }
    }

    @Override
    public final void onDestroyView() {
        // Cancelled and cleared with the view, because the next view starts its own load in
        // bindSong.
        final Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = null;
        super.onDestroyView();
    }
}
