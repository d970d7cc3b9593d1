/*
 * Shows a five-star rating bottom sheet whose icon, texts, button and stars follow the chosen
 * rating. updateUi maps the rating to a feedback category. Only when that category changes does it
 * rebuild the tag chips and resize the chip area through animateHeight. Any running height
 * animation is kept in animator, so a later rebuild or view destruction can cancel it. On
 * dismissal, reportDismiss logs the prompt result at most once per instance.
 */
package app.rating

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsLogger
import app.analytics.DestinationParam
import app.analytics.MusicRatePromptEvent
import app.analytics.RatePromptAction
import app.analytics.TriggerTimingParam
import app.anim.AnimatorEndListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheetFragment
import app.binding.stateLoader
import app.rating.RateSubmitClickListener as ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.rating.RateAnimationEnd as PlaybackTask
import com.google.android.material.chip.Chip
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.databinding.BottomSheetMusicRateBinding

class RateBottomSheet : BaseBottomSheetFragment(R.layout.bottom_sheet_music_rate) {
    val binding by stateLoader(BottomSheetMusicRateBinding::bind)
    /**
     * 0 means no star has been chosen yet. Ratings 1 to 5 index ratingItems at rating - 1.
     */
    @JvmField var rating = 0
    /**
     * Holds the last category built, so chips are rebuilt only when the category changes.
     */
    var feedbackType = Backend.NONE
    /**
     * Keeps insertion order. It is cleared on every category change.
     */
    @JvmField val selectedTags = LinkedHashSet<RateTag>()
    val inflater by lazy(LazyThreadSafetyMode.NONE) { LayoutInflater.from(requireContext()) }
    @JvmField var animator: ValueAnimator? = null
    var resultSent = false

    /**
     * The animator is cancelled before super tears down the view, so its update listener no longer
     * resizes views after they are gone.
     */
    override fun onDestroyView() {
        this.animator?.cancel()
        this.animator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        starViews.forEachIndexed { index, textView ->
            textView.contentDescription = getString(ratingItems[index].label)
            // Each star's listener receives its 0-based index.
            textView.setOnClickListener(PositionClickListener(this, index))
        }
        this.binding.playButton.setOnClickListener(
            ClickHandler(
                19,
                this
            )
        )
        // On the first call, rating 0 maps to NONE, which equals the initial feedbackType. So the
        // chip block is skipped, and only the icon, texts, button and stars are set.
        updateUi(false)
    }

    // A non-zero theme passed in the arguments wins over the default theme
    override fun getTheme(): Int =
        (arguments?.getInt("arg_theme_res_id") ?: 0).takeIf { it != 0 } ?: super.getTheme()

    /**
     * The dialog is built with the theme resolved by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SheetDialog(requireContext(), theme)

    fun animateHeight(view: View, fromHeight: Int, toHeight: Int, animate: Boolean, onEnd: () -> Unit) {
        // Takes the instant path when animation is off or there is nothing to animate. It sets the
        // final height, hides the frame only when collapsed to 0, and calls onEnd synchronously.
        if (!animate || fromHeight == toHeight) {
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = toHeight
            view.layoutParams = layoutParams
            this.binding.frame.alpha = if (toHeight == 0) 0.0f else 1.0f
            onEnd()
        } else {
            val valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight)
            valueAnimator.duration = 240L
            valueAnimator.interpolator = interpolator
            // The update listener receives both end heights. onEnd runs only from the end
            // listener.
            valueAnimator.addUpdateListener(HeightAnimatorListener(view, this, toHeight, fromHeight))
            valueAnimator.addListener(AnimatorEndListener(PlaybackTask(this, 13, onEnd)))
            valueAnimator.start()
            // Stored after start so that updateUi or onDestroyView can cancel it later.
            this.animator = valueAnimator
        }
    }

    fun updateUi(animate: Boolean) {
        val binding = this.binding
        // Rating 0 gives index -1 and so null, which falls back to the mail icon and the generic
        // label.
        val item = ratingItems.getOrNull(this.rating - 1)
        val feedback = when (this.rating) {
            in 1..3 -> Backend.QUALITY
            4 -> Backend.SUGGESTION
            else -> Backend.NONE
        }
        // For example, going from 2 to 3 stars stays QUALITY and keeps the chips and selections.
        // Going from 3 to 4 switches to SUGGESTION and rebuilds them.
        if (feedback != this.feedbackType) {
            this.feedbackType = feedback
            // Because the set is emptied here, every chip created below starts unchecked.
            this.selectedTags.clear()
            val list = feedback.tags

            // Cancelled so an unfinished animation cannot keep resizing the cover while the new
            // one starts.
            animator?.cancel()
            animator = null

            // Measured before the rebuild, as the starting height. It is 0 when the cover is not
            // visible.
            val visibleHeight = if (binding.cover.visibility == View.VISIBLE) binding.cover.height else 0
            
            // Clear old chips
            binding.flow.referencedIds.forEach { id ->
                binding.frame.findViewById<View?>(id)?.let { binding.frame.removeView(it) }
            }
            // The flow must no longer reference ids whose views were just removed.
            binding.flow.setReferencedIds(intArrayOf())
            
            // Add new chips
            val ids = list.map { tag ->
                val chip = inflater.inflate(R.layout.item_music_rate_tag_chip, binding.frame, false) as Chip
                // A fresh id lets the flow helper reference the chip.
                chip.id = View.generateViewId()
                chip.text = getString(tag.label)
                chip.isChecked = selectedTags.contains(tag)
                chip.setOnCheckedChangeListener(TagCheckListener(this, tag))
                binding.frame.addView(chip)
                chip.id
            }
            binding.flow.setReferencedIds(ids.toIntArray())

            if (list.isEmpty()) {
                // With no tags, the cover shrinks to 0 and CollapseViewTask runs when that
                // finishes.
                animateHeight(binding.cover, visibleHeight, 0, animate, CollapseViewTask(binding, 0))
            } else {
                binding.cover.visibility = View.VISIBLE
                // Pins the cover at its starting height. A cover that was hidden starts at 0 with
                // a transparent frame.
                if (visibleHeight == 0) {
                    binding.frame.alpha = 0.0f
                    val layoutParams = binding.cover.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = 0
                    binding.cover.layoutParams = layoutParams
                } else {
                    val layoutParams = binding.cover.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = visibleHeight
                    binding.cover.layoutParams = layoutParams
                }
                // Deferred with post, so the runnable runs only after this call returns and the
                // new chips are in place. It receives the starting height.
                binding.cover.post(PreviewLayoutRunnable(this, binding, visibleHeight, animate))
            }
        }

        val imageView = binding.artist
        val materialButton = binding.playButton
        imageView.setImageResource(item?.icon ?: R.drawable.img_rate_mail)
        binding.album.setText(item?.label ?: R.string.your_feedback_is_very_important_to_us)
        // 5 stars asks for a store rating, 1 to 4 asks for feedback, and 0 shows the invitation
        // text.
        binding.bitrate.setText(
            if (this.rating >= 5) R.string.could_you_rate_us_five_stars_on_play_store
            else if (this.rating > 0) R.string.could_you_give_us_feedback
            else R.string.rating_us_would_be_a_great_honor
        )
        // The button stays disabled and dimmed to 0.2 until a star is chosen.
        materialButton.isEnabled = this.rating > 0
        materialButton.alpha = if (this.rating > 0) 1.0f else 0.2f
        materialButton.setText(if (this.rating >= 5) R.string.rate_on_play_store else R.string.feedback)
        
        // For example, with rating 3, stars 0 to 2 are activated and only index 2 is selected.
        this.starViews.forEachIndexed { index, textView ->
            textView.isActivated = index < this.rating
            textView.isSelected = index == this.rating - 1
        }
    }

    // Sends the pending prompt result only once per sheet
    fun reportDismiss(action: RatePromptAction) {
        if (this.resultSent) return
        this.resultSent = true
        // The source is shared state. It is cleared once used, so no later sheet can log it again.
        // With no source, nothing is logged, but the sheet still counts as sent.
        val source = MusicRatePromptEvent.currentSource ?: return
        MusicRatePromptEvent.currentSource = null
        AnalyticsLogger.logEvent(
            MusicRatePromptEvent.instance,
            mapOf(
                TriggerTimingParam.instance to source,
                DestinationParam.instance to action
            )
        )
    }

    /**
     * A new list is built on every access. Its order matches ratingItems.
     */
    val starViews: List<AppCompatTextView>
        get() = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)

    override fun onDismiss(di: DialogInterface) {
        // If a result was already reported, this call does nothing.
        reportDismiss(RatePromptAction.Dismiss)
        super.onDismiss(di)
    }

    companion object {
        /**
         * A single interpolator shared by every height animation.
         */
        val interpolator: PathInterpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
        val ratingItems: List<RateItem> = listOf(
            RateItem(R.drawable.img_rate_bad, R.string.bad),
            RateItem(R.drawable.img_rate_pool, R.string.poor),
            RateItem(R.drawable.img_rate_fair, R.string.fair),
            RateItem(R.drawable.img_rate_good, R.string.good),
            RateItem(R.drawable.img_rate_excellent, R.string.excellent)
        )
    }
}
