package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Handler called to handle when a secondary variable of a location information 
 * is set.
 *  
 */
public class DiagLocInfoSecondaryVariableHandler {

	/**
	 * Saves (or deletes) the secondary variable of the given location info but 
	 * checks if the variable is an array element then the corresponding arrayVarProxy is 
	 * identified and stored.
	 * @param locationInformation
	 */
	public static void setupSecondaryVariable(final LocationInformation locationInformation) {
		// Acts only when an element index is set (not -1) but no proxy has been stored yet. It
		// builds the proxy for that element and saves it, which rewrites the array variable, proxy
		// and index from the proxy.
		if (locationInformation.getSecondaryVariableProxy() == null &&
				locationInformation.getSecondaryVariableIndex() != -1){
			// -1 means no array element index is set
			IMAbstractVariable proxy = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(locationInformation.getSecondaryIMVariable(),
					locationInformation.getSecondaryVariableIndex());
			saveSecondaryVariable(locationInformation,proxy);
		}
		
	}
		
	
	/**
	 * Saves the secondary variable of the location information
	 * <li>Identifies any arrayProxyVariable and stores that. Otherwise stores
	 * the same variable as location variable.
	 * <br>
	 * <li>If imVariable passed is null then clears the secondary variable from 
	 * location variable
	 * @param locationInfo
	 * @param imVariable
	 */
	public static void saveSecondaryVariable(final LocationInformation locationInfo,final IMAbstractVariable imVariable){
		final IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject(imVariable != null ? imVariable : locationInfo);
		if (project == null) {
			return;
		}
		IUndoableOperation setLocnInfoTypeOper =
			new PASAbstractEMFOperation(project.getTransactionalEditingDomain(),
					"set_secondary_variable_info"){ //$NON-NLS-1$

					@Override
					protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
						IAMServicesControllerImpl.getInstance(project);
						if (locationInfo != null && imVariable != null) {
							// For an array element, the owning array, the proxy and the element
							// index are stored together so the three stay consistent.
							if(imVariable instanceof ArrayIndexVarProxy){
								
								ArrayIndexVarProxy proxy = (ArrayIndexVarProxy)imVariable;
								IMAbstractVariable array = proxy.getArrayVar();
								locationInfo.setSecondaryIMVariable(array);
								locationInfo.setSecondaryVariableProxy(proxy);
								locationInfo.setSecondaryVariableIndex(proxy.getElementIndex());	
								
							}else{								
								// For a plain variable, any earlier proxy is dropped and the index
								// is reset to -1, meaning no element.
								locationInfo.setSecondaryIMVariable(imVariable);	
								locationInfo.setSecondaryVariableProxy(null);
								locationInfo.setSecondaryVariableIndex(-1);
							}
							return Status.OK_STATUS;
						}
						// A null variable clears all four secondary fields, including the name
						// text.
						if (locationInfo != null && imVariable == null) {
							locationInfo.setSecondaryIMVariable(null);
							locationInfo.setSecondaryVariable("");
							locationInfo.setSecondaryVariableProxy(null);
							locationInfo.setSecondaryVariableIndex(-1);
							return Status.OK_STATUS;
						}
						// Reached only when locationInfo is null.
						return Status.CANCEL_STATUS;
					}
			};
			try {
			// Executed directly rather than through an operation history, so it is not added to
			// the undo stack. The monitor and info are passed as null.
			setLocnInfoTypeOper.execute(null, null);
		} catch ( final ExecutionException exEx ) {
			// Failures are only logged, and the caller is not told.
			ExceptionLogger.logException(exEx);
		}
	}
	
	
}
