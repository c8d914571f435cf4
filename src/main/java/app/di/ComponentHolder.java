/*
 * Mutable holder for a SavedStateHandle, passed to ActivityRetainedViewModel alongside its
 * component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ComponentHolder {
     public SavedStateHandle savedStateHandle;
}
