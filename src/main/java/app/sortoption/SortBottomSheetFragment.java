/*
 * Shows a bottom sheet for picking a sort order from two radio groups: one lists the
 * SortOptionGroup titles and the other lists the options of the checked group. Callers fill
 * sortGroups, selectedOptionId and titleRes before the view exists. onViewCreated then builds the
 * group buttons, checks the group holding selectedOptionId and hands that group to showGroup,
 * which rebuilds the option buttons. Group buttons are tagged with their list index and option
 * buttons with their sortId, and SortOptionClickListener reads those tags back: kind 0 switches
 * groups and kind 1 updates selectedOptionId, the state both paths share.
 */
package app.sortoption;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.collection.ClickHandler;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.databinding.BottomSheetSortByBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.sheet.BaseBottomSheetFragment;

public final class SortBottomSheetFragment extends BaseBottomSheetFragment {
    /**
     * Holds a single property reference named binding; getBinding itself binds afresh on each
     * call.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public Integer selectedSortId;
    /**
     * The chosen sortId, or null for none; set by callers, then rewritten by showGroup whenever it
     * checks a button and by the kind-1 listener on each tap.
     */
    public Integer selectedOptionId;
    public boolean showDivider;
    public Function1 onSortSelected;
    public int titleRes = R.string.sort_by;
    /**
     * An empty list makes onViewCreated disable the apply button and show no groups.
     */
    public List sortGroups = EmptyList.INSTANCE;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SortBottomSheetFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetSortByBinding;", 0);
        $$delegatedProperties = new kotlin.reflect.KProperty[]{bindingProperty};
    }

    public SortBottomSheetFragment() {
        super(R.layout.bottom_sheet_sort_by);
    }

    /**
     * Each button gets a generated view id because RadioGroup tracks the checked button by id,
     * while the tag carries optionId for the listeners to read; it spans the full width (-1) and
     * wraps its height (-2).
     */
    public static MaterialRadioButton createOptionButton(Context context, String text, int optionId, boolean checked) {
        MaterialRadioButton button = new MaterialRadioButton(context);
        button.setId(View.generateViewId());
        button.setTag(Integer.valueOf(optionId));
        button.setText(text);
        button.setChecked(checked);
        button.setTextSize(14.0F);
        button.setPadding(dpToPx(context, 8), dpToPx(context, 4), dpToPx(context, 16), dpToPx(context, 4));
        button.setMinHeight(dpToPx(context, 56));
        button.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
        return button;
    }

    /**
     * The cast truncates toward zero: at density 2.75, 8 dp gives 22 px and 56 dp gives 154 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Closes a sheet that is being recreated from saved state
        if (bundle != null) {
            dismiss();
        }
    }

    /**
     * Binds to the current view on every call, so through requireView it throws unless the view
     * exists.
     */
    public final BottomSheetSortByBinding getBinding() {
        return BottomSheetSortByBinding.bind(requireView());
    }

    public final void showGroup(SortOptionGroup sortOptionGroup) {
        SortOption sortOption;
        // The listener is detached first so that removing buttons and adding already-checked ones
        // below is not reported as a tap.
        getBinding().optionsRadioGroup.setOnCheckedChangeListener(null);
        getBinding().optionsRadioGroup.removeAllViews();
        // singleOrNull yields the option only when the group has exactly one; if that one is
        // hiddenWhenSelected, picking the group is enough, so its id is selected at once and both
        // the list and the divider are hidden (8 is GONE). For the manual group this sets
        // selectedOptionId to 300 and returns without attaching a listener.
        sortOption = (SortOption) CollectionsKt.singleOrNull(sortOptionGroup.options);
        if (sortOption == null || !sortOption.hiddenWhenSelected) {
            sortOption = null;
        }
        if (sortOption != null) {
            this.selectedOptionId = Integer.valueOf(sortOption.sortId);
            getBinding().optionsDivider.setVisibility(8);
            getBinding().optionsRadioGroup.setVisibility(8);
            return;
        }
        getBinding().optionsRadioGroup.setVisibility(0);
        // The divider shows (0 is VISIBLE) only when there are options below it.
        getBinding().optionsDivider.setVisibility(sortOptionGroup.options.isEmpty() ^ true ? 0 : 8);
        List list = sortOptionGroup.options;
        // any becomes true only when selectedOptionId is one of this group's ids.
        boolean any = false;
        if (!list.isEmpty()) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                int sortId = ((SortOption) it2.next()).sortId;
                Integer selected = this.selectedOptionId;
                if (selected != null && selected.intValue() == sortId) {
                    any = true;
                    break;
                }
            }
        }
        Context context = getBinding().optionsRadioGroup.getContext();
        int index = 0;
        for (Object obj : sortOptionGroup.options) {
            int nextIndex = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE items, and
            // throwIndexOverflow then throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SortOption option = (SortOption) obj;
            // If the current id is in this group, that option is checked; otherwise the first one
            // is. Example: moving from the name group with id 2 to a size group with 6/7 checks 6
            // and makes it the selected id, so switching groups alone changes the choice.
            boolean checked = true;
            if (any) {
                Integer selected = this.selectedOptionId;
                if (selected == null || selected.intValue() != option.sortId) {
                    checked = false;
                }
            } else if (index != 0) {
                checked = false;
            }
            if (checked) {
                this.selectedOptionId = Integer.valueOf(option.sortId);
            }
            RadioGroup radioGroup = getBinding().optionsRadioGroup;
            context.getClass();
            radioGroup.addView(createOptionButton(context, context.getString(option.labelRes), option.sortId, checked));
            index = nextIndex;
        }
        // Attached only after every button exists, so only later taps reach the kind-1 handler.
        getBinding().optionsRadioGroup.setOnCheckedChangeListener(new SortOptionClickListener(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        getBinding().titleText.setText(this.titleRes);
        // Both groups are emptied and their listeners detached, so each view creation builds the
        // sheet from scratch.
        getBinding().groupsRadioGroup.setOnCheckedChangeListener(null);
        getBinding().optionsRadioGroup.setOnCheckedChangeListener(null);
        getBinding().groupsRadioGroup.removeAllViews();
        getBinding().optionsRadioGroup.removeAllViews();
        int groupIndex = 0;
        if (!this.sortGroups.isEmpty()) {
            getBinding().applyButton.setEnabled(true);
            int selectedGroup = -1;
            Iterator it = this.sortGroups.iterator();
            // Finds the group that holds the selected option
            loop1: while (true) {
                if (!it.hasNext()) {
                    groupIndex = -1;
                    break;
                }
                SortOptionGroup sortOptionGroup = (SortOptionGroup) it.next();
                Integer num = this.selectedOptionId;
                if (num != null) {
                    List<SortOption> list = sortOptionGroup.options;
                    if (!list.isEmpty()) {
                        for (SortOption sortOption : list) {
                            Integer selected = this.selectedOptionId;
                            if (selected != null && sortOption.sortId == selected.intValue()) {
                                break loop1;
                            }
                        }
                    }
                }
                groupIndex++;
            }
            // A missing match, including a null selectedOptionId, leaves -1 and falls back to the
            // first group. Example: with the case 3 list from Backend and id 6 selected, the
            // search stops at index 3, the size group.
            if (groupIndex >= 0) {
                selectedGroup = groupIndex;
            }
            if (selectedGroup < 0) {
                selectedGroup = 0;
            }
            Context context = getBinding().groupsRadioGroup.getContext();
            int index = 0;
            for (Object obj : this.sortGroups) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SortOptionGroup group = (SortOptionGroup) obj;
                RadioGroup radioGroup = getBinding().groupsRadioGroup;
                context.getClass();
                // The tag holds the group's index, which is how the kind-0 listener maps a tap
                // back into sortGroups; all buttons start unchecked.
                radioGroup.addView(createOptionButton(context, context.getString(group.titleRes), index, false));
                index = nextIndex;
            }
            // The starting group is checked before the kind-0 listener is attached, so this check
            // does not call showGroup; showGroup is then called once directly.
            View childAt = getBinding().groupsRadioGroup.getChildAt(selectedGroup);
            MaterialRadioButton radioButton = childAt instanceof MaterialRadioButton ? (MaterialRadioButton) childAt : null;
            if (radioButton != null) {
                getBinding().groupsRadioGroup.check(radioButton.getId());
            }
            getBinding().groupsRadioGroup.setOnCheckedChangeListener(new SortOptionClickListener(this, 0));
            showGroup((SortOptionGroup) this.sortGroups.get(selectedGroup));
        } else {
            getBinding().applyButton.setEnabled(false);
            getBinding().optionsDivider.setVisibility(8);
        }
        getBinding().applyButton.setOnClickListener(new ClickHandler(20, this));
    }
}
