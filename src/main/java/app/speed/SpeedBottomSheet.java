package app.speed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.t0_2;

import app.artist.ClickHandler;
import app.errors.BindingErrors;
import app.lazy.LazyArgument;
import app.measurement.ipc.DelegateFactory;
import app.menu.BindingFactory;
import app.search.LazyProviderFactory;
import app.sheet.BaseBottomSheetFragment;
import app.state.StateHolder;
import app.ui.binding.CropOverlayBinding;
import app.ui.binding.LinearPairBinding;
import app.ui.common.AppHelpers;

import cb.m_2;
import cb.t_2;

import cc.z_2;

import com.google.android.material.radiobutton.MaterialRadioButton;

import d6.k_2;

import app.library2.x_2;

import java.util.ArrayList;
import java.util.List;

import qb.n_2;
import qb.u_2;

import xb.b_2;

public final class SpeedBottomSheet extends BaseBottomSheetFragment {
    public final StateHolder bindingDelegate;
    public Object optionRows;
    public final LazyArgument speedOptions$delegate;

    // Property reference for binding
    public static final b_2[] propertyDelegates;

    public static final DelegateFactory delegateFactory;

    public SpeedBottomSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_speed);

        this.speedOptions$delegate = new LazyArgument(new LazyProviderFactory(10, this));

        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 14));
        // Placeholder until O builds the rows; it is replaced only after every row succeeds.
        this.optionRows = t_2.p;
    }

    // Kotlin property 'binding' getter
    public final LinearPairBinding getBinding() {
        // Index 0 is the binding property registered in the static block.
        b_2 property = propertyDelegates[0];
        return (LinearPairBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public void O(View view, Bundle savedInstanceState) {
        // Clears rows from an earlier view so they are not duplicated when the view is rebuilt.
        getBinding().container.removeAllViews();

        Iterable<SpeedOption> options = (List<SpeedOption>) this.speedOptions$delegate.getValue();

        ArrayList<OptionRow> out = new ArrayList<>(m_2.A(options, 10));

        for (SpeedOption option : options) {
            // Not attached here; the row is added explicitly once both children are found.
            View item = o().inflate(
                    com.pelnotra.arcmusic.R.layout.item_speed_option,
                    getBinding().container,
                    false
            );

            // id of the child view checked last, reported if it is missing
            int missingId = com.pelnotra.arcmusic.R.id.label;
            // label is checked before radio; missingId follows along so the error names the view
            // actually absent.
            TextView textView = (TextView) x_2.f(item, com.pelnotra.arcmusic.R.id.label);
            if (textView != null) {
                missingId = com.pelnotra.arcmusic.R.id.radio;
                MaterialRadioButton radioButton = (MaterialRadioButton) x_2.f(item, com.pelnotra.arcmusic.R.id.radio);
                if (radioButton != null) {
                    // The row layout's root must be a LinearLayout, otherwise this cast throws.
                    LinearLayout rootLayout = (LinearLayout) item;
                    CropOverlayBinding binding =
                            new CropOverlayBinding(textView, radioButton, rootLayout);

                    // text.text = option.label
                    textView.setText(option.label);

                    rootLayout.setOnClickListener(new ClickHandler(this, 9, option));

                    getBinding().container.addView(rootLayout);

                    // Rows keep the same order as the options.
                    out.add(new OptionRow(option, binding));
                    continue;
                }
            }

            // a required child view is missing from the inflated row
            BindingErrors.fail(
                    "Missing required view with ID: " + item.getResources().getResourceName(missingId)
            );
            // On a missing view, optionRows keeps its old value and the load below is not started.
            return;
        }

        this.optionRows = out;

        z_2.s(
                t0_2.e(this.u()),
                null,
                null,
                new LoadSpeedsContinuation(this, null, 1),
                3
        );
    }

    @Override
    public Dialog f0() {
        Context context;

        Bundle uArgs = this.u;
        Object contextArg;
        if (uArgs != null) {
            int contextThemeResId = uArgs.getInt("contextThemeResId");
            contextArg = contextThemeResId; // autoboxed Integer
            // Bundle.getInt yields 0 for an absent key, so absent and 0 both mean no theme
            // wrapper.
            if (contextThemeResId == 0) {
                contextArg = null;
            }
        } else {
            contextArg = null;
        }

        if (contextArg != null) {
            context = new ContextThemeWrapper(this.U(), (Integer) contextArg);
        } else {
            context = this.U();
        }

        // The dialog uses the theme chosen by e0.
        return new k_2(context, this.e0());
    }

    @Override
    public int e0() {
        int baseTheme;
        Bundle uArgs = this.u;
        Object themeArg;
        if (uArgs != null) {
            baseTheme = uArgs.getInt("themeResId");
            themeArg = baseTheme; // autoboxed Integer
            // As above, absent or 0 falls back to u0.
            if (baseTheme == 0) {
                themeArg = null;
            }
        } else {
            themeArg = null;
        }

        if (themeArg != null) {
            return (Integer) themeArg;
        } else {
            return u0;
        }
    }

    static {
        n_2 binding = new n_2(
                SpeedBottomSheet.class,
                "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetSpeedBinding;"
        );

        u_2.a.getClass();

        propertyDelegates = new b_2[]{ binding };
        delegateFactory = new DelegateFactory(13);
    }
}
