package host

import androidx.lifecycle.ViewModelStoreOwner

/** An activity whose view model store keeps its retained component. */
interface ComponentHost : ViewModelStoreOwner
