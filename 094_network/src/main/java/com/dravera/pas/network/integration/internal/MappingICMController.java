package com.dravera.pas.network.integration.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is the controller class for creating and removing mappings
 *
 */
@Deprecated
public class MappingICMController  {

	/**  the default cycle time */
	private static final int CYCLETIME = 100;
	
	/**  the default timeout */
	private static final int TIMEOUT = 10;
	
	
	/**
	 * This method creates the mappings.
	 * All mappings are created within one operation
	 * @param variables1 the list of left variables
	 * @param variables2 the list of right variables
	 * @return the created mappings
	 */
	@Deprecated
	public static List<IACVarToVarConnection> createMappings(final IMAbstractVariable[] variables1, final IMAbstractVariable[] variables2) {
	
		// count is the longer length. Example: 3 and 1 give 3 mappings, each pairing with the
		// single variable. The arrays must be of equal length or one must have length 1; otherwise
		// indexing the shorter one fails.
		int count =0;
		
		if(variables1.length>variables2.length ){
			count = variables1.length;
		} else if(variables1.length == variables2.length){
			count = variables1.length;
		} else {
			count = variables2.length;
		}
			
			
		final List<IACVarToVarConnection> mappings = new ArrayList<IACVarToVarConnection>();
		final int finalCount = count;
		// All mappings are created inside one operation on the workspace editing domain.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Create Mappings"){
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				
				// Array access happens in doExecute, so a failure from an index surfaces through
				// execute.
				for (int i=0; i<finalCount;i++) {
		
					IMAbstractVariable variable1 =null;					
					if(variables1.length==1){
						variable1 = variables1[0];
					} else{
						variable1 = variables1[i];	
					}
					IMAbstractVariable variable2 =null;
					if(variables2.length==1){
						variable2 = variables2[0];
					} else{
						variable2 = variables2[i];	
					}
					IACConnection newMapping = null;
					try {
						newMapping = MappingEditorLogicUtils
								.addMappingToConnectionModel(variable1, variable2,
										CYCLETIME, TIMEOUT);
					}catch (Exception e) {
						ExceptionLogger.logException(e);
						PlatformCorePlugin.getLogger(MappingICMController.class).error(e.getMessage(), e);
					}
					mappings.add((IACVarToVarConnection) newMapping);

				}
		        // OK is returned even when some pairs failed.
		        return Status.OK_STATUS;
		
			}
		};
		try {
			// Runs synchronously with no monitor; mappings is filled before execute returns, and
			// may be partial if it throws.
			operation.execute(null, null);

		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(MappingICMController.class).error(e.getMessage(), e);
		}

		return mappings;
	}
	

	

	/**
	 * This method removes an existing mapping from the model
	 * 
	 * @param iomap the mapping which should be removed
	 * @param project The containing project 
	 * @param editorId The id of the mapping editor
	 */
	@Deprecated
	public static void removeMapping(IACVarToVarConnection iomap, Project project, String editorId) {

		// Uses the controller of the given project.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		controller.removeConnectionWithExecute(iomap, editorId);
	}


	
}
