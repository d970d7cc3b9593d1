package app.library2

import androidx.lifecycle.q_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest with one of the collector steps the coroutine hub q_2 holds for these screens (a
 * suspend lambda of one argument written as a Java class).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Flow<T>.collectLatest(step: q_2) = collectLatest(step as suspend (T) -> Unit)
