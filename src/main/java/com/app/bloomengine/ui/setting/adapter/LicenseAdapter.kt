/*
 * Declares an empty class with no members or behaviour.
 */
package com.app.bloomengine.ui.setting.adapter

class LicenseAdapter {
}
