package com.dravera.pas.platform.logic.projectsizes;

import com.dravera.pas.platform.logic.internal.PASMessages;

import java.util.Map;

/**
 * Interface for data objects, that encapsulate project information that are provided by {@link IProjectSizeProvider}s.
 * 
 */
public interface IProjectSizeInformation {

    /**
     * Holds localized message text, not a fixed key.
     */
    public static final String BUILD_REQUIRED   = PASMessages.ProjectSizesView_buildRequired;

    /**
     * Fixed, non-localized property names. Renaming them changes the keys that consumers look up.
     */
    public static final String RECEIVED_PDO_PROJECTPROPERTY      = "receivedPDOs";
    
    public static final String PASCONNECT_SNp_CONNECTIONS_PROJECTPROPERTY     = "pasConnectPDOs";
    
    /**
     * Returns the name of the project size provider who has created this object.
     * 
     * @return name of the project size provider
     */
    public String getName();

    /**
     * Returns the project information as a Map object, where the key is the type of information and the value is the data.
     * 
     * @return project size data
     */
    public Map<String, Object> getData();

}
