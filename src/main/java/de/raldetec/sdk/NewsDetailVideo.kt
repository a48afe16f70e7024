/*
 * Video element of a news detail; youtubePreviewImageUrl uses its content string as the video id.
 */
package de.raldetec.sdk

data class NewsDetailVideo(val content: String) : NewsDetailElement
