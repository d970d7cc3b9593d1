package app.library2

import android.widget.TextView

/** Shows a sort on a list's sort button: the sort's name with its direction arrow at the end. */
fun bindSortButton(button: TextView, labelRes: Int, arrowRes: Int) {
    button.setText(labelRes)
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrowRes, 0)
}
