/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.bloomengine;

public class DataBindingInfo {
}
