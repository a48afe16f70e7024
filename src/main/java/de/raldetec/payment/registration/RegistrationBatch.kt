package de.raldetec.payment.registration

import de.raldetec.data.validation.FormData

import io.reactivex.rxjava3.core.Observable

/**
 * A registration batch consists of a series of inputs that are collected from the user.
 */
interface RegistrationBatch<T> {
    /**
     * Inits with the retrieved data.
     */
    fun init()

    /**
     * Updates the form data of a previous step (model/data duplication)
     */
    fun updateFormData(formData: FormData)
    /**
     * May be null, so callers must handle a batch that supplies no PIN.
     */
    val pin: String?

    /**
     * Returns data that are relevant to the current step.
     */
    val registrationData: Observable<Any>
}
