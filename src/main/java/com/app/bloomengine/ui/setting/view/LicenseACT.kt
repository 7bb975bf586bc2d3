/*
 * Shows a fixed, hard-coded list of open-source license notices in a vertical RecyclerView.
 * onCreate attaches the adapter over list first, then appends five LiscenseModel entries and
 * notifies the adapter once at the end, so nothing is fetched or read from storage.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActLiscenseBinding
import com.app.bloomengine.model.view.LiscenseModel
import com.app.bloomengine.ui.setting.adapter.LiscenseAdapter

class LicenseACT : BaseACT() {

    private lateinit var binding : ActLiscenseBinding
    private lateinit var adapter: LiscenseAdapter
    /**
     * Backing data for the adapter: it is empty when the adapter is built and is only filled
     * further down in onCreate.
     */
    var list: ArrayList<LiscenseModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.act_liscense)
        setToolbarTitle(getString(R.string.title_licence))

        // The lambda passed as the adapter's callback has an empty body.
        adapter = LiscenseAdapter(this, list) {
        }
        // This must come before the adapter is set on the RecyclerView, because setHasStableIds
        // throws once the adapter has registered observers.
        adapter.setHasStableIds(true)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // Each entry takes three strings; the third is the whole notice text, kept as one string
        // joined with explicit line breaks.
        list.add(LiscenseModel("FastBle", "https://github.com/Jasonchenlijian/FastBle", "Copyright 2016 chenlijian\n" +
                "\n" +
                "Licensed under the Apache License, Version 2.0 (the \"License\");\n" +
                "you may not use this file except in compliance with the License.\n" +
                "You may obtain a copy of the License at\n" +
                "\n" +
                "\t   http://www.apache.org/licenses/LICENSE-2.0\n" +
                "\n" +
                "Unless required by applicable law or agreed to in writing, software\n" +
                "distributed under the License is distributed on an \"AS IS\" BASIS,\n" +
                "WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.\n" +
                "See the License for the specific language governing permissions and\n" +
                "limitations under the License."))
        list.add(LiscenseModel("Retrofit", "https://github.com/square/retrofit", "Copyright 2013 Square, Inc.\n" +
                "\n" +
                "Licensed under the Apache License, Version 2.0 (the \"License\");\n" +
                "you may not use this file except in compliance with the License.\n"))

        list.add(LiscenseModel("Firebase-android-sdk", "https://github.com/firebase/firebase-android-sdk", "firebase/firebase-android-sdk is licensed under the\n" +
                "\n" +
                "Apache License 2.0\n" +
                "A permissive license whose main conditions require preservation of copyright and license notices. Contributors provide an express grant of patent rights. Licensed works, modifications, and larger works may be distributed under different terms and without source code."))

        list.add(LiscenseModel("Joda-Time Android", "https://github.com/dlew/joda-time-android", "Apache License Version 2.0, January 2004\n" +
                "http://www.apache.org/licenses/\n"))

        list.add(LiscenseModel("Glide v4 ", "https://bumptech.github.io/glide/", "BSD, part MIT and Apache 2.0. See the LICENSE file for details.\n"))

        // The five adds happen after the adapter was attached, so this single call makes the
        // RecyclerView rebind and show all of them.
        adapter.notifyDataSetChanged()
    }
}
