package galsalia.tv.tytv;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Mirrors the manifest's permission name; change it there, not here.
         */
        public static final String JPUSH_MESSAGE="galsalia.tv.tytv.permission.JPUSH_MESSAGE";
    }
}
