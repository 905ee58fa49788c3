package com.sdk.profiling;

/**
 *  Declare all the public constants, static strings etc., here.
 */
public class Commons {

    /**
     * Dimension constants
     */
    public static final class Dimensions {
        /**
         * Plain string keys, one per profiling dimension; keep each value distinct from the
         * others.
         */
        public static final String USAGE_DIMEN = "usage";
        public static final String NETWORK_DIMEN = "network";
        public static final String REPORT_DIMEN = "report";
        public static final String CALLS_DIMEN = "calls";
        public static final String LOCATION_DIMEN = "location";
    }

}
