/*
 * Holds connection options, currently one optional referer, as an immutable object filled in
 * through a nested builder; createSimple returns options whose referer is null.
 */
package com.nostra13.universalimageloader.core;

public final class ConnectOptions {

    private final String referer;

    public String getReferer() {
        return referer;
    }

    public ConnectOptions(Builder builder) {
        this.referer = builder.referer;
    }

    public static ConnectOptions createSimple(){
        return new Builder().build();
    }

    public static class Builder {
        private String referer;

        public Builder setReferer(String referer) {
            this.referer = referer;
            // Returning the builder lets setter calls chain straight into build().
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
