/*
 * Provides the album screen as a fragment whose view is inflated from frg_album through data
 * binding. The binding is kept in a field, and attachToRoot false leaves attaching the root to the
 * fragment framework.
 */
package com.app.bloomengine.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.base.BaseFRG
import com.app.bloomengine.databinding.FrgAlbumBinding

class AlbumFRG : BaseFRG() {

    private lateinit var frgAlbumBinding: FrgAlbumBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        frgAlbumBinding = DataBindingUtil.inflate(inflater, R.layout.frg_album, container, false)

        return frgAlbumBinding.root
    }
}
