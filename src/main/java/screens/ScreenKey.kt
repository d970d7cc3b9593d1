package screens

/** The screen a view is logged as. */
typealias ScreenKey = app.analytics.ScreenType
