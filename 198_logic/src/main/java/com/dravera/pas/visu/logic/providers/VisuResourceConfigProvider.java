package com.dravera.pas.visu.logic.providers;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.logic.utils.VisuUpgradeDowngradeUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class is a provider for the VisuResourceConfig.
 * It makes sure that the VisuResource of a device
 * is deleted and created correctly.
 */
public class VisuResourceConfigProvider extends AbstractProvider
        implements IDeviceConfigProvider {

    /**
     * Creates the VisuResource as the child of the parent side reference, if it
     * does not already exist.
     * 
     * @param pasProject the project to which the VisuResource is assigned
     * @param psor the parent side reference
     * @return the value <code>true</code> when the VisuResource is created or
     *         already exists
     */
	@Override
    public Boolean createAndAddChild(IPasProject pasProject,
            ParentSideOfReference psor) {
    	// Idempotent: an existing Visu entry under psor is kept, and true is returned without
    	// changes.
    	VisuResource visuResource = VisuUpgradeDowngradeUtils.getVisuDomainEntry(psor);
    	if (visuResource == null) {
        	VisuResource vRes = VisuEngModelFactory.eINSTANCE.createVisuResource();
        	vRes.setAspectID(7);
        	vRes.setInterfaceName("Visu Resource");
    		vRes.setDisplayName("Visu Resource");

	        // Both link sides are set before the semantic resource is created for the new entry.
	        psor.getChildrenLink().add(vRes);
	        vRes.setParentLink(psor);
	        VisuDeploymentUtils.createAndSerialiseSemanticResource(pasProject, vRes);
    	}
        return true;
    }

	@Override
	public boolean provides(IOperation operation) {
		if (operation instanceof AbstractDeviceConfigOperation) {
			AbstractDeviceConfigOperation deviceOperation = (AbstractDeviceConfigOperation)operation;
			ParentSideOfReference psor = deviceOperation.getParentSide();
			if (null != psor && DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer())) {
				//now we know that all we have to do is go down in the aspects to find the resource
    			if (VisuUpgradeDowngradeUtils.getVisuDomainEntry(psor) != null) {
    				return true;
    			}
				return VisuDeploymentUtils.deviceSupportsVisu((Device) psor.eContainer());
			}
		}
    	return false;
	}
	
    /**
     * Deletes the visu resource from the device
     * 
     * @param project the project where the resource should be deleted
     * @param psor the parent side reference
     * @return the value <code>true</code> when the VisuResource is deleted
     */
    @Override
    public Boolean deleteAndRemovePermanently(IPasProject project,
            ParentSideOfReference psor) {
    	// Returns the deletion result from the utility.
    	return VisuUpgradeDowngradeUtils.deleteVisuResource(project, psor);
    }

    @Override
    public Boolean deleteAndRemovePermanently(IPasProject pasProject,
            ChildSideOfReference csor) {
        // Child-side deletion needs no Visu action and always reports success.
        return Boolean.TRUE;
    }

    /**
     * Verifies if this aspect does have the functionality to register for one of
     * the given communication protocols in the current device configuration.
     * 
     * @param psor the parent side reference of the device
     * @param procol the protocol to be checked
     * @return the value {@code true} if this aspect supports the given
     *         protocol in the current device configuration
     */
    @Override
    public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor,
            IDDFService.SupportedExternalProtocols procol) {
        // The Visu aspect registers for no external protocol.
        return Boolean.FALSE;
    }

	@Override
	public List<IACConnection> validatePrePasDeviceDelete(
			ParentSideOfReference psor) {
		// Returns an empty list when there is no Visu entry or no program. Otherwise it returns
		// one connection with the program on the left and the resource on the right.
		List<IACConnection> iacs = new ArrayList<IACConnection>();
    	VisuResource visuResource = VisuUpgradeDowngradeUtils.getVisuDomainEntry(psor);
    	if (visuResource == null) {
    		PlatformCorePlugin.getLogger(getClass()).error("We did not contribute... return empty.");
    		return iacs; //we did not contribute
    	}
    	
    	VisuProgram visuProgram = visuResource.getVisuProgram();
    	
    	if (visuProgram != null) {
    		IACExecToExecConnection iacConnection =
    			ConnectionFactory.eINSTANCE.createIACExecToExecConnection();
    		iacConnection.setLeft(visuProgram);
    		iacConnection.setRight(visuResource);
    		
    		//in this case we already have either existing objects or have created something
    		//the side effect is that the connected interface 'connection' is now fetched
    		//this is really (ab)using it....
    		iacConnection.getConnectedInterfaces().add(iacConnection.getLeft());
    		iacConnection.getConnectedInterfaces().add(iacConnection.getRight());
    		iacConnection.getConnectedInterfaceIds().add(((PBaseObject) iacConnection.getLeft()).getId());
    		iacConnection.getConnectedInterfaceIds().add(((PBaseObject) iacConnection.getRight()).getId());
    		
    		iacs.add(iacConnection);
    	}
		return iacs;
	}

	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// Only the first VisuResource child is saved. True means one was found, even if saving it
		// failed and was only logged.
		EList<ChildSideOfReference> list = psor.getChildrenLink();
		Iterator<ChildSideOfReference> iterator = list.iterator();
		while (iterator.hasNext()) {
			ChildSideOfReference childSideOfReference = iterator.next();
			if (childSideOfReference instanceof VisuResource) {
				VisuResource vRes = (VisuResource) childSideOfReference;
	        	try {
					// An empty map means the resource is saved with default options.
					vRes.eResource().save(Collections.EMPTY_MAP);
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
	        	return true;
			}
		}
		return false;
	}


}
