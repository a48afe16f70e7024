/*
 * Lets RxJava3CallAdapterFactory build each Retrofit call's Rx stream, then wraps it so HTTP
 * errors can be replaced. For the listed status codes, the error body is decoded through the
 * Retrofit instance's own converter into a DcApiException. The wrapper hooks onErrorResumeNext on
 * Observable, Single and Completable. Any other stream type, and successful emissions, pass
 * through unchanged.
 */
package de.raldetec.deutschlandcard.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.lang.reflect.Type
import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * This class enables the decoding of the `responseBody` received during
 * errors.
 * The supported response codes are:
 * - 400
 * - 401
 * - 500
 * - 503
 * For all other codes, the raw HttpException is forwarded.
 */
class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Created on first use and shared by every later get call.
     */
    private val original: RxJava3CallAdapterFactory by lazy {
        RxJava3CallAdapterFactory.create()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returns null when the Rx factory rejects the return type, so Retrofit moves on to its
        // next factory.
        val adapter: CallAdapter<Any, *> = original[returnType, annotations, retrofit] as CallAdapter<Any, *>? ?: return null
        return RxCallAdapterWrapper(retrofit, adapter)
    }

    class RxCallAdapterWrapper<R> constructor(
        val retrofit: Retrofit,
        val wrappedCallAdapter: CallAdapter<R, *>
    ) : CallAdapter<R, Any> {
        /**
         * Delegated so Retrofit keeps decoding success bodies into the type the Rx adapter
         * expects.
         */
        override fun responseType(): Type {
            return wrappedCallAdapter.responseType()
        }

        /**
         * For example, a 401 whose body is {"code":98,"message":"x"} becomes DcApiException(98,
         * "x"). A 404, a 401 with no error body, or any non-HTTP throwable is returned unchanged.
         */
        private fun convert(throwable: Throwable): Throwable {
            if (throwable is HttpException) {
                val code = throwable.code()
                if (code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    code == HttpURLConnection.HTTP_INTERNAL_ERROR || code == HttpURLConnection.HTTP_UNAVAILABLE
                ) {
                    // A new instance is built from the decoded fields so its Exception message is
                    // the decoded errorMessage.
                    return throwable.response()?.errorBody()?.let { errorBody ->
                        retrofit.responseBodyConverter<DcApiException>(
                            DcApiException::class.java,
                            arrayOfNulls<Annotation>(0)
                        ).convert(errorBody)!!
                    }?.let { error ->
                        DcApiException(error.code, error.errorMessage)
                    } ?: throwable
                }
            }
            return throwable
        }

        /**
         * Rx adapters return Any, so the concrete stream type is found with is-checks before the
         * error mapping is attached.
         */
        override fun adapt(call: Call<R>): Any {
            var x = wrappedCallAdapter.adapt(call)
            if (x is Observable<*>) {
                x = (x as Observable<Any>).onErrorResumeNext(
                    Function<Throwable, ObservableSource<Any>> { throwable ->
                        Observable.error(
                            convert(throwable)
                        )
                    }
                )
            } else if (x is Completable) {
                // Completable gets its own branch because it is not generic, unlike the Observable
                // and Single branches.
                x = (x as Completable).onErrorResumeNext { throwable ->
                    Completable.error(
                        convert(
                            throwable
                        )
                    )
                }
            } else if (x is Single<*>) {
                x = (x as Single<Any>).onErrorResumeNext(
                    Function { throwable ->
                        Single.error(
                            convert(throwable)
                        )
                    }
                )
            }
            // Returns the wrapped stream, or the adapted value unchanged when it matched none of
            // the three types.
            return x
        }
    }

    companion object {
        /**
         * Gives the factory to Retrofit.Builder.addCallAdapterFactory in place of
         * RxJava3CallAdapterFactory, which it already delegates to.
         */
        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }
    }
}
