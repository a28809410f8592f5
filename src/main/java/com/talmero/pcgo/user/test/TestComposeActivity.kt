/*
 * Shows a Compose screen of 101 fixed-height text rows in a vertically scrolling column, hosted in
 * a ComposeView set as the activity content. Before composing, it sends every message handled on
 * the main looper to Logcat at verbose level under the tag testCompose, so main-thread work during
 * scrolling can be watched.
 */
package com.talmero.pcgo.user.test

import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.LogPrinter
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

class TestComposeActivity : AppCompatActivity() {
    @Composable
    fun MainContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The range is inclusive, so it gives 101 rows of 200dp each, about 20200dp in all,
            // far taller than any screen, so the scroll state has room to move.
            for (i in 0..100) {
                Text(
                    text = "122442434", modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This logging is set on the process-wide main looper, not only on this activity, and
        // nothing here clears it afterwards.
        Looper.getMainLooper().setMessageLogging(LogPrinter(Log.VERBOSE, "testCompose"));
        setContentView(ComposeView(this).apply {
            setContent {
                MainContent()
            }
        })


    }
}
