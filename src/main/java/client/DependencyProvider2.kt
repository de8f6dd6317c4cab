/*
 * A ScreenStateSource constructed from ClientDependencies; it declares no members of its own.
 */
package client

class DependencyProvider2(dependencies: ClientDependencies) : ScreenStateSource
