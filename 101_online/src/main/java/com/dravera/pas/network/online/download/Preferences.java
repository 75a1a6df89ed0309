package com.dravera.pas.network.online.download;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Read access to this plug-in's preferences, looked up with the package name as qualifier.
 */
public class Preferences {

    private static final String VISU_MODE = "visuMode"; //$NON-NLS-1$
    
    private static boolean visuMode = false;
    
    public static void setVisuMode(boolean value) {
        visuMode = value;
    }
    
    /**
     * Check whether visu mode was set by flag or by preference.
     * 
     * @return true if visu mode is active
     */
    public static boolean isVisuMode(){
        // Either source turns visu mode on, so setVisuMode(false) cannot turn off a preference set
        // to true.
        if (visuMode || (getBoolPref(VISU_MODE, false))) { 
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean waitForDevicesToComeOnline() {
        return getBoolPref( "waitForDevicesToComeOnline", false); //$NON-NLS-1$
    }

    public static boolean subscribeForDeviceDiagLeds() {
        return getBoolPref( "subscribeForDeviceDiagLeds", true); //$NON-NLS-1$
    }

    public static boolean checkDownloadImpactStatus() {
        return getBoolPref( "checkDownloadImpactStatus", true); //$NON-NLS-1$
    }

    public static int onlineWaitTimeOutSecs() {
        // Defaults to 180 seconds when no preference is set.
        return getIntPref( "onlineWaitTimeOutSecs", 180); //$NON-NLS-1$
    }

    /**
     * Returns the preference value for a given key.
     */
    private static boolean getBoolPref(String key, boolean defaultValue){
        IPreferencesService service = Platform.getPreferencesService();
        // Null contexts use the service's default scope lookup order. defaultValue is returned
        // when the key is found in none of them.
        boolean val = service.getBoolean( Preferences.class.getPackage().getName(), 
                                          key, defaultValue, null);
        return val;
    }

    /**
     * Returns the preference value for a given key.
     */
    private static int getIntPref(String key, int defaultValue){
        IPreferencesService service = Platform.getPreferencesService();
        int val = service.getInt( Preferences.class.getPackage().getName(), 
                                          key, defaultValue, null);
        return val;
    }
    
}
