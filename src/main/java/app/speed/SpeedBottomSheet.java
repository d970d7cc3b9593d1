/*
 * Shows one inflated radio row per SpeedOption inside a bottom sheet. When the view is created it
 * clears the container, binds a label and radio button for each lazily loaded option, gives each
 * row a click handler carrying its option, then stores the rows in optionRows and launches
 * LoadSpeedsContinuation on the view lifecycle scope. The dialog context theme and the dialog
 * theme can each be overridden through arguments, with zero or absence meaning the default. The
 * view binding is read through a state holder keyed by a static property reference.
 */
package app.speed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.artist.ClickHandler;
import app.errors.BindingErrors;
import kotlin.LazyKt;
import app.measurement.ipc.DelegateFactory;
import app.menu.BindingFactory;
import app.search.LazyProviderFactory;
import app.sheet.BaseBottomSheetFragment;
import app.state.StateHolder;
import app.ui.binding.CropOverlayBinding;
import com.pelnotra.arcmusic.databinding.BottomSheetSpeedBinding;
import app.ui.common.AppHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;

import com.google.android.material.radiobutton.MaterialRadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SpeedBottomSheet extends BaseBottomSheetFragment {
    /**
     * Yields the BottomSheetSpeedBinding through the lambda passed in the constructor.
     */
    public final StateHolder bindingDelegate;
    public java.util.List<OptionRow> optionRows;
    /**
     * Computed on its first getValue call, in onViewCreated.
     */
    public final kotlin.Lazy speedOptions$delegate;

    // Property reference for binding
    public static final KProperty[] propertyDelegates;

    public static final DelegateFactory delegateFactory;

    public SpeedBottomSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_speed);

        this.speedOptions$delegate = LazyKt.lazy(new LazyProviderFactory(10, this));

        // The lambda uses requireView, so the binding can only be produced once the fragment view
        // exists.
        this.bindingDelegate = AppHelpers.createStateHolder(this, (kotlin.jvm.functions.Function1<Object, Object>) fragment -> BottomSheetSpeedBinding.bind(((SpeedBottomSheet) fragment).requireView()));
        // Starts as an empty list so optionRows is not null before onViewCreated, which replaces
        // it rather than mutating it.
        this.optionRows = EmptyList.INSTANCE;
    }

    // Kotlin property 'binding' getter
    public final BottomSheetSpeedBinding getBinding() {
        // Index 0 is the sole entry, the binding property reference built in the static block.
        KProperty property = propertyDelegates[0];
        return (BottomSheetSpeedBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Removes any children already in the container so only the rows built below remain.
        getBinding().container.removeAllViews();

        Iterable<SpeedOption> options = (List<SpeedOption>) this.speedOptions$delegate.getValue();

        // Presized to the option count when options is a Collection, otherwise to 10.
        ArrayList<OptionRow> out = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));

        for (SpeedOption option : options) {
            // Inflated with attachToRoot false so the row takes the container's layout params but
            // is added explicitly further down.
            View item = getLayoutInflater().inflate(
                    com.pelnotra.arcmusic.R.layout.item_speed_option,
                    getBinding().container,
                    false
            );

            // id of the child view checked last, reported if it is missing
            int missingId = com.pelnotra.arcmusic.R.id.label;
            // missingId moves to the radio id only after the label is found, so the error names
            // whichever view was absent.
            TextView textView = (TextView) ViewBindings.findChildViewById(item, com.pelnotra.arcmusic.R.id.label);
            if (textView != null) {
                missingId = com.pelnotra.arcmusic.R.id.radio;
                MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(item, com.pelnotra.arcmusic.R.id.radio);
                if (radioButton != null) {
                    // The cast requires the row layout's root to be a LinearLayout.
                    LinearLayout rootLayout = (LinearLayout) item;
                    CropOverlayBinding binding =
                            new CropOverlayBinding(textView, radioButton, rootLayout);

                    // text.text = option.label
                    textView.setText(option.label);

                    // Each row gets its own ClickHandler built with this sheet and that row's
                    // option.
                    rootLayout.setOnClickListener(new ClickHandler(this, 9, option));

                    getBinding().container.addView(rootLayout);

                    // Rows are collected in option order, for example three options yield three
                    // rows in the same order.
                    out.add(new OptionRow(option, binding));
                    continue;
                }
            }

            // a required child view is missing from the inflated row
            BindingErrors.fail(
                    "Missing required view with ID: " + item.getResources().getResourceName(missingId)
            );
            // If fail returns, the method exits here: optionRows keeps its old value, no coroutine
            // starts, and rows added so far stay in the container.
            return;
        }

        // Set only after every option bound successfully.
        this.optionRows = out;

        // The lifecycle scope of the view owner cancels this coroutine when the view is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadSpeedsContinuation(this, null, 1)
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context;

        Bundle uArgs = getArguments();
        Object contextArg;
        if (uArgs != null) {
            int contextThemeResId = uArgs.getInt("contextThemeResId");
            contextArg = contextThemeResId; // autoboxed Integer
            // Bundle.getInt returns 0 for a missing key, so an absent key and an explicit 0 both
            // mean no context theme override.
            if (contextThemeResId == 0) {
                contextArg = null;
            }
        } else {
            contextArg = null;
        }

        if (contextArg != null) {
            // Wraps the fragment context so the dialog inflates with the given theme layered on
            // top.
            context = new ContextThemeWrapper(requireContext(), (Integer) contextArg);
        } else {
            context = requireContext();
        }

        // The dialog theme is resolved separately through getTheme.
        return new BottomSheetDialog(context, getTheme());
    }

    @Override
    public int getTheme() {
        int baseTheme;
        Bundle uArgs = getArguments();
        Object themeArg;
        if (uArgs != null) {
            baseTheme = uArgs.getInt("themeResId");
            themeArg = baseTheme; // autoboxed Integer
            // A nonzero themeResId is returned as is, while 0, a missing key or no arguments fall
            // back to super.getTheme().
            if (baseTheme == 0) {
                themeArg = null;
            }
        } else {
            themeArg = null;
        }

        if (themeArg != null) {
            return (Integer) themeArg;
        } else {
            return super.getTheme();
        }
    }

    static {
        // Describes the binding property so getBinding can pass it to the state holder.
        PropertyReference1Impl binding = new PropertyReference1Impl(
                SpeedBottomSheet.class,
                "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetSpeedBinding;", 0
        );

        Reflection.property1(binding);

        propertyDelegates = new KProperty[]{ binding };
        delegateFactory = new DelegateFactory(13);
    }
}
