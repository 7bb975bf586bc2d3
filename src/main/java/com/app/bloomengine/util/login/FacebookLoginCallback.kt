/*
 * Declares a top-level function that has no parameters and an empty body.
 */
package com.app.bloomengine.util.login

fun getFacebookLoginCallback(){

}
