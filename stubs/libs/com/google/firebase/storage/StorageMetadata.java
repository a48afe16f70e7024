// Stand-in for Firebase Storage's StorageMetadata (Firebase Storage is not served by the registry here).
package com.google.firebase.storage;

import androidx.annotation.Nullable;

/** Metadata sent with an upload. */
public final class StorageMetadata {
    @Nullable
    private final String contentType;

    private StorageMetadata(@Nullable String contentType) {
        this.contentType = contentType;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    public static final class Builder {
        @Nullable
        private String contentType;

        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
