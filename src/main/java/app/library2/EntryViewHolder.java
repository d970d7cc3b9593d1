/*
 * Holds one track row and turns its clicks into callbacks on the row's current song. The same
 * views are also wrapped in an AlbumTrackHolder. The click listeners on the row and on its more
 * button read selectedItem at the moment of the click.
 */
package app.library2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.db.model.SongEntity;
import app.ui.binding.TrackBinding;

public final class EntryViewHolder extends app.recycler.ListViewHolder {
   /**
    * Null until a song is assigned; ItemClickListener ignores clicks that arrive while it is null.
    */
   public SongEntity selectedItem;
   public final TrackBinding binding;
   public final kotlin.jvm.functions.Function1 onItemClick;
   public final kotlin.jvm.functions.Function1 onItemLongClick;
   public final kotlin.jvm.functions.Function2 onMoreClick;
   public final AlbumTrackHolder contentHolder;

   public EntryViewHolder(TrackBinding binding, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onItemLongClick, kotlin.jvm.functions.Function2 onMoreClick) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
      this.onMoreClick = onMoreClick;
      ConstraintLayout root = (ConstraintLayout)binding.root;
      View moreButton = binding.more;
      this.contentHolder = new AlbumTrackHolder(root, binding.trackNumber, (AppCompatTextView)binding.title, binding.subtitle, moreButton);
      // The row click uses listener mode 0 and the more button mode 1; a long press on the row
      // goes to ActionLongClickListener.
      root.setOnClickListener(new ItemClickListener(this, 0));
      root.setOnLongClickListener(new ActionLongClickListener(4, this));
      moreButton.setOnClickListener(new ItemClickListener(this, 1));
   }
}
