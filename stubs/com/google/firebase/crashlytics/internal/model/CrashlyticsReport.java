package com.google.firebase.crashlytics.internal.model;

/**
 * Stands in for Firebase Crashlytics' CrashlyticsReport (the library is not on the classpath), with
 * the file payload type under the shrunk name ReportPayload uses (c.b = FilesPayload.File).
 */
public abstract class CrashlyticsReport {
    public abstract static class c {
        public abstract static class b {
        }
    }
}
