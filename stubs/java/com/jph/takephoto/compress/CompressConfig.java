// Stand-in for TakePhoto's CompressConfig: the compression limits the app sets (kept; the
// stand-in's compression passes images through unchanged).
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    /**
     * The limits default to 0 here, where the library starts with nonzero size and pixel limits.
     */
    private int maxSize;
    private int maxPixel;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
