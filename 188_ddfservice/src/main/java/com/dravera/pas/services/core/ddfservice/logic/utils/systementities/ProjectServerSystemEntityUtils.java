/*
 * Represents the project-server system entity. Callers use one shared instance that getInstance
 * creates on first use. The entity reports its name constant and lists its online commands by
 * passing the download service's name and command list to the inherited
 * getSystemEntityOnlineCommands. It reads no variation points.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.systementities;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands.IDDFBasic_online_service;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFProjectServerSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.onlinecommands.DDFPas_service_dwnld;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

public class ProjectServerSystemEntityUtils extends AbstractSystemEntity
        implements IDDFProjectServerSystemEntity
{

    /** The instance. */
    private static IDDFProjectServerSystemEntity instance = null;

    /**
     * Gets the single instance of ProjectServerSystemEntityUtils.
     *
     * @return single instance of ProjectServerSystemEntityUtils
     */
    public static IDDFProjectServerSystemEntity getInstance()
    {
        if (instance == null)
        {
            // The instance is created on the first call only, and later calls return the same
            // object.
            instance = new ProjectServerSystemEntityUtils();
        }

        return instance;

    }

    /*
     * (non-Javadoc)
     * 
     * @see IDDFProjectServerSystemEntity#getSystemEntityName()
     */
    @Override
    public String getSystemEntityName()
    {
        return PROJECT_SERVER_NAME;
    }


    /*
     * (non-Javadoc)
     * 
     * @see IDDFProjectServerSystemEntity#getAllOnlineCommands(DDFType)
     */
    @Override
    public Enum<?>[] getAllOnlineCommands(DDFType configuration)
    {
        // A new download-service object is created on each call. Only its name and command list
        // are passed on.
        IDDFBasic_online_service dwnldCommand = new DDFPas_service_dwnld();

        // Each call returns what the inherited helper builds from the configuration and the
        // download commands.
        Enum<?>[] systemEntityOnlineCommands = getSystemEntityOnlineCommands(configuration,
                dwnldCommand.getServiceName(), dwnldCommand.getServiceCommands());

        return systemEntityOnlineCommands;

    }

}
