/*
 * Decides for each reference connection whether it passes the filter. Only connections of type
 * "Diagnostics" are examined. An exec-to-exec connection is judged by the diagnostic item at
 * either end, and a var-to-var connection by the diagnostic item that contains the diagnostic
 * variable at either end. The result is false only when that item's connected POU is in a library
 * and the item has exactly one decider config. Every other connection yields true, including
 * connections of other types and those with no diagnostic end.
 */
package com.dravera.pas.diag.ui.aspect.filters;

import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.gui.references.extension.IReferenceConnectionFilter;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

public class DiagnosticsReferenceConnectionFilter implements
		IReferenceConnectionFilter {	
	
    /**
     * Connection type that triggers the checks; it is compared with equals, so the case must match
     * exactly.
     */
    private static String DIAGNOSTICS_CONNECTION_TYPE = "Diagnostics";
	
	public boolean filterConnection(IACConnection connection) {
		
		String type = IAMServicesControllerHelper
				.getConnectionType(connection);
		if(type.equals(DIAGNOSTICS_CONNECTION_TYPE))
		{						
			if(connection instanceof IACExecToExecConnection)
			{
				// Null when neither end holds a diagnostic item, in which case checkDiagnosticItem
				// returns true.
				DiagnosticItem diagItem = getDiagnosticItemFromConnection((IACExecToExecConnection)connection);				
				
				if(checkDiagnosticItem(diagItem) == false)
					return false;
				
			}
			else if(connection instanceof IACVarToVarConnection)
			{
				DiagnosticVariable diagVariable = getDiagnosticVariableFromConnection((IACVarToVarConnection)connection);
				
				// The connection passes when no end holds a diagnostic variable or when the
				// variable is not held by a DiagnosticItem.
				if(diagVariable != null && diagVariable.eContainer() instanceof DiagnosticItem)
				{
					DiagnosticItem diagItem = (DiagnosticItem)diagVariable.eContainer();										
					
					if(checkDiagnosticItem(diagItem) == false)
						return false;

				}
			}				
		}
		
		return true;
	}

	/**
	 * 
	 * @param diagItem the diagnostic item at the other end of the connection
	 * @return	true 	- show connections to diagnostic items
	 * 			false	- hide connections to diagnostic items
	 */
	private boolean checkDiagnosticItem(DiagnosticItem diagItem) {
		//if the diagnostic item is connected to a POU that is in a library
		//and has exactly one decider config, hide the connection
		if(diagItem != null)
		{					
			
			ICMUtilities.getInstance(diagItem);
			com.dravera.pas.platform.interaspect.interfaceModel.IMInterface pou = ICMUtilities.getIMConnectedToDiag(diagItem);
			
			if( pou.isInLibrary() && 
				diagItem.getDiagnosticInfoDeciderConfigs().size() == 1)
				return false;
			
		}
		
		return true;	
	}
	
	/**
	 * The left end is tested first, so when both ends hold diagnostic items the left one is
	 * returned; both ends are cast to ICMInterface.
	 */
	private DiagnosticItem getDiagnosticItemFromConnection(IACExecToExecConnection connection)
	{		
		if(((ICMInterface)connection.getLeft()).getContainedDomainObject() instanceof DiagnosticItem)
		{
			return (DiagnosticItem)((ICMInterface)connection.getLeft()).getContainedDomainObject();
		}
		else if(((ICMInterface)connection.getRight()).getContainedDomainObject() instanceof DiagnosticItem)
		{
			return (DiagnosticItem)((ICMInterface)connection.getRight()).getContainedDomainObject();
		}					
		
		return null;
	}

	/**
	 * Mirrors the item lookup: left end first, then right end, otherwise null.
	 */
	private DiagnosticVariable getDiagnosticVariableFromConnection(IACVarToVarConnection connection)
	{		
		if(((ICMInterface)connection.getLeft()).getContainedDomainObject() instanceof DiagnosticVariable)
		{
			return (DiagnosticVariable)((ICMInterface)connection.getLeft()).getContainedDomainObject();
		}
		else if(((ICMInterface)connection.getRight()).getContainedDomainObject() instanceof DiagnosticVariable)
		{
			return (DiagnosticVariable)((ICMInterface)connection.getRight()).getContainedDomainObject();
		}					
		
		return null;
	}
}
