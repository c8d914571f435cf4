package navigation

import android.view.View
import app.actions.ResultCallback
import com.rennevik.mypersepolis.presentation.view.fragment.bottomnavigation.home.HomeFragment

/**
 * Hands an observed value on for a fragment; kind 1 is the home screen's user information, which
 * ResultCallback case 1 shows through callback or answers with its error message.
 */
class FragmentCallback(
    private val kind: Int,
    private val fragment: Any?,
    private val callback: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // The load is over whatever its outcome, so the home screen's progress goes.
                (fragment as HomeFragment).binding?.loadingProgress?.visibility = View.GONE
                ResultCallback(1, fragment, callback)(value)
            }
        }
    }
}
