package de.raldetec.deutschlandcard.di

import de.raldetec.CoreApplication
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.DaggerNetworkComponent
import de.raldetec.deutschlandcard.model.DcUser

/**
 * Holds the DeutschlandCard graphs: the DcComponent built by [init], and the session component of
 * the linked card, built when first asked for and again whenever the linked card changes.
 */
object DcInjector {

    private var component: DcComponent? = null
    private var componentData: DataComponent? = null
    private var sessionComponent: DcSessionComponent? = null
    private var sessionUser: DcUser? = null

    /**
     * Builds the DcComponent once for the application's data graph: a second application-scoped
     * DcUserDataSource, made right after a link (which calls this again), would check the stored card
     * against a user not yet holding the card's id and clear it. A later call starts a new session only.
     */
    @JvmStatic
    fun init(dataComponent: DataComponent, dcModule: DcModule) {
        if (componentData !== dataComponent) component = DaggerDcComponent.builder()
            .dataComponent(dataComponent)
            .networkComponent(DaggerNetworkComponent.builder().appComponent(CoreApplication.appComponent).build())
            .dcModule(dcModule)
            .build()
        componentData = dataComponent
        sessionComponent = null
        sessionUser = null
    }

    @get:JvmName("dcComponent")
    val dcComponent: DcComponent
        get() = getDcComponent()

    @JvmStatic
    fun getDcComponent(): DcComponent =
        component ?: throw IllegalStateException("DcInjector.init has not been called")

    /**
     * The session component of the linked card, or null while no card is linked.
     */
    val optionalDcSessionComponent: DcSessionComponent?
        @Synchronized get() {
            val dcComponent = getDcComponent()
            // getDcUserData reads the stored card at once and emits one value.
            val dcUser = dcComponent.provideDcUserDataSource().getDcUserData().blockingFirst().dcUser
            if (dcUser == null) {
                sessionComponent = null
                sessionUser = null
                return null
            }
            if (sessionComponent == null || sessionUser != dcUser) {
                sessionComponent = DaggerDcSessionComponent.builder()
                    .dcComponent(dcComponent)
                    .dcSessionModule(DcSessionModule(dcUser, dcComponent.provideRemoteDataSource()))
                    .build()
                sessionUser = dcUser
            }
            return sessionComponent
        }

    @get:JvmName("dcSessionComponent")
    val dcSessionComponent: DcSessionComponent
        get() = getDcSessionComponent()

    @JvmStatic
    fun getDcSessionComponent(): DcSessionComponent =
        optionalDcSessionComponent ?: throw IllegalStateException("No DeutschlandCard is linked")
}
