package h.a

import h.a.a.h_2
import h.a.a.j_2

class y0 : h_2(), m0 {
    override fun l(): y0? = this
    override fun k(): Boolean = true

    /**
     * The detailed form is built only when v.b is set.
     */
    override fun toString(): String = if (v.b) a("Active") else super.toString()

    // Describes the t0 nodes of this list under the given state.
    fun a(state: String): String {
        val sb = StringBuilder()
        sb.append("List")
        sb.append("{")
        sb.append(state)
        sb.append("}")
        sb.append("[")
        var first = true
        var cur = this.a() as j_2
        // The list is circular, so the walk ends when it returns to this head node.
        while (cur != this) {
            if (cur is t0) {
                // Only t0 nodes are printed, and commas go between them alone.
                if (first) first = false else sb.append(", ")
                sb.append(cur)

            }
            cur = cur.c()
        }
        sb.append("]")
        return sb.toString()
    }
}
