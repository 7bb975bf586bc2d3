/*
 * Sends a device's current settings to a server through Retrofit calls built by
 * OkHttp3RetrofitManager, keyed by the device id given to the constructor. requestSaveInfo,
 * requestSaveMode and requestSaveLock read mode, lock and LED-byte state from
 * BloomEngineApp.globalContext when called, so that state must be updated before calling them. The
 * LED, LED-time and pump methods pass their string arguments through unchanged. Every request is
 * enqueued asynchronously and returns nothing to the caller: each listener sorts the response into
 * onCustomFailed or onCustomSuccess, and every outcome ends only in a debug log line.
 */
package com.app.bloomengine.service

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.retrofit.CustomResponseListener
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.util.CommonHelper

import retrofit2.Call
import retrofit2.Response

class BleSaveSevice {
    /**
     * Created once in the constructor and reused by every request method, so all calls on one
     * instance share the same Retrofit service.
     */
    var retrofitService: RetrofitService
    lateinit var context: Context
    /**
     * Sent as the first argument of every save call, so one instance only ever reports for the
     * device it was built with.
     */
    lateinit var devId: String

    /**
     * Fetches the service before storing the arguments; no network call happens until one of the
     * request methods runs.
     */
    constructor(context: Context, devId: String) {
        retrofitService = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
        this.devId = devId
        this.context = context
    }

    /**
     * Only delegates to CommonHelper.setWaterLevel, so any change to the water format sent to the
     * server belongs there.
     */
    private fun handleWaterLevel(water: Int): String {
        return CommonHelper.setWaterLevel(water)
    }

    /**
     * Combines the caller's pump count, water value and RGB flag with mode, lock and LED state
     * read from globalContext at call time, then enqueues one saveBLEInfo call. The method returns
     * before the server answers.
     */
    fun requestSaveInfo(PUMP_CNT: String, water: Int, RGB_LED_ONOFF: String) {
        var mode = "1"
        var lockInfo = "0"
        var rgbOnOff = ""
        var pumpCnt = ""

        // The mode is recomputed on every call, so a change to isAutoMode is sent only by the next
        // request.
        if (BloomEngineApp.globalContext.isAutoMode) {
            mode = "2"
        }

        // 보드 LED 상태 바이트가 0xFF 또는 0xF0 이면 켜짐(1), 그 외에는 꺼짐(2)
        val ledIntStr: String
        val ledInt = BloomEngineApp.globalContext.ledInt
        // Both sides are narrowed to a byte, so any value whose low eight bits are all set, such
        // as 255 or -1, takes this branch; a null ledInt is skipped.
        if (ledInt != null && ledInt.toByte() == 255.toByte()) {
            ledIntStr = "1"
        } else if (BloomEngineApp.globalContext.ledInt?.toByte() == 240.toByte()) {
            ledIntStr = "1"
        } else {
            ledIntStr = "2"
        }

        // The lock code defaults to "0" and becomes "1" only when isLockInfo is true; no other
        // value is ever sent.
        if (BloomEngineApp.globalContext.isLockInfo) {
            lockInfo = "1"
        }

        // When the argument is empty, rgbOnOff keeps its initial empty string, so the server
        // receives "" either way.
        if (!TextUtils.isEmpty(RGB_LED_ONOFF)) {
            rgbOnOff = RGB_LED_ONOFF
        }

        // An empty pump count is likewise sent as "".
        if (!TextUtils.isEmpty(PUMP_CNT)) {
            pumpCnt = PUMP_CNT
        }

        // The water value is converted before the call; only the converted string reaches the
        // server.
        val waterLevel = handleWaterLevel(water)

        // Arguments are positional strings, so their order must match the saveBLEInfo declaration
        // exactly; swapping two would send the wrong value under the wrong field with no compile
        // error.
        retrofitService.saveBLEInfo(
            devId, // 디바이스 ID
            mode, // 에코모드 코드값 ( 1:기본모드, 2:자동모드)
            lockInfo, // 잠금정보 (0:미잠금, 1:보드 잠금)
            pumpCnt, // 펌핑 카운트
            waterLevel, // 물양
            ledIntStr, // 보드 led 온오프 이미지 코드값 (1:켜짐, 2: 꺼짐)
            rgbOnOff // 블루투스 led 온오프값 (0:off , 1:on)
        )
            .enqueue(object : CustomResponseListener<HellobizResponseBody> {
                // 응답 코드가 500 이면 실패, 그 외에는 성공 처리
                override fun onResponse(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    // Every listener in this class uses the same tag for all its log lines, so the
                    // messages are the only way to tell the calls apart.
                    Log.d("devuser001", "response")
                    // A parsed body takes precedence: its code string decides the outcome, even
                    // when the HTTP status differs. For example, HTTP 200 with code "500" goes to
                    // onCustomFailed.
                    if (response.body() is HellobizResponseBody) {
                        if ((response.body() as HellobizResponseBody).code == "500") {
                            onCustomFailed(call, response)
                        } else {
                            onCustomSuccess(call, response)
                        }
                        // The return keeps a parsed body from also being judged by the HTTP status
                        // below.
                        return
                    }
                    // Reached only when the body is null. Only status 500 counts as failure, so a
                    // 404 with no body goes to onCustomSuccess, which then logs failure because
                    // the code is null.
                    if (response.code() == 500) {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                }

                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    // A failure is only logged; nothing is retried or reported back to the caller.
                    Log.d("devuser001", "블룸엔진 정보 저장 인터페이스 호출 실패")
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    try {
                        // Only a body code that parses to exactly 200 is logged as success. Null,
                        // any other number, or "500" arriving through the HTTP-status path all log
                        // failure.
                        val code = response.body()?.code
                        // toInt throws on non-numeric codes such as "ok" or " 200". The catch
                        // below turns that into a failure log instead of a crash.
                        if (code != null && code.toInt() == 200) {
                            Log.d("devuser001", "블룸엔진 정보 저장 인터페이스 호출 성공!!!!!!!")
                        } else {
                            Log.d("devuser001",
                                "블룸엔진 정보 저장 인터페이스 호출 실패")
                        }
                    } catch (e: Exception) {
                        // Any exception from reading or parsing the code ends here and only
                        // produces the failure message.
                        e.stackTrace
                        Log.d("devuser001",
                            "블룸엔진 정보 저장 인터페이스 호출 실패")
                    }
                }

                // Called for transport failures with no HTTP response at all; the Throwable is not
                // logged, so only the message shows the call failed.
                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    Log.d("devuser001",
                        "블룸엔진 정보 저장 인터페이스 호출 실패")
                }
            })
    }

    // 디바이스 자동 모드 설정 인터페이스 호출
    fun requestSaveMode() {
        // Reads isAutoMode when called and sends "2" only when it is true, the same rule
        // requestSaveInfo uses, so the two calls report the same mode for the same state.
        var mode = "1" // 에코모드 코드값 ( 1:기본모드, 2:자동모드)
        val globalContext = BloomEngineApp.globalContext
        if (globalContext.isAutoMode) {
            mode = "2"
        }
        // Sends only the device id and mode. The listener follows the same decision path as
        // requestSaveInfo: a parsed body code decides first, and HTTP 500 counts only when the
        // body is null.
        retrofitService.saveModeInfo(devId, mode).enqueue(object : CustomResponseListener<HellobizResponseBody> {
            override fun onResponse(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                Log.d("devuser001", "response")
                // As in requestSaveInfo, a parsed body's code "500" wins over the HTTP status.
                if (response.body() is HellobizResponseBody) {
                    if ((response.body() as HellobizResponseBody).code == "500") {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                    return
                }
                if (response.code() == 500) {
                    onCustomFailed(call, response)
                } else {
                    onCustomSuccess(call, response)
                }
            }

            override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                Log.d("devuser001",
                    "디바이스 모드 설정 저장 인터페이스 호출 실패")
            }

            override fun onCustomFailed(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                Log.d("devuser001",
                    "디바이스 모드 설정 저장 인터페이스 호출 실패")
            }

            override fun onCustomSuccess(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                try {
                    val code = response.body()?.code
                    // A success log needs a body code equal to 200 after parsing; anything else,
                    // including a parse error, logs failure.
                    if (code != null && code.toInt() == 200) {
                        Log.d("devuser001",
                            "디바이스 모드 설정 저장 인터페이스 호출 성공!!!!!!!")
                    } else {
                        Log.d("devuser001",
                            "디바이스 모드 설정 저장 인터페이스 호출 실패")
                    }
                } catch (e: Exception) {
                    e.stackTrace
                    Log.d("devuser001",
                        "디바이스 모드 설정 저장 인터페이스 호출 실패")
                }
            }
        })
    }

    // 디바이스 차일드락 설정 인터페이스 호출
    fun requestSaveLock() {
        val globalContext = BloomEngineApp.globalContext
        // Only "0" or "1" can be sent, chosen from isLockInfo at call time, so the flag must be
        // set before this call.
        var lock = "0" //디바이스 잠금 정보 (0:미잠금, 1:잠금 )
        if (globalContext.isLockInfo) {
            lock = "1"
        }

        // The lock is sent on its own here, while requestSaveInfo also sends it together with the
        // other settings.
        retrofitService.saveLockInfo(devId, lock)
            .enqueue(object : CustomResponseListener<HellobizResponseBody> {
                override fun onResponse(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001", "response")
                    if (response.body() is HellobizResponseBody) {
                        if ((response.body() as HellobizResponseBody).code == "500") {
                            onCustomFailed(call, response)
                        } else {
                            onCustomSuccess(call, response)
                        }
                        return
                    }
                    // Only reached with a null body, so for this call too a non-500 error status
                    // is passed to onCustomSuccess and logged there as a failure.
                    if (response.code() == 500) {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                }

                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    Log.d("devuser001",
                        "디바이스 차일드락 저장 인터페이스 호출 실패")
                }

                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001",
                        "디바이스 차일드락 설정 저장 인터페이스 호출 실패")
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    try {
                        val code = response.body()?.code
                        // Same parse-and-compare as the other listeners: "200" succeeds, while a
                        // null code, "201" or a non-numeric code logs failure.
                        if (code != null && code.toInt() == 200) {
                            Log.d("devuser001",
                                "디바이스 차일드락 설정 저장 인터페이스 호출 성공!!!!!!!")
                        } else {
                            Log.d("devuser001",
                                "디바이스 차일드락 설정 저장 인터페이스 호출 실패")
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                        Log.d("devuser001",
                            "디바이스 차일드락 설정 저장 인터페이스 호출 실패")
                    }
                }
            })
    }

    // LED ON/OFF 설정 인터페이스 호출
    fun requestSaveLedInfo(DEV_LED_ONOFF: String) {
        // The LED value is sent exactly as given, with no check or defaulting, so the caller must
        // already supply the value the server expects.
        retrofitService.saveLEDInfo(devId, DEV_LED_ONOFF)
            .enqueue(object : CustomResponseListener<HellobizResponseBody> {
                override fun onResponse(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001", "response")
                    if (response.body() is HellobizResponseBody) {
                        // As elsewhere, a parsed body's code string decides the outcome before the
                        // HTTP status is consulted.
                        if ((response.body() as HellobizResponseBody).code == "500") {
                            onCustomFailed(call, response)
                        } else {
                            onCustomSuccess(call, response)
                        }
                        return
                    }
                    if (response.code() == 500) {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                }

                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    Log.d("devuser001", " LED ON/OFF 저장 인터페이스 호출 실패")
                }

                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001",
                        " LED ON/OFF 설정 저장 인터페이스 호출 실패")
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    try {
                        val code = response.body()?.code
                        // A numeric body code other than 200 is treated like a failure even though
                        // onResponse routed it here.
                        if (code != null && code.toInt() == 200) {
                            Log.d("devuser001",
                                " LED ON/OFF 설정 저장 인터페이스 호출 성공!!!!!!!")
                        } else {
                            Log.d("devuser001",
                                " LED ON/OFF 설정 저장 인터페이스 호출 실패")
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                        Log.d("devuser001",
                            " LED ON/OFF 설정 저장 인터페이스 호출 실패")
                    }
                }
            })
    }

    // LED 설정시간 시작시간 끝시간 설정 인터페이스 호출
    fun requestSaveLedTime(DEV_LED_ON_TIME: String, DEV_LED_OFF_TIME: String) {
        // Both times are passed through unchanged and in this order, on-time then off-time;
        // swapping the arguments would save them reversed.
        retrofitService.saveLEDTimeInfo(devId, DEV_LED_ON_TIME, DEV_LED_OFF_TIME)
            .enqueue(object : CustomResponseListener<HellobizResponseBody> {
                override fun onResponse(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001", "response")
                    if (response.body() is HellobizResponseBody) {
                        // A body code of "500" logs the failure message; every other parsed body
                        // goes on to the 200 check.
                        if ((response.body() as HellobizResponseBody).code == "500") {
                            onCustomFailed(call, response)
                        } else {
                            onCustomSuccess(call, response)
                        }
                        return
                    }
                    if (response.code() == 500) {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                }

                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    Log.d("devuser001",
                        "LED 설정시간 저장 인터페이스 호출 실패")
                }

                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    Log.d("devuser001",
                        " LED 설정시간 저장 저장 인터페이스 호출 실패")
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    try {
                        val code = response.body()?.code
                        // Only a code that parses to 200 counts as saved; the catch covers codes
                        // that fail to parse.
                        if (code != null && code.toInt() == 200) {
                            Log.d("devuser001",
                                " LED 설정시간 저장 인터페이스 호출 성공!!!!!!!")
                        } else {
                            Log.d("devuser001",
                                "LED 설정시간 저장 저장 인터페이스 호출 실패")
                        }

                    } catch (e: Exception) {
                        e.stackTrace
                        Log.d("devuser001",
                            "LED 설정시간 저장 저장 인터페이스 호출 실패")
                    }
                }
            })


    }

    /**
     * Sends the pump count and watering hour exactly as given. Unlike requestSaveInfo, it reads
     * nothing from globalContext and does not convert any water value.
     */
    fun requestSavePumpInfo(DEV_PUMP_CNT: String, DEV_WATER_HOUR: String) {
        retrofitService.savePumpInfo(devId, DEV_PUMP_CNT, DEV_WATER_HOUR).enqueue(object : CustomResponseListener<HellobizResponseBody> {
            override fun onResponse(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                Log.d("devuser001", "response")
                if (response.body() is HellobizResponseBody) {
                    // The same body-first rule applies: a parsed code "500" means failure
                    // regardless of HTTP status.
                    if ((response.body() as HellobizResponseBody).code == "500") {
                        onCustomFailed(call, response)
                    } else {
                        onCustomSuccess(call, response)
                    }
                    return
                }
                // Only with a null body does the HTTP status decide, and only 500 routes to
                // onCustomFailed.
                if (response.code() == 500) {
                    onCustomFailed(call, response)
                } else {
                    onCustomSuccess(call, response)
                }
            }

            override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                Log.d("devuser001",
                    "펌핑 설정 저장 인터페이스 호출 실패")
            }

            override fun onCustomFailed(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                Log.d("devuser001",
                    "펌핑 설정 저장 인터페이스 호출 실패")
            }

            override fun onCustomSuccess(
                call: Call<HellobizResponseBody>,
                response: Response<HellobizResponseBody>
            ) {
                try {
                    val code = response.body()?.code
                    // Ends the pump-save flow: only a body code equal to 200 logs success, and
                    // every other outcome, including a parse error caught below, logs the failure
                    // message.
                    if (code != null && code.toInt() == 200) {
                        Log.d("devuser001",
                            "펌핑 설정 저장 인터페이스 호출 성공!!!!!!!")
                    } else {
                        Log.d("devuser001",
                            "펌핑 설정 저장 인터페이스 호출 실패")
                    }
                } catch (e: Exception) {
                    e.stackTrace
                    Log.d("devuser001",
                        "펌핑 설정 저장 인터페이스 호출 실패")
                }
            }
        })
    }

}
