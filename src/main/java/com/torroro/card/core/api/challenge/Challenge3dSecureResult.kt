package com.torroro.card.core.api.challenge

import android.content.Intent
import com.torroro.card.core.api.ResultStatus

/**
 * errorState is set for ERROR results; resultErrorTextState and challengeV1Intent are set when a
 * version 1 challenge still has to be shown by the caller.
 */
data class Challenge3dSecureResult(
    val resultStatus: ResultStatus,
    val errorState: Challenge3dSecureErrorState? = null,
    val resultErrorTextState: Challenge3dSecureResultStatus? = null,
    val challengeV1Intent: Intent? = null
)
