package app.bridge

import app.PresenterRef

/**
 * Host whose actions are kept until the view is attached.
 */
interface ExactlyOnceHost<TView: Any> : ActionHost<TView, PresenterRef<TView>>
