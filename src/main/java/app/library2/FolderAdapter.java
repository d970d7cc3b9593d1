/*
 * Shows FolderInfo items in a RecyclerView. Each row is inflated from item_folder. Its icon, more
 * button, subtitle and title are looked up by id and gathered into a MediaEntryBinding, and the
 * resulting FolderViewHolder gets the adapter's three callbacks. On bind, the folder is stored on
 * the holder and the views are filled by CompatHelper.bindFolderItem through the holder's
 * DefaultFolderItemHolder.
 */
package app.library2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.compat.CompatHelper;
import app.db.model.FolderInfo;
import app.flow3.ServiceFunctionReference;
import app.ui.binding.MediaEntryBinding;
import com.pelnotra.arcmusic.R;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FolderAdapter extends ListAdapter {

    public final FolderEventHandler listener;

    public final UiActionRunner folderListener;

    public final ServiceFunctionReference imageLoader;

    public FolderAdapter(FolderEventHandler folderEventHandler, UiActionRunner trackEventHandler, ServiceFunctionReference easyModeView) {
        super(FolderAdapter.diffCallback);
        this.listener = folderEventHandler;
        this.folderListener = trackEventHandler;
        this.imageLoader = easyModeView;
    }

    /**
     * Static, so it exists before any constructor passes it to super.
     */
    public static final MotionHelper diffCallback = new MotionHelper(4);

    @Override
    public final void onBindViewHolder(ViewHolder holder, int i) {
        FolderViewHolder folderHolder = (FolderViewHolder) holder;
        Object item =  this.getItem(i);
        FolderInfo folder = (FolderInfo) item;


        // Stored first so the holder refers to the folder at its current position before the views
        // are filled.
        folderHolder.folder =  folder;;
        DefaultFolderItemHolder folderViewBinder = folderHolder.folderViewBinder;
        CompatHelper.bindFolderItem(folderViewBinder, folder);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View holderView = inflater.inflate(R.layout.item_folder, viewGroup, false);

        int holderId = R.id.icon;
        // holderId is updated before every lookup, so when one fails it still names the view that
        // was not found.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(holderView, holderId);
        if (iconView != null) {
            holderId = R.id.more;
            AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(holderView, holderId);
            if (imageView2 != null) {
                holderId = R.id.tvSubtitle;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(holderView, holderId);
                if (textView1 != null) {
                    holderId = R.id.tvTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(holderView, holderId);
                    if (textView2 != null) {

                        // The root of item_folder is cast to ConstraintLayout, so the layout's
                        // root element must be one.
                        ConstraintLayout constraintLayout = (ConstraintLayout) holderView;

                        MediaEntryBinding binding = new MediaEntryBinding(constraintLayout, iconView, imageView2, textView1, textView2);

                        
                        UiActionRunner folderListener =  this.folderListener;
                        ServiceFunctionReference imageLoader =  this.imageLoader;
                        FolderEventHandler listener =  this.listener;
                        return new FolderViewHolder(binding, listener, folderListener, imageLoader);
                    }
                }
            }
        }
        // Example: if tvSubtitle is absent, the icon and more lookups succeed and the message
        // carries tvSubtitle's resource name.
        String resourceName = holderView.getResources().getResourceName(holderId);
        i2.d_2.j("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
