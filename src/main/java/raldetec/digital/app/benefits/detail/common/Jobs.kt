package raldetec.digital.app.benefits.detail.common

import kotlinx.coroutines.Job

/**
 * The job running under a key and the job queued to take over when it ends.
 */
data class Jobs(val job: Job, val nextJob: Job?)
