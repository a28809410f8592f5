package com.talmero.pcgo.home.classify

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import log.Logger

/**
 * Route "/home/ClassifyActivity": the game library (HomeClassifyView) opened on the tag
 * "classify_id_key" (sent as an Int by the routes and as a Long by the category card; 0 = all
 * games).
 */
class ClassifyActivity : AppCompatActivity() {
    lateinit var classifyView: HomeClassifyView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        classifyView = HomeClassifyView(this, null)
        setContentView(classifyView)
        val tagId = (intent.extras?.get("classify_id_key") as? Number)?.toInt() ?: 0
        Logger.info("ClassifyActivity", "onCreate tagId:$tagId")
        classifyView.reloadWithSource(tagId, "all")
    }
}
