/*
 * List helpers that never mutate and always return a new list; most locate items by comparing a
 * key produced by a selector function, and updateItemIndexed uses the position instead.
 */
package app.galtezo.axie.infinity.common.utils

fun <T, A> List<T>.replaceItem(with: T, by: (T) -> A): List<T> = run {
    // Every item whose key equals the key of with is replaced, so duplicate keys are all replaced;
    // if nothing matches, an equal copy is returned.
    val o = by(with)

    map {

        when (by(it)) {
            o -> with

            else -> it
        }
    }
}

fun <T, A> List<T>.updateItem(by: A, search: (T) -> A, update: (T) -> T): List<T> = run {

    map {

        when (search(it)) {
            by -> update(it)
            else -> it
        }
    }
}

fun <T, A> List<T>.updateOrInsertItem(by: A, search: (T) -> A, item: T): List<T> = run {
    // If any item matches, all matching items are replaced in place; otherwise item is appended at
    // the end.
    val found = firstOrNull { search(it) == by } != null
    if (found) map {
        when (search(it)) {
            by -> item
            else -> it
        }
    }
    else plus(listOf(item))
}

fun <T> List<T>.updateItemIndexed(index: Int, update: (T) -> T): List<T> = run {
    mapIndexed { iteratedIndex: Int, it: T ->
        when (iteratedIndex) {
            // An index outside 0 until size matches nothing, so the result equals the original
            // list.
            index -> update(it)
            else -> it
        }
    }
}

fun <T, A> List<T>.removeItem(by: A, search: (T) -> A): List<T> = run {

    filter { search(it) != by }
}

fun <T> List<T>.removeItemIf(f: (T) -> Boolean): List<T> = run {
    filterNot { f(it) }
}

/**
 * For example, a list of size 2 filled to size 5 calls with(0), with(1) and with(2).
 */
fun <T> List<T>.fillUntilSize(size: Int, with: (Int) -> T): List<T> = run {
    if (this.size < size) {
        // filler items are indexed from 0, not from the current size
        plus(List(size - this.size) { index -> with(index) })
    } else {
        this
    }
}
