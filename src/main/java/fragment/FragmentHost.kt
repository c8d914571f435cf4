package fragment

import base.BaseActivity

/** The activity a fragment is attached to. */
class FragmentHost(@JvmField val activity: BaseActivity)
