package preferences

typealias PreferencesInitializer = common.PreferencesProvider
