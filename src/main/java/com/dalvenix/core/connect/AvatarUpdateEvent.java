/*
 * Declares an empty final class with no fields, methods or constructor of its own.
 */
package com.dalvenix.core.connect;

public final class AvatarUpdateEvent {}
