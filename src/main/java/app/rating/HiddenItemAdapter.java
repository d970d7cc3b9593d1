/*
 * Shows the hidden-files list in a RecyclerView, binding each HiddenItem, either a SongItem or a
 * FolderItem, into a row inflated from item_music_hidden_file. Rows are diffed by HiddenItemDiff.
 * Each view holder receives the SearchActionFunction passed to the constructor, so its action
 * button can report clicks. Hidden rows are drawn at half opacity and their button reads show
 * rather than hide. Songs load cover art through Glide, while folders cancel any cover load on the
 * icon and show a fixed folder icon.
 */
package app.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.pelnotra.arcmusic.R;

import app.artwork.CoverSmallConfig;
import app.billing.PremiumBillingHelper;
import app.db.model.FolderInfo;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.library2.ViewBindings;
import app.search.SearchActionFunction;
import app.ui.binding.ArtistEntryBinding;

import recycler.BindingErrors;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import text.StringUtils;

public final class HiddenItemAdapter extends ListAdapter {
   /**
    * Handed to every view holder as its click handler; the adapter itself never calls it.
    */
   public final SearchActionFunction viewModel;

   public HiddenItemAdapter(SearchActionFunction viewModel) {
      super(HiddenItemDiff.INSTANCE);
      this.viewModel = viewModel;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      HiddenItemViewHolder holder = (HiddenItemViewHolder)viewHolder;
      HiddenItem item = (HiddenItem)this.getItem(position);
      // Stored on the holder because holders are reused across positions, so its button must read
      // the item the row shows right now.
      holder.boundItem = item;
      ArtistEntryBinding binding = holder.binding;
      View contentGroup = (LinearLayout)binding.title;
      TextView subtitle = binding.avatarText;
      AppCompatImageView icon = binding.avatarFallback;
      View root = binding.getRoot();
      TextView title = binding.subtitle;
      // Half opacity on the content group marks a hidden item, and the button label names the
      // opposite operation: show for a hidden item, hide for a visible one.
      contentGroup.setAlpha(item.isHidden() ? 0.5F : 1.0F);
      ((MaterialButton)binding.more).setText(item.isHidden() ? R.string.show : R.string.hide);
      if (item instanceof SongItem) {
         SongArtworkItem songItem = ((SongItem)item).item;
         SongEntity song = songItem.song;
         String songTitle = song.title;
         // When isBlank reports the song title blank, the song's display name is shown instead.
         title.setText(StringUtils.isBlank(songTitle) ? song.displayName : songTitle);
         subtitle.setText(song.folderPath);
         // Border drawables go both behind and over the cover, and center-crop fills the icon. The
         // folder branch resets all three, so a recycled row never keeps the look of the other row
         // type.
         icon.setBackground(root.getContext().getDrawable(R.drawable.bg_music_cover_border));
         icon.setForeground(root.getContext().getDrawable(R.drawable.bg_music_cover_border));
         icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // Glide.with(root) scopes the load to whatever hosts the row view; the request gets
         // CoverSmallConfig.options before loading into the icon.
         RequestBuilder request = Glide.with(root)
                 .load(com.bumptech.glide.c_2.j(com.bumptech.glide.d_2.n(songItem)));
         RequestBuilder coverRequest = request.apply(CoverSmallConfig.options);
         coverRequest.into(icon);
         return;
      }
      if (item instanceof FolderItem) {
         FolderInfo folder = ((FolderItem)item).folder;
         RequestManager requestManager = Glide.with(root);
         // Cancels any cover load still aimed at this icon from the row's previous song binding,
         // so a late image cannot replace the folder icon.
         requestManager.clear(icon);
         String folderName = folder.folderName;
         String folderPath = folder.folderPath;
         // Falls back to the full path when the folder name is blank.
         title.setText(StringUtils.isBlank(folderName) ? folderPath : folderName);
         // Takes the segment after the last slash, with the whole path as the fallback; for
         // example, /storage/Music/Rock gives Rock. A blank segment makes the subtitle show the
         // full path.
         String lastSegment = StringUtils.substringAfterLast(folderPath, '/', folderPath);
         subtitle.setText(!StringUtils.isBlank(lastSegment) ? lastSegment : folderPath);
         icon.setBackground(null);
         icon.setForeground(null);
         icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
         icon.setImageResource(R.drawable.ic_folder);
         return;
      }
      // Reached only for a HiddenItem that is neither a SongItem nor a FolderItem.
      PremiumBillingHelper.throwInternalError();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated without attaching it to the parent, since RecyclerView attaches it;
      // the parent supplies only the layout params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_hidden_file, parent, false);
      // missingId is moved forward before each lookup, so when a lookup returns null it still
      // names the view that failed.
      int missingId = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.actionButton);
      if (actionButton != null) {
         missingId = R.id.contentGroup;
         LinearLayout contentGroup = (LinearLayout)ViewBindings.findChildViewById(view, R.id.contentGroup);
         if (contentGroup != null) {
            missingId = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
               missingId = R.id.subtitle;
               TextView subtitle = (TextView)ViewBindings.findChildViewById(view, R.id.subtitle);
               if (subtitle != null) {
                  missingId = R.id.title;
                  TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                  if (title != null) {
                     ArtistEntryBinding binding = new ArtistEntryBinding((ConstraintLayout)view, actionButton, contentGroup, icon, subtitle, title);
                     return new HiddenItemViewHolder(binding, this.viewModel);
                  }
               }
            }
         }
      }

      // Reached when any required child view is absent; the message carries the resource name of
      // the first missing id.
      BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }
}
