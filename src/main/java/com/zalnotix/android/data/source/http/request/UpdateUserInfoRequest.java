package com.zalnotix.android.data.source.http.request;

import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Changes the user's app language, translate language or spoken languages; what is not set is
 * left out of the body and stays as it is.
 */
public class UpdateUserInfoRequest {
    private String language;
    private String translateLanguage;
    /**
     * A null list is left out of the body, but an empty list is sent as [].
     */
    private ArrayList<String> adeptLanguage;

    /**
     * The JSON body the request is sent as.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Builder {
        private final UpdateUserInfoRequest request = new UpdateUserInfoRequest();

        public Builder setLanguage(String language) {
            request.language = language;
            return this;
        }

        public Builder setTranslateLanguage(String translateLanguage) {
            request.translateLanguage = translateLanguage;
            return this;
        }

        /**
         * The list is kept, not copied. Changes made to it before sending show in the body.
         */
        public Builder setAdeptLanguage(ArrayList<String> adeptLanguage) {
            request.adeptLanguage = adeptLanguage;
            return this;
        }

        /**
         * Returns the same instance on every call. Setters called afterwards change an already
         * built request.
         */
        public UpdateUserInfoRequest build() {
            return request;
        }
    }
}
