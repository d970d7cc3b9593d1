/*
 * Drives one of two UI pieces, chosen by the constructor, and reuses the same Object fields for
 * both. Built with an image button, it is a show/hide button tied to a RecyclerView: attach
 * registers a scroll listener, show and hide animate the button in or out, and unbind or detach
 * tear that wiring down. Built with a PlayerBinding and an activity, it resolves theme text and
 * tint colors once, then switches the compact title and artist colors as setExpansion reports
 * panel expansion. Each method casts fields to its own mode's types, so it must only be called in
 * that mode.
 */
package app.connection;

import app.collection.ClickHandler;
import app.functions.Task;
import androidx.core.graphics.ColorUtils;
import app.library3.CounterHolder;
import app.list.Backend;
import app.main.CompactTextColors;
import app.main.MiniControlColors;
import app.main.PanelState;
import app.menu.MultiActionHandler;
import app.motion.TaskDispatcher;
import app.ui.binding.PlayerBinding;
import app.util.CollectionUtils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;
import com.google.android.material.color.MaterialColors;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.util.ArrayList;

public final class CollectionController {

  /**
   * The AppCompatImageButton or PlayerBinding passed to the constructor; every method casts it
   * back to that type.
   */
  public final Object host;
  /**
   * Button mode: the attached RecyclerView or null. Binding mode: the collapsed-state
   * CompactTextColors.
   */
  public Object target;
  /**
   * Button mode: a MultiActionHandler, replaced by the shouldHide function given to attach.
   * Binding mode: the MiniControlColors read by applyTint.
   */
  public Object tintStates;

  /**
   * Button mode: a CounterHolder until attach stores the function that show invokes on the list.
   * Binding mode: the last PanelState applied, null at first so the first applyState always runs.
   */
  public Object state;

  /**
   * Button mode: whether the button is marked shown, letting show and hide skip repeat work.
   * Binding mode: set by the first applyTint so tints are applied once.
   */
  public boolean tintApplied;

  /**
   * Button mode: the scroll listener from attach, kept so unbind can remove it. Binding mode: the
   * text colors used whenever the panel is not collapsed.
   */
  public Object secondaryColors;

  public CollectionController(final AppCompatImageButton button) {
    this.host = button;
    this.tintStates = new MultiActionHandler(29);

    this.state = new CounterHolder(0);

    // Start hidden: transparent, shifted down 32 dp (64 px at density 2) and gone, the same state
    // hide(false) leaves.
    button.setAlpha(0f);
    button.setTranslationY(32 * button.getResources().getDisplayMetrics().density);
    button.setVisibility(View.GONE);
    button.bringToFront();
    button.setOnClickListener(new ClickHandler(22, this));
  }

  public CollectionController(PlayerBinding binding, MainActivity context) {
    this.host = binding;

    // ---- Text colors ----
    int titleColor = context.getColor(R.color.pure_black_alpha80);
    // Each color starts from a fixed resource and is replaced by the theme attribute when the
    // theme defines it.
    Integer tc = MaterialColors.getColorOrNull(context,
        R.attr.appColorOnSurface);
    if (tc != null) titleColor = tc;

    int artistColor = context.getColor(R.color.pure_black_alpha60);
    Integer ac = MaterialColors.getColorOrNull(context,
        R.attr.appColorOnSurfaceVariant);
    if (ac != null) artistColor = ac;

    this.target = new CompactTextColors(titleColor, artistColor);

    int titleSecondary = binding.root.getContext()
        .getColor(R.color.pure_white);
    Integer tos = MaterialColors.getColorOrNull(
        binding.root.getContext(),
        R.attr.appColorOnSurface);
    if (tos != null) titleSecondary = tos;

    int artistSecondary = binding.root.getContext()
        .getColor(R.color.pure_white_alpha40);
    Integer aos = MaterialColors.getColorOrNull(
        binding.root.getContext(),
        R.attr.appColorOnSurfaceTertiary);
    if (aos != null) artistSecondary = aos;

    this.secondaryColors =
        new CompactTextColors(titleSecondary, artistSecondary);

    // ---- Tints ----
    ColorStateList ic = ColorStateList.valueOf(titleColor);

    // Progress tint is the title color at 80% alpha, 0.80 × 255 = 204; the track below uses 10%,
    // where 25.5 rounds to 26.
    ColorStateList p =
        ColorStateList.valueOf(
            ColorUtils.setAlphaComponent(
                titleColor, MathKt.roundToInt(CollectionUtils.clamp(0.80f, 0f, 1f) * 255)));

    ColorStateList pt =
        ColorStateList.valueOf(
            ColorUtils.setAlphaComponent(
                titleColor, MathKt.roundToInt(CollectionUtils.clamp(0.10f, 0f, 1f) * 255)));

    this.tintStates = new MiniControlColors(ic, p, pt);

    // Runs before tintApplied is ever set, so the tints take effect; later calls return early.
    applyTint();        // always applies once
    // Expansion 0 maps to COLLAPSED, and because state is still null the collapsed colors are
    // written to the views.
    setExpansion(0f);   // initializes state
  }

  /**
   * Visibility follows the attached list: with no list, or when the function stored in state
   * returns true for it, the button is hidden instead.
   */
  public void show(final boolean animate) {
    RecyclerView listView = (RecyclerView) target;
    if (listView == null) {
      hide(animate);
      return;
    }

    if ((Boolean) ((kotlin.jvm.functions.Function1) state).invoke(listView)) {
      hide(animate);
      return;
    }

    if (tintApplied) return;
    tintApplied = true;

    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    // Stop any running animation before forcing the shown state.
    button.animate().cancel();
    button.setVisibility(View.VISIBLE);

    if (!animate) {
      button.setAlpha(1f);
      button.setTranslationY(0f);
      return;
    }

    button
        .animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(180)
        .start();
  }

  public void applyState(final PanelState state) {
    final PlayerBinding binding = (PlayerBinding) host;
    // Same state as last time, so the text colors are already right.
    if (this.state == state) return;
    this.state = state;

    // Only COLLAPSED uses the primary colors; every other state uses the secondary pair.
    CompactTextColors cfg =
        (state == PanelState.COLLAPSED) ?
            (CompactTextColors) target :
            (CompactTextColors) secondaryColors;

    binding.tvTitleCompact.setTextColor(cfg.title);
    binding.tvArtistCompact.setTextColor(cfg.artist);
  }

  public void applyTint() {
    final MiniControlColors colors = (MiniControlColors) tintStates;
    final PlayerBinding binding = (PlayerBinding) host;
    final ProgressBar progressBar = binding.miniProgress;
    if (tintApplied) return;
    tintApplied = true;

    binding.btnMiniPlayPause.setImageTintList(colors.icon);
    binding.btnMiniQueue.setImageTintList(colors.icon);

    progressBar.setProgressTintList(colors.progress);
    progressBar.setProgressBackgroundTintList(colors.progressTrack);
  }

  public void attach(RecyclerView recyclerView,
      final kotlin.jvm.functions.Function1 shouldHide,
      final kotlin.jvm.functions.Function1 canScrollVertically) {

    // Callbacks are stored first so the show call below uses the new ones even when the list is
    // unchanged.
    this.tintStates = shouldHide;
    this.state = canScrollVertically;

    // Same list as before: keep the existing listener and just re-evaluate visibility without
    // animation.
    if (recyclerView == (RecyclerView) target) {
      show(false);
      return;
    }

    // Switching lists: remove the old listener and hide the button before binding the new one.
    unbind();

    // A null list leaves the controller unbound with the button hidden.
    if (recyclerView == null) return;

    final Backend listener = new Backend(2, this);

    recyclerView.addOnScrollListener(listener);

    this.target = recyclerView;
    this.secondaryColors = listener;

    show(false);
  }

  public void hide(final boolean animate) {
    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    // Returns only when the button is neither marked shown nor visible, so a visible but unmarked
    // button still gets hidden.
    if (!tintApplied && button.getVisibility() != View.VISIBLE) return;
    tintApplied = false;

    button.animate().cancel();

    if (!animate) {
      button.setAlpha(0f);
      button.setTranslationY(32 * button.getResources().getDisplayMetrics().density);
      button.setVisibility(View.GONE);
      return;
    }

    // Fades out and slides down 32 dp over 180 ms; the end step goes to a TaskDispatcher built
    // with this controller and the button.
    button
        .animate()
        .alpha(0f)
        .translationY(32 * button.getResources().getDisplayMetrics().density)
        .setDuration(180)
        .withEndAction(new TaskDispatcher(this, 16, button))
        .start();
  }

  /**
   * Unbinds the list and hides instantly, then stops animation and drops the click listener.
   */
  public void detach() {
    this.unbind();

    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    button.animate().cancel();
    button.setOnClickListener(null);
  }

  public void setExpansion(final float intPanelExpansion) {
    // Clamps to 0..1 and splits at 0.5: 0.49 gives COLLAPSED, while 0.5 and 1.2 give EXPANDED.
    final PanelState newPanelState =
        CollectionUtils.clamp(intPanelExpansion, 0f, 1f) >= 0.5f ? PanelState.EXPANDED
            : PanelState.COLLAPSED;

    applyState(newPanelState);
  }

  /**
   * Removes the scroll listener only when both list and listener are known, then clears both
   * fields and hides without animation.
   */
  public void unbind() {
    final RecyclerView listView = (RecyclerView) target;
    final Backend listener = (Backend) secondaryColors;

    if (listView != null && listener != null) {
      listView.removeOnScrollListener(listener);
    }

    this.target = null;
    this.secondaryColors = null;

    hide(false);
  }

}
