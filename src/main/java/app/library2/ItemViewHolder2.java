/*
 * View holder for one song row. It keeps the row binding, the three callbacks and the song shown
 * now. Its click listeners are attached once here and read selectedItem only when they fire, so
 * rebinding only needs to update that field.
 */
package app.library2;

public final class ItemViewHolder2 extends app.recycler.ViewHolder {
    public final app.ui.binding.MediaEntryBinding itemBinding;
    public final app.functions.Task onPlay;
    public final app.functions.Task onLongPress;
    public final app.functions.SuspendFunction2 onBind;
    public final SongItemHolder bindingState;
    /**
     * Null until a song is bound, and clicks are ignored while it is null.
     */
    public app.db.model.SongEntity selectedItem;

    public ItemViewHolder2(final app.ui.binding.MediaEntryBinding binding, final app.functions.Task onPlay, final app.functions.Task onLongPress, final app.functions.SuspendFunction2 onBind) {
        super(binding.root);
        this.itemBinding = binding;
        this.onPlay = onPlay;
        this.onLongPress = onLongPress;
        this.onBind = onBind;

        this.bindingState = app.ui.common.AppHelpers.toMediaEntryHolder(binding);
        // Action 0 sends a tap on the whole row to onPlay.
        binding.root.setOnClickListener(new ItemClickListener2(this, 0));
        binding.root.setOnLongClickListener(new ActionLongClickListener(5, this));
        // The more button uses action 1, so it calls onLongPress rather than onPlay.
        binding.moreButton.setOnClickListener(new ItemClickListener2(this, 1));
    }
}
