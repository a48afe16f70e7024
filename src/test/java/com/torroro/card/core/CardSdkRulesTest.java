/*
 * Checks two rule tables of the card SDK that need no server: which URLs UrlValidator accepts, and
 * how CardinalManager maps CardinalActionCode values to 3-D Secure error states. Both are Kotlin
 * objects, so Java reaches them through INSTANCE.
 */
package com.torroro.card.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.torroro.card.core.api.challenge.Challenge3dSecureErrorState;
import com.torroro.card.core.internal.manager.CardinalManager;
import com.torroro.card.core.internal.validation.UrlValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the card SDK's server calls and its 3-D Secure result rest on. */
@RunWith(RobolectricTestRunner.class)
public class CardSdkRulesTest {

    @Test
    public void onlyWellFormedHttpsUrlsReachTheServer() {
        // An https URL with an IP host, an explicit port and a path is accepted, as is a plain
        // host name with a path.
        assertTrue(UrlValidator.INSTANCE.isValid("https://127.0.0.1:8444/torroro/config"));
        assertTrue(UrlValidator.INSTANCE.isValid("https://cards.example.org/v1"));
        // Plain http is refused even for a loopback host.
        assertFalse(UrlValidator.INSTANCE.isValid("http://127.0.0.1:8089/torroro/config"));
        // The scheme check is case-sensitive, so an upper-case HTTPS is refused.
        assertFalse(UrlValidator.INSTANCE.isValid("HTTPS://cards.example.org"));
        // A scheme with no host, a host containing a space, a blank string and null all return
        // false instead of throwing.
        assertFalse(UrlValidator.INSTANCE.isValid("https://"));
        assertFalse(UrlValidator.INSTANCE.isValid("https://exa mple.org"));
        assertFalse(UrlValidator.INSTANCE.isValid(" "));
        assertFalse(UrlValidator.INSTANCE.isValid(null));
    }

    @Test
    public void challengeOutcomesOtherThanSuccessMapToTheirErrors() {
        // NOACTION and FAILURE both map to CHALLENGE_ERROR, and CANCEL maps to USER_CANCELLED.
        assertEquals(Challenge3dSecureErrorState.CHALLENGE_ERROR, CardinalManager.INSTANCE.actionCodeToErrorState(CardinalActionCode.NOACTION));
        assertEquals(Challenge3dSecureErrorState.CHALLENGE_ERROR, CardinalManager.INSTANCE.actionCodeToErrorState(CardinalActionCode.FAILURE));
        assertEquals(Challenge3dSecureErrorState.USER_CANCELLED, CardinalManager.INSTANCE.actionCodeToErrorState(CardinalActionCode.CANCEL));
        // ERROR, TIMEOUT and a null code all fall to UNEXPECTED_ERROR.
        assertEquals(Challenge3dSecureErrorState.UNEXPECTED_ERROR, CardinalManager.INSTANCE.actionCodeToErrorState(CardinalActionCode.ERROR));
        assertEquals(Challenge3dSecureErrorState.UNEXPECTED_ERROR, CardinalManager.INSTANCE.actionCodeToErrorState(CardinalActionCode.TIMEOUT));
        assertEquals(Challenge3dSecureErrorState.UNEXPECTED_ERROR, CardinalManager.INSTANCE.actionCodeToErrorState(null));
    }
}
