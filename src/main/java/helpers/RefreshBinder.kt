package helpers

import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.artwork.CoreUtils
import kotlinx.coroutines.flow.Flow

/** Pull-to-refresh on a tab's list (see CoreUtils). */
object RefreshBinder {
    /** A pull runs onRefresh in owner's lifecycle scope. */
    fun bindRefresh(layout: SwipeRefreshLayout, owner: LifecycleOwner, onRefresh: suspend () -> Unit) =
        CoreUtils.setupRefreshListener(layout, owner, onRefresh as Function1<*, *>)

    /** The spinner follows refreshing while owner's view lives. */
    fun bindRefreshing(layout: SwipeRefreshLayout, owner: LifecycleOwner, refreshing: Flow<*>) =
        CoreUtils.launchRefreshCollector(layout, owner, refreshing)
}
