/*
 * A bottom sheet that lists sleep timer choices as radio rows and checks the one matching the
 * current SleepTimerManager state. onViewCreated inflates one row per TimerOption from optionsLazy
 * into binding.top and keeps each option with its views in optionRows. It then fills the labels
 * from a snapshot of the current state and launches StartedLaunchTask in the view lifecycle scope.
 * updateRemainingLabels touches only rows already stored in optionRows, so it must run after the
 * rows are built. The theme ids for the sheet and its dialog context come from the fragment
 * arguments.
 */
package app.timer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.artist.ClickHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import fragments.FragmentTag;
import app.core.LazyArgument;
import kotlinx.coroutines.BuildersKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.errors.BindingErrors;
import app.format.DurationFormatter;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.library2.ViewBindings;
import app.menu.BindingFactory;
import kotlin.reflect.KProperty;
import app.search.LazyProviderFactory;
import app.ui.HashBuilder;
import app.ui.binding.StackedPairBinding;
import app.ui.binding.SelectionActionBinding;
import app.ui.common.AppHelpers;
import app.util2.ToastUtils;
import app.state.StateHolder;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnotra.arcmusic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sleeptimer.MusicSleepTimerState;
import sleeptimer.SleepTimerManager;

public final class TimerBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Holds the KProperty for binding that getBinding passes to bindingDelegate.
     */
    public static final KProperty[] delegatedProperties;
    public static final FragmentTag Companion;
    public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 16));
    public final LazyArgument optionsLazy;
    /**
     * Starts as an empty list, so updateRemainingLabels does nothing until onViewCreated replaces
     * it with the built rows.
     */
    public Object optionRows = EmptyList.INSTANCE;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(TimerBottomSheetFragment.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetTimerBinding;", 0);
        Reflection.property1(reference);
        delegatedProperties = new KProperty[]{reference};
        Companion = new FragmentTag(17);
    }

    public TimerBottomSheetFragment() {
        super(R.layout.bottom_sheet_timer);
        this.optionsLazy = new LazyArgument(new LazyProviderFactory(11, this));
    }

    /**
     * Shows msg as a toast if present, otherwise stringRes through showMessage if it is nonzero,
     * otherwise nothing. For example, mask 1 with stringRes set drops msg and shows the resource
     * message.
     */
    public static void applyTimer(TimerBottomSheetFragment $this, String msg, int stringRes, int mask) {
        // Bits 0 and 1 of mask reset msg and stringRes to their defaults.
        if ((mask & 1) != 0) {
            msg = null;
        }
        if ((mask & 2) != 0) {
            stringRes = 0;
        }
        if (msg != null) {
            ToastUtils.showToast(msg);
        } else if (stringRes != 0) {
            HashBuilder.showMessage(stringRes);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException at once if view is null.
        view.getClass();
        // Clears rows left from an earlier view, so recreating the view does not duplicate them.
        getBinding().top.removeAllViews();
        List options = (List) this.optionsLazy.getValue();
        Iterator it = options.iterator();
        // Capacity is the option count, or 10 when options is not a Collection.
        List<OptionRow> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        while (it.hasNext()) {
            TimerOption option = (TimerOption) it.next();
            View itemView = getLayoutInflater().inflate(R.layout.item_timer_option, getBinding().top, false);
            // i tracks the id being looked up, so the failure message names the missing child.
            int i = R.id.label;
            TextView labelView = (TextView) ViewBindings.findChildViewById(itemView, R.id.label);
            if (labelView != null) {
                i = R.id.radio;
                MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(itemView, R.id.radio);
                if (radioButton != null) {
                    i = R.id.remaining;
                    TextView remainingView = (TextView) ViewBindings.findChildViewById(itemView, R.id.remaining);
                    if (remainingView != null) {
                        LinearLayout layout = (LinearLayout) itemView;
                        // The argument order matters: updateRemainingLabels reads title as the
                        // label, root as the radio button and icon as the remaining-time text.
                        SelectionActionBinding binding = new SelectionActionBinding(labelView, radioButton, remainingView, layout);
                        String str = option.label;
                        labelView.setText(str);
                        layout.setOnClickListener(new ClickHandler(this, 10, option));
                        getBinding().top.addView(layout);
                        rows.add(new OptionRow(option, binding));
                        continue;
                    }
                }
            }
            // When a child is missing, the method stops before assigning optionRows, so no labels
            // update and the task is not launched. Rows already added to top stay visible.
            BindingErrors.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
            return;
        }
        // The rows must be stored before updateRemainingLabels runs, because it iterates
        // optionRows.
        this.optionRows = rows;
        MusicSleepTimerState sleeptimer = (MusicSleepTimerState) SleepTimerManager.INSTANCE.state.getValue();
        updateRemainingLabels(sleeptimer);
        // The task runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartedLaunchTask(this, null, 1));
    }

    public final StackedPairBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (StackedPairBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final int getTheme() {
        // A missing or zero themeResId argument falls back to the superclass theme.
        int i;
        Bundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("themeResId");
        } else {
            i = 0;
        }
        Integer num = Integer.valueOf(i);
        if (i == 0) {
            num = null;
        }
        return num != null ? num.intValue() : super.getTheme();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A nonzero contextThemeResId wraps the context in a ContextThemeWrapper. The dialog theme
        // still comes from getTheme.
        int i;
        Context context;
        Bundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("contextThemeResId");
        } else {
            i = 0;
        }
        Integer contextThemeResId = Integer.valueOf(i);
        if (i == 0) {
            contextThemeResId = null;
        }
        if (contextThemeResId != null) {
            context = new ContextThemeWrapper(requireContext(), contextThemeResId.intValue());
        } else {
            context = requireContext();
        }
        return new BottomSheetDialog(context, getTheme());
    }

    /**
     * The value is in seconds, so 15 minutes gives 900. Both texts use plurals chosen by the
     * minute count.
     */
    public final TimerOption minuteOption(int minutes) {
        return new TimerOption(minutes * 60, getResources().getQuantityString(R.plurals.minute_quantity, minutes, new Object[]{Integer.valueOf(minutes)}), getResources().getQuantityString(R.plurals.stop_in_minutes, minutes, new Object[]{Integer.valueOf(minutes)}));
    }

    public final void updateRemainingLabels(MusicSleepTimerState state) {
        // A row is checked when its value equals currentTimerId; a disabled timer uses 0 instead.
        int selectedId = state.isEnabled ? state.currentTimerId : 0;
        // The tertiary colour is resolved once against the bottom view and applied to both texts
        // of every row.
        int secondary = MaterialColors.getColor(getBinding().bottom, R.attr.appColorOnSurfaceTertiary);
        for (OptionRow row : (Iterable<OptionRow>) this.optionRows) {
            TimerOption option = row.option;
            SelectionActionBinding selectionActionBinding = row.binding;
            TextView remaining = (TextView) selectionActionBinding.icon;
            boolean isSelected = option.value == selectedId;
            ((MaterialRadioButton) selectionActionBinding.root).setChecked(isSelected);
            ((TextView) selectionActionBinding.title).setTextColor(secondary);
            remaining.setTextColor(secondary);
            // Starts empty, so unselected rows, or a selected row without remainingMillis, clear
            // any earlier text.
            String str = "";
            if (isSelected && state.isEnabled) {
                Long it = state.remainingMillis;
                if (it != null) {
                    long millis = it.longValue();
                    str = DurationFormatter.format(false, Long.valueOf(millis));
                }
            }
            remaining.setText(str);
        }
    }
}
