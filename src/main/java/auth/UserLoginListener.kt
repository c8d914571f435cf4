package auth

/** The activity that hosts login and registration. */
interface UserLoginListener

/** The component that injects RegisterFragment. */
interface RegisterFragmentInjector
