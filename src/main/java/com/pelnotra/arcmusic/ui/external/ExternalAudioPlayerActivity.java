/*
 * Runs a full-screen player for audio handed to the app from outside through an intent. onCreate
 * binds the views, hooks up the buttons, the back callback and the seek bar, and starts two
 * lifecycle coroutines. It then shows a neutral "preparing" screen and passes the launch intent to
 * handleIntent. Each intent, including later ones from onNewIntent, cancels the previous load,
 * resets the view model and starts a new load coroutine tagged with a fresh loadToken. Stopping
 * the activity cancels the loads, stops playback and finishes it, so the player never outlives its
 * screen. A failure goes through showPlayFailed, which shows a toast and closes the screen.
 */
package com.pelnotra.arcmusic.ui.external;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.color.MaterialColors;
import com.pelnotra.arcmusic.R;

import app.coroutines.AppGlobals;
import app.coroutines.BackCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import databinding.ExternalPlayerBinding;

import draw.PreDrawListener;

import jvm.NullSafeEquals;

import lazy.LazyArgument;

import app.audio.AudioPlayerViewModel;
import app.audio.ExternalAudioClickListener;
import app.audio.IntentMediaResolver;
import app.audio.PlayableChecker;
import app.audio.ExternalPlayerLaunchCoroutine;
import app.audio.ExternalPlayerTimeoutCoroutine;
import app.audio.ViewModelInitializer;

import equalizer.SeekBarChangeListener;

import time.TimeUtils;

import app.util2.ToastUtils;


public final class ExternalAudioPlayerActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each lazy builds its value on the first getValue call; the three share this activity's
     * lifetime.
     */
    public final LazyArgument lazyViewModel;
    public final LazyArgument lazyStateHolder;
    public final LazyArgument lazySupplier;
    public ExternalPlayerBinding binding;
    /**
     * Holds the current load coroutine; handleIntent replaces it and onStop cancels it.
     */
    public Job loadJob;
    /**
     * Launched once in onCreate and cancelled and cleared by showPlayFailed.
     */
    public Job playbackJob;
    /**
     * Started in onCreate; onStop and onDestroy both cancel it, and cancelling a job that has
     * already ended does nothing.
     */
    public Job observeJob;
    /**
     * Rises by one for each new intent and again on stop, so any load begun earlier no longer
     * holds the current value.
     */
    public int loadToken;
    public boolean isStopped;
    public boolean isLoading;
    /**
     * Registered on the root's view tree in onCreate; it stays there until removePreDrawListener
     * clears it.
     */
    public PreDrawListener preDrawListener;

    public ExternalAudioPlayerActivity() {
        super();
        // The index passed to ViewModelInitializer picks which object it builds; getMediaResolver
        // casts index 0's value and getViewModel casts index 1's value.
        this.lazyStateHolder = new LazyArgument(new ViewModelInitializer(this, 0));
        this.lazySupplier = new LazyArgument(PlayableChecker::new);
        this.lazyViewModel = new LazyArgument(new ViewModelInitializer(this, 1));
    }

    public final AudioPlayerViewModel getViewModel() {
        return (AudioPlayerViewModel) this.lazyViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and becomes the content view only after every
        // required child is found.
        View view = this.getLayoutInflater().inflate(R.layout.activity_external_audio_player, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.artworkContainer;
        // Containers such as this one are only checked for presence and are not kept in the
        // binding; for example, if tvState were missing, id would hold R.id.tvState when the chain
        // falls through to the throw.
        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.artworkContainer) != null) {
            id = R.id.btnClose;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (closeButton != null) {
                id = R.id.btnPlayPause;
                ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnPlayPause);
                if (playPauseButton != null) {
                    id = R.id.dialogContainer;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dialogContainer) != null) {
                        id = R.id.imgArtwork;
                        ImageView artwork = (ImageView) ViewBindings.findChildViewById(view, R.id.imgArtwork);
                        if (artwork != null) {
                            id = R.id.progressGroup;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.progressGroup) != null) {
                                id = R.id.seekProgress;
                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekProgress);
                                if (seekBar != null) {
                                    id = R.id.textGroup;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.textGroup) != null) {
                                        id = R.id.timeRow;
                                        LinearLayout timeRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                R.id.timeRow);
                                        if (timeRow != null) {
                                            id = R.id.tvDuration;
                                            TextView duration = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvDuration);
                                            if (duration != null) {
                                                id = R.id.tvPosition;
                                                TextView position = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvPosition);
                                                if (position != null) {
                                                    id = R.id.tvState;
                                                    TextView stateText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvState);
                                                    if (stateText != null) {
                                                        id = R.id.tvSubtitle;
                                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvSubtitle);
                                                        if (subtitle != null) {
                                                            id = R.id.tvTitle;
                                                            TextView title = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvTitle);
                                                            if (title != null) {
                                                                FrameLayout root;
                                                                // The binding must be assigned before anything
                                                                // below, since every later step reads this.binding.
                                                                this.binding = new ExternalPlayerBinding(root = (FrameLayout) view,
                                                                        closeButton, playPauseButton, artwork, seekBar, timeRow,
                                                                        duration, position, stateText, subtitle, title);
                                                                this.setContentView(root);
                                                                // Clears the stop flag each time the activity is
                                                                // created.
                                                                this.isStopped = false;
                                                                PreDrawListener listener = this.preDrawListener = new PreDrawListener(this, 1);
                                                                ExternalPlayerBinding binding = this.binding;
                                                                if (binding == null) {
                                                                    NullSafeEquals.throwUninitialized("binding");
                                                                    throw null;
                                                                }

                                                                binding.root.getViewTreeObserver().addOnPreDrawListener(listener);
                                                                // Launched into the lifecycle scope, so it is
                                                                // cancelled automatically when the activity is
                                                                // destroyed, even if onStop is skipped.
                                                                this.observeJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                        new ExternalPlayerTimeoutCoroutine(this, 0));
                                                                binding = this.binding;
                                                                if (binding == null) {
                                                                    NullSafeEquals.throwUninitialized("binding");
                                                                    throw null;
                                                                }

                                                                binding.closeButton.setOnClickListener(new ExternalAudioClickListener(this, 0));
                                                                binding = this.binding;
                                                                if (binding == null) {
                                                                    NullSafeEquals.throwUninitialized("binding");
                                                                    throw null;
                                                                }

                                                                binding.playPauseButton.setOnClickListener(new ExternalAudioClickListener(this, 1));
                                                                // Registered with this activity as the lifecycle
                                                                // owner, so the callback is active only while the
                                                                // activity is at least started.
                                                                this.getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 3, false));
                                                                binding = this.binding;
                                                                if (binding == null) {
                                                                    NullSafeEquals.throwUninitialized("binding");
                                                                    throw null;
                                                                }

                                                                binding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(1, this));
                                                                Job job = this.playbackJob;
                                                                // In a fresh activity the field is still null here;
                                                                // the cancel stops a second playback coroutine from
                                                                // running next to an older one.
                                                                if (job != null) {
                                                                    job.cancel(null);
                                                                }

                                                                this.playbackJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                        new ExternalPlayerTimeoutCoroutine(this, 2));
                                                                // The screen shows its reset state before the first
                                                                // load starts, so stale text or artwork never
                                                                // appears.
                                                                this.showPreparingState();
                                                                this.handleIntent(this.getIntent());
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onStop() {
        // Incremented before the cancels. For example, a load that began with token 4 sees the
        // value 5 from here on and can no longer count as the newest.
        this.loadToken++;
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }

        job = this.observeJob;
        if (job != null) {
            job.cancel(null);
        }

        // Playback is stopped and the activity finished on every stop. Backgrounding the app
        // therefore ends the external player instead of leaving audio running.
        this.getViewModel().playback.stop();
        this.finish();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Removed here rather than in onStop, because the view tree stays attached until the
        // activity is destroyed.
        this.removePreDrawListener();
        Job job = this.observeJob;
        if (job != null) {
            job.cancel(null);
        }

        super.onDestroy();
    }

    public final void handleIntent(Intent intent) {
        // The token is taken before anything else, so the coroutine launched below carries the
        // value that is current at that moment, for example 3 after two earlier intents.
        int token = ++this.loadToken;
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }

        // Resetting the view model and the screen before the launch keeps state from the previous
        // intent from showing while the new one loads.
        this.getViewModel().reset();
        this.showPreparingState();
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ExternalPlayerLaunchCoroutine(this, intent, token));
    }

    public final void removePreDrawListener() {
        PreDrawListener listener = this.preDrawListener;
        // A null field means the listener was never added or was already removed, so repeated
        // calls do nothing.
        if (listener == null) {
            return;
        }

        ExternalPlayerBinding binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        ViewTreeObserver viewTreeObserver = binding.root.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws IllegalStateException on removal, so
        // the removal is skipped in that case.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(listener);
        }

        // Clearing the field makes a later call return early at the null check.
        this.preDrawListener = null;
    }

    public final void loadPlaceholderArtwork() {
        ExternalPlayerBinding binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        RequestManager requestManager = Glide.with(binding.root);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        ImageView artwork = binding.artwork;
        // Clearing the Glide request for the view cancels any pending artwork load, so a late
        // result cannot replace the placeholder set next.
        requestManager.clear(artwork);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.artwork.setImageResource(R.drawable.ic_music);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        ImageView tintedArtwork = binding.artwork;
        Integer color = MaterialColors.getColorOrNull(this, R.attr.appColorOnSurfaceVariant);
        // If the theme lacks the attribute, the tint falls back to 0, which is a fully transparent
        // colour.
        tintedArtwork.setImageTintList(ColorStateList.valueOf(color != null ? color.intValue() : 0));
    }

    public final void showPreparingState() {
        this.loadPlaceholderArtwork();
        ExternalPlayerBinding binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.stateText.setText(R.string.preparing_audio);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.title.setText(R.string.preparing_audio);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.subtitle.setText(null);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.subtitle.setMaxLines(1);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        // The value 8 is View.GONE, so the state line takes no space while preparing; the 0 values
        // below are View.VISIBLE.
        binding.stateText.setVisibility(8);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.seekBar.setVisibility(0);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.timeRow.setVisibility(0);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.playPauseButton.setVisibility(0);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        // The play/pause button is shown but disabled, so it cannot be pressed until a load has
        // set up playback.
        binding.playPauseButton.setEnabled(false);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.seekBar.setProgress(0);
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        // Position and duration both show the formatted value of 0 milliseconds.
        binding.position.setText(TimeUtils.formatDuration(true, 0L));
        binding = this.binding;
        if (binding == null) {
            NullSafeEquals.throwUninitialized("binding");
            throw null;
        }

        binding.duration.setText(TimeUtils.formatDuration(true, 0L));
    }

    /** Turns intents into what the player can show (built once, with application-context helpers). */
    public final IntentMediaResolver getMediaResolver() {
        return (IntentMediaResolver) this.lazyStateHolder.getValue();
    }

    /** Tells whether a library file can be handed to the main player. */
    public final PlayableChecker getPlayableChecker() {
        return (PlayableChecker) this.lazySupplier.getValue();
    }

    /** The token of the newest load; a failing load closes the player only while it is the newest. */
    public final int getActiveRequestId() {
        return this.loadToken;
    }

    /** Ends the screen when its audio cannot be shown or played. */
    public final void closePlayer() {
        showPlayFailed(this);
    }

    /**
     * Static, with the activity passed in, so closePlayer and other callers share one path: the
     * playback coroutine is cancelled and cleared, the toast text is read through the application
     * context, and the activity finishes.
     */
    public static final void showPlayFailed(ExternalAudioPlayerActivity activity) {
        Job job = activity.playbackJob;
        if (job != null) {
            job.cancel(null);
        }

        activity.playbackJob = null;
        CharSequence text = AppGlobals.getAppContext().getText(R.string.play_failed);
        ToastUtils.showToast(text);
        activity.finish();
    }
}
