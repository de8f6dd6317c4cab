package client

/**
 * MainView, MainPresenter and the main activity name a bottom tab so.
 */
typealias CartItem = Tab
