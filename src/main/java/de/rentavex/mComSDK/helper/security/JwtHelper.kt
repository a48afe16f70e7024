/*
 * Checks that a server-issued JWT carries a valid RSA signature and reports the outcome as a
 * MComSDK.CustomerDetailsValidationResponse. The verification key is chosen by
 * MComSDK.integrationType, decoded from Base64 into an X.509 public key, and wrapped in a Nimbus
 * RSASSAVerifier. That verifier is then applied to the parsed token. A mismatch, or an exception
 * during verification, fills the response with NO_OK, an error code and the given customer id,
 * while success only sets OK.
 */
package de.rentavex.mComSDK.helper.security

import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jwt.SignedJWT

import de.rentavex.mComSDK.MComSDK
import de.rentavex.mComSDK.domain.config.ZWConfig
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.ValidationResponseStatus

import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import org.bouncycastle.util.encoders.Base64

/**
 * Holds no state, so one instance can serve any number of calls; each call rebuilds the key and
 * verifier from scratch.
 */
class JwtHelper {

    /**
     * Verifies the signature of the given merchant server JWT against the bundled public key.
     *
     * @param merchantServerJWT Represents the JWT as a (server side generated) string
     * @param customerId The customer id that is set on the response if the verification fails.
     * @return [ValidationResponseStatus.OK] if the signature is valid, [ValidationResponseStatus.NO_OK] if not.
     */
    fun main(merchantServerJWT: String, customerId: String): MComSDK.CustomerDetailsValidationResponse {

        val response = MComSDK.CustomerDetailsValidationResponse()

        var publicKeyAsString: String? = ""

        // the public key depends on the integration environment
        val bytes: ByteArray
        // Only DEV selects the first embedded key; every other integration type falls to the else
        // branch.
        publicKeyAsString = if (MComSDK.integrationType == ZWConfig.ZWEnvironment.DEV) {
            // DEV public key
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAqPoaieoOoMQQiJh3fGyG\ndOHwJomlSfTSuhZ0nzlDqoTQAThXtz3NlgEPvTB0jR4+RkcA753IpQgczqbwgg+5\n4KsmZf6ScQTxZ59H4tptNOGG29F3Kpji1E/iyJ+EJ/pLWAiRi1Aq084VQfjZPy1C\nq37Awd/Nze6frPjAnYHYuY7mafqfVsAO/tz1C0l5NWzaTP5V2Q3/l7CEU+JpQ+Ti\nl+vidaOfXgfkAsItaW5Tl6Wesdgt6qm2QBzvCog+j2nqSOL+HPNjEOgRhW4SwYi5\np6JK7NFnKEqjZ0L2jz58gudNhVAYsvmeyvH2Qa0mojH4VMuAWDOIPh5SJkOTakBe\nNv7p2eFb/fg78pN58xwlMeS35OAFKjIsy6pJcAHZ+blAqq6Jo1fLhvCkjYkmOu4t\n3O8Z9Nao0Cm5tob+wEK4IwETzC4LKpj73l+qK+9saPV00W0QZubMcNav908we7A/\nu4797VdAskE9MZ/m825kjbOQflquwF/m9utheB8ji6JqPmPjTxZQnTArR+Q3gf82\nChK3gy1Zk17VZXaeqk1JSzZ5NS2M6OdRbm8Dgo2OOrQfqemiAScD3ZIkRK8k7G3K\nPfK93ixjBhyylxgu84kBQqsQiyU7XXunf5N0z3PMaFxDjlUGUSO94CzkPasv6dX5\nLsjg3li0ZVnUBy7JWaDHov8CAwEAAQ=="
        } else {
            // non-DEV public key
            "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAu18aayii2dERDCwaS6wJYl9f2ScL\nkvRHLxoLXby2f0deSOQnV9QH7PoqjXwpDQcCi0ndJ+81yW2WFOswhDYUPXi19Qy+q\nz4PMzy4FQTl+bCj8kGZPVxmzIJMgLdtJZcWjEaj+0+3yEWTBQrdMUPzItFSVqmx5Dk\nJkG3sJGQmj6qtZhr+CoH9ms5Ah9lVrO1MoCpIwbnVxmzUHg6JjOFffkxmLUGPcoHQK\n2Yum721386lSTjUJx4WQNx5Y2aKBP8BqCKg8bFvH/rFYoaiDsXowvMrNcRoFhxJx32I\ne5EOOtyruXDrPH+Mg9rC1w+go/uBjYriv0mh/CbF/hnCvIoHpAcqz+pGVB9L70PTimL\nKMUpuBJiTjmhS0hMncvai8QuX3FCv1Becerd+cyj+UJ5DYEohrg135CKmWtwF4C55ZiT\neHYZG/ATH35U8aABPmtDZRgr2TmVCDXhRNeDJMjayim8I6lzbZHO/DsdriyWbnqgkVOp\nU00ZsFcX5wJqVJINzOXGfmplhc8nPFKuwObgitolNEuMZUd0EbWAVz1t3Xg8KVpKZR9O\n/pMTSD7l1b8jPcMvnKJquBwXZtRto++pOJk/HBQicQt5OfbKrXAdPtY3jD+mSj2DGhcpL\ndSHylTJIkziezVtFE8n/ZqbAPQiKhhUs9rKrMwf1R3RsCClNUqUCAwEAAQ=="
        }

        bytes = Base64.decode(publicKeyAsString)
        val keyFactory = KeyFactory.getInstance("RSA")
        // build the public key from the X.509 encoded bytes
        val keySpec = X509EncodedKeySpec(bytes)
        // generatePublic expects the DER SubjectPublicKeyInfo bytes that X509EncodedKeySpec wraps,
        // and the cast below relies on the RSA KeyFactory returning an RSA key.
        val key = keyFactory.generatePublic(keySpec)
        val rsapubkey = key as RSAPublicKey

        //Create a new JWS-Verifier with the public RSA key
        val verifier = RSASSAVerifier(rsapubkey)

        // Parsing happens before the try, so a malformed token makes SignedJWT.parse throw a
        // ParseException to the caller instead of producing an UNEXPECTED_ERROR response.
        val jwsObject: JWSObject = SignedJWT.parse(merchantServerJWT)

        return try {
            // verify returns false on a signature mismatch but throws JOSEException when the
            // token's algorithm is one RSASSAVerifier cannot handle, which lands in the catch
            // branch.
            if (!jwsObject.verify(verifier)) {
                // invalid signature !
                response.responseStatus = ValidationResponseStatus.NO_OK
                // The same INVALID_AUTHENTICATION code goes into both errorCodes and
                // errorResponse.errorCode; applicationId is cleared and the caller's customerId is
                // echoed back.
                response.errorCodes = ArrayList()
                response.errorCodes!!.add(ErrorCodes.INVALID_AUTHENTICATION.toString())
                response.applicationId = null
                response.customerId = customerId
                val errorResponse = MComSDK.ValidationErrorResponse()
                errorResponse.errorCode = (ErrorCodes.INVALID_AUTHENTICATION).toString()
                errorResponse.errorMessage = "The JWT signature does not match with public key."
                response.errorResponse = errorResponse
            } else { // valid signature !
                // On success only responseStatus is set; customerId, errorCodes and the other
                // fields keep whatever the freshly constructed response holds.
                response.responseStatus = ValidationResponseStatus.OK
            }
            response
        } catch (e: Exception) {
            // Any exception from verification ends here with the plain string UNEXPECTED_ERROR
            // rather than an ErrorCodes value, and the exception's toString is appended to the
            // message.
            response.responseStatus = ValidationResponseStatus.NO_OK
            response.errorCodes = ArrayList()
            response.errorCodes!!.add("UNEXPECTED_ERROR")
            response.applicationId = null
            response.customerId = customerId
            val errorResponse = MComSDK.ValidationErrorResponse()
            errorResponse.errorCode = "UNEXPECTED_ERROR"
            errorResponse.errorMessage = "Error while trying to verify JWT Signature. $e"
            response.errorResponse = errorResponse
            response
        }
    }
}
