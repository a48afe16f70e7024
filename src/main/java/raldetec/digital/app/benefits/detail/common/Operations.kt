package raldetec.digital.app.benefits.detail.common

/**
 * The running jobs by key. An entry stays while its job runs; when the job ends it hands the entry
 * to its queued job or removes it.
 */
class Operations {
    val jobMap: MutableMap<Any, Jobs> = mutableMapOf()
}
