package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.RatePromptAction
import app.coroutines3.MusicPrefsHelper
import app.coroutines3.RatePromptState

/**
 * The rate sheet's two steps, with the bodies of the merged lambda kinds RateBottomSheet built them from
 * (app.collection.ClickHandler 19 with app.menu.MultiActionHandler 4, app.playback.PlaybackTask 13; nothing else
 * builds those kinds).
 *
 * The play button: the prompt is not shown again; five stars open the store page (the store app first, then
 * any handler of the URL), fewer the feedback mail with the ticked tags; the sheet closes once something opened.
 */
class RateSubmitClickListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val sheet: RateBottomSheet) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val context = sheet.requireContext().applicationContext
        synchronized(MusicPrefsHelper.INSTANCE) {
            MusicPrefsHelper.saveRatePromptState(
                context, RatePromptState.copy(MusicPrefsHelper.loadRatePromptState(context), 0L, 0, 0L, 7)
            )
        }
        val action = if (sheet.rating >= 5) RatePromptAction.PlayStore else RatePromptAction.FeedbackEmail
        // Reported before any intent is launched, so it is recorded even if nothing opens.
        sheet.reportDismiss(action)
        var opened = false
        when (action) {
            RatePromptAction.PlayStore -> {
                val storeUrl = "https://play.google.com/store/apps/details?id=" +
                    sheet.requireContext().packageName.removeSuffix(".debug")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                intent.setPackage("com.android.vending")
                opened = try {
                    sheet.startActivity(intent)
                    true
                } catch (storeMissing: ActivityNotFoundException) {
                    try {
                        sheet.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                        true
                    } catch (browserMissing: ActivityNotFoundException) {
                        false
                    }
                }
            }
            RatePromptAction.FeedbackEmail -> {
                val tags = sheet.selectedTags.joinToString(" ") { it.mailText }
                opened = com.bumptech.glide.c_2.z(sheet.requireContext(), tags)
            }
            else -> {}
        }
        if (opened) {
            sheet.dismiss()
        }
    }
}

/** The end of a tag-area height animation: the kept animator is dropped, then onEnd runs. */
class RateAnimationEnd(
    private val sheet: RateBottomSheet,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onEnd: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        sheet.animator = null
        onEnd()
        return Unit
    }
}
