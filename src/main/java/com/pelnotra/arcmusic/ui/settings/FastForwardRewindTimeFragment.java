/*
 * Runs a settings screen with two groups of six radio rows: one group picks the fast-forward step
 * and the other picks the rewind step. Each row pairs a SeekInterval with a row view, a radio
 * button and a label. onViewCreated gives each row its label and a click callback through
 * bindOptions. It then reads both stored steps from the PlaybackSettings preferences and checks
 * the matching radio in each group through checkOption. The row lists are built again from the
 * binding on every call, so they can only be used while the view exists.
 */
package com.pelnotra.arcmusic.ui.settings;

import android.os.Bundle;
import android.view.View;

import app.analytics.ScreenType;
import app.coroutines.BaseTask;
import kotlin.collections.CollectionsKt;
import com.pelnotra.arcmusic.R;
import app.ui.common.AppHelpers;
import app.ui.binding.RadioSettingsBinding;
import app.state.StateHolder;
import kotlin.jvm.functions.Function1;
import app.artist.ClickHandler;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.main.VisibilityMode;
import app.main.VisibilityProvider;
import app.menu.BindingFactory;
import kotlin.reflect.KProperty;
import app.rating.SeekOptionRow;
import app.search.SearchActionFunction;
import app.coroutines3.SeekInterval;
import app.coroutines3.PlaybackSettings;

import java.util.Iterator;
import java.util.List;

public final class FastForwardRewindTimeFragment extends BaseTask implements VisibilityProvider {
    /**
     * Holds the property reference that getBinding passes to the StateHolder as the key for the
     * binding value.
     */
    public static final KProperty[] delegates = new KProperty[]{new PropertyReference1Impl(FastForwardRewindTimeFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentFastForwardRewindTimeBinding;", 0)};
    public final VisibilityMode barMode;
    /**
     * Starts at the default step and is replaced by the stored value in onViewCreated.
     */
    public SeekInterval fastForwardOption;
    public final StateHolder binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 2));
    public final ScreenType screen = ScreenType.FastForwardRewindTime;
    /**
     * Starts at the default rewind step and is replaced by the stored value in onViewCreated.
     */
    public SeekInterval rewindOption;

    public FastForwardRewindTimeFragment() {
        super(R.layout.fragment_fast_forward_rewind_time);

        this.barMode = VisibilityMode.HIDE;
        this.fastForwardOption = PlaybackSettings.DEFAULT_FAST_FORWARD_STEP;
        this.rewindOption = PlaybackSettings.DEFAULT_REWIND_STEP;
    }

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.barMode;
    }

    @Override
    public final ScreenType createTask() {
        return this.screen;
    }

    /**
     * Every call goes through the StateHolder and casts the result, so each of the builder methods
     * below does this lookup once per row view it reads.
     */
    public final RadioSettingsBinding getBinding() {
        KProperty kProperty = delegates[0];
        return (RadioSettingsBinding) binding.getValue(FastForwardRewindTimeFragment.this, kProperty);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getBinding().toolbar.setNavigationOnClickListener(new app.collection.ClickHandler(17, this));

        // Labels are set and click callbacks are wired before the stored values are read, so every
        // row is ready before any radio is checked.
        bindOptions(buildFastForwardOptions(), new SearchActionFunction(1, this, FastForwardRewindTimeFragment.class, "selectFastForwardOption", "selectFastForwardOption(Lcom/pelnotra/arcmusic/settings/PlaybackSeekStepOption;)V", 0, 0, 20));
        bindOptions(buildRewindOptions(), new SearchActionFunction(1, this, FastForwardRewindTimeFragment.class, "selectRewindOption", "selectRewindOption(Lcom/pelnotra/arcmusic/settings/PlaybackSeekStepOption;)V", 0, 0, 21));
        // Reads the stored steps under "fast_forward_step_seconds" and "rewind_step_seconds", and
        // falls back to the defaults when nothing is stored.
        this.fastForwardOption = PlaybackSettings.readSeekStep(PlaybackSettings.getPreferences(), "fast_forward_step_seconds", PlaybackSettings.DEFAULT_FAST_FORWARD_STEP);
        this.rewindOption = PlaybackSettings.readSeekStep(PlaybackSettings.getPreferences(), "rewind_step_seconds", PlaybackSettings.DEFAULT_REWIND_STEP);
        // Passing true makes each radio snap straight to its state, so the screen does not animate
        // its first check.
        checkOption(buildFastForwardOptions(), this.fastForwardOption, true);
        checkOption(buildRewindOptions(), this.rewindOption, true);
    }

    public final List<SeekOptionRow> buildFastForwardOptions() {
        // The list order is 5, 10, 15, 20, 30 and 60 seconds, but the view ids do not follow that
        // order: five seconds uses row5, ten to thirty seconds use row1 to row4, and sixty seconds
        // uses row6. Keep these pairings if the layout ids change.
        return CollectionsKt.listOf(new SeekOptionRow[]{new SeekOptionRow(SeekInterval.FIVE_SECONDS, getBinding().row5, getBinding().radio5, getBinding().label5), new SeekOptionRow(SeekInterval.TEN_SECONDS, getBinding().row1, getBinding().radio1, getBinding().label1), new SeekOptionRow(SeekInterval.FIFTEEN_SECONDS, getBinding().row2, getBinding().radio2, getBinding().label2), new SeekOptionRow(SeekInterval.TWENTY_SECONDS, getBinding().row3, getBinding().radio3, getBinding().label3), new SeekOptionRow(SeekInterval.THIRTY_SECONDS, getBinding().row4, getBinding().radio4, getBinding().label4), new SeekOptionRow(SeekInterval.SIXTY_SECONDS, getBinding().row6, getBinding().radio6, getBinding().label6)});
    }

    public final List<SeekOptionRow> buildRewindOptions() {
        // Rewind uses its own rows: five seconds uses row11, ten to thirty seconds use row7 to
        // row10, and sixty seconds uses row12.
        return CollectionsKt.listOf(new SeekOptionRow[]{new SeekOptionRow(SeekInterval.FIVE_SECONDS, getBinding().row11, getBinding().radio11, getBinding().label11), new SeekOptionRow(SeekInterval.TEN_SECONDS, getBinding().row7, getBinding().radio7, getBinding().label7), new SeekOptionRow(SeekInterval.FIFTEEN_SECONDS, getBinding().row8, getBinding().radio8, getBinding().label8), new SeekOptionRow(SeekInterval.TWENTY_SECONDS, getBinding().row9, getBinding().radio9, getBinding().label9), new SeekOptionRow(SeekInterval.THIRTY_SECONDS, getBinding().row10, getBinding().radio10, getBinding().label10), new SeekOptionRow(SeekInterval.SIXTY_SECONDS, getBinding().row12, getBinding().radio12, getBinding().label12)});
    }

    /**
     * Each row's label is built from its option's seconds value. For example, an option with
     * seconds 15 formats the short-duration string with "15". Each row's click listener receives
     * both the callback and that row.
     */
    public final void bindOptions(List<SeekOptionRow> list, Function1 task) {
        Iterator<SeekOptionRow> it = list.iterator();
        while (it.hasNext()) {
            SeekOptionRow option = it.next();
            option.label.setText(getString(R.string.seek_duration_seconds_short, String.valueOf(option.option.seconds)));
            option.row.setOnClickListener(new ClickHandler(task, option));
        }
    }

    /**
     * Each radio is checked only when its row's option is the same instance as the given one,
     * because the test is ==. If nothing matches, every radio in the list ends up unchecked. When
     * z is true, the radios skip their toggle animation.
     */
    public static void checkOption(List<SeekOptionRow> list, SeekInterval seekStepOption, boolean z) {
        for (SeekOptionRow seekOptionRow : list) {
            seekOptionRow.radio.setChecked(seekOptionRow.option == seekStepOption);
            if (z) {
                seekOptionRow.radio.jumpDrawablesToCurrentState();
            }
        }
    }
}
