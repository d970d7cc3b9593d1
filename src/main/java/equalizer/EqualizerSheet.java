/*
 * Bottom sheet for turning the equalizer on or off and adjusting bass boost, virtualizer and band
 * levels. onViewCreated opens an EqualizerSession. When the session's q is set, it restores saved
 * values into the controls and attaches the shared listeners; otherwise it disables the whole
 * sheet. State lives in the music_equalizer preferences, which the listeners write on each user
 * change. onDestroyView releases what the session holds, and dismissal posts a fragment result to
 * the parent.
 */
package equalizer;

import app.artist.BindingFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import app.coroutines.AppGlobals;

import app.sortoption.SortOptionClickListener;

import app.main.PlayerCallbackAdapter;

import app.ui.binding.SettingsFormBinding;

import app.ui.common.AppHelpers;

import app.util.AppUtils;

import audio.AudioEffects;

import app.collection.TaskContinuation;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fragments.FragmentTag;

import app.state.StateHolder;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.sheet.BaseBottomSheetFragment;

import kotlin.reflect.KProperty;

import app.util2.ToastUtils;

public final class EqualizerSheet extends BaseBottomSheetFragment {
    public static final KProperty[] $$delegatedProperties;
    public static final FragmentTag COMPANION;
    public final StateHolder bindingDelegate;

    public EqualizerBandsView bandsView;
    public EqualizerSession equalizerSession;
    public final SortOptionClickListener presetCheckListener;
    /**
     * Selected equalizer preset, loaded from preference preset with default -100. -100 is also the
     * value set when a band is dragged by hand.
     */
    public int presetIndex;
    public final PlayerCallbackAdapter hostHelper;
    public int reverbPresetIndex;
    public final SeekBarChangeListener seekBarListener;
    public final CheckedChangeListener toggleListener;

    static {
        // Property metadata for the binding delegate; getBinding passes it to bindingDelegate on
        // every access.
        PropertyReference1Impl property = new PropertyReference1Impl(EqualizerSheet.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetEqualizerBinding;", 0);
        Reflection.property1(property);
        $$delegatedProperties = new KProperty[]{property};
        COMPANION = new FragmentTag(11);
    }

    public EqualizerSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_equalizer);
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 4));
        // Both indices are read once at construction, so later preference changes made elsewhere
        // are not picked up.
        this.presetIndex = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("preset", -100);
        this.reverbPresetIndex = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("presetReverb", 0);
        this.presetCheckListener = new SortOptionClickListener(this, 2);
        this.hostHelper = new PlayerCallbackAdapter(this);
        this.seekBarListener = new SeekBarChangeListener(0, this);
        this.toggleListener = new CheckedChangeListener(0, this);
    }

    /**
     * Disables the view and, recursively, every descendant, so nested controls cannot be used.
     */
    public static void disableViewTree(View view) {
        int i = 0;
        view.setEnabled(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            while (i < childCount) {
                View childAt = viewGroup.getChildAt(i);
                childAt.getClass();
                disableViewTree(childAt);
                i++;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Releases and clears the objects held in s and r, then drops the session so the
        // listeners' null checks stop further effect calls.
        EqualizerSession session = this.equalizerSession;
        if (session != null) {
            AudioEffects effects = (AudioEffects) session.s;
            if (effects != null) {
                effects.release();
            }
            session.s = null;
            MediaPlayer mediaPlayer = (MediaPlayer) session.r;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            session.r = null;
        }
        this.equalizerSession = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        EqualizerSession session = new EqualizerSession();
        this.equalizerSession = session;
        AudioEffects effects = (AudioEffects) session.q;
        if (effects != null) {
            TaskContinuation continuation = new TaskContinuation(this, 15, session);
            if (effects != null) {
                continuation.invoke(effects);
            }
            // Restored progress is shown as progress/10 in each label, matching what the listener
            // writes during a drag.
            int i = AppUtils.getEqualizerPreferences().getInt("bassboost", 0);
            int i2 = AppUtils.getEqualizerPreferences().getInt("virtualizer", 0);
            getBinding().seekBar.setProgress(i);
            getBinding().secondSeekBar.setProgress(i2);
            getBinding().label.setText(String.valueOf(i / 10));
            getBinding().secondLabel.setText(String.valueOf(i2 / 10));
            // setProgress runs before the listener is attached, and the listener ignores non-user
            // changes anyway, so restoring never rewrites preferences.
            getBinding().seekBar.setOnSeekBarChangeListener(this.seekBarListener);
            getBinding().secondSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
            getBinding().switchControl.setOnCheckedChangeListener(this.toggleListener);
            // The toggle listener is attached first. If enable is 1 and this call turns the switch
            // on, the listener fires, saving the flag again and applying all effects;
            // CompoundButton notifies only on a real change.
            getBinding().switchControl.setChecked(AppUtils.getEqualizerPreferences().getInt("enable", 0) == 1);
            return;
        }
        // No toggle listener is attached on this path, so unchecking the switch here leaves the
        // saved enable flag untouched.
        disableViewTree(getBinding().nestedScroll);
        getBinding().switchControl.setChecked(false);
        getBinding().switchControl.setEnabled(false);
        CharSequence text = AppGlobals.getAppContext().getText(com.pelnotra.arcmusic.R.string.nothing_playing);
        text.getClass();
        ToastUtils.showToast(text);
    }

    @Override
    public final int getTheme() {
        int i;
        BaseBundle bundle = getArguments();
        // A missing key reads as 0, so the themeResId argument overrides the theme only when it is
        // set and nonzero.
        Integer num = bundle != null ? Integer.valueOf(bundle.getInt("themeResId")) : null;
        if (!(num == null || num.intValue() == 0)) {
            i = num.intValue();
        } else {
            i = super.getTheme();
        }
        return i;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context;
        BaseBundle bundle = getArguments();
        // The same rule applies to contextThemeResId, which wraps the context the dialog is built
        // with.
        Integer num = bundle != null ? Integer.valueOf(bundle.getInt("contextThemeResId")) : null;
        if (!(num == null || num.intValue() == 0)) {
            context = new ContextThemeWrapper(requireContext(), num.intValue());
        } else {
            context = requireContext();
        }
        return new BottomSheetDialog(context, getTheme());
    }

    public final SettingsFormBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        return (SettingsFormBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        // Posts an empty result under music_equalizer_result to the parent fragment manager on
        // every dismissal.
        getParentFragmentManager().setFragmentResult("music_equalizer_result", Bundle.EMPTY);
        super.onDismiss(dialogInterface);
    }
}
