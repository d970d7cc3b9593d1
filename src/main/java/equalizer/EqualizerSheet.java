package equalizer;

import app.artist.BindingFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.support.v4.media.session.t_2;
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

import dialogs.ThemedDialog;

import fragments.FragmentTag;

import delegates.BindingDelegate;

import qb.u_2;

import runtime.AlbumEditFragment;

import sheets.BaseBottomSheetFragment;

import xb.b_2;

import app.util2.ToastUtils;

/**
 * Bottom sheet holding the equalizer bands, presets, bass boost, virtualizer and enable switch.
 * All settings persist in the "music_equalizer" shared preferences.
 */
public final class EqualizerSheet extends BaseBottomSheetFragment {
    public static final b_2[] $$delegatedProperties;
    public static final FragmentTag COMPANION;
    public final BindingDelegate bindingDelegate;

    public EqualizerBandsView bandsView;
    public t_2 equalizerSession;
    public final SortOptionClickListener presetCheckListener;
    public int presetIndex;
    public final PlayerCallbackAdapter hostHelper;
    public int reverbPresetIndex;
    public final SeekBarChangeListener seekBarListener;
    public final CheckedChangeListener toggleListener;

    static {
        AlbumEditFragment property = new AlbumEditFragment(EqualizerSheet.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/BottomSheetEqualizerBinding;");
        u_2.a.getClass();
        $$delegatedProperties = new b_2[]{property};
        COMPANION = new FragmentTag(11);
    }

    public EqualizerSheet() {
        super(com.pelnotra.arcmusic.R.layout.bottom_sheet_equalizer);
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 4));
        // With nothing saved, presetIndex starts at -100 and reverbPresetIndex at 0.
        this.presetIndex = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("preset", -100);
        this.reverbPresetIndex = AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).getInt("presetReverb", 0);
        this.presetCheckListener = new SortOptionClickListener(this, 2);
        this.hostHelper = new PlayerCallbackAdapter(this);
        this.seekBarListener = new SeekBarChangeListener(0, this);
        this.toggleListener = new CheckedChangeListener(0, this);
    }

    /**
     * Disables the view and every descendant recursively.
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
    public final void F() {
        // Releases the effects and media player held by the session, clears those fields and drops
        // the session, so a second call releases nothing.
        t_2 session = this.equalizerSession;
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
        U = true;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        view.getClass();
        t_2 session = new t_2(7);
        this.equalizerSession = session;
        // With no effects available, the whole scroll area is disabled, the switch is forced off
        // and disabled, and a toast is shown.
        AudioEffects effects = (AudioEffects) session.q;
        if (effects != null) {
            TaskContinuation continuation = new TaskContinuation(this, 15, session);
            if (effects != null) {
                continuation.invoke(effects);
            }
            int i = AppUtils.getEqualizerPreferences().getInt("bassboost", 0);
            int i2 = AppUtils.getEqualizerPreferences().getInt("virtualizer", 0);
            // Saved values are restored before the listeners are attached, and that listener
            // ignores non-user changes anyway, so restoring writes nothing back.
            getBinding().seekBar.setProgress(i);
            getBinding().secondSeekBar.setProgress(i2);
            getBinding().label.setText(String.valueOf(i / 10));
            getBinding().secondLabel.setText(String.valueOf(i2 / 10));
            getBinding().seekBar.setOnSeekBarChangeListener(this.seekBarListener);
            getBinding().secondSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
            getBinding().switchControl.setOnCheckedChangeListener(this.toggleListener);
            // This runs after the toggle listener is attached, so a saved enable of 1 turns the
            // switch on and applies all effects.
            getBinding().switchControl.setChecked(AppUtils.getEqualizerPreferences().getInt("enable", 0) == 1);
            return;
        }
        disableViewTree(getBinding().nestedScroll);
        getBinding().switchControl.setChecked(false);
        getBinding().switchControl.setEnabled(false);
        CharSequence text = AppGlobals.getAppContext().getText(com.pelnotra.arcmusic.R.string.nothing_playing);
        text.getClass();
        ToastUtils.showToast(text);
    }

    @Override
    public final int e0() {
        int i;
        BaseBundle bundle = this.u;
        // A missing or 0 themeResId falls back to u0.
        Integer num = bundle != null ? Integer.valueOf(bundle.getInt("themeResId")) : null;
        if (!(num == null || num.intValue() == 0)) {
            i = num.intValue();
        } else {
            i = u0;
        }
        return i;
    }

    @Override
    public final Dialog f0() {
        Context context;
        BaseBundle bundle = this.u;
        Integer num = bundle != null ? Integer.valueOf(bundle.getInt("contextThemeResId")) : null;
        // A non-zero contextThemeResId wraps the context in that theme before the dialog is built.
        if (!(num == null || num.intValue() == 0)) {
            context = new ContextThemeWrapper(U(), num.intValue());
        } else {
            context = U();
        }
        return new ThemedDialog(context, e0());
    }

    public final SettingsFormBinding getBinding() {
        b_2 property = $$delegatedProperties[0];
        return (SettingsFormBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        // The empty result is posted under "music_equalizer_result" before the dismissal is passed
        // on.
        q().f0("music_equalizer_result", Bundle.EMPTY);
        super.onDismiss(dialogInterface);
    }
}
