// Stand-in for the entry object of firebase-common-ktx, whose served releases would pull newer
// Firebase libraries than the app's; the extensions beside it hand on to the served Firebase classes.
package com.google.firebase.ktx

object Firebase
