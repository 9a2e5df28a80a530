/*
 * A list head that always reports itself active and prints as "List{Active}[...]", listing only
 * the TAa entries met while stepping from f() through g() until the walk returns to this node.
 */
package unnamed

class ActiveNodeList : eCa(), KAa {
    override val isActive: Boolean get() = true
    override fun b(): ActiveNodeList = this
    override fun toString(): String = toStateString("Active")

    fun toStateString(state: String): String {
        val result = StringBuilder()
        result.append("List{")
        result.append(state)
        result.append("}[")
        var first = true
        var node = f() as LockFreeLinkedListNode
        while (node != this) {
            if (node is TAa<*>) {
                // A separator goes before every printed entry except the first, so entries a and b
                // print as "a, b".
                if (first) first = false else result.append(", ")
                result.append(node)
            }
            node = node.g()
        }
        result.append("]")
        return result.toString()
    }
}
