package app.playback3

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Kinds 0-4 of ActionSuspendLambda (a queue command's send with its local fallback, a resume query's timeout,
 * a metadata query's timed load, a track reload and a session command), moved out as they stood: nothing
 * creates those kinds (PlaybackController.execute and SessionController run the commands now). Kept out of
 * the build (README).
 */
class ActionSuspendLambdaServiceKinds {

	suspend fun invokeQueueCommand(command: QueueCommand, controller: PlaybackController): CommandResult {
		val applyLocally = controller.applyLocally
		val binding = controller.binding

		// Bump the revision and drop the snapshot for these commands.
		if (listOf(
				QueueCommand.Next,
				QueueCommand.Previous,
				QueueCommand.Shuffle,
				QueueCommand.Clear,
				QueueCommand.Reload,
				QueueCommand.Stop,
			).contains(command) || command is QueueCommand.Load
		) {
			controller.revision += 1L
			controller.snapshot = null
		}

		// SetVolume goes straight to the session only while the session is ACTIVE. Every other
		// command is always sent directly.
		if (command !is QueueCommand.SetVolume || binding.session.state.value.status == ConnectionState.ACTIVE) {
			val result = binding.send(command)
			// Only a successful Stop waits for the session release. Every other result is returned
			// as is.
			if (command != QueueCommand.Stop || result !is CommandResult.Success) {
				return result
			}

			val sessionId = binding.session.state.value.sessionId
			// Waits up to 15000 ms for the release, then publishes the session id.
			controller.binding.awaitRelease(sessionId, 15000L)
			controller.releases.tryEmit(sessionId)
			return result
		}

		if (binding.session.state.value.status == ConnectionState.INACTIVE) {
			applyLocally(command.value)
			// The status is read again because it may have changed while the command was applied
			// locally.
			if (binding.session.state.value.status == ConnectionState.INACTIVE) {
				return controller.localResult()
			}
		}

		val result = binding.send(command)
		// Falls back to local handling only on NotConnected. Other failures are returned to the
		// caller.
		if (result !is CommandResult.NotConnected) {
			return result
		}

		applyLocally(command.value)
		return controller.localResult()
	}

	suspend fun invokeTimeout(owner: SessionController, job: Job, query: ResumeQuery, requestId: Long) {
		delay(owner.resumeTimeout)

		// The timeout has no effect if the query already finished.
		if (!job.isActive) {
			return
		}

		job.cancel(null)
		owner.events.send(
			ResumeQueryResult(query, requestId, null, IllegalStateException("Resume query timed out"))
		)
	}

	suspend fun invokeTimedLoad(
		owner: SessionController,
		query: MetadataQuery,
		service: PlaybackService,
		requestId: Long,
	) {
		var result: MetadataResult? = null
		try {
			result = withTimeout(1000L) { service.resolve(query, requestId) }
		} catch (e: CancellationException) {
			// Only the timeout is absorbed and sends a null result. Outer cancellation is
			// rethrown, so nothing is sent.
			if (e !is TimeoutCancellationException) {
				throw e
			}
		} catch (e: Exception) {
			// A failed query is reported with a null result.
		}

		owner.events.send(MetadataQueryResult(query, result))
	}

	suspend fun invokeReload(track: TrackState, handler: SessionHandler): TrackData {
		// The generation is captured before the read so a newer load can be detected afterwards.
		val generation = track.generation
		val data = track.source.read()

		handler.refresh(track)

		// Only keep the data if no newer load started in the meantime.
		if (generation == track.generation) {
			track.data = data
		}

		return data
	}

	suspend fun invokeSessionCommand(
		service: PlaybackService,
		request: SessionRequest,
		requestId: Long,
		command: SessionCommand,
	): Any? {
		// Throws IllegalStateException if there is no current session, its token differs, or it
		// has no handler.
		val session = checkNotNull(service.currentSession?.takeIf { it.token == request.token })
		val handler = checkNotNull(session.handler)

		return withContext(handler.dispatcher) {
			handler.execute(requestId, request, command)
		}
	}

}
