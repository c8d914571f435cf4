package com.bumptech.glide

/** Hilt's state checks under the name RegisterFragment uses. */
object Checks {
    /** Throws IllegalStateException with message unless condition holds. */
    fun ensure(condition: Boolean, message: String) = check(condition) { message }
}
