/*
 * Reads boolean build options from the Eclipse preference service, using this class's package name
 * as the qualifier, and traces each value it reads. The logger is created on first use and then
 * reused.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

public class Preferences
{
    private static Logger logger = null;

    /**
     * Checks whether building with hardware configurator errors is allowed.
     *
     * @return If building with hardware configurator errors is allowed.
     */
    public static boolean allowBuildWithHwconfigErrors()
    {
        // Returns false when the key is unset in every searched scope.
        return getBooleanPreference( "allowBuildWithHwconfigErrors", false );
    }

    private static Logger getLogger()
    {
        if( logger == null )
        {
            logger = PlatformCorePlugin.getLogger( Preferences.class );
        }

        return logger;
    }

    private static boolean getBooleanPreference( final String key, final boolean def )
    {
        final IPreferencesService preferencesService = Platform.getPreferencesService();
        // Passing null for the scope contexts makes the service search its default scope order.
        final boolean preferenceValue = preferencesService.getBoolean( Preferences.class.getPackage().getName(), key, def, null );

        getLogger().trace( Preferences.class.getName() + "/" + key + " = " + preferenceValue );
        return preferenceValue;
    }

}
