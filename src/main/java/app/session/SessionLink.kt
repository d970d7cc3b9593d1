package app.session

/** The gapless link under the name the link's commit step gives it. */
typealias SessionLink = app.link.SystemLink
