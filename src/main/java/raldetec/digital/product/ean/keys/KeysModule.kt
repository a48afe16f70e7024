/*
 * Provides one MyNetFairCredentials per Dagger component, filled from two external functions.
 * Those functions are implemented in the sdkKeys native library, which the companion object loads.
 */
package raldetec.digital.product.ean.keys

import dagger.Module
import dagger.Provides
import de.jensklingenberg.ccrit.NativeSecret
import javax.inject.Singleton

@Module
class KeysModule {

    @Provides
    @Singleton
    fun provideMyNetFairCredentials() = MyNetFairCredentials(
        user = getMyNetFairUser(),
        password = getMyNetFairPassword()
    )

    @NativeSecret(secret = "YOUR_MYNETFAIR_PASSWORD")
    external fun getMyNetFairPassword(): String

    @NativeSecret(secret = "YOUR_MYNETFAIR_USER")
    external fun getMyNetFairUser(): String

    companion object {
        init {
            // This runs once, when the class is first initialised. Without it, calls to the
            // external functions throw UnsatisfiedLinkError.
            System.loadLibrary("sdkKeys")
        }
    }
}
