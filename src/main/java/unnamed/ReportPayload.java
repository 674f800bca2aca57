/*
 * Exposes a crash report's content as a nullable stream or Crashlytics file payload, plus its
 * reports endpoint filename.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportPayload {
   @Nullable
   InputStream getStream();

   @Nullable
   CrashlyticsReport.c.b asFilePayload();

   @NonNull
   String getReportsEndpointFilename();
}
