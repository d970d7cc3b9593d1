package app.listsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.compat.CompatHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelnotra.arcmusic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A bottom sheet with a title and a list of action rows (AppSheetHelper.showThemedSheet). The
 * content is a plain field, not saved with the instance state, so a recreated sheet closes.
 * Arguments themeResId and contextThemeResId theme the dialog and its context (0: none given).
 */
public final class ListBottomSheet extends BottomSheetDialogFragment {
    public ListSheetContent content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public int getTheme() {
        Bundle args = getArguments();
        int theme = args != null ? args.getInt("themeResId") : 0;
        return theme != 0 ? theme : super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int contextTheme = args != null ? args.getInt("contextThemeResId") : 0;
        Context context = contextTheme != 0 ? new ContextThemeWrapper(requireContext(), contextTheme) : requireContext();
        return new BottomSheetDialog(context, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.cloneInContext(requireDialog().getContext()).inflate(R.layout.bottom_sheet_action_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bind();
    }

    /** Shows the current content; without content the sheet closes. */
    public void bind() {
        ListSheetContent content = this.content;
        View view = getView();
        if (content == null) {
            dismiss();
            return;
        }
        if (view == null) {
            return;
        }
        TextView title = view.findViewById(R.id.sheetTitle);
        title.setText(content.title);
        title.setVisibility(content.title != null ? View.VISIBLE : View.GONE);
        LinearLayout rows = view.findViewById(R.id.actionContainer);
        CompatHelper.populateActionMenu(LayoutInflater.from(rows.getContext()), rows, content.item, content.items, new DismissSheet(this));
    }

    /** Closes the sheet after a row's action ran. */
    static final class DismissSheet implements Function0<Unit> {
        private final DialogFragment sheet;

        DismissSheet(DialogFragment sheet) {
            this.sheet = sheet;
        }

        @Override
        public Unit invoke() {
            sheet.dismiss();
            return Unit.INSTANCE;
        }
    }
}
