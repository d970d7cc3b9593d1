/*
 * Binds the sort-by sheet. inflate builds bottom_sheet_sort_by without attaching it and then calls
 * bind, which finds the title, two radio groups, a divider and the apply button and keeps them in
 * final fields. The two RadioGroups are distinct fields: groupsRadioGroup comes from
 * R.id.groupSelector and optionsRadioGroup from R.id.optionSelector, with the divider between them
 * in field order. No listeners are registered here, so reading the checked buttons and handling
 * the apply click happen in the code holding the binding.
 */
package com.pelnotra.arcmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnotra.arcmusic.R;

/**
 * Views of bottom_sheet_sort_by.xml, written by hand as view binding would generate them. 
 */
public final class BottomSheetSortByBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    /**
     * Field names differ from the layout ids: titleText is R.id.title and applyButton is
     * R.id.okBtn.
     */
    public final android.widget.TextView titleText;
    public final android.widget.RadioGroup groupsRadioGroup;
    /**
     * Typed as a plain View, so any view type under R.id.divider is accepted without a cast error.
     */
    public final android.view.View optionsDivider;
    public final android.widget.RadioGroup optionsRadioGroup;
    public final com.google.android.material.button.MaterialButton applyButton;

    private BottomSheetSortByBinding(android.widget.LinearLayout rootView, android.widget.TextView titleText, android.widget.RadioGroup groupsRadioGroup, android.view.View optionsDivider, android.widget.RadioGroup optionsRadioGroup, com.google.android.material.button.MaterialButton applyButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.groupsRadioGroup = groupsRadioGroup;
        this.optionsDivider = optionsDivider;
        this.optionsRadioGroup = optionsRadioGroup;
        this.applyButton = applyButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSortByBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag defers attachment, while parent still gives the inflated root its layout
        // params. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_sort_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static BottomSheetSortByBinding bind(View rootView) {
        // Lookups go in field order, title first and okBtn last. If both groupSelector and okBtn
        // were absent, the message would name groupSelector only.
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        android.widget.RadioGroup groupsRadioGroup = ViewBindings.findChildViewById(rootView, R.id.groupSelector);
        if (groupsRadioGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.groupSelector)));
        }
        android.view.View optionsDivider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (optionsDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
        }
        android.widget.RadioGroup optionsRadioGroup = ViewBindings.findChildViewById(rootView, R.id.optionSelector);
        if (optionsRadioGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.optionSelector)));
        }
        com.google.android.material.button.MaterialButton applyButton = ViewBindings.findChildViewById(rootView, R.id.okBtn);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.okBtn)));
        }
        return new BottomSheetSortByBinding((android.widget.LinearLayout) rootView, titleText, groupsRadioGroup, optionsDivider, optionsRadioGroup, applyButton);
    }
}
