/*
 * Holds four mutable pump hour and minute pairs and an integer count, each visible within the
 * module.
 */
package com.app.bloomengine.util.eventbus

class BLResultPumpEvent (internal var hour1: Int, internal var min1: Int, internal var hour2: Int, internal var min2: Int, internal var hour3: Int, internal var min3: Int, internal var hour4: Int, internal var min4: Int, internal var cnt: Int)
