package com.mopub.nativeads;

/**
 * Stand-in for the view binder of MoPub's Google (AdMob) adapter, which the served adapter
 * (com.mopub.mediation:admob 17.2.1.0) lacks: it takes the layout; the view ids matter only to a
 * Google ad.
 */
public class GooglePlayServicesViewBinder {

    final int layoutId;

    GooglePlayServicesViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {

        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Id setters drop their ids; the adapter's binder stores them.
         */
        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(layoutId);
        }
    }
}
