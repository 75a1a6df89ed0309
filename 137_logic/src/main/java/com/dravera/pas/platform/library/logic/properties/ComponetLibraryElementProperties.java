/*
 * Holds three distinct integer constants, 1 to 3, named for a component's name, version and
 * creation date.
 */
package com.dravera.pas.platform.library.logic.properties;

public class ComponetLibraryElementProperties {
    public final static int ComponentName = 1;
    public final static int ComponentVersion = 2;
    public final static int ComponentCreationDate = 3;
}
