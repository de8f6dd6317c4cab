/*
 * A ResultMarker type whose constructor takes client dependencies but keeps no reference to them.
 */
package client

class ApiServiceFactory(dependencies: ClientDependencies) : ResultMarker {

}
