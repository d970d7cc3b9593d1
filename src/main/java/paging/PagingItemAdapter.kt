package paging

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import recycler.ViewHolderBase

/**
 * androidx PagingDataAdapter for the paged song lists' rows; submitPage hands a new page set on
 * to submitData.
 */
abstract class PagingItemAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    PagingDataAdapter<Any, ViewHolderBase>(diffCallback) {

    suspend fun submitPage(page: PagingData<Any>) = submitData(page)
}
