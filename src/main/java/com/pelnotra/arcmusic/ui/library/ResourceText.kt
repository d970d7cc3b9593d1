package com.pelnotra.arcmusic.ui.library

import android.content.Context
import app.resource.Resource

/** The message's text in the context's language (Resource.format). */
internal fun Resource.asString(context: Context): String = format(context)
