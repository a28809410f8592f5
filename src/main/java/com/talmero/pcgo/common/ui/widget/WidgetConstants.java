/*
 * An empty final class with no members.
 */
package com.talmero.pcgo.common.ui.widget;

public final class WidgetConstants {
}
