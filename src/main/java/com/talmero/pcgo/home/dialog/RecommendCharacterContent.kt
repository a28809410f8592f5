package com.talmero.pcgo.home.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pelbevio.nano.ChatAgentExt.PopCharacter
import theme.ThemeColors

/** One page of the AI-character popup's pager: the character's name and its greeting. */
@Composable
internal fun CharacterContent(character: PopCharacter) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(text = character.name, color = ThemeColors.primaryText(), fontSize = 18.sp)
        Text(text = character.text, color = ThemeColors.textSecondary(), fontSize = 13.sp)
    }
}

/**
 * The popup's row of character names: the name of the shown page is marked; a tap marks the
 * choice as the user's own and turns the pager to that character.
 */
internal fun CharacterRowContent(
    characters: Array<PopCharacter>,
    selectedState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState
): LazyListScope.() -> Unit = {
    items(characters.size) { index ->
        Text(
            text = characters[index].name,
            color = if (pagerState.currentPage == index) ThemeColors.accent() else ThemeColors.textSecondary(),
            fontSize = 12.sp,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clickable {
                    selectedState.value = true
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                }
        )
    }
}
