/*
 * Backs a flower pot registration screen by passing searched pots to and from a ViewDataProvider
 * that this view model creates and owns. It also picks an icon by connection type.
 */
package com.app.bloomengine.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.app.bloomengine.R
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.util.dataprovider.ViewDataProvider
import java.util.ArrayList

class FlowerPotRegistViewModel(application: Application) : AndroidViewModel(application) {
    private val TAG = FlowerPotRegistViewModel::class.java.simpleName

    private var viewDataProvider: ViewDataProvider = ViewDataProvider()

    val applicationContext: Application = application
    /**
     * Each read asks the provider again and returns whatever LiveData it hands back.
     */
    val searchedPotList: LiveData<ArrayList<PotSearchModel>>
        get() {
            return viewDataProvider.getSearchedData()
        }

    /**
     * Hands the model to the provider, so observers of searchedPotList see it only if the provider
     * posts it to that LiveData.
     */
    fun insert(potSearchModel: PotSearchModel) {
        return viewDataProvider.setSearchedData(potSearchModel)
    }

    fun delete(potSearchModel: PotSearchModel) {

    }

    /**
     * The match is exact and case-sensitive, so "Bluetooth", an empty string or any other value
     * gets the wifi icon.
     */
    fun getImage(type: String): Int {
        return if (type.equals("bluetooth")) R.drawable.search_bluetooth_icon
        else R.drawable.search_wifi_icon
    }

}
