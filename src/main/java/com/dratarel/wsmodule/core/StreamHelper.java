package com.dratarel.wsmodule.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream utilities.
 */
class StreamHelper {

    /** Closes the stream if there is one; a failure while closing is logged and ignored. */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e("StreamHelper", e.getMessage());
            }
        }
    }
}
