/*
 * Two-valued outcome shared by the initialization, reset, challenge, tokenization and upload
 * results.
 */
package com.torroro.card.core.api

enum class ResultStatus {
    OK,
    ERROR
}
