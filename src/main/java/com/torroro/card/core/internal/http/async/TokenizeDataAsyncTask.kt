/*
 * Tokenizes card data by posting subtaskData.requestBody to the tokenize path of the configured
 * URL, then turns the reply into a TokenizeCardDataResult. Invalid configuration and server errors
 * are raised as TokenizeDataException and caught at the end as ERROR results with the error state
 * they carry. Every other exception becomes UNEXPECTED_ERROR. onPostExecute routes each result to
 * exactly one receiver: cardinalCallback on success, or the subtask's own callback on error.
 */
package com.torroro.card.core.internal.http.async

import android.content.Context
import android.os.AsyncTask
import android.util.Base64
import com.torroro.card.core.api.ResultStatus
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataErrorState
import com.torroro.card.core.api.data.tokenize.TokenizeCardDataResult
import com.torroro.card.core.internal.dto.data.tokenize.TokenizeDataResponseDTO
import com.torroro.card.core.internal.dto.data.tokenize.TokenizeSubtaskDTO
import com.torroro.card.core.internal.exception.TokenizeDataException
import com.torroro.card.core.internal.http.HttpClientProvider
import com.torroro.card.core.internal.http.mapping.card.tokenize.TokenizeErrorCodesMapper
import com.torroro.card.core.internal.responseJsonToObject
import com.torroro.card.core.internal.util.CardServiceHelperUtil
import com.torroro.card.core.internal.util.NetworkStatusUtil
import com.torroro.card.core.internal.validation.ApiKeyValidator
import com.torroro.card.core.internal.validation.UrlValidator
import okhttp3.Request

internal class TokenizeDataAsyncTask(
    private val subtaskData: TokenizeSubtaskDTO,
    private val cardinalCallback: (TokenizeCardDataResult) -> Unit
) : AsyncTask<Context, Any, TokenizeCardDataResult>() {

    override fun doInBackground(vararg params: Context?): TokenizeCardDataResult {
        try {
            if (params.isEmpty() || params[0] == null) {
                // A missing Context is reported as a communication error; NO_INTERNET is chosen
                // only by the connectivity check below.
                return TokenizeCardDataResult(ResultStatus.ERROR, errorState = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR)
            }

            val context = params[0]!!

            if (!NetworkStatusUtil.isConnected(context)) {
                return TokenizeCardDataResult(ResultStatus.ERROR, errorState = TokenizeCardDataErrorState.NO_INTERNET)
            }

            // Both validators run before the non-null assertions on the URL and key below. A null
            // that still passed them would throw a NullPointerException, which the generic catch
            // turns into UNEXPECTED_ERROR.
            if (!UrlValidator.isValid(subtaskData.config.url)) {
                throw TokenizeDataException(
                    errorState = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR
                )
            }

            if (!ApiKeyValidator.isValid(subtaskData.config.apiKey)) {
                throw TokenizeDataException(
                    errorState = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR
                )
            }

            val url = CardServiceHelperUtil.buildUrl(subtaskData.config.url!!, CardServiceHelperUtil.TOKENIZE_PATH)

            val request: Request = Request.Builder().
                url(url)
                .post(subtaskData.requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("ApiKey", subtaskData.config.apiKey!!) // for api key authentication
                .build()

            val call = HttpClientProvider.okHttp.newCall(request)

            // use closes the response on every exit from the block, including the exceptions
            // thrown and the successful return inside it.
            call.execute().use {
                if (!it.isSuccessful) {
                    // The body is read once and the same string is passed to both mapper calls,
                    // because an OkHttp response body can be consumed only once.
                    val responseBodyString = it.body?.string()

                    val tokenizeCardDataErrorState = TokenizeErrorCodesMapper.mapErrorCodes(responseBodyString)

                    val tokenizeCardDataErrorStateDetail = TokenizeErrorCodesMapper.extractErrorDetail(responseBodyString)

                    throw TokenizeDataException(
                        errorState = tokenizeCardDataErrorState,
                        errorStateDetail = tokenizeCardDataErrorStateDetail
                    )
                }

                // A missing body throws at the assertion and ends as UNEXPECTED_ERROR; a null DTO
                // is handled separately below.
                val tokenizeDataResponseDTO = responseJsonToObject(it.body!!.string(), TokenizeDataResponseDTO::class.java)

                var dataEncryptionKey: ByteArray? = null
                var encryptedDataEncryptionKey: ByteArray? = null

                // Each key is optional and stays null when the server omits it. A key that is not
                // valid Base64 makes decode throw IllegalArgumentException, which yields
                // UNEXPECTED_ERROR rather than a partial result.
                tokenizeDataResponseDTO?.let { dto ->
                     dataEncryptionKey = dto.cardDetails.dataEncryptionKey?.let { key ->
                        Base64.decode(key, Base64.NO_WRAP)
                    }

                    encryptedDataEncryptionKey = dto.cardDetails.encryptedDataEncryptionKey?.let { key ->
                        Base64.decode(key, Base64.NO_WRAP)
                    }
                }

                // A body that parses to null is treated as a server communication failure; this
                // check also smart-casts the DTO for the result below.
                tokenizeDataResponseDTO ?: run {
                    throw TokenizeDataException(
                        errorState = TokenizeCardDataErrorState.SERVER_COMMUNICATION_ERROR
                    )
                }

                // Returning from inside use still closes the response before the value leaves
                // doInBackground.
                return TokenizeCardDataResult(
                    resultStatus = ResultStatus.OK,
                    cardToken = tokenizeDataResponseDTO.cardDetails.cardToken,
                    cardId = tokenizeDataResponseDTO.cardDetails.cardId,
                    dataEncryptionKey = dataEncryptionKey,
                    encryptedDataEncryptionKey = encryptedDataEncryptionKey,
                    scheme = tokenizeDataResponseDTO.cardDetails.scheme,
                    maskedPan = tokenizeDataResponseDTO.cardDetails.maskedPan
                )
            }
        } catch (e: TokenizeDataException) {
            // Keeps the state and detail that were mapped from the server's error body, or the
            // fixed state set by the validation checks.
            return TokenizeCardDataResult(ResultStatus.ERROR, errorState = e.errorState, errorStateDetail = e.errorStateDetail)
        } catch(e: Exception) {
            return TokenizeCardDataResult(ResultStatus.ERROR, errorState = TokenizeCardDataErrorState.UNEXPECTED_ERROR)
        }
    }

    override fun onPostExecute(result: TokenizeCardDataResult) {
        super.onPostExecute(result)

        // Only OK results go to cardinalCallback; every error bypasses it and goes straight to the
        // subtask's listener via onDataTokenized.
        if (result.resultStatus == ResultStatus.OK) {
            cardinalCallback.invoke(result)
        } else {
            subtaskData.callback.onDataTokenized(result)
        }
    }
}
