package app.songdelete2

private class FileFilterLambda(private val owner: LegacyStorageDeleteFragment) {
    suspend operator fun invoke() {
        val deleted: ArrayList<SongDeleteTarget> = ArrayList()
        val failed: ArrayList<SongDeleteTarget> = ArrayList()
        val iterator = owner.targets.iterator()
        while (iterator.hasNext()) {
            val song = iterator.next() as SongDeleteTarget
            // Only an explicit true counts as deleted. False or null sends the song to the failed
            // list.
            if (DocumentFileHelper.URI_RESOLVER.deleteFile(owner.requireContext(), song) == true) {
                deleted.add(song)
                continue
            }
            failed.add(song)
        }
        owner.startDelete(deleted, failed)
    }
}
