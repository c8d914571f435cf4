/*
 * Keeps the data binding class name callable. All of its static inflate and setContentView methods
 * come from ViewBinder, and the private constructor stops anyone making an instance.
 */
package androidx.databinding;

import binding.ViewBinder;

/**
 * Data binding's DataBindingUtil is not served here: this name is binding.ViewBinder.
 */
public final class DataBindingUtil extends ViewBinder {
    private DataBindingUtil() {
    }
}
