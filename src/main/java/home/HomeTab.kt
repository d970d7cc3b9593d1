package home

/** The home screen's tabs. */
typealias HomeTab = app.library3.SearchSession
