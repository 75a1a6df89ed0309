package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides various runtime properties for asset 'Resource'. This interface
 * provides various runtime configuration properties for Resource-instance
 * and their associated Deployable PlcOpenUnits (Deployable ProgramOrganisationUnits).
 * 
 * For instance, when an online read command is executed against a
 * device, the values will be filled in this container.
 * 
 *
 */
public interface IResourceMonitor extends EObject {

    /**
     * Populates the contents of the FSST deployed PlcOpenUnits Container.
     */
    public abstract void populateFsstDeployedUnits();

    /**
     * Gets the FSST Deployed PlcOpenUnits EList.
     * @return The Deployed PlcOpenUnits list for FSST Task
     */
    public abstract EList<ITaskBasedDeployableUnit> getFsstDeployedUnits();



}
