/*
 * Routes checked-change events from three kinds of radio group by kind: 0 switches the option list
 * of a SortBottomSheetFragment, 1 records the chosen sortId on it, and any other value drives an
 * EqualizerSheet. The fragment is cast to the type that kind expects, so pairing a kind with the
 * wrong sheet throws ClassCastException. For sort sheets the value comes from the checked button's
 * Integer tag, while for the equalizer the checked view id itself is stored as the preset index.
 */
package app.sortoption;

import equalizer.EqualizerSession;
import android.widget.RadioGroup;

import app.coroutines.AppGlobals;

import audio.AudioEffects;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnotra.arcmusic.R;

import equalizer.EqualizerBandsView;
import equalizer.EqualizerSheet;

import app.sheet.BaseBottomSheetFragment;

public final class SortOptionClickListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final BaseBottomSheetFragment fragment;

    public SortOptionClickListener(BaseBottomSheetFragment baseBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBottomSheetFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        BaseBottomSheetFragment baseBottomSheetFragment = this.fragment;
        Integer num = null;
        switch (kind) {
            case 0: {
                SortBottomSheetFragment sortBottomSheetFragment = (SortBottomSheetFragment) baseBottomSheetFragment;
                radioGroup.getClass();
                MaterialRadioButton radioButton = (MaterialRadioButton) radioGroup.findViewById(checkedId);
                // A missing button, such as a cleared group reporting -1, or a tag that is not an
                // Integer leaves num null.
                Object tag = radioButton != null ? radioButton.getTag() : null;
                if (tag instanceof Integer) {
                    num = (Integer) tag;
                }
                // The tag of a group button is the index of its group
                if (num != null) {
                    sortBottomSheetFragment.showGroup((SortOptionGroup) sortBottomSheetFragment.sortGroups.get(num.intValue()));
                }
                return;
            }
            case 1: {
                SortBottomSheetFragment sortBottomSheetFragment = (SortBottomSheetFragment) baseBottomSheetFragment;
                radioGroup.getClass();
                MaterialRadioButton radioButton = (MaterialRadioButton) radioGroup.findViewById(checkedId);
                Object tag = radioButton != null ? radioButton.getTag() : null;
                if (tag instanceof Integer) {
                    num = (Integer) tag;
                }
                // A null num clears selectedOptionId rather than keeping the previous id.
                sortBottomSheetFragment.selectedOptionId = num;
                return;
            }
            default: {
                EqualizerSheet equalizerSheet = (EqualizerSheet) baseBottomSheetFragment;
                radioGroup.getClass();
                EqualizerSession session = equalizerSheet.equalizerSession;
                // Nothing happens unless the sheet has a session and that session's q field is
                // non-null.
                if (session != null) {
                    EqualizerSession activeSession = (AudioEffects) session.q != null ? session : null;
                    if (activeSession != null) {
                        int id = radioGroup.getId();
                        if (id == R.id.eqNameGroup) {
                            // checkedId, a view id, is used directly as the preset index and saved
                            // under preset, so the buttons of this group need ids equal to their
                            // preset indices.
                            equalizerSheet.presetIndex = checkedId;
                            // apply writes the preference asynchronously; the field set above is
                            // what the rest of this call reads.
                            AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("preset", checkedId).apply();
                            EqualizerBandsView equalizerBandsView = equalizerSheet.bandsView;
                            if (equalizerBandsView != null) {
                                // The bands view is given whatever p returns for the new index.
                                equalizerBandsView.setLevels(activeSession.p(equalizerSheet.presetIndex));
                            }
                            // With the switch on, the equalizer is reapplied now; with it off, the
                            // switch is turned on instead of applying here.
                            if (equalizerSheet.getBinding().enableSwitch.isChecked()) {
                                AudioEffects effects = EqualizerSession.o();
                                if (effects != null) {
                                    effects.applyEqualizer();
                                    return;
                                }
                                return;
                            }
                            equalizerSheet.getBinding().enableSwitch.setChecked(true);
                            return;
                        }
                        if (id == R.id.eqReverbGroup) {
                            // Reverb follows the same pattern: the id is the index, it is saved
                            // under presetReverb, and applyPresetReverb runs only while the switch
                            // is on.
                            equalizerSheet.reverbPresetIndex = checkedId;
                            AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("presetReverb", checkedId).apply();
                            if (equalizerSheet.getBinding().enableSwitch.isChecked()) {
                                AudioEffects effects = EqualizerSession.o();
                                if (effects != null) {
                                    effects.applyPresetReverb();
                                    return;
                                }
                                return;
                            }
                            equalizerSheet.getBinding().enableSwitch.setChecked(true);
                            return;
                        }
                        // Checks from any other group in the sheet are ignored.
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
