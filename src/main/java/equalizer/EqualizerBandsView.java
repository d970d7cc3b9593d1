/*
 * Builds a row of seek bars inside a horizontal scroll view, one per band name, and keeps their
 * labels in step with equalizer levels. The constructor derives the seek bar range from the
 * minimum and maximum band levels. Once the scroll view is laid out, computeBandLayout fits the
 * bands to its width and applyLayout inflates the rows. setLevels pushes levels into the bars, and
 * user drags flow back through onProgressChanged to the host EqualizerSheet, which saves and
 * applies them.
 */
package equalizer;

import android.media.audiofx.Equalizer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.coroutines.AppGlobals;

import app.main.PlayerCallbackAdapter;

import audio.AudioEffects;

import listeners.LayoutChangeListener;

import collections.CollectionUtils;

import com.pelnotra.arcmusic.R;

import java.util.ArrayList;
import java.util.List;

public final class EqualizerBandsView implements SeekBar.OnSeekBarChangeListener {
    public final ArrayList<String> bandNames;
    public final TextView[] bandValueViews;
    public final LinearLayout container;
    public final LayoutInflater inflater;
    /**
     * Seek bar maximum. Progress levelRange/2 stands for level 0, so progress p maps to level p -
     * levelRange/2.
     */
    public final int levelRange;
    public final PlayerCallbackAdapter host;
    /**
     * Levels passed to setLevels before the seek bars were inflated. The constructor's laid-out
     * path applies and clears them right after building the rows.
     */
    public List<? extends Number> pendingLevels;
    public final SeekBar[] seekBars;
    public final HorizontalScrollView scrollView;

    public EqualizerBandsView(LayoutInflater inflater, HorizontalScrollView scrollView, LinearLayout container, short[] bandLevels, ArrayList<String> bandNames, PlayerCallbackAdapter host) {
        host.getClass();
        this.inflater = inflater;
        this.scrollView = scrollView;
        this.container = container;
        this.bandNames = bandNames;
        this.host = host;
        this.seekBars = new SeekBar[bandNames.size()];
        this.bandValueViews = new TextView[bandNames.size()];
        // bandLevels holds the minimum at index 0 and the maximum at index 1, with missing entries
        // counting as 0. For {-1500, 1500} the range is 3000, and a maximum below the minimum
        // gives 0.
        Short min = bandLevels.length > 0 ? bandLevels[0] : null;
        int startLevel = min != null ? min.shortValue() : 0;
        Short max = 1 < bandLevels.length ? bandLevels[1] : null;
        int endLevel = max != null ? max.shortValue() : 0;
        this.levelRange = endLevel - startLevel >= 0 ? endLevel - startLevel : 0;
        // Band sizes depend on the scroll view's measured width. Rows are therefore built now only
        // if the view is laid out with no layout pending; otherwise the work waits for a layout
        // change listener.
        if (scrollView.isLaidOut() && !scrollView.isLayoutRequested()) {
            BandLayoutInfo layoutInfo = computeBandLayout(this);
            applyLayout(this, layoutInfo);
            List<? extends Number> pendingLevels = this.pendingLevels;
            if (pendingLevels != null) {
                this.pendingLevels = null;
                setLevels(pendingLevels);
                return;
            }
            return;
        }
        scrollView.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
    }

    public static final void applyLayout(EqualizerBandsView equalizerBandsView, BandLayoutInfo bandLayoutInfo) {
        LinearLayout linearLayout = equalizerBandsView.container;
        linearLayout.setPaddingRelative(bandLayoutInfo.paddingStart, linearLayout.getPaddingTop(), bandLayoutInfo.paddingEnd, linearLayout.getPaddingBottom());
        int i = 0;
        // Rows are inflated one per seekBars slot, in band order. Views are stored back at the
        // same index, and each bar is tagged with that index so onProgressChanged can tell which
        // band moved.
        for (SeekBar seekBar : equalizerBandsView.seekBars) {
            int i2 = i + 1;
            View inflate = equalizerBandsView.inflater.inflate(com.pelnotra.arcmusic.R.layout.layout_equalizer_band, linearLayout, false);

            ((Object[])equalizerBandsView.bandValueViews)[i] = inflate.findViewById(R.id.eqBandLevel);
            ((TextView) inflate.findViewById(R.id.eqBandName)).setText((CharSequence) equalizerBandsView.bandNames.get(i));
            SeekBar seekBar2 = (SeekBar) inflate.findViewById(R.id.eqBandSeekbar);
            seekBar2.setTag(i);
            seekBar2.setMax(equalizerBandsView.levelRange);
            seekBar2.setOnSeekBarChangeListener(equalizerBandsView);
            ((Object[])equalizerBandsView.seekBars)[i] = seekBar2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bandLayoutInfo.bandWidth, -2);

            // The last band gets no end margin, so n bands use n-1 gaps.
            if (i < equalizerBandsView.seekBars.length - 1) {
                layoutParams.setMarginEnd(bandLayoutInfo.bandGap);
            }
            inflate.setLayoutParams(layoutParams);
            linearLayout.addView(inflate);
            i = i2;
        }
    }

    /**
     * Fits five bands and four gaps into the scroll view's content width. Resource sizes are kept
     * when everything fits; otherwise the gaps shrink first and then the padding.
     */
    public static final BandLayoutInfo computeBandLayout(EqualizerBandsView equalizerBandsView) {
        int dimensionPixelSize = equalizerBandsView.inflater.getContext().getResources().getDimensionPixelSize(com.pelnotra.arcmusic.R.dimen.equalizer_band_width);
        int dimensionPixelSize2 = equalizerBandsView.inflater.getContext().getResources().getDimensionPixelSize(com.pelnotra.arcmusic.R.dimen.equalizer_band_gap);
        int paddingStart = equalizerBandsView.container.getPaddingStart();
        int paddingEnd = equalizerBandsView.container.getPaddingEnd();
        int width = equalizerBandsView.scrollView.getWidth() - equalizerBandsView.scrollView.getPaddingStart();
        int paddingEnd2 = equalizerBandsView.scrollView.getPaddingEnd();
        int i = width - paddingEnd2;
        if (i < 0) {
            i = 0;
        }
        int bandsWidth = dimensionPixelSize * 5;
        int paddingTotal = paddingStart + paddingEnd;
        // Shrink the gaps first; if the bands still don't fit, drop the gaps and centre the bands.
        if (i < bandsWidth + paddingTotal + (dimensionPixelSize2 * 4)) {
            // Example with band 100, gap 20 and padding 16+16. A width of 560 needs 612, so spare
            // is 60 and 60-32 = 28 leaves gaps of 7. A width of 510 gives spare 10 and 10-32 < 0,
            // so gaps become 0 and padding 5 and 5.
            int spare = i - bandsWidth;
            int i2 = spare - paddingTotal;
            if (i2 >= 0) {
                dimensionPixelSize2 = i2 / 4;
            } else {
                if (spare < 0) {
                    spare = 0;
                }
                paddingStart = spare / 2;
                paddingEnd = spare - paddingStart;
                dimensionPixelSize2 = 0;
            }
        }
        return new BandLayoutInfo(dimensionPixelSize, dimensionPixelSize2, paddingStart, paddingEnd);
    }

    public final void setLevels(List<? extends Number> list) {
        list.getClass();
        // A list whose size differs from the band count is ignored without error.
        if (list.size() != this.seekBars.length) {
            return;
        }
        // If any bar is not inflated yet, the whole list is kept for later, replacing any earlier
        // pending list.
        for (SeekBar seekBar : this.seekBars) {
            if (seekBar == null) {
                this.pendingLevels = list;
                return;
            }
        }
        int i = 0;
        for (SeekBar seekBar2 : this.seekBars) {
            if (seekBar2 != null) {
                // Level to progress: with max 3000, level -600 becomes progress 900. Out-of-range
                // levels are clamped to 0..max.
                int max = seekBar2.getMax() / 2;
                int c = CollectionUtils.coerceIn(list.get(i).intValue() + max, 0, seekBar2.getMax());
                int shortValue = list.get(i).shortValue();
                TextView[] textViewArr = this.bandValueViews;
                if (textViewArr[i] != null) {
                    // Labels show the level divided by 100, truncated toward zero, so -650 shows
                    // -6.
                    textViewArr[i].setText(String.valueOf(shortValue / 100));
                }
                // The animated setProgress also calls onProgressChanged with fromUser false, which
                // rewrites the label from the clamped progress.
                seekBar2.setProgress(c, true);
            }
            i++;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        Object tag = seekBar.getTag();
        tag.getClass();
        // Throws if the tag is missing or is not an Integer, so only bars built by applyLayout may
        // use this listener.
        int intValue = (Integer) tag;
        int max = progress - (seekBar.getMax() / 2);

        TextView[] textViewArr = this.bandValueViews;
        if (textViewArr[intValue] != null) {
            textViewArr[intValue].setText(String.valueOf(max / 100));
        }
        if (fromUser) {
            EqualizerSheet equalizerSheet = (EqualizerSheet) this.host.target;
            EqualizerSession session = equalizerSheet.equalizerSession;
            if (session != null) {
                if ((AudioEffects) session.q == null) {
                    session = null;
                }
                if (session == null) {
                    return;
                }
                // Dragging a band while a named preset is selected switches the selection to -100
                // and saves every band reported by the effects' band count as cp0, cp1, and so on.
                // While already at -100, only the moved band is saved.
                boolean z = equalizerSheet.presetIndex == -100;
                if (!z) {
                    equalizerSheet.presetIndex = -100;
                    // The preset listener is detached around check so this selection change does
                    // not trigger preset handling.
                    equalizerSheet.getBinding().radioGroup.setOnCheckedChangeListener(null);
                    equalizerSheet.getBinding().radioGroup.check(-100);
                    equalizerSheet.getBinding().radioGroup.setOnCheckedChangeListener(equalizerSheet.presetCheckListener);
                    AudioEffects audioEffects = (AudioEffects) session.q;
                    int bandCount = audioEffects != null ? audioEffects.getBandCount() : 0;
                    int i3 = 0;
                    while (i3 < bandCount) {
                        EqualizerBandsView equalizerBandsView = equalizerSheet.bandsView;
                        int level = equalizerBandsView != null && equalizerBandsView.seekBars[i3] != null ? equalizerBandsView.seekBars[i3].getProgress() - (equalizerBandsView.seekBars[i3].getMax() / 2) : 0;

                        AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("cp" + i3, level).apply();
                        i3++;
                    }
                    AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("preset", -100).apply();
                } else {
                    AppGlobals.getAppContext().getSharedPreferences("music_equalizer", 0).edit().putInt("cp" + intValue, max).apply();
                }
                // With the switch on, a drag at -100 sets just this band on the Equalizer, while a
                // drag from a preset re-applies the whole equalizer. With the switch off, turning
                // it on fires the sheet's toggle listener, which saves enable and applies all
                // effects.
                if (equalizerSheet.getBinding().switchControl.isChecked()) {
                    if (z) {
                        AudioEffects effects = EqualizerSession.o();
                        if (effects != null) {
                            Equalizer equalizer = effects.equalizer;
                            if (equalizer != null) {
                                // setBandLevel can throw runtime exceptions such as
                                // IllegalStateException; they are swallowed, so the drag is simply
                                // dropped.
                                try {
                                    equalizer.setBandLevel((short) intValue, (short) max);
                                } catch (RuntimeException ignored) {
                                }
                            }
                        }
                        return;
                    }
                    AudioEffects effects2 = EqualizerSession.o();
                    if (effects2 != null) {
                        effects2.applyEqualizer();
                    }
                } else {
                    equalizerSheet.getBinding().switchControl.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }
}
