/*
 * Bottom sheet built from R.layout.bottom_sheet_set_ringtone. Its value and label views each get a
 * ModeClickListener, with mode 0 on value and mode 1 on label. A sheet recreated from saved state
 * closes itself at once. The binding is read through a StateHolder keyed by the property reference
 * built in the static block.
 */
package app.library2;

import android.os.Bundle;
import android.view.View;

import com.pelnotra.arcmusic.R;

import app.artist.BindingFactory;
import app.sheet.BaseBottomSheetFragment;
import app.songmenu.RingtoneSheetCallback;
import app.ui.binding.TextPairBinding;
import app.ui.common.AppHelpers;
import app.state.StateHolder;

public final class SetRingtoneBottomSheet extends BaseBottomSheetFragment {

    /**
     * A plain field, so a sheet rebuilt from saved state starts with it null; onCreate closes any
     * such sheet.
     */
    public RingtoneSheetCallback presenter;
    public final StateHolder binding;

    public SetRingtoneBottomSheet() {
        super(R.layout.bottom_sheet_set_ringtone);
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 20));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        kotlin.reflect.KProperty[] props = delegatedProperties;
        // The binding is read twice through the same delegate key; both reads use props[0].
        TextPairBinding textPair = (TextPairBinding) binding.getValue(this, props[0]);
        textPair.value.setOnClickListener(new ModeClickListener(this, 0));

        TextPairBinding textPair2 = (TextPairBinding) binding.getValue(this, props[0]);
        textPair2.label.setOnClickListener(new ModeClickListener(this, 1));
    }

    public static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Holds the shared PlaylistSheets instance, assigned once in the static block.
     */
    public static final PlaylistSheets FACTORY;

    static {
        kotlin.jvm.internal.PropertyReference1Impl prop = new kotlin.jvm.internal.PropertyReference1Impl(SetRingtoneBottomSheet.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetSetRingtoneBinding;", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{prop};

        PlaylistSheets factory = PlaylistSheets.INSTANCE;
        FACTORY = factory;
    }
}
