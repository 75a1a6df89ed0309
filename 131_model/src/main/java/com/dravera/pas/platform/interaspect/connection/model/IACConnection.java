package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.emf.common.util.EList;

/**
 * In subclasses that also extend PBaseObject, the base features come first, so these four features
 * get ids 3 to 6 there.
 */
public interface IACConnection extends IACVisitableConnection {

    /**
     * Configuration is a non-containment reference, so several connections may share one
     * configuration object.
     */
    public ConnectionConfiguration getConfiguration();

    public void setConfiguration(ConnectionConfiguration value);

    /**
     * Interfaces and their ids are two separate features; containsInterface looks up by id.
     */
    public EList<IMInterface> getConnectedInterfaces();


    /**
     * The ids of the connected interfaces.
     */
    public EList<String> getConnectedInterfaceIds();

    public java.lang.String getName();

    public void setName(String value);
    /***
     * Check if the connection contains the interface with the specified id.
     * @param interfaceId id of the connected interface.
     * @return true if this connection contains the interface with the specified id,
     * false otherwise.
     */
    public boolean containsInterface(String interfaceId);
    
    /**
     * Returns the first connected IMInterface.
     */
    public IMInterface getIMInterfaceOne();
    /**
     * Returns the second connected IMInterface.
     */
    public IMInterface getIMInterfaceTwo();
    
    
}
