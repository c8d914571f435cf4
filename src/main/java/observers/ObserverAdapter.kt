package observers

typealias ObserverAdapter = app.observers.ObserverAdapter
