/*
 * Declares two shared string constants naming the library and its project.
 */
package com.dravera.pas.platform.library.proxy;

public interface LibConsts {
    public static final String LIB_NAME = "PasLibrary";
    public static final String LIB_PROJECT_NAME = "com-pilz-pas-platform-library";
}
