/*
 * Exception for tokenization failures that must carry a TokenizeCardDataErrorState and may add a
 * detail string, message and cause.
 */
package com.torroro.card.core.internal.exception

import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState

public class TokenizeDataException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    public val errorState: TokenizeCardDataErrorState,
    public val errorStateDetail: String? = null
) : Exception()
