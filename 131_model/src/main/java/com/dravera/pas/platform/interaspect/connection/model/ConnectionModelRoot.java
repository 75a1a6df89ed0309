package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * The root is itself a connection, so it also carries a configuration, a name and interface lists.
 */
public interface ConnectionModelRoot extends PBaseObject, IACConnection {

    /**
     * Connections is a reference list, not a containment list, so the root lists connections
     * without owning them.
     */
    public EList<IACConnection> getConnections();

    /**
     * Applies the visitor to its connections.
     */
    @Override
    public void apply(IACSwitch visitor);
    /**
     * Adds a connection to the list of connections.
     * 
     * @param connection to be added.
     * @return true if the adding was possible, otherwise false.
     */
    public boolean addConnection(IACConnection connection);
    /**
     * Removes the specified connection from the list of connections
     */
    public void removeConnection(IACConnection connection);
    
}
