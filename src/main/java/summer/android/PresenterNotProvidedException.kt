/*
 * Thrown when a lifecycle callback needs a holder that bindPresenter never registered.
 */
package summer.android

class PresenterNotProvidedException : IllegalStateException("presenter in not provided")
