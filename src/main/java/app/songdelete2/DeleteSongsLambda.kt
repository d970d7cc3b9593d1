/*
 * Runs the file part of DeleteViewModel's delete. Mode 0 counts the songs as already deleted and
 * tries the files; any other mode counts nothing and tries every target as a file.
 */
package app.songdelete2

import android.content.Context

internal class DeleteSongsLambda(private val mode: Int,
                                private val viewModel: DeleteViewModel,
                                private val context: Context) {
    suspend operator fun invoke() {
        if (mode == 0) {
            viewModel.deleteFiles(context, viewModel.songs, viewModel.files)
        } else {
            viewModel.deleteFiles(context, emptyList(), viewModel.getTargets() as List<SongDeleteTarget>)
        }
    }
}
