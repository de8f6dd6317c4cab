/*
 * Thrown by PresenterHolder when the presenter is read before initPresenter.
 */
package summer.android

class PresenterNotInitializedYet : IllegalStateException("presenter not initialized yet")
