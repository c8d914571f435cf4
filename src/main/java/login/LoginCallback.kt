package login

typealias LoginCallback = auth.UserLoginListener
typealias UserLoginListener = auth.UserLoginListener
