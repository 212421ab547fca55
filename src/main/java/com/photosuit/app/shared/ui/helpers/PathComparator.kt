package com.photosuit.app.shared.ui.helpers

/**
 * Orders background paths by name, ascending.
 */
object PathComparator : Comparator<String> {
    override fun compare(first: String, second: String): Int = first.compareTo(second)
}
