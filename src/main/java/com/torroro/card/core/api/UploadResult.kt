/*
 * Upload outcome carried in ScanCardUploadResult, where it may be null.
 */
package com.torroro.card.core.api

enum class UploadResult {
    OK,
    SERVER_COMMUNICATION_ERROR
}
