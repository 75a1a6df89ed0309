package com.dravera.pas.visu.logic;

/**
 * Class, which provides preference methods for the plug-in.
 * 
 *
 */
public final class Preferences {

    /**
     *
     * Sets the visu mode.
     *
     * @param isVisuMode
     *            the new visu mode.
     */
    public static void setVisuMode(boolean isVisuMode) {
        // The flag is stored by the download Preferences, so this class and the download code
        // always read the same visu mode.
        com.dravera.pas.network.online.download.Preferences.setVisuMode(isVisuMode);
    }

    /**
     * Determines whether this is a visu mode.
     *
     * @return <code>true</code>, if is visu mode, <code>false</code> otherwise.
     */
    public static boolean isVisuMode() {
        // Reads the flag that setVisuMode writes through the same download Preferences.
        return com.dravera.pas.network.online.download.Preferences.isVisuMode();
    }
}
