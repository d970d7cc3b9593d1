/*
 * Drives a RecyclerView list of selectable library rows: playlists, folders, albums, artists and
 * songs. getItemViewType maps each SelectionItem class to a number from 1 to 5. onCreateViewHolder
 * inflates the matching layout and wraps it in the matching holder, and onBindViewHolder casts the
 * holder back to that class, so all three must keep the same numbering. Every holder gets the
 * shared callbacks handler. Each bind stores the item on the holder before drawing it, so a later
 * click reports the row's current item.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelnotra.arcmusic.R;

import app.compat.CompatHelper;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.SongEntity;

import app.errors.BranchErrors;

import app.library2.AlbumSelectionHolder;
import app.library2.DefaultArtistSelectionHolder;
import app.library2.FolderSelectionHolder;
import app.library2.MediaItemUtils;
import app.library2.PlaylistSelectionHolder;
import app.library2.SongSelectionBindingHolder;
import app.library2.SongUtils;
import app.library2.SummaryEntry;
import app.library2.ViewBindings;

import app.ui.binding.ArtistEntryBinding;
import app.ui.binding.SongSelectionItemBinding;

import app.ui.common.AppHelpers;

import i2.BindingErrors;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import s7.Scheduler;

/**
 * A list adapter over SelectionItems with one view type per item class. Changes are diffed with
 * SelectionItemDiffCallback.
 */
public final class SelectionAdapter extends ListAdapter {
    /**
     * Click handler passed unchanged to every view holder this adapter creates; all rows share
     * this one object.
     */
    public final MusicSelectionHandler callbacks;

    /**
     * The diff callback is fixed here, and no rows exist until a list is submitted through
     * ListAdapter.
     */
    public SelectionAdapter(MusicSelectionHandler callbacks) {
        super(SelectionItemDiffCallback.INSTANCE);
        this.callbacks = callbacks;
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run by instanceof in a fixed order, so an item that matches several classes gets
        // the first number. An item of any other class goes to BranchErrors.noMatch; if that call
        // returns, 0 reaches onCreateViewHolder, whose default branch rejects it.
        SelectionItem item = (SelectionItem) getItem(position);
        if (item instanceof PlaylistSelectionItem) return 1;
        if (item instanceof FolderSelectionItem) return 2;
        if (item instanceof AlbumSelectionItem) return 3;
        if (item instanceof ArtistSelectionItem) return 4;
        if (item instanceof SongSelectionItem) return 5;
        BranchErrors.noMatch();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // view type; a holder of another class would fail with ClassCastException.
        SelectionItem item = (SelectionItem) getItem(position);
        if (item instanceof PlaylistSelectionItem) {
            PlaylistSelectionViewHolder h = (PlaylistSelectionViewHolder) holder;
            PlaylistSelectionItem selectionItem = (PlaylistSelectionItem) item;
            // Stored before binding so a click on this holder reports this item, not the one it
            // showed before it was recycled.
            h.selectedItem = selectionItem;
            PlaylistSelectionHolder binder = h.binder;
            SummaryEntry entry = selectionItem.entry;
            boolean selected = selectionItem.selected;
            binder.getClass();
            View layout = binder.root;
            Context context = layout.getContext();
            context.getClass();
            // Title and subtitle are both derived from the same entry through a_2.h and a_2.s,
            // each given the row layout's context.
            String title = android.support.v4.media.a_2.h(entry, context);
            Context context2 = layout.getContext();
            context2.getClass();
            String subtitle = android.support.v4.media.a_2.s(entry, context2);
            // Icon and color also come from the entry, so this one call draws the whole row apart
            // from the check box.
            Scheduler.bindPlaylist(
                binder,
                title,
                subtitle,
                Scheduler.getPlaylistIcon(entry),
                Scheduler.getPlaylistColor(entry)
            );
            // The check state is set on every bind because a recycled row keeps whatever state it
            // showed last; only the item's selected flag decides it.
            binder.checkBox.setChecked(selected);
        } else if (item instanceof FolderSelectionItem) {
            FolderSelectionViewHolder h = (FolderSelectionViewHolder) holder;
            FolderSelectionItem selectionItem = (FolderSelectionItem) item;
            h.selectedItem = selectionItem;
            FolderSelectionHolder binder = h.binder;
            FolderInfo folder = selectionItem.folder;
            boolean selected = selectionItem.selected;
            // The getClass calls dereference binder and folder, so a null fails here with
            // NullPointerException rather than inside the helper.
            binder.getClass();
            folder.getClass();
            CompatHelper.bindFolderItem(binder, folder);
            binder.checkBox.setChecked(selected);
        } else if (item instanceof AlbumSelectionItem) {
            // Album rows use SelectionItemViewHolder, the class that case 3 of onCreateViewHolder
            // builds.
            SelectionItemViewHolder h = (SelectionItemViewHolder) holder;
            AlbumSelectionItem selectionItem = (AlbumSelectionItem) item;
            h.selectedItem = selectionItem;
            AlbumSelectionHolder binder = h.binder;
            AlbumSummary album = selectionItem.album;
            boolean selected = selectionItem.selected;
            binder.getClass();
            album.getClass();
            MediaItemUtils.bindAlbumItem(binder, album);
            binder.checkBox.setChecked(selected);
        } else if (item instanceof ArtistSelectionItem) {
            ArtistSelectionViewHolder h = (ArtistSelectionViewHolder) holder;
            ArtistSelectionItem selectionItem = (ArtistSelectionItem) item;
            h.selectedItem = selectionItem;
            DefaultArtistSelectionHolder binder = h.binder;
            ArtistSummary artist = selectionItem.artist;
            boolean selected = selectionItem.selected;
            binder.getClass();
            artist.getClass();
            SongUtils.bindHeader(binder, artist);
            binder.checkBox.setChecked(selected);
        } else if (item instanceof SongSelectionItem) {
            SongViewHolder h = (SongViewHolder) holder;
            SongSelectionItem selectionItem = (SongSelectionItem) item;
            h.selectedItem = selectionItem;
            SongSelectionBindingHolder binding = h.binding;
            SongEntity song = selectionItem.song;
            boolean selected = selectionItem.selected;
            // The artwork seed is stored untyped on the item and cast here, so a value of another
            // class fails with ClassCastException. The selected flag goes into
            // AppHelpers.bindCheckableItem together with the song instead of a separate setChecked
            // call.
            Object artworkSeed = selectionItem.artworkSeed;
            AppHelpers.bindCheckableItem(binding, song, selected, (app.artwork.SongArtworkSeed) artworkSeed);
        } else {
            // Reached only for an item class that getItemViewType also rejects.
            BranchErrors.noMatch();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each numbered case inflates its layout without attaching it to parent, because
        // RecyclerView attaches rows itself. It then looks up the required children one by one.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_playlist_selection, parent, false);
                // missingId names the view to report if a lookup fails. It starts at icon, so a
                // found check box with a missing icon is reported as icon. Example: if check and
                // icon are present but subtitle is absent, the else branch sets missingId to
                // subtitle.
                int missingId = R.id.icon;
                MaterialCheckBox check = (MaterialCheckBox)
                    ViewBindings.findChildView(view, R.id.check);
                if (check != null) {
                    AppCompatImageView icon = (AppCompatImageView)
                        ViewBindings.findChildView(view, R.id.icon);
                    if (icon != null) {
                        TextView subtitle = (TextView)
                            ViewBindings.findChildView(view, R.id.subtitle);
                        if (subtitle != null) {
                            TextView title = (TextView)
                                ViewBindings.findChildView(view, R.id.title);
                            if (title != null) {
                                // The cast requires the layout's top view to be a
                                // ConstraintLayout; otherwise it throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                // Playlist rows use SongSelectionItemBinding because the layout
                                // has the same four children it holds: check, icon, subtitle and
                                // title.
                                SongSelectionItemBinding binding = new SongSelectionItemBinding(
                                    root, check, icon, subtitle, title
                                );
                                return new PlaylistSelectionViewHolder(
                                    binding, this.callbacks
                                );
                            }
                            missingId = R.id.title;
                        } else {
                            missingId = R.id.subtitle;
                        }
                    }
                } else {
                    missingId = R.id.check;
                }
                // Reports the resource name of the missing child; for example, when only the title
                // is absent the message ends with the full name of R.id.title. The return below it
                // runs only if that call returns.
                BindingErrors.throwMissingView(
                    "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId))
                );
                return null;
            }
            case 2: {
                // Folder rows look up tvSubtitle and tvTitle instead of subtitle and title, and
                // missingId is moved to each of those ids just before its lookup.
                View view = inflater.inflate(R.layout.item_folder_selection, parent, false);
                int missingId = R.id.icon;
                MaterialCheckBox check2 = (MaterialCheckBox)
                    ViewBindings.findChildView(view, R.id.check);
                if (check2 != null) {
                    AppCompatImageView icon = (AppCompatImageView)
                        ViewBindings.findChildView(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.tvSubtitle;
                        TextView subtitle = (TextView)
                            ViewBindings.findChildView(view, R.id.tvSubtitle);
                        if (subtitle != null) {
                            missingId = R.id.tvTitle;
                            TextView title = (TextView)
                                ViewBindings.findChildView(view, R.id.tvTitle);
                            if (title != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                SongSelectionItemBinding binding = new SongSelectionItemBinding(
                                    root, check2, icon, subtitle, title
                                );
                                return new FolderSelectionViewHolder(
                                    binding, this.callbacks
                                );
                            }
                        }
                    }
                } else {
                    missingId = R.id.check;
                }
                BindingErrors.throwMissingView(
                    "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId))
                );
                return null;
            }
            case 3: {
                // Album rows need the same four children as playlist rows and track missingId the
                // same way.
                View view = inflater.inflate(R.layout.item_album_selection, parent, false);
                int missingId = R.id.icon;
                MaterialCheckBox check3 = (MaterialCheckBox)
                    ViewBindings.findChildView(view, R.id.check);
                if (check3 != null) {
                    AppCompatImageView icon = (AppCompatImageView)
                        ViewBindings.findChildView(view, R.id.icon);
                    if (icon != null) {
                        TextView subtitle = (TextView)
                            ViewBindings.findChildView(view, R.id.subtitle);
                        if (subtitle != null) {
                            TextView title = (TextView)
                                ViewBindings.findChildView(view, R.id.title);
                            if (title != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                SongSelectionItemBinding binding = new SongSelectionItemBinding(
                                    root, check3, icon, subtitle, title
                                );
                                return new SelectionItemViewHolder(
                                    binding, this.callbacks
                                );
                            }
                            missingId = R.id.title;
                        } else {
                            missingId = R.id.subtitle;
                        }
                    }
                } else {
                    missingId = R.id.check;
                }
                BindingErrors.throwMissingView(
                    "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId))
                );
                return null;
            }
            case 4: {
                // Artist rows need six children, starting with avatarCard. missingId is moved to
                // each id just before its lookup, so the first absent child is the one reported.
                View view = inflater.inflate(R.layout.item_artist_selection, parent, false);
                int missingId = R.id.avatarCard;
                MaterialCardView avatarCard = (MaterialCardView)
                    ViewBindings.findChildView(view, missingId);
                if (avatarCard != null) {
                    missingId = R.id.avatarFallback;
                    AppCompatImageView avatarFallback = (AppCompatImageView)
                        ViewBindings.findChildView(view, missingId);
                    if (avatarFallback != null) {
                        missingId = R.id.avatarText;
                        TextView avatarText = (TextView)
                            ViewBindings.findChildView(view, missingId);
                        if (avatarText != null) {
                            missingId = R.id.check;
                            MaterialCheckBox check4 = (MaterialCheckBox)
                                ViewBindings.findChildView(view, missingId);
                            if (check4 != null) {
                                missingId = R.id.subtitle;
                                TextView subtitle = (TextView)
                                    ViewBindings.findChildView(view, missingId);
                                if (subtitle != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView)
                                        ViewBindings.findChildView(view, missingId);
                                    if (title != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // ArtistEntryBinding takes the root plus five children:
                                        // the avatar fallback image, the avatar text, the check
                                        // box, the subtitle and the title.
                                        ArtistEntryBinding binding = new ArtistEntryBinding(
                                            root, avatarFallback, avatarText, check4,
                                            subtitle, title
                                        );
                                        return new ArtistSelectionViewHolder(
                                            binding, this.callbacks
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                BindingErrors.throwMissingView(
                    "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId))
                );
                return null;
            }
            default:
                // View type 5, songs, uses the binding's own bindSongSelection helper instead of
                // manual lookups. Any other number goes to BranchErrors.unsupported with the
                // number added to the message.
                if (viewType == 5) {
                    SongSelectionItemBinding binding =
                        SongSelectionItemBinding.bindSongSelection(inflater, parent);
                    return new SongViewHolder(binding, this.callbacks);
                }
                BranchErrors.unsupported(viewType, "Unsupported selection viewType: ");
                return null;
        }
    }
}
