/*
 * Wraps Retrofit's RxJava3 call adapter factory: the delegate decides which return types it
 * supports, and each adapter it gives back is wrapped so that Observable, Completable and Single
 * streams send their errors through mapError before subscribers see them. Any other adapted type
 * is passed through as the delegate built it.
 */
package raldetec.digital.app.mCom

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class RxErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Lazy, so the delegate is created on the first get call.
     */
    private val originalFactory: Lazy<RxJava3CallAdapterFactory> = lazy { RxJava3CallAdapterFactory.create() }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null here lets Retrofit move on to the next registered factory.
        val wrapped = original[returnType, annotations, retrofit] ?: return null
        return ErrorHandlingCallAdapter(retrofit, wrapped as CallAdapter<out Any, *>)
    }

    val original: RxJava3CallAdapterFactory get() = originalFactory.value

    private class ErrorHandlingCallAdapter<R>(private val retrofit: Retrofit, private val wrappedCallAdapter: CallAdapter<R, *>) : CallAdapter<R, Any> {

        override fun responseType(): Type {
            return wrappedCallAdapter.responseType()
        }

        /**
         * Adapts with the delegate first, then rewraps by runtime type; a Flowable or Maybe result
         * is returned unchanged.
         */
        override fun adapt(call: Call<R>): Any {
            var res = wrappedCallAdapter.adapt(call)
            if (res is Observable<*>) {
                res = (res as Observable<Any>).onErrorResumeNext { throwable: Throwable -> Observable.error(mapError(throwable)) }
            } else if (res is Completable) {
                res = res.onErrorResumeNext { throwable: Throwable -> Completable.error(mapError(throwable)) }
            } else if (res is Single<*>) {
                res = (res as Single<Any>).onErrorResumeNext { throwable: Throwable -> Single.error(mapError(throwable)) }
            }
            return res!!
        }

        private fun mapError(e: Throwable): Throwable {
            return e
        }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }
    }
}
