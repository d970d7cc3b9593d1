package app.library2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

import actions.ActionItem;
import actions.AddToPlaylistAction;
import actions.AddToQueueAction;
import actions.DeleteAction;
import actions.EditTagsAction;
import actions.PlayAction;
import actions.PlayNextAction;
import actions.ShareAction;
import app.audio.ErrorEvent;
import app.audio.ExternalCandidate;
import app.audio.ExternalPlaybackFailure;
import app.audio.Failure;
import app.audio.LibraryCandidate;
import app.audio.LibraryCandidate2;
import app.audio.PlaybackSource;
import app.coroutines.AppGlobals;
import app.db.model.AlbumSummary;
import app.menu.SelectionActionHandler;
import app.search.SearchFilter;
import app.search.SectionHeader;
import app.util2.ToastUtils;

import com.pelnotra.arcmusic.R;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Static helpers shared by screens: child view lookup for hand-written bindings, the keyboard,
 * the single app toast, changed-row counts, the save confirmation, play results, search
 * sections and the album action menu.
 */
public final class ViewBindings {
    /** The toast currently shown by ToastUtils, or null. */
    public static Toast currentToast;

    private ViewBindings() {
    }

    /** The view with this id inside rootView (rootView itself included), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** Hides the soft keyboard shown for view and takes the focus off it. */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /** A short toast with message, made on the application context. */
    public static Toast makeToast(CharSequence message) {
        return Toast.makeText(AppGlobals.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    /** Rows changed by the last statement run on this connection. */
    public static int changesCount(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static int countChanges(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /**
     * Shows the save confirmation under tag unless one is already there; it answers under
     * requestKey with "confirmed" or "cancelled". Returns a kotlin.Result value: Unit, or the
     * failure when the dialog could not be shown.
     */
    public static Object showConfirmDialog(FragmentManager fragmentManager, String tag, String requestKey) {
        try {
            if (fragmentManager.findFragmentByTag(tag) == null) {
                SaveChangesDialog dialog = new SaveChangesDialog();
                Bundle arguments = new Bundle();
                arguments.putString(SaveChangesDialog.ARG_RESULT_KEY, requestKey);
                dialog.setArguments(arguments);
                dialog.show(fragmentManager, tag);
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            return ResultKt.createFailure(error);
        }
    }

    public static Object observeResult(FragmentManager fragmentManager, String tag, String requestKey) {
        return showConfirmDialog(fragmentManager, tag, requestKey);
    }

    /** A failed play result shows its message as a toast; a success needs nothing more. */
    public static void showResult(Fragment fragment, Object result) {
        if (result instanceof app.resource.Failure) {
            ToastUtils.showToast(((app.resource.Failure) result).resource.format(AppGlobals.getAppContext()));
        }
    }

    /**
     * What the external player shows for a resolved candidate that is not handed to the library
     * player: the candidate to play, or the failure.
     */
    public static PlaybackSource toUiState(Object candidate) {
        if (candidate instanceof LibraryCandidate2) {
            LibraryCandidate2 library = (LibraryCandidate2) candidate;
            return new LibraryCandidate(library.uri, library.stablePath, library.songId, library.metadata);
        }
        if (candidate instanceof ExternalCandidate) {
            ExternalCandidate external = (ExternalCandidate) candidate;
            return new LibraryCandidate(external.uri, external.uri.toString(), null, external.metadata);
        }
        Failure failure = (Failure) candidate;
        return new ErrorEvent(new ExternalPlaybackFailure(failure.reason, failure.uri, failure.metadata.displayName, failure.metadata.mimeType));
    }

    /** Adds a titled section to the search results; an empty section adds nothing. */
    public static void addSection(List results, SearchFilter filter, List items) {
        if (items.isEmpty()) {
            return;
        }
        int titleRes;
        switch (filter.name()) {
            case "SONGS":
                titleRes = R.string.songs;
                break;
            case "ALBUMS":
                titleRes = R.string.albums;
                break;
            case "ARTISTS":
                titleRes = R.string.artists;
                break;
            default:
                titleRes = R.string.playlists;
                break;
        }
        results.add(new SectionHeader(titleRes, "header:" + filter.name(), null));
        results.addAll(items);
    }

    public static void showAlbumMenu(Fragment host, AlbumSummary album) {
        showAlbumActionMenu(host, album);
    }

    /**
     * The album menu: play, play next, add to queue, add to playlist, edit tags, change cover,
     * share, delete. An album menu already shown is given the new album and rows.
     */
    public static void showAlbumActionMenu(Fragment host, AlbumSummary album) {
        FragmentManager fragmentManager = host.getChildFragmentManager();
        SelectionActionHandler actions = new SelectionActionHandler(host);
        List items = kotlin.collections.CollectionsKt.listOf(
                new ActionItem(PlayAction.INSTANCE, R.string.play, R.drawable.ic_play_bold_48, null, true, true, new ActionDispatcher(0, host), 120),
                new ActionItem(PlayNextAction.INSTANCE, R.string.play_next, R.drawable.ic_play_next, null, true, true, new MenuActionHandler(host, actions, 0), 120),
                new ActionItem(AddToQueueAction.INSTANCE, R.string.add_to_queue, R.drawable.ic_add_to_queue, null, true, true, new MenuActionHandler(host, actions, 1), 120),
                new ActionItem(AddToPlaylistAction.INSTANCE, R.string.add_to_playlist, R.drawable.ic_add_to_playlist, null, true, true, new MenuActionHandler(host, actions, 2), 120),
                new ActionItem(EditTagsAction.INSTANCE, R.string.edit_tags, R.drawable.ic_edit_tags, null, true, true, new ActionDispatcher(2, host), 120),
                new ActionItem(new actions.NamedAction("change_cover"), R.string.change_cover, R.drawable.ic_change_cover_24, null, true, true, new ActionDispatcher(1, host), 120),
                new ActionItem(ShareAction.INSTANCE, R.string.share, R.drawable.ic_share, null, true, true, new MenuActionHandler(host, actions, 3), 120),
                new ActionItem(DeleteAction.INSTANCE, R.string.delete, R.drawable.ic_delete, null, true, true, new MenuActionHandler(host, actions, 4), 120));
        Fragment existing = fragmentManager.findFragmentByTag("album_action_menu_bottom_sheet");
        if (existing instanceof AlbumActionMenuSheet) {
            AlbumActionMenuSheet sheet = (AlbumActionMenuSheet) existing;
            sheet.album = album;
            sheet.menuItems = items;
            if (sheet.getView() != null) {
                sheet.bindAlbum();
            }
            return;
        }
        AlbumActionMenuSheet sheet = new AlbumActionMenuSheet();
        sheet.album = album;
        sheet.menuItems = items;
        sheet.show(fragmentManager, "album_action_menu_bottom_sheet");
    }
}
