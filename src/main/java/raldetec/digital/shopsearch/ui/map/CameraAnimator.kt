/*
 * Moves a map Camera to a target over a set time by running five float ValueAnimators, for zoom,
 * tilt, bearing, latitude and longitude, together in one AnimatorSet. moveTo first builds the
 * animators into the animators field and then plays them, so that order is required. Only the
 * latitude animator pushes frames to the camera, and when the set ends the exact target update is
 * applied. The running set lives in the companion, so a new move from any instance cancels the one
 * in progress.
 */
package raldetec.digital.shopsearch.ui.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapviewlite.Camera
import com.here.sdk.mapviewlite.CameraUpdate

class CameraAnimator(private val camera: Camera,
                     private val interpolator: TimeInterpolator? = AccelerateDecelerateInterpolator(),
                     private val animationDuration: Long = 1000) {
    private var animators: List<Animator> = emptyList()

    fun moveTo(destination: GeoCoordinates, targetZoom: Double) {
        moveTo(createCameraUpdate(destination, targetZoom))
    }

    fun moveTo(cameraUpdate: CameraUpdate) {
        // Only the target and zoom of the given update are kept, and tilt and bearing are replaced
        // as createCameraUpdate decides.
        val update = createCameraUpdate(cameraUpdate.target, cameraUpdate.zoomLevel)
        createAnimators(update)
        playAnimation(update)
    }

    private fun createAnimators(cameraUpdate: CameraUpdate) {
        val zoomValueAnimator = createFloatAnimator(
                camera.zoomLevel,
                cameraUpdate.zoomLevel)
        val tiltValueAnimator = createFloatAnimator(
                camera.tilt,
                cameraUpdate.tilt)
        val bearingValueAnimator = createFloatAnimator(
                camera.bearing,
                cameraUpdate.bearing)
        val latitudeValueAnimator = createFloatAnimator(
                camera.target.latitude,
                cameraUpdate.target.latitude)
        val longitudeValueAnimator = createFloatAnimator(
                camera.target.longitude,
                cameraUpdate.target.longitude)

        animators = listOf(
                zoomValueAnimator,
                tiltValueAnimator,
                bearingValueAnimator,
                latitudeValueAnimator,
                longitudeValueAnimator
        )

        // One listener is enough because all five animators share a duration and interpolator, so
        // on each latitude frame the others hold values for the same point in the animation.
        latitudeValueAnimator.addUpdateListener { applyAnimatedValues(zoomValueAnimator, tiltValueAnimator, bearingValueAnimator, latitudeValueAnimator, longitudeValueAnimator, this, it) }
    }

    private fun createFloatAnimator(from: Double, to: Double): ValueAnimator {
        // Doubles are narrowed to Float here, so intermediate frames carry only float precision,
        // and the end listener restores the exact target.
        return ValueAnimator.ofFloat(from.toFloat(), to.toFloat()).apply {
            this@CameraAnimator.interpolator?.also { setInterpolator(it) }
        }
    }

    /**
     * Tilt goes to 0 and bearing to whichever of 0 or 360 is nearer: from bearing 300 the camera
     * turns 60 degrees to 360, and from 100 it turns back 100 degrees to 0.
     */
    private fun createCameraUpdate(destination: GeoCoordinates, targetZoom: Double) = CameraUpdate(
            0.0, // tilt
            if (camera.bearing > 180.0) 360.0 else 0.0,
            targetZoom,
            destination
    )

    private fun playAnimation(cameraUpdate: CameraUpdate) {
        currentAnimatorSet.cancel()
        currentAnimatorSet = AnimatorSet().apply {

            addListener(object : AnimatorListenerAdapter() {
                // Sets the full-precision target once the set finishes.
                override fun onAnimationEnd(animation: Animator) {
                    camera.updateCamera(cameraUpdate)
                }
            })

            playTogether(animators)
            duration = animationDuration
            start()
        }
    }

    companion object {
        private var currentAnimatorSet = AnimatorSet()

        private fun applyAnimatedValues(zoomValueAnimator: ValueAnimator, tiltValueAnimator: ValueAnimator, bearingValueAnimator: ValueAnimator, latitudeValueAnimator: ValueAnimator, longitudeValueAnimator: ValueAnimator, cameraAnimator: CameraAnimator, it: ValueAnimator) {
            val zoom = zoomValueAnimator.animatedValue as Float
            val tilt = tiltValueAnimator.animatedValue as Float
            val bearing = bearingValueAnimator.animatedValue as Float
            val latitude = latitudeValueAnimator.animatedValue as Float
            val longitude = longitudeValueAnimator.animatedValue as Float
            // A zoom of 0 or below keeps the camera's current zoom level instead.
            cameraAnimator.camera.updateCamera(CameraUpdate(
                    tilt.toDouble(),
                    bearing.toDouble(),
                    if (zoom > 0.0) zoom.toDouble() else cameraAnimator.camera.zoomLevel,
                    GeoCoordinates(
                            latitude.toDouble(),
                            longitude.toDouble())))
        }
    }
}
