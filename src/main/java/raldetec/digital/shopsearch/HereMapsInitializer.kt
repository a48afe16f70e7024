package raldetec.digital.shopsearch

import android.app.Application
import com.here.sdk.core.engine.SDKNativeEngine
import com.here.sdk.core.engine.SDKOptions
import com.here.sdk.engine.InitProvider
import de.raldetec.util.isTrinkgut
import de.jensklingenberg.ccrit.NativeSecret

internal class HereMapsInitializer {

    /**
     * The native library must be loaded before any external getter below runs. Loading it in init
     * means it is loaded before init(application) can be called on an instance.
     */
    init {
        // Load library to get access to HERE secrets
        System.loadLibrary("hereKeys")
    }

    /**
     * The SDK is initialized before the engine is built, and the engine is then set as the shared
     * instance. The app cache directory is passed as the engine's storage path.
     */
    fun init(application: Application) {

        // Initialize the HERE SDK
        InitProvider.initialize(application.applicationContext)

        // Instantiate the options class, retrieving the access and secret keys for the current flavor via NDK
        val options = SDKOptions(getAccessKey(), getAccessKeySecret(), application.cacheDir.path)

        // Instantiates the SDK Engine
        SDKNativeEngine.setSharedInstance(SDKNativeEngine(options))
    }

    /**
     * Both getters branch on the same isTrinkgut() check, so the ID and the secret always come
     * from the same pair.
     */
    fun getAccessKey() = if (isTrinkgut()) getAccessKeyTrinkgut() else getAccessKeyRaldetec()
    fun getAccessKeySecret() =  if (isTrinkgut()) getAccessKeySecretTrinkgut() else getAccessKeySecretRaldetec()

    @NativeSecret("HERE_ACCESS_KEY_ID_RALDETEC_PLACEHOLDER")
    external fun getAccessKeyRaldetec(): String

    @NativeSecret("HERE_ACCESS_KEY_SECRET_RALDETEC_PLACEHOLDER")
    external fun getAccessKeySecretRaldetec(): String

    @NativeSecret("HERE_ACCESS_KEY_ID_TRINKGUT_PLACEHOLDER")
    external fun getAccessKeyTrinkgut(): String

    @NativeSecret("HERE_ACCESS_KEY_SECRET_TRINKGUT_PLACEHOLDER")
    external fun getAccessKeySecretTrinkgut(): String
}
