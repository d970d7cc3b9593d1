package app.player

import kotlin.coroutines.cancellation.CancellationException
import linking.LinkState
import model.Crossfade
import model.LinkOptions
import model.LinkTarget

/**
 * The second invoke of SyncTask (a gapless link of the prepared session to the current one),
 * moved out as it stood: no app caller reaches it; CrossfadeManager.linkStandby links the standby
 * slot now. Kept out of the build (README).
 */
internal object SyncTaskLinkKind {
    suspend operator fun invoke(
        controller: SessionController,
        target: LinkTarget,
        options: LinkOptions
    ): Crossfade {
        val source = controller.sessionFor(target.id)
        // Linking needs a prepared session for the same target that is already ready; otherwise
        // this throws IllegalStateException.
        val linked = checkNotNull(
            controller.preparedSession?.takeIf { it.target == target && it.isReady }
        )
        val backend = checkNotNull(source.backend as? LinkableBackend) {
            "Current backend cannot link"
        }
        check(linked.backend is LinkableBackend)
        // Only one link, crossfade or pending transfer may run at a time.
        check(
            controller.activeLink == null &&
                controller.crossfade == null &&
                controller.pendingTransfer == null
        )

        val link = LinkState(target, source, linked, options)
        // Registered before preparing, so the failure path can tell whether this link is still the
        // active one.
        controller.activeLink = link

        try {
            controller.prepare(linked)
            controller.runOn(
                source,
                LinkBlock(backend, linked, controller, link, source, options, null)
            )
            return link.result.await()
        } catch (e: CancellationException) {
            // Cancellation propagates without resetting the link.
            throw e
        } catch (e: Exception) {
            // Only tear the link down if it is still the active one.
            if (controller.activeLink === link) {
                controller.resetLink(true)
            }
            throw e
        }
    }
}
