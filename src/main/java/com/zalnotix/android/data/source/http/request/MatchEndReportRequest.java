package com.zalnotix.android.data.source.http.request;

/**
 * Request body whose fields no code sets.
 */
public class MatchEndReportRequest {
}
