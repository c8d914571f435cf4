package z5

/** kotlinx.coroutines' CoroutineScope under the name its callers use. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
