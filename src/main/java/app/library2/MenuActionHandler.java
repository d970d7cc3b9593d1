/*
 * Turns one menu choice into a bulk song action for the host fragment. The index fixed at
 * construction decides two things: the type the invoke argument is cast to, and which
 * SelectionActionHandler method name is wrapped as the callback. Indices 0–4 treat the argument as
 * an AlbumSummary, 5–9 as an ArtistSummary and 10–13 as a FolderInfo. Every other index treats it
 * as a SummaryEntry. Each branch passes the host, the cast item and the wrapped callback to the
 * helper for that item kind. It then returns Unit, so the object can serve as a Kotlin
 * one-argument function.
 */
package app.library2;

import app.artist.ArtistDetailHandler;
import app.common.CommonUtils;
import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import androidx.fragment.app.Fragment;
import app.menu.SelectionActionHandler;
import app.util.AppUtils;

public final class MenuActionHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0–16 falls to the default branch, which
     * shares a SummaryEntry.
     */
    public final int actionIndex;
    public final Fragment host;
    /**
     * Receiver of the callbacks: each branch names one of its List-taking methods by string and
     * signature, and wraps that name together with this object.
     */
    public final SelectionActionHandler actions;

    public MenuActionHandler(final Fragment host, final SelectionActionHandler actions, final int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
        this.actions = actions;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object o) {
        switch (actionIndex) {
            case 0: {
                // For albums and for artists, the method names run in the same order: playNext,
                // enqueue, addToPlaylist, shareSongs, deleteSongs. So album index 2 wraps
                // addToPlaylist and artist index 7 does too.
                AlbumActions.playNext(host, (AlbumSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 7));
                break;
            }
            case 1: {
                AlbumActions.playNext(host, (AlbumSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 8));
                break;
            }
            case 2: {
                AlbumActions.playNext(host, (AlbumSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 9));
                break;
            }
            case 3: {
                AlbumActions.playNext(host, (AlbumSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 10));
                break;
            }
            case 4: {
                AlbumActions.playNext(host, (AlbumSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "deleteSongs", "deleteSongs(Ljava/util/List;)V", 0, 0, 11));
                break;
            }
            case 5: {
                MediaItemUtils.enqueue(host, (ArtistSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 13));
                break;
            }
            case 6: {
                MediaItemUtils.enqueue(host, (ArtistSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 14));
                break;
            }
            case 7: {
                MediaItemUtils.enqueue(host, (ArtistSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 15));
                break;
            }
            case 8: {
                MediaItemUtils.enqueue(host, (ArtistSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 16));
                break;
            }
            case 9: {
                MediaItemUtils.enqueue(host, (ArtistSummary)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "deleteSongs", "deleteSongs(Ljava/util/List;)V", 0, 0, 17));
                break;
            }
            case 10: {
                // Folder choices cover playNext through shareSongs (10–13) and have no deleteSongs
                // branch. Index 10 wraps its callback in ArtistDetailHandler, while 11–13 use
                // UiActionRunner.
                CommonUtils.launchForShuffle(host, (FolderInfo)o, new ArtistDetailHandler(1, actions, SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 29));
                break;
            }
            case 11: {
                CommonUtils.launchForShuffle(host, (FolderInfo)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 0));
                break;
            }
            case 12: {
                CommonUtils.launchForShuffle(host, (FolderInfo)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 1));
                break;
            }
            case 13: {
                CommonUtils.launchForShuffle(host, (FolderInfo)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 2));
                break;
            }
            case 14: {
                // SummaryEntry choices 14–16 cover playNext, enqueue and addToPlaylist. Sharing
                // for this item type is reached only through default.
                AppUtils.playNext(host, (SummaryEntry)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 6));
                break;
            }
            case 15: {
                AppUtils.playNext(host, (SummaryEntry)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 7));
                break;
            }
            case 16: {
                AppUtils.playNext(host, (SummaryEntry)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 8));
                break;
            }
            default: {
                // Handles 17 and every unlisted value, negatives included, so an out-of-range
                // index ends in a share call and not an exception.
                AppUtils.playNext(host, (SummaryEntry)o, new UiActionRunner(1, actions, SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 5));
                break;
            }
        }
        // Function1 must return an object, so the Unit singleton is returned. Callers get no
        // result beyond the side effect.
        return kotlin.Unit.INSTANCE;
    }
}
