/*
 * Exposes the app's C2D_MESSAGE permission name as a constant for code.
 */
package com.fenretix.girlphonenumber.searchnumber;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenretix.girlphonenumber.searchnumber.permission.C2D_MESSAGE";
    }
}
