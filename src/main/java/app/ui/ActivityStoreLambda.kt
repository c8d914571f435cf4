package app.ui

import owner.ViewModelOwnerHolder

// Supplies the owner's view model store (taskType 0) or its default view model factory
class ActivityStoreLambda(
    val owner: ViewModelOwnerHolder,
    val taskType: Int
) : Function0<Any?> {
    /**
     * Every taskType other than 0 returns the default factory.
     */
    override fun invoke(): Any? {
        when(taskType) {
            0 -> return (owner.viewModelStore)
            else -> return (owner.defaultViewModelProviderFactory)
        }
    }
}
