package components

import generated.GeneratedComponent

typealias GeneratedComponentManager = generated.GeneratedComponentManager

/** The component kept across an activity's configuration changes. */
interface RetainedComponent : GeneratedComponent
