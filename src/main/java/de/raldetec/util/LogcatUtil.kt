/*
 * Captures this app's logcat output into a private text file, or a screenshot into a JPEG, and
 * uploads it to Firebase Storage under a per-day, per-shop folder. The public uploadLogcat
 * overloads store identifiers and options in the object's shared fields, switch to the IO
 * dispatcher and call saveAndUploadLogcat. That method dumps logcat through a child process,
 * uploads the file and then clears logcat before reporting the result. If no Firebase user is
 * signed in, uploadLogFile first signs in anonymously, calls itself again and deletes that
 * anonymous user afterwards. The local file is deleted after every upload outcome.
 */
package de.raldetec.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Kotlin object, so its fields are shared by all callers: identifiers set by one upload call stay
 * in effect for later calls that do not set them.
 */
object LogcatUtil {

    const val LOGCAT_ACTION = "de.raldetec.app.scanbox.SEND_LOGCAT"
    const val EXTRA_KEY = "msg"
    const val FALLBACK_MESSAGE = "on_intent"
    /**
     * These lateinit fields are all assigned in init, so they are initialized before any method
     * can read them.
     */
    private lateinit var shopIln : String
    private lateinit var deviceIdentifier : String
    private lateinit var additionalFileTitleInfo : String
    private lateinit var additionalFileTextInfo : Map<String, String>
    /**
     * When false, saveLogcat limits the dump to this process's pid; both uploadLogcat overloads
     * overwrite it and default it to true.
     */
    private var logAllApps = false


    val TAG by lazy {
        javaClass.canonicalName
    }

    private var lastProcess: Process? = null


    init {
        additionalFileTitleInfo = ""
        additionalFileTextInfo = emptyMap()
        shopIln = "noShopIln"
        deviceIdentifier = "noDeviceIdentifier"
    }

    fun setup(
        shopIln: String,
        deviceIdentifier: String,
        additionalInfo: String
    ) {
        // A blank argument keeps the earlier value. For example, setup("", "dev1", "x") keeps
        // "noShopIln". The title info, by contrast, is always replaced, even by a blank string.
        this.shopIln = if (shopIln.isBlank()) this.shopIln else shopIln
        this.deviceIdentifier =
            if (deviceIdentifier.isBlank()) this.deviceIdentifier else deviceIdentifier
        this.additionalFileTitleInfo = additionalInfo
    }

    @Synchronized
    fun clearLogcat() {
        @Suppress("TooGenericExceptionCaught")
        try {
            Timber.tag(TAG).d("clearLogcat: catch")
            // "logcat -c" empties the log buffer; waitFor blocks until it finishes, so the buffer
            // is cleared before onFinished runs in clearLogcatAndNotify.
            val command = arrayOf("logcat", "-c")
            lastProcess = Runtime.getRuntime().exec(command)
            lastProcess?.waitFor()
        } catch (e: IOException) {
            Timber.tag(TAG).d("clearLogcat: catch $e")
            LogUtil.logWarning(
                LogUtil::class,
                "Error clear Log: ${e.message}"
            )
        } finally {
            lastProcess?.destroy()
            lastProcess = null
        }
    }

    @Synchronized
    fun saveLogcat(context: Context): String {
        // The name is built outside the try, so it is returned even when capture fails; the file
        // may then be missing or only partly written.
        val fileName = buildLogFileName(context, "txt")
        @Suppress("TooGenericExceptionCaught")
        try {
            // -d makes logcat dump the buffer and exit, which lets the read loop below reach the
            // end of the stream.
            val command = arrayListOf("logcat", "-d", "-v", "threadtime")

            if (!logAllApps) {
                command.add("--pid=" + android.os.Process.myPid())
            }

            Timber.tag(TAG).d("saveLogcat: ${command.joinToString(" ")}")

            lastProcess = Runtime.getRuntime().exec(command.toTypedArray())
            // The longest key length sets the padding width. It is null only for an empty map, and
            // in that case the loop never runs.
            val maxKeyLength = additionalFileTextInfo.keys.maxOfOrNull { it.length }

            context.openFileOutput(fileName, Context.MODE_PRIVATE).let { fileOutputStream ->
                PrintWriter(fileOutputStream).use { out ->
                    out.println()
                    out.println(fileName)
                    out.println()
                    //writing additionalFileTextInfo
                    for (entry in additionalFileTextInfo) {
                        // Example: keys "a" and "shop" give a width of 4, so the "a" line reads "a
                        // " followed by a tab and its value.
                        out.println(String.format("%-${maxKeyLength}s\t%s", entry.key, entry.value))
                    }
                    out.println()

                    // Copies the child's stdout line by line after the header block, until the
                    // process closes the stream.
                    lastProcess?.inputStream?.bufferedReader()
                        ?.forEachLine { out.println(it) }
                }
            }
        } catch (e: Exception) {
            LogUtil.logError(
                LogcatUtil::class,
                "Logcat error",
                e
            )
        } finally {
            lastProcess?.destroy()
            lastProcess = null
        }
        return fileName
    }

    fun buildLogFileName(context: Context, type: String): String {
        // The name carries only the time of day; uploadLogFile puts the date into the storage path
        // instead.
        val dateFormat = SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(Date())
        val fileNameBuilder = StringBuilder()
        // Example: device "dev1", title "crash", version "1.2" at 14:05:09 give
        // "dev1_14-05-09_crash_1.2_3cb74aa.txt". Blank parts are left out together with their
        // underscore, and the fixed literal is always appended.
        if (deviceIdentifier.isNotBlank()) {
            fileNameBuilder.append(deviceIdentifier)
            fileNameBuilder.append("_")
        }
        fileNameBuilder.append(dateFormat)
        fileNameBuilder.append("_")
        if (additionalFileTitleInfo.isNotBlank()) {
            fileNameBuilder.append(additionalFileTitleInfo)
            fileNameBuilder.append("_")
        }
        fileNameBuilder.append(CoreUtils.getAppVersionName(context))
        fileNameBuilder.append("_")
        fileNameBuilder.append("3cb74aa")
        fileNameBuilder.append(".$type")

        return fileNameBuilder.toString()
    }

    /**
     * Reports true only when the sign-in task succeeds and a current user is then available.
     */
    private fun signInAnonymously(context: Context, onFinished: (Boolean) -> Unit) {
        val auth = FirebaseAuth.getInstance()

        auth.signInAnonymously()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val firebaseUser = auth.currentUser
                    Timber.tag(TAG).d("signInAnonymously success: $firebaseUser")
                    onFinished(firebaseUser != null)
                } else {
                    LogUtil.logWarning(
                        LogUtil::class,
                        "signInAnonymously:failure ${task.exception}"
                    )
                    onFinished(false)
                }
            }
    }

    /**
     * Deletes only an anonymous current user, so an account that was already signed in is left
     * untouched; the outcome is only logged.
     */
    private fun deleteAnonymousUser() {
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user != null && user.isAnonymous) {
            user.delete()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.tag(TAG).d("Anonymous user deleted")
                    } else {
                        LogUtil.logWarning(
                            LogUtil::class,
                            "deleteAnonymousUser:failure ${task.exception}"
                        )
                    }
                }
        }
    }

    private fun deleteLocalFile(context: Context, logcatFile: String) {
        val file = File(context.filesDir, logcatFile)
        if (file.exists()) {
            file.delete()
            Timber.tag(TAG).d("deleteFile: $logcatFile deleted")
        }
    }

    /**
     * The file path is resolved against filesDir, which is where openFileOutput wrote it.
     */
    private fun uploadLogFile(context: Context, logcatFile: String, onFinished: (Boolean) -> Unit) {
        val auth = FirebaseAuth.getInstance()
        val firebaseUser = auth.currentUser

        // With no signed-in user, an anonymous sign-in runs first and logcatFile is then uploaded;
        // the anonymous user is deleted before onFinished runs.
        if (firebaseUser == null) {
            Timber.tag(TAG).d("upload file $logcatFile: User not logged in")
            signInAnonymously(context) { signedIn ->
                if (signedIn) {
                    uploadLogFile(context, logcatFile) {
                        // On this second call a user is signed in, so the upload branch runs; the
                        // anonymous user is deleted whether or not the upload succeeded.
                        deleteAnonymousUserAndNotify(onFinished, it)
                    }
                } else {
                    // When sign-in fails, the local file is still deleted, so the captured log is
                    // discarded.
                    deleteLocalFile(context, logcatFile)
                    onFinished(false)
                }
            }
            return
        } else {
            Timber.tag(TAG).d("upload file $logcatFile: User logged in")
        }

        val firebaseStorage = FirebaseStorage.getInstance()

        val storageRef = firebaseStorage.reference

        val file = Uri.fromFile(File(context.filesDir, logcatFile))

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        val logRef = storageRef.child("logs/$dateFormat/$shopIln/${file.lastPathSegment}")
        val metadata = StorageMetadata.Builder()
            .setContentType("text/plain")
            .build()
        val uploadTask = logRef.putFile(file, metadata)

        uploadTask.addOnSuccessListener { taskSnapshot: UploadTask.TaskSnapshot ->
            Timber.tag(TAG).d("upload file $logcatFile Success")
            deleteLocalFile(context, logcatFile)
            onFinished(true)

        }.addOnProgressListener { taskSnapshot ->
            val progress =
                (100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount
            Timber.tag(TAG).d("Upload $logcatFile is $progress% done")
        }.addOnFailureListener {
            LogUtil.logError(
                LogcatUtil::class,
                "Upload file error",
                it
            )
            // The file is deleted on failure as well as on success, so a failed upload is not
            // retried from disk.
            deleteLocalFile(context, logcatFile)
            onFinished(false)
        }
    }

    /**
     * Clearing the buffer after the upload means the next dump holds only newer entries; this runs
     * for both success and failure.
     */
    private fun clearLogcatAndNotify(onFinished: (Boolean) -> Unit, isSuccess: Boolean) {
        clearLogcat()
        onFinished(isSuccess)
    }

    private fun deleteAnonymousUserAndNotify(onFinished: (Boolean) -> Unit, isSuccess: Boolean) {
        deleteAnonymousUser()
        onFinished(isSuccess)
    }

    @SuppressLint("InlinedApi")
    private fun saveAndUploadLogcat(context: Context, onFinished: (Boolean) -> Unit) {
        // saveLogcat runs synchronously on the calling thread, while the upload completes later
        // through Firebase task listeners that invoke onFinished.
        val fileName = saveLogcat(context)
        uploadLogFile(context, fileName) {
            clearLogcatAndNotify(onFinished, it)
        }
    }

    @Suppress("unused")
    suspend fun uploadLogcat(
        context: Context,
        logAllApps: Boolean = true,
        onFinished: (Boolean) -> Unit
    ) {
        // The value is kept in the shared field and also affects later calls to saveLogcat.
        this.logAllApps = logAllApps
        withContext(Dispatchers.IO) {
            saveAndUploadLogcat(context, onFinished)
        }
    }

    @Suppress("unused")
    suspend fun uploadLogcat(
        context: Context,
        shopIln: String,
        deviceIdentifier: String,
        additionalFileTitleInfo: String = "",
        additionalFileTextInfo: Map<String, String> = emptyMap(),
        logAllApps: Boolean = true,
        onFinished: (Boolean) -> Unit
    ) {
        setup(
            shopIln = shopIln,
            deviceIdentifier = deviceIdentifier,
            additionalInfo = additionalFileTitleInfo
        )
        // Only this overload replaces the header map; the other overload reuses whatever map was
        // set here last.
        this.additionalFileTextInfo = additionalFileTextInfo

        this.logAllApps = logAllApps
        withContext(Dispatchers.IO) {
            saveAndUploadLogcat(context, onFinished)
        }
    }

    /**
     * Schreibt einen Screenshot
     */
    suspend fun uploadScreenshot(context: Context, bitmap: Bitmap, onFinished: (Boolean) -> Unit) {
        withContext(Dispatchers.IO) {
            val fileName = buildLogFileName(context, "jpg")
            val outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            // Compresses at JPEG quality 70. The bitmap is recycled right afterwards, so callers
            // must not use it once this returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)

            bitmap.recycle()

            outputStream.flush()
            outputStream.close()
            // Unlike the logcat path, this does not clear logcat; onFinished receives the upload
            // result directly.
            uploadLogFile(context, fileName, onFinished)
        }
    }


}
