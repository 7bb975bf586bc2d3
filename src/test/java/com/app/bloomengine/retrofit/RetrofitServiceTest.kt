package com.app.bloomengine.retrofit

import com.app.bloomengine.AppHost
import com.app.bloomengine.model.retrofit.JoinModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own Retrofit service against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RetrofitServiceTest {

    @Test
    fun joinThenLoginGivesTheSameMemberAndASecondJoinIsRefused() {
        AppHost.server
        val service = OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)

        val joined = service.postJoinMember(JoinModel("Rose", "token-1", "rose@bloom.example", "pw-rose")).execute().body()!!
        assertEquals("200", joined.code)
        val memId = joined.data.asJsonArray[0].asJsonObject["MEM_ID"].asString

        val login = service.getRequestLogin("rose@bloom.example", "pw-rose").execute().body()!!
        assertEquals("200", login.code)
        assertEquals(memId, login.data.asJsonArray[0].asJsonObject["MEM_ID"].asString)

        val again = service.postJoinMember(JoinModel("Rose 2", "token-2", "rose@bloom.example", "other")).execute().body()!!
        assertEquals("406", again.code)
    }
}
