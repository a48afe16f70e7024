/*
 * An unchecked exception that carries the optional error state of a failed 3-D Secure challenge.
 */
package raldetec.digital.app.payment.registration.data

import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState

class Verify3DSChallengeException(val errorState: Challenge3dSecureErrorState?) : RuntimeException()
