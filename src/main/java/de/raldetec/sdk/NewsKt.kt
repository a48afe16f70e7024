/*
 * Builds a YouTube preview image address from a video element's content; JvmName names the Java
 * class.
 */
@file:JvmName("NewsKt")

package de.raldetec.sdk

fun NewsDetailVideo.youtubePreviewImageUrl(): String = "https://img.youtube.com/vi/$content/hqdefault.jpg"
