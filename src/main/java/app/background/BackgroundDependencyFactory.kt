package app.background

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Kind 0: the Glide request manager the app background loads its image with. */
class BackgroundDependencyFactory(private val context: Context, private val kind: Int) : () -> RequestManager {
    override fun invoke(): RequestManager = Glide.with(context)
}
