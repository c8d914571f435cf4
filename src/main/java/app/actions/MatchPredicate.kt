/*
 * Tests an argument against a stored string: mode 0 compares the argument itself, and any other
 * mode compares a Pair's first element.
 */
package app.actions

class MatchPredicate(
    private val expected: String,
    private val mode: Int,
) : Function1<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        return when (mode) {
            0 -> {
                p1 as String? == expected
            }

            else -> {
                val route = p1 as Pair<*, *>
                route.first == expected
            }
        }
    }
}
