/*
 * Declares ScreenStateSource, an empty interface with no members to implement.
 */
package client

interface ScreenStateSource
