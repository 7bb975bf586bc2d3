/*
 * Declares an empty class that has no members, state or behavior.
 */
package com.app.bloomengine.retrofit

class BLSaveDataService
