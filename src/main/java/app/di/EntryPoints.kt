package app.di

/** What an activity component hands out through its retained component. */
interface ActivityComponentEntryPoint

/** What a retained component hands out for its lifecycle. */
interface RetainedLifecycleEntryPoint

/** What a fragment component is built from. */
interface FragmentComponentEntryPoint
