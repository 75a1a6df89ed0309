package com.dravera.pas.diag.ui.aspect.im;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.ICMUtilities;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Shared logic for re-creating the diagnostics of a copied interface on its pasted copy.
 */
public abstract class DiagnosticsCopyPasteIndependenceHelper {

	/**
	 * This method finds the actual variables of the newly copied/pasted CM interface which can be used
	 * for re-creating the diagnostics.
	 * 
	 * @param iMVars the IMVariables from the diagnostics connected to the old IM Interface
	 * @param newImInterface the new CM interface for which the IM variables should be found
	 * @param sameProject flag that gives information if the diagnostic should be created in the same project as its origin
	 * @return list of IM variables
	 */
	protected ArrayList<IMAbstractVariable> getDiagnosticVariablesForIMInterface(EList<DiagnosticVariable> iMVars, IMInterface newImInterface, boolean sameProject) 
	{
		ArrayList<IMAbstractVariable> diagVarsFromIMInterface = new ArrayList<IMAbstractVariable>();		
		
		ICMUtilities icm = ICMUtilities.getInstance(newImInterface.getProject());
		List<IMAbstractVariable> realVars = icm.get1131VarFromIMforPOU(newImInterface);
				
		IMAbstractVariable imVar = null;
		// Only the first diagnostic variable decides the name to match. Its name is read from the
		// first interface connected to it.
		if(iMVars.size() > 0 && iMVars.get(0) instanceof DiagnosticVariable)
		{
			DiagnosticVariable diagVar = iMVars.get(0);
			if(diagVar.getContainingICMInterface() != null)
			{
				EList<ICMInterface> imList = diagVar.getContainingICMInterface().getConnectedInterfaces();
				imVar = (IMAbstractVariable) imList.get(0);
			}
		}
				
		// With no diagnostic variables, imVar and varName stay null, so the loop adds nothing and
		// an empty list is returned.
		String varName = imVar != null ? ICMUtilities.stripVarNameFromInterfaceName(imVar) : null;
		
		// Every variable of the new interface whose stripped name equals the original's is added,
		// so the result can hold more than one entry.
		for(IMAbstractVariable var : realVars)
		{
			if(imVar != null && ICMUtilities.stripVarNameFromInterfaceName(var).contentEquals(varName))
			{
				diagVarsFromIMInterface.add(var);
			}
		}
		
		return diagVarsFromIMInterface;
	}
	
	/**
	 * This method finds all diagnostic items for a specific old IM interface.
	 * @param originalIM the old IM Interface
	 * @return list of diagnostic items
	 */
	protected ArrayList<DiagnosticItem> findDiagsConnectedToIMInterface(IMInterface originalIM) 
	{
		
		List<IACConnection> connections = ICMUtilities.getInstance(originalIM).getController().getConnections(originalIM);
		ArrayList<DiagnosticItem> connectedDiags = new ArrayList<DiagnosticItem>();
		
		for(IACConnection currConn : connections)
		{
			// This is an exact class check, so subclasses of the implementation are not matched.
			// Only exec-to-exec connections are searched.
			if(currConn.getClass() == IACExecToExecConnectionImpl.class)
			{
				IACExecToExecConnectionImpl execToExec = (IACExecToExecConnectionImpl) currConn;
				EList<?> execToExecInterfaces = execToExec.getConnectedInterfaces();

				for(Object currInterface : execToExecInterfaces) 
				{
					if(((ICMInterface)currInterface).getContainedDomainObject().getClass() == DiagnosticItemImpl.class)
					{
						// There is no duplicate check, so an item is added once for each connected
						// interface that holds it.
						connectedDiags.add( (DiagnosticItem)((ICMInterface)currInterface).getContainedDomainObject());
					}
				}
			}
		}		
		return connectedDiags;
	}
	
	/**
	 * Create a new diagnostic for the new CM interface.
	 * 
	 * @param messages RecordedMessages which will be shown to user later on
	 * @param oldDiagnostic the diagnostic item associated to the old IM interface
	 * @param did data with information about the diagnosticID for the new diagnostic
	 * @param srcImInterface the new CM interface to which the diagnostic should be connected
	 * @param diagVars the diagnostic variables used for the diagnostic condition 
	 * @param varPath the path information of the diagnostic variable used for the diagnostic condition
	 */
	protected void createNewDiagnostic( RecordedMessages messages,
										DiagnosticItem oldDiagnostic,
										DiagnosticID did,
										IMInterface srcImInterface, 
										ArrayList<IMAbstractVariable> diagVars,
										String varPath)
	{
		// Texts, priority, scope, suppression time and remedies come only from the first decider
		// config. The old diagnostic must have at least one config.
		DiagnosticInfoDeciderConfig config =oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(0);
		DiagnosticInformation dInfo = config.getDiagnosticInformation();
		
		// A diagnostic with no container counts as coming from another project and is created with
		// PASTE. Project names are compared ignoring case.
		boolean sameProject = oldDiagnostic.eContainer() == null ? false : oldDiagnostic.getProject().getName().equalsIgnoreCase(DiagPersistenceUtils.getDiagnosticsAspect().getProject().getName());
				
		// The condition is bound to the first variable found on the new interface; without one it
		// keeps the old diagnostic's variable address.
		Condition condition = EcoreUtil.copy(oldDiagnostic.getSetCondition());
		if (!diagVars.isEmpty())
			condition.setVariableLogicalAddress(GetLinkForIMInterfaceService.getInstance().getLink(null, diagVars.get(0)));
		CreateDiagnosticController controller = new CreateDiagnosticController();
		DiagnosticItem newDiagnostic = controller.createDiagnostic(CreateDiagnosticParameter.createUsing(messages)
							.setDiagnosticName(oldDiagnostic.getName())
							.setDid(did)
							.setComment(oldDiagnostic.getComment())
							.setMessageText(dInfo.getShortText())
							.setPriority(dInfo.getPriority())
							.setScope(dInfo.getScope())
							.setSetCondition(condition)
							.setPou(srcImInterface)
							.setSuppressionTime(dInfo.getSuppressionTime())
							.setRemedyList(dInfo.getRemedyList())
							.setAuthor(oldDiagnostic.getAuthor())
							.setCreationType(sameProject ? CreationType.NEWOREXISTING : CreationType.PASTE));
		// The new diagnostic gets a variable connected to each variable found on the new interface.
		ICMUtilities icm = ICMUtilities.getInstance(srcImInterface);
		for (IMAbstractVariable var : diagVars)
			icm.addInterfaceAndConnection(newDiagnostic, var);

       //Copy Location Information
        setLocationInfo(oldDiagnostic, newDiagnostic);
	}
	
	/**
	 * This method finds an unique name for the pasted diagnostics 
	 * @param currDiag name of the original diagnostic that has been pasted
	 * @param project project on which the paste operation was performed
	 * @return a new unique name for the diagnostic
	 */
	public static String getNewDiagnosticName(String currDiag, Project project) 
	{
		// The suffix is always added to the original name, never stacked. If "Diag" and "Diag_1"
		// exist, the result is "Diag_2", not "Diag_1_2".
		String proposedName = currDiag;
		String newDiagName = proposedName;
		// The first DiagnosticAspectImpl of the project is the only one searched.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		Integer i = 1;
		// Names are compared case-sensitively, so "diag" does not block "Diag".
		while(existWithName(dis, newDiagName)){
			newDiagName = new StringBuilder(proposedName).append("_").append(i++).toString();
		}
		return newDiagName;
	}
	
	/**
	 * Searches a list of Diagnostics for an item with the wished name.
	 * @param diags the list of diagnostic items
	 * @param name the name to search for
	 * @return true if a diagnostic with this name exists in the list
	 */
	private static boolean existWithName(List<DiagnosticItem> diags, String name)
	{
		for(DiagnosticItem d : diags)
		{
			if(d.getName().equals(name))
				return true;
		}
		return false;
	}
	/**
	 * Sets the location information for the copied/pasted diagnostics
	 * @param oldDiagnostic the old diagnostic
	 * @param newDiagnostic the new diagnostic
	 */
	private void setLocationInfo(DiagnosticItem oldDiagnostic,
			DiagnosticItem newDiagnostic) {
		// Configs are paired by index up to the shorter list. Configs beyond that keep their own
		// location.
		int size = oldDiagnostic.getDiagnosticInfoDeciderConfigs().size();
		if(size > newDiagnostic.getDiagnosticInfoDeciderConfigs().size())
			size = newDiagnostic.getDiagnosticInfoDeciderConfigs().size();
		for(int i=0; i < size; i++)
		{				
			DiagnosticInfoDeciderConfig newDiag = newDiagnostic.getDiagnosticInfoDeciderConfigs().get(i);
			LocationInformation newLocation = newDiag.getDiagnosticInformation().getLocationInformation(); 
			
			DiagnosticInfoDeciderConfig oldDiag = oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(i);
			LocationInformation oldLocation = oldDiag.getDiagnosticInformation().getLocationInformation(); 
			
			try {
				com.dravera.pas.diag.ui.aspect.util.SaveUtils.SetLocationCopyOperation setLocationOper = new com.dravera.pas.diag.ui.aspect.util.SaveUtils.SetLocationCopyOperation(newLocation, oldLocation);
				// The operation is run directly with no monitor or info adapter. A failure is
				// logged and the loop goes on with the next config.
				setLocationOper.execute(null, null);
			}catch (ExecutionException e1) {
				ExceptionLogger.logException(e1);
				e1.printStackTrace();
			}
		}
	}
}
