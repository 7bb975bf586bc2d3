/*
 * Holds app-wide compile-time constants: display durations, the log tag, tab count, FCM topic
 * name, server and web-page endpoints, list positions for the More screen, key strings, and the
 * string codes for water level.
 */
package com.app.bloomengine.util

object Const {
    const val SUCCESS_DISPLAY_LENGTH = 2000

    /**
     * Duration passed to AppMsg.Style by both CommonHelper banners.
     */
    const val LENGTH_SHORT_INFO = 2500
    const val TAG = "plantdev21 :: "
    const val TAB_COUNT = 2

    /**
     * Both subscribeToTopic and unsubscribeToTopic use this topic, so changing it leaves devices
     * that subscribed earlier on the old topic.
     */
    const val SUBSCIPTE_TOPIC = "bloomengineApp"
    const val POPUP_SHOW : Long = 3000

    const val ROOT_URL = "https://api.sprout.example/"
    const val SERVER_URL = "https://api.sprout.example/api/"
    const val TERM_URL = "https://api.sprout.example/views/mobile/Terms.html"
    const val PRIVACY_URL = "https://api.sprout.example/views/mobile/Privacy.html"
    const val MENUAL_URL = "https://api.sprout.example/views/mobile/Manual.html"
    const val MENUAL_URL_EN = "https://api.sprout.example/views/mobile/Manual_en.html"
    const val LICENSE_URL = "https://api.sprout.example/views/mobile/Licence.html"

    //More layout
    const val POSITION_MANUAL = 3
    const val POSITION_LICENSE = 4
    const val POSITION_PRIVACY = 5
    const val POSITION_USE = 6

    const val pushId = "curruentPushId"
    const val currentMember = "currentMember"
    const val currentDeviceInfo = "currentDeviceInfo"

    /**
     * The codes are strings, and setWaterLevel in CommonHelper returns them directly.
     */
    const val WATER_EMPTY = "0"          //물 없음
    const val WATER_LACK = "1"           //물 부족
    const val WATER_ENOUGH = "2"         //물이 충분함
    const val WATER_FULL = "3"           //물이 가득차있음
}
