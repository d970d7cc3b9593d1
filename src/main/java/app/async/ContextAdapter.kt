package app.async

import android.content.Context

/** The context (with its kind) a playback engine controller is built with (AppServiceAdapter.createSession uses kind 3). */
class ContextAdapter(val kind: Int, val context: Context)
