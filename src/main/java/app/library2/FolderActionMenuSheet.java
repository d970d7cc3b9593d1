/*
 * Bottom sheet of actions for one folder. The caller sets folder and items before the view is
 * created; O then fills the header and builds the action rows through
 * CompatHelper.populateActionMenu. When there is no folder, or when D receives saved state, the
 * sheet calls c0 instead of showing content, because folder and items are plain fields that a
 * recreated instance does not get back.
 */
package app.library2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnotra.arcmusic.R;

import app.artist.BindingFactory;
import app.compat.CompatHelper;
import app.db.model.FolderInfo;
import app.ui.binding.TitledRowBinding;
import app.ui.common.AppHelpers;
import app.state.StateHolder;
import app.sheet.BaseBottomSheetFragment;

import java.util.List;

public final class FolderActionMenuSheet extends BaseBottomSheetFragment {
    public static final kotlin.reflect.KProperty[] bindingProperties;

    public static final PlaylistSheets Companion;

    public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 14));

    public FolderInfo folder;

    public List items = kotlin.collections.EmptyList.INSTANCE;

    static {
        // bindingProperties[0] is the property key passed to binding.getValue each time the
        // binding is read.
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(FolderActionMenuSheet.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetFolderActionMenuBinding;", 0);
        bindingProperties = new kotlin.reflect.KProperty[]{bindingProperty};
        Companion = PlaylistSheets.INSTANCE;
    }

    public FolderActionMenuSheet() {
        super(R.layout.bottom_sheet_folder_action_menu);
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        if (bundle != null) {
            c0();
        }
    }

    @Override
    public final void O(View view, Bundle bundle) {
        this.updateViews();
    }

    public final void updateViews() {
        FolderInfo songFolder = this.folder;
        if (songFolder == null) {
            c0();
            return;
        }

        String folderName = songFolder.folderName;
        // A blank folder name falls back to the path, so a name of "  " shows the folder path as
        // the subtitle.
        String b = kotlin.text.StringsKt.isBlank(folderName) ? songFolder.folderPath : folderName;
        ((TitledRowBinding) this.binding.getValue(this, FolderActionMenuSheet.bindingProperties[0])).subtitle.setText(b);
        TextView textView = ((TitledRowBinding) this.binding.getValue(this, FolderActionMenuSheet.bindingProperties[0])).title;
        Resources resources = this.r();
        int i = songFolder.songCount;
        // Negative counts are clamped, so a songCount of -3 shows the zero form of song_quantity
        // in the title.
        if (i < 0) {
            i = 0;
        }
        Integer n = i;
        textView.setText(resources.getQuantityString(R.plurals.song_quantity, i, new Object[]{n}));
        LayoutInflater inflater = this.getLayoutInflater();

        // The rows are built from folder and items as they are at this call, with
        // TaskDispatcher(9, this) passed as the callback.
        CompatHelper.populateActionMenu(inflater, ((TitledRowBinding) this.binding.getValue(this, FolderActionMenuSheet.bindingProperties[0])).root, this.folder, this.items, new androidx.lifecycle.TaskDispatcher(9, this));
    }
}
