/*
 * Builds an immutable chain of coroutine context elements in which each node pairs one element
 * with everything to its left. Lookups walk from the right end toward the leftmost node, fold
 * visits elements from the left, and minusKey rebuilds only the nodes it must. Equality ignores
 * order: it compares element counts and checks membership by key.
 */
package coroutines

import java.io.Serializable

class CombinedContext(
    val left: CoroutineContext,
    val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    /**
     * Iterates rather than recursing, and the first match counting from the right end wins.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost node is not combined, so its own get gives the final answer.
                return next[key]
            }
        }
    }

    /**
     * The left part is folded first, so operation sees elements from leftmost to rightmost.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match here drops only this node and returns left as it is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed, so the same instance is returned.
            newLeft === left -> this
            // Collapses to the bare element instead of keeping a node whose left side is empty.
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Starts at 2 for this element plus the leftmost node, e.g. CombinedContext(CombinedContext(a,
     * b), c) gives 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = if (cur.left is CombinedContext) { size++; cur.left } else return size
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() &&
            other.containsAll(this)

    private fun contains(element: CoroutineContext.Element): Boolean =
        this[element.key] == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return contains(next as CoroutineContext.Element)
        }
    }

    /**
     * Adds up to the sum of every element's hash, so it does not depend on order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * For elements a and b this gives "[a, b]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
