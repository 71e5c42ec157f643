/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package a9o11.acm.aesher.acm;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "a9o11.acm.aesher.acm.permission.C2D_MESSAGE";
    }
}
