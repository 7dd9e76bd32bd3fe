package app.feedback.ui

// the loading page's parts call the page and its ad observer by these names
typealias SplashFragment = GameFragment
typealias ViewModelFactory = EventConsumer<Any?>
