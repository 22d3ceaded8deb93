/*
 * Immutable paging state where each transition returns a modified copy, so callers must keep the
 * returned value.
 */
package app.galtezo.axie.infinity.common.utils

data class PaginationState(
    val page: Int = 0,
    val pageSize: Int = 10,
    val isLoading: Boolean = false,
    val isFinished: Boolean = false,
) {

    fun nextPage() = copy(page = page + 1)

    fun setIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun finish() = copy(isFinished = true)

    /**
     * Here pageSize is the count just loaded: 7 of a configured 10 marks paging finished, while a
     * full 10 clears the flag.
     */
    fun finishIfLastPage(pageSize: Int) = copy(isFinished = pageSize < this.pageSize)

    val canRequestNextPage: Boolean
        get() = !isLoading && !isFinished
}
