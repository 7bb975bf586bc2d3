/*
 * Acts as the app's single Application object: it starts Joda time, the Kakao SDK and logging, and
 * holds app-wide state. Member and device state are stored as Gson JSON strings in a private
 * SharedPreferences file. Each getter reopens that file and decodes it. Each device setter reads
 * the whole CurrentDeviceModel, changes one field and writes it back with apply(). The BLE device
 * and network module live only in companion fields in memory. onCreate must run before any
 * stored-state accessor, because it sets the lateinit preference fields.
 */
package com.app.bloomengine.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.login.KakaoSDKAdapter
import com.app.bloomengine.util.network.NetworkModuleInterface
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.kakao.auth.KakaoSDK
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import net.danlew.android.joda.JodaTimeAndroid

class BloomEngineApp : Application() {

    /**
     * Companion fields are shared by the whole process; reading sharedPreference or
     * PREFERENCE_NAME before onCreate throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var sharedPreference: SharedPreferences
        lateinit var PREFERENCE_NAME: String
        private var instance: BloomEngineApp? = null
        var networkModule : NetworkModuleInterface? = null
        var currentBleDevice : BleDevice? = null

        /**
         * Returns the instance set in onCreate and throws while it is null, which is before
         * onCreate and after onTerminate clears it.
         */
        fun getGlobalContext(): BloomEngineApp {
            return instance ?: throw IllegalStateException("This Application does not inherit com.app.BloomEngine")
        }

        // Property and function forms of the members above, as the screens call them
        val globalContext: BloomEngineApp @JvmName("globalContextProperty") get() = getGlobalContext()
        @JvmName("networkModuleFunction") fun getNetworkModule() = networkModule

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        JodaTimeAndroid.init(this)

        KakaoSDK.init(KakaoSDKAdapter())
        Logger.addLogAdapter(AndroidLogAdapter())

        // The file is named after the package, and the current* readers reopen it by this same
        // name, so writes and reads meet in one file.
        PREFERENCE_NAME = packageName
        sharedPreference = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    fun savePushId(pushId: String) {
        var id: String = pushId
        if (TextUtils.isEmpty(id))
            id = ""

        val preference = sharedPreference.edit()
        preference.putString("curruentPushId", id)
        preference.apply()
    }

    /**
     * Returns the stored id, or "" when the key is absent or holds an empty string.
     */
    fun currentPushId(): String {
        val pref = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        return if (!TextUtils.isEmpty(pref.getString("curruentPushId", null)))
            pref.getString("curruentPushId", null)
        else
            ""
    }

    /**
     * A non-empty MEM_ID subscribes through CommonHelper, and a null or empty one unsubscribes;
     * the model is saved in either case.
     */
    fun saveMemberInfo(memberModel: MemberModel) {
        if (!memberModel.MEM_ID.isNullOrEmpty()) {
            CommonHelper.subscribeToTopic()
        } else {
            CommonHelper.unsubscribeToTopic()
        }
        val preference = sharedPreference.edit()
        preference.putString("currentMember", Gson().toJson(memberModel))
        preference.apply()
    }

    /**
     * Falls back to a default MemberModel when nothing is stored, so callers never receive null.
     */
    fun currentMemberInfo(): MemberModel {
        val pref = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        var memberModel = MemberModel()
        if (pref.getString("currentMember", null) != null) {
            memberModel = Gson().fromJson(pref.getString("currentMember", null), MemberModel::class.java)
        }
        return memberModel
    }

    fun saveCurrentInfo(currentModel: CurrentDeviceModel) {
        val preference = sharedPreference.edit()
        preference.putString("currentDeviceInfo", Gson().toJson(currentModel))
        preference.apply()
    }

    /**
     * Every device-state accessor below goes through this, so each call parses the stored JSON
     * again and gets a fresh object.
     */
    fun currentDeviceInfo(): CurrentDeviceModel {
        val pref = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

        var currentModel = CurrentDeviceModel()
        if (pref.getString("currentDeviceInfo", null) != null) {
            currentModel = Gson().fromJson(pref.getString("currentDeviceInfo", null), CurrentDeviceModel::class.java)
        }
        return currentModel
    }

    /**
     * Kept only in the companion field, so it is lost when the process ends.
     */
    fun saveBleDevice(bleDevice: BleDevice) {
        currentBleDevice = bleDevice
    }

    fun currentBleDevice(): BleDevice? {
        return currentBleDevice
    }

    /**
     * When flowerInfo is null, the safe call skips the assignment and the unchanged model is
     * written back.
     */
    fun saveMacAddr(macAddress: String) {
        val model = currentDeviceInfo()
        model.flowerInfo?.DEV_MAC = macAddress
        saveCurrentInfo(model)
    }

    /**
     * Returns "" when flowerInfo is missing or its DEV_MAC is null or empty.
     */
    fun currentMacAddr(): String {
        val model = currentDeviceInfo()
        return if (model.flowerInfo?.DEV_MAC.isNullOrEmpty()) {
            ""
        } else {
            model.flowerInfo?.DEV_MAC!!
        }
    }

    fun saveFlowerInfo(info: DeviceInfoModel) {
        val currentModel = currentDeviceInfo()
        currentModel.flowerInfo = info
        saveCurrentInfo(currentModel)
    }

    fun currentFlowerInfo(): DeviceInfoModel {
        val currentModel = currentDeviceInfo()
        return currentModel.flowerInfo ?: DeviceInfoModel()
    }

    /**
     * Stops the BLE scan and clears the instance; an exception here is printed and logged, and
     * super.onTerminate still runs.
     */
    override fun onTerminate() {
        try {
            BleUtil2.stopScan()
            instance = null
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
        }
        super.onTerminate()
    }

    /**
     * Null until setType has stored a value.
     */
    val type : String? get() {
        val currentModel = currentDeviceInfo()
        return currentModel.deviceType
    }

    fun setType(type : String) {
        val currentModel = currentDeviceInfo()
        currentModel.deviceType = type
        saveCurrentInfo(currentModel)
    }

    fun setLedInt(led : Int) {
        val currentModel = currentDeviceInfo()
        currentModel.currentLedInt = led
        saveCurrentInfo(currentModel)
    }

    fun getLedInt() : Int? {
        val currentModel = currentDeviceInfo()
        return currentModel.currentLedInt
    }

    fun setModeInt(mode : Int) {
        val currentModel = currentDeviceInfo()
        currentModel.currentModeInt = mode
        saveCurrentInfo(currentModel)
    }

    fun getModeInt() : Int? {
        val currentModel = currentDeviceInfo()
        return currentModel.currentModeInt
    }

    /**
     * toByte keeps only the low 8 bits, so 240 (0xF0) and 496 (0x1F0) both give true; with no
     * stored mode, null never equals the byte, so the result is false.
     */
    fun isAutoMode() : Boolean {
        return getModeInt()?.toByte() == 0xF0.toByte()
    }

    fun getLockInt() : Int? {
        val currentModel = currentDeviceInfo()
        return currentModel.currentLockInt
    }

    fun setLockInt(lock : Int) {
        val currentModel = currentDeviceInfo()
        currentModel.currentLockInt = lock
        saveCurrentInfo(currentModel)
    }

    /**
     * Same low-byte comparison as isAutoMode: 1 and 257 give true, and a missing value gives
     * false.
     */
    fun isLockInfo() : Boolean {
        return getLockInt()?.toByte() == 0x01.toByte()
    }

    // Property forms of the accessors above, as most screens and services read them
    val ledInt: Int? @JvmName("ledIntProperty") get() = getLedInt()
    /**
     * The setter uses !!, so assigning null throws NullPointerException instead of clearing the
     * stored value.
     */
    var modeInt: Int? @JvmName("modeIntProperty") get() = getModeInt()
        set(value) = setModeInt(value!!)
    var lockInt: Int? @JvmName("lockIntProperty") get() = getLockInt()
        set(value) = setLockInt(value!!)
    val isAutoMode: Boolean @JvmName("isAutoModeProperty") get() = isAutoMode()
    val isLockInfo: Boolean @JvmName("isLockInfoProperty") get() = isLockInfo()

    fun isConnected() : Boolean? {
        val currentModel = currentDeviceInfo()
        return currentModel.deviceConnected
    }

    /**
     * Same read-modify-write as the other device setters: each call rewrites the whole stored
     * device JSON.
     */
    fun setConneted(connected : Boolean) {
        val currentModel = currentDeviceInfo()
        currentModel.deviceConnected = connected
        saveCurrentInfo(currentModel)
    }

    fun setBleDevice(bleDevice: BleDevice) {
    }

}
