/*
 * Collects message models and pot search models in two plain lists and publishes the whole list
 * through LiveData after each addition, so observers get the full accumulated list rather than
 * only the new item. Messages can be cleared, which empties the list and publishes null. This
 * class has no way to clear search results.
 */
package com.app.bloomengine.util.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.bloomengine.model.view.MessageModel
import com.app.bloomengine.model.view.PotSearchModel

import java.util.ArrayList

class ViewDataProvider {

    private var messageSourceList = arrayListOf<MessageModel>()
    private var messageList = MutableLiveData<ArrayList<MessageModel>>()

    private var searchSourceList = arrayListOf<PotSearchModel>()
    private var searchedList = MutableLiveData<ArrayList<PotSearchModel>>()

    fun setMessageData(messageModel: MessageModel) {
        messageSourceList.add(messageModel)
        // The same ArrayList instance is published every time, so an observer holding an earlier
        // value also sees later additions. LiveData.value must be set on the main thread.
        messageList.value = messageSourceList
    }

    fun getMessageData(): LiveData<ArrayList<MessageModel>>{
        return messageList
    }
    //전체삭제처리
    fun deleteData(messageModel: MessageModel) {

        // Observers receive null here and must handle a null list. The next message starts a new
        // list.
        messageSourceList.clear()
        messageList.value = null
    }

    fun setSearchedData(searchModel: PotSearchModel) {
        searchSourceList.add(searchModel)
        // As with messages, the shared searchSourceList instance is republished, so each observer
        // receives every search model added so far.
        searchedList.value = searchSourceList
    }

    fun getSearchedData(): LiveData<ArrayList<PotSearchModel>>{
        return searchedList
    }
}
