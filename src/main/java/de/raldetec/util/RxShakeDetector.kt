/*
 * Turns the device's shake sensor into one shared Observable. The first subscriber starts a single
 * ShakeDetector that emits a Shake for each detected shake, and disposing the last subscriber
 * stops it and clears the field.
 */
package de.raldetec.util

import android.content.Context
import android.hardware.SensorManager
import com.squareup.seismic.ShakeDetector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import javax.inject.Inject

class RxShakeDetector @Inject constructor(context: Context) {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private var shakeDetector: ShakeDetector? = null

    private fun startListening(emitter: ObservableEmitter<Shake>) {
        if (shakeDetector == null) {
            shakeDetector = ShakeDetector {
                emitShake(emitter)
            }
            shakeDetector?.start(sensorManager)
        }
    }

    private fun emitShake(emitter: ObservableEmitter<Shake>) {
        emitter.onNext(Shake())
    }

    private fun stopListening() {
        shakeDetector?.stop()
        shakeDetector = null
    }

    fun observeShake(): Observable<Shake> = sharedShake

    /**
     * share() keeps one upstream for all subscribers, and doFinally runs once that upstream ends
     * or is disposed, so a later subscription builds a fresh detector.
     */
    private val sharedShake: Observable<Shake> = Observable.create<Shake> {
        startListening(it)
    }.doFinally { stopListening() }.share()
}
