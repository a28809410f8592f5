/*
 * Shows one chat-agent category as a screen: a header with a back arrow and the category name,
 * over a two-column grid of items for that category. onCreate sets up the status bar, installs
 * MainContent as the Compose content, and then passes the launch intent to the view model. Both
 * MainContent and CategoryDetailContent read the category through the view model's getCategory, so
 * that category is the single source the header title and the grid share.
 */
package com.talmero.chikii.aigc.ui.category

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talmero.chikii.aigc.R
import app.util2.StatusBarUtils
import theme.ThemeColors
import app.ui.ViewModelUtils
import pelbevio.nano.ChatAgentExt.ChatAgentCategory

class AIGCCategoryActivity : AppCompatActivity() {
    /**
     * Created on first access through ViewModelUtils, which happens at the latest in onCreate when
     * handleIntent is called.
     */
    val viewModel: AIGCCategoryViewModel by lazy {
        ViewModelUtils.getOwnActivityViewModel(this, AIGCCategoryViewModel::class.java)
    }

    /**
     * Pads the grid 16dp on each side and lays items in two fixed columns, with 11dp gaps between
     * rows and between columns.
     */
    @Composable
    fun CategoryDetailContent(category: ChatAgentCategory) {
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 20dp top padding is content padding, so it scrolls away with the items rather
            // than staying as a fixed gap.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp)
            ) {
                // Runs inside the grid's LazyGridScope, so whatever it adds must be grid items
                // rather than ordinary composables.
                CategoryGridItemsContent(category)
            }
        }
    }

    @Composable
    fun MainContent() {
        // Fades from a fixed dark colour into the theme background, so the header's bottom edge
        // blends into the solid page colour below it.
        val gradientColors = listOf(Color(0xFF101020), ThemeColors.background())
        // Children of a Box are stacked, so the background Column is drawn first and the header
        // and grid are drawn over it.
        Box {
            // Background layer: gradient header above a solid page colour
            Column {
                // The gradient is 136dp tall, while the header above it takes 88dp (44dp spacer
                // plus 44dp row), so the fade runs about 48dp into the grid area.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(136.dp)
                        .background(Brush.verticalGradient(gradientColors))
                )
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(ThemeColors.background())
                )
            }
            Column {
                Column(Modifier.fillMaxWidth()) {
                    // Leaves 44dp of empty space above the title row.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Read here because LocalContext is only available inside composition; the
                        // safe cast means a context that is not an Activity makes the back arrow
                        // do nothing.
                        val context = LocalContext.current
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null,
                            modifier = Modifier
                                .width(32.dp)
                                .height(32.dp)
                                .clickable { (context as? Activity)?.finish() }
                        )
                        Spacer(Modifier.width(12.dp))
                        // The title is limited to one line and takes the row's remaining width
                        // through weight, so a long name ends with an ellipsis.
                        val categoryName = viewModel.getCategory().categoryName
                        Text(
                            text = categoryName,
                            modifier = Modifier.weight(1f),
                            color = ThemeColors.primaryText(),
                            fontSize = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // The grid fills the height left under the 88dp header and reads the same category
                // again.
                CategoryDetailContent(viewModel.getCategory())
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setup(this)
        setContent {
            MainContent()
        }
        // Runs after setContent within the same onCreate call.
        viewModel.handleIntent(intent)
    }
}
