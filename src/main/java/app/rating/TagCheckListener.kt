package app.rating

import android.widget.CompoundButton

/** Keeps the sheet's chosen tags in step with one tag chip. */
class TagCheckListener(private val sheet: RateBottomSheet, private val tag: RateTag) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) sheet.selectedTags.add(tag) else sheet.selectedTags.remove(tag)
    }
}
