package com.talmero.pcgo.compose.view

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

/** A press indication that draws nothing: a tab or button given it shows no ripple or highlight. */
class DyNoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = object : Modifier.Node() {}

    override fun equals(other: Any?): Boolean = other is DyNoIndication

    override fun hashCode(): Int = DyNoIndication::class.hashCode()
}
