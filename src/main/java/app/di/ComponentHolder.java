package app.di;

import state.StateHandle;

/**
 * savedStateHandle starts null and is only ever set from outside.
 */
public final class ComponentHolder {
     public StateHandle savedStateHandle;
}
