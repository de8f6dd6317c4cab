package app.bridge

import app.PresenterRef

/**
 * Host whose actions only run while the view is attached; calls made without
 * an attached view are dropped.
 */
interface AttachedHost<TView: Any> : ActionHost<TView, PresenterRef<TView>>
