/*
 * Provides static helpers that show or hide a named diagnostic, input or output interface of a
 * block. Each helper asks the block's TypesController to change visibility and merges the result
 * into a fresh OK multi-status from StatusManager. It then prints the name and status to standard
 * output and returns that status. The six methods differ only in which controller update they call
 * and in the visibility flag they pass.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class TypesControllerPropertyUtils {
	/**
	 * Because the result is merged into an OK MultiStatus, the returned severity is the higher of
	 * OK and the controller's result. For example, an ERROR from the controller makes the returned
	 * status an ERROR.
	 */
	static public IStatus turnOffDiagnosticInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateDiagnosticInterfaceVisible(block, interfaceName, false));
		// Every call writes this line to standard output, whether the update succeeded or not.
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOffDiagnosticInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
	
	/**
	 * Same sequence as turnOffDiagnosticInterface, but it calls updateInputInterfaceVisible.
	 */
	static public IStatus turnOffInputInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateInputInterfaceVisible(block, interfaceName, false));
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOffInputInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
	
	
	/**
	 * Same sequence again, this time for output interfaces.
	 */
	static public IStatus turnOffOutputInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateOutputInterfaceVisible(block, interfaceName, false));
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOffOutputInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
	
	
	/**
	 * This and the two methods below mirror the turnOff helpers, passing true so that the named
	 * interface becomes visible.
	 */
	static public IStatus turnOnDiagnosticInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateDiagnosticInterfaceVisible(block, interfaceName, true));
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOnDiagnosticInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
	
	static public IStatus turnOnInputInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateInputInterfaceVisible(block, interfaceName, true));
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOnInputInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
	
	static public IStatus turnOnOutputInterface(final AbstractBlock block, final String interfaceName){
		TypesController typesController  = TypesController.getInstance(block);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(typesController.updateOutputInterfaceVisible(block, interfaceName, true));
		System.out.println("[MultiModelRef] TypesControllerPropertyUtils.turnOnOutputInterface():" +interfaceName + ":"+ status);	 		
		return status;
	}
}
