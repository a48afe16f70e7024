package de.raldetec.analytics.data

/**
 * `AbstractTracker` is a neutral interface to various analytic tracker (like e.g. ETracker, ATINternet, Google Analytics or Adjust)
 */
interface AbstractTracker<T: Enum<T>> {

    fun enableTracking(enable: Boolean)

    /**
     * dimensions may be null. AdjustWrapper always passes null.
     */
    fun trackEvent(parameter: String, type: T, dimensions: List<Dimension>?)
}
