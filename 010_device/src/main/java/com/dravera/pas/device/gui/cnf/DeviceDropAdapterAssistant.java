/*
 * Handles drag-and-drop of deployable units from the project tree onto device or resource nodes,
 * where a drop starts a deployment. validateDrop admits only a local tree selection whose first
 * element is a deployable unit in an active project. The deploy feature must be enabled, and the
 * target must be a capable device or a resource in an active project. handleDrop either refuses
 * because editors have unsaved changes, recording one invalid result per unit or per POU of a
 * container, or deploys through DeviceServiceUtils and merges the validation results of the
 * operations it produced. In both cases the collected results are shown through
 * DeploymentMessageHandler and the method returns OK.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.impl.DeploymentUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.deployment.gui.logic.DeploymentMessageHandler;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DeviceDropAdapterAssistant extends CommonDropAdapterAssistant {

    public IStatus handleDrop(CommonDropAdapter dropAdapter,  DropTargetEvent dropTargetEvent,
            Object target) {
        
        // Drops whose data is not a structured selection do nothing and still return OK.
        if ( dropTargetEvent.data instanceof IStructuredSelection){
            
            List elements = ((IStructuredSelection)dropTargetEvent.data).toList();
            List<IUndoableOperation> results = new ArrayList<IUndoableOperation>();
            
            // Any dirty editor in the active page blocks the whole drop: nothing is deployed and
            // every dropped unit is reported instead.
            if (PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().getDirtyEditors().length > 0) {
				// There are unsaved editors, cannot deploy
            	DeploymentValidationResultObjectComposite compositeResult = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
            	
				
				// Elements that are not deployable units add no result.
				for (Object object : elements) {
					
					/*
					* Create DeploymentValidationResultObjectComposite for all 
					* selected DeployableUnits
					*/	
					if ( object instanceof IDeployableUnit) {
						
						IDeployableUnit du = (IDeployableUnit)object;
						
						// aspect id 5 marks a multi deployable unit
						boolean notMulti = 
							du.getAspectID() != 5;
						
						/*
						* Check if Object is a Container
						*/
						if (notMulti && du.getChildren().size() != 0) {
							
							/*
							* Create DeploymentValidationResultObjectComposite for each
							* POU when Object is a Container
							*/	
							List<ITaskBasedDeployableUnit> pcs = new ArrayList<ITaskBasedDeployableUnit>();
							// The helper receives the empty list and its return value is what gets
							// iterated; the unit is cast to the task-based type and the drop
							// target to a deployment target.
							pcs = DeploymentUtils.getPOUsFromPOUContainer((ITaskBasedDeployableUnit)object, 
									pcs, (IDeploymentTarget)target);
							for (ITaskBasedDeployableUnit pou : pcs) { 

		        				DeploymentValidationResultObject deploymentValidationResultObject;
		        				
		        				deploymentValidationResultObject  = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();						
		    					deploymentValidationResultObject.setValid(false);
		    					// Each result points at the deployment object that the target
		    					// returns for that particular POU, not for the container.
		    					deploymentValidationResultObject.setTarget(((IDeploymentTarget)target).getDeploymentObject(pou));
		    					deploymentValidationResultObject.setDeployableUnit(pou);
		    					deploymentValidationResultObject.setMessage(Messages.MSG_SAVE_ALL_BEFORE_DEPLOYING);

		    					compositeResult.getResultObjects().add(deploymentValidationResultObject);								

		    				}	        			
						} else {
							du = (IDeployableUnit)object;
	        				DeploymentValidationResultObject deploymentValidationResultObject;
	        				
	        				deploymentValidationResultObject  = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();						
	    					deploymentValidationResultObject.setValid(false);
	    					deploymentValidationResultObject.setTarget(((IDeploymentTarget)target).getDeploymentObject(du));
	    					
	    					/*
	    					* Not a POUContainer 
	    					*/
	    					deploymentValidationResultObject.
	    						setDeployableUnit(du);
	    					deploymentValidationResultObject.setMessage(Messages.MSG_SAVE_ALL_BEFORE_DEPLOYING);
	    					compositeResult.getResultObjects().add(deploymentValidationResultObject);								
	    				}						
					}					
				}
				
				// Shown with code 4, the same value the deploy branch keeps when every result is
				// valid.
				DeploymentMessageHandler.showMessages(compositeResult, 4);
	    		                
            } else {
            
        		// results starts empty and is read only after this call, so the operations to
        		// report come from what deployMethod adds to it.
        		DeviceServiceUtils.deployMethod(target, elements, results);
        		
            	int result = 4;
        		
        		DeploymentValidationResultObjectComposite compositeResult = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
        		
        		// Operations that are not PASAbstractEMFOperation, or whose result is not a
        		// validation composite, add nothing to the report.
        		for (IUndoableOperation object : results) {
                    if ( object instanceof PASAbstractEMFOperation ){
    					PASAbstractEMFOperation operation = (PASAbstractEMFOperation) object;
    					if ( operation.getResult() instanceof DeploymentValidationResultObjectComposite ){
    						compositeResult.merge((DeploymentValidationResultObjectComposite) operation.getResult());
    						// One invalid composite is enough to switch the code to 1, and it
    						// never goes back to 4.
    						if ( !((DeploymentValidationResultObjectComposite)operation.getResult()).isValid() )
    							result = 1;
    					}
    				}
                }
                
                DeploymentMessageHandler.showMessages(compositeResult, result);
            
            
            
            }    		
        }        
        
        
        return Status.OK_STATUS;
    }

    public IStatus validateDrop(Object target, int operation, TransferData transferType) {
        if ( LocalSelectionTransfer.getTransfer().isSupportedType(transferType) ){
            Object selObj = LocalSelectionTransfer.getTransfer().getSelection();
            // A null selection passes this test and is rejected just below; any non-tree selection
            // is rejected here.
            if (selObj != null && !(selObj instanceof TreeSelection)) {
                return Status.CANCEL_STATUS;
            }
            TreeSelection sel = (TreeSelection)selObj;
            IDeployableUnit du = null;
            if(sel==null){
                return Status.CANCEL_STATUS;
            }
            else if( !IDeployableUnit.class.isAssignableFrom(sel.getFirstElement().getClass()) ){
                return Status.CANCEL_STATUS;
            }
            
            du = (IDeployableUnit)sel.getFirstElement();

            // Both the deploy feature and an active project for the dragged unit are required,
            // whatever the target.
            boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("deploy");
            if(!du.getProject().isActive()||!isEnable){
                return Status.CANCEL_STATUS;
            }

            if(target instanceof Device) {
                IDDFService iServ = 
                    (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
                Device dev = (Device)target;
                
                // A device accepts the drop if it supports either the FS or the ST runtime
                // capability, looked up by its order number and release cycle number.
                if((iServ.isCapabilitySupported(dev.getOrderNo(), dev.getReleaseCycleNumber(), 
                        IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY))||
                    (iServ.isCapabilitySupported(dev.getOrderNo(), dev.getReleaseCycleNumber(), 
                        IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY))){                    
                    // A capable device in an inactive project falls through to the final cancel.
                    if (dev.getProject().isActive()){
                        getLogger().trace("Validated drop on Device node!");
                        return Status.OK_STATUS;
                    }
                } else {
                    return Status.CANCEL_STATUS;
            }
            } else if(target instanceof Resource){
                Resource res = (Resource)target;
                if (res.getProject().isActive()){
                    getLogger().trace("Validated drop on Resource node!");
                    return Status.OK_STATUS;
                }
            }
            
        }
        // Reached for other transfer types, other target types and inactive target projects.
        return Status.CANCEL_STATUS;
    }
    
    private Logger getLogger() {
        return PlatformCorePlugin.getLogger(DeviceDropAdapterAssistant.class);
    }
}
