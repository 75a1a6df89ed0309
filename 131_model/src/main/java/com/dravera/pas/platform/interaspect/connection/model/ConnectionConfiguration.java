package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * This interface provides method for describing configuration parameters for connections.
 */

public interface ConnectionConfiguration extends PBaseObject {

   
    /**
     * The measure for the connection's cycle rate.
     */
    public int getCycleTime();

    public void setCycleTime(int value);


    /**
     * The measure for the connection's timeout.
     */
    public int getTimeout();

    public void setTimeout(int value);


    /**
     * Task configuration is a non-containment reference, so this configuration does not own the
     * task object it points to.
     */
    public IPlatformTaskObject getTaskConfiguration();

    public void setTaskConfiguration(IPlatformTaskObject value);

    
    

} // ConnectionConfiguration
