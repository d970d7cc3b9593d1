package app.rating

/** One star of the rate sheet: the picture and the word shown while it is the chosen rating. */
class RateItem(val icon: Int, val label: Int)
