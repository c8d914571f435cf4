package c0

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** androidx.core's ResourcesCompat font loading under the name its callers use. */
object q_2 {
    /**
     * The font resource id as a Typeface. The remaining arguments are those of ResourcesCompat's
     * internal loadFont; the public getFont needs none of them.
     */
    @JvmStatic
    fun b(
        context: Context, id: Int, value: TypedValue, style: Int, callback: ResourcesCompat.FontCallback?,
        isRequestFromLayoutInflator: Boolean, isCachedOnly: Boolean
    ): Typeface? = ResourcesCompat.getFont(context, id)
}
