package retained

/** The lifecycle of a retained component: it ends when its view model is cleared. */
class RetainedLifecycle {
    var isCleared = false
        private set

    fun dispatchOnCleared() {
        isCleared = true
    }
}
