/*
 * After a paste, recreates on each pasted interface the diagnostics connected to its original.
 * Originals and copies are paired by iterating both sets in step. For a pair whose interface has a
 * diagnostics strategy, the connected diagnostic items are collected and, if there are any, the
 * user is asked to confirm. Read-protected programs that use user-defined types missing in the
 * target get an error instead. Each item is then rebuilt through the inherited
 * createNewDiagnostic, using condition variables resolved on the pasted interface and a new
 * diagnostic ID made unique.
 */
package com.dravera.pas.diag.ui.aspect.im;

import com.dravera.pas.diag.ui.aspect.IMInterfaceType.IMInterfaceContext;
import com.dravera.pas.diag.ui.aspect.IMInterfaceType.NoStrategy;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.UserModeUtil;
import com.dravera.pas.platform.gui.validation.IPostPasteValidation;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class DiagnosticsIMInterfacePostPasteValidator extends DiagnosticsCopyPasteIndependenceHelper 
															implements IPostPasteValidation  {

	public void validatePostPaste(Set<PBaseObject> originals, Set<PBaseObject> objectCopies) {
		// The i-th original is paired with the i-th copy, so both sets must iterate in matching
		// order, and unequal sizes fail the assertion.
		Assert.isTrue(originals.size() == objectCopies.size());
		Iterator<PBaseObject> originalsIterator = originals.iterator();
		Iterator<PBaseObject> copiesIterator = objectCopies.iterator();
		for (int i = 0; i < originals.size(); i++) {
			validatePostPaste(originalsIterator.next(), copiesIterator.next());
		}
	}
	
	public void validatePostPaste(final PBaseObject original, PBaseObject objectCopy) 
	{
		IMInterfaceContext condContext = new IMInterfaceContext((IMInterface)original);
		// An interface without a usable strategy has no diagnostics to copy, so nothing happens
		// for this pair.
		if (condContext.getStrategy() == null || condContext.getStrategy() instanceof NoStrategy)
		{	return ;	}

		IMInterface origIMInterface = (IMInterface)original;
		IMInterface pastedIMInterface = (IMInterface)objectCopy;
		Project project = origIMInterface.getProject();
		
		if (project == null) return;
		
		boolean sameProject = project.equals(PlatformLogicPlugin.getProjectManager().getActiveProject());
		
		// If the first interface found under the original's name is an ICM interface whose domain
		// object passes is1131IMExecutionType, that object replaces the original, so diagnostic
		// connections are looked up on it.
		List<IMInterface> interfaces = IAMServicesControllerImpl.getInstance(project).getInterfacesByName(origIMInterface.getInterfaceName());
		if(interfaces.size() > 0 && interfaces.get(0) instanceof ICMInterface)
		{
			ICMInterface icmi = (ICMInterface) interfaces.get(0);
			if(Indirect1131AccessUtility.is1131IMExecutionType(icmi.getContainedDomainObject()))
				origIMInterface = icmi.getContainedDomainObject();					
		}
				
		ArrayList<DiagnosticItem> diagsConnectedToIM = findDiagsConnectedToIMInterface(origIMInterface);
		
		// The question is asked only when diagnostics exist; with none, the loop below runs zero
		// times and nothing is created.
		if(diagsConnectedToIM.size() > 0)
		{
			IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			// for read-protected programs, abort if a used user-defined data type is missing in the target
			if(original instanceof Program && ((Program) original).getPouProtectionProperty() != null && ((Program) original).getPouProtectionProperty().getProtectionStatus() == com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.READ) 
			{
				// For a read-protected program, each diagnostic variable's first connected
				// interface is checked. If its parent variable uses a user-defined type with no
				// interface of that name in the copy's controller, an error is shown and the whole
				// pair is skipped before anything is created.
				for(DiagnosticItem item : diagsConnectedToIM)
				{
					IAMServicesController pouChecker = IAMServicesControllerImpl.getInstance(objectCopy);
					for(DiagnosticVariable var : item.getVariables())
					{
						ICMInterface icm = (ICMInterface) pouChecker.getConnectedInterfaces(var).get(0);
				
						if(icm.getVariableParent() != null && icm.getVariableParent().getDatatype() instanceof IfaceDataTypeUserDefined)
						{
							IfaceDataTypeUserDefined struct = (IfaceDataTypeUserDefined) icm.getVariableParent().getDatatype();
							if(pouChecker.getInterfacesByName(struct.getName()).isEmpty())
							{
								MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								AspectMessages.getString("CopyDiagnostics_DIALOG_TITLE"),
								NLS.bind(AspectMessages.getString("CopyDiagnosticsDDTError_MESSAGE"),new Object[]{condContext.getStrategy().getDisplayName(), struct.getName()} ));
								return;
							}
						}
					}
				}
			}
			final String message = NLS.bind(AspectMessages.getString("CopyDiagnostics_MESSAGE"),new Object[]{condContext.getStrategy().getDisplayName()});
			// Declining returns before any diagnostic is copied.
			boolean pasteDiagnostics = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), AspectMessages.getString("CopyDiagnostics_DIALOG_TITLE"), message);
			if(pasteDiagnostics == false)
				return;
		}
		
		// One message record is shared by every diagnostic of this pair and collects notes from ID
		// uniqueness and creation.
		RecordedMessages messages = RecordedMessages.create();	
		String varPath = null;
		for(DiagnosticItem currDiag : diagsConnectedToIM)
		{			
			PlatformCorePlugin.getLogger(IAMServicesControllerImpl.class).info("Diagnostic to copy: "+currDiag.getDisplayName());
			EList<DiagnosticVariable> diagVariables = currDiag.getVariables();
			ArrayList<IMAbstractVariable> diagVarsFromPastedIMINterface = new ArrayList<IMAbstractVariable>();
			// When the original passes is1131IMExecutionType, variables are matched by name;
			// otherwise the strategy's variable path is rewritten from the original display name
			// to the pasted one.
			if(Indirect1131AccessUtility.is1131IMExecutionType(origIMInterface))
			{
				diagVarsFromPastedIMINterface.addAll( getDiagnosticVariablesForIMInterface(diagVariables, pastedIMInterface, sameProject));
			}
			else if(diagVariables.size() > 0)
			{
				condContext = new IMInterfaceContext((IMInterface)original);
				String originalPath = condContext.getStrategy().getSelectedVariableText(currDiag);
				varPath = null;
				if(originalPath != null)
				{
					String originalName = condContext.getStrategy().getDisplayName();
					condContext = new IMInterfaceContext(pastedIMInterface);
					// Example: path "Motor1.Speed" with original name "Motor1" and pasted name
					// "Motor2" becomes "Motor2.Speed". replaceFirst reads the original name as a
					// regular expression.
					String temp = originalPath.replaceFirst(originalName, condContext.getStrategy().getDisplayName());
					// If the rewritten path does not start with the pasted name, the pasted
					// strategy's own path for this diagnostic is rewritten and kept as varPath; if
					// that path is null, temp keeps the first rewrite.
					if(!temp.startsWith(condContext.getStrategy().getDisplayName()))
					{
						if(condContext.getStrategy().getSelectedVariableText(currDiag) != null)
						{
							temp = condContext.getStrategy().getSelectedVariableText(currDiag);
							temp = temp.replaceFirst(originalName, condContext.getStrategy().getDisplayName());
							varPath = temp;
						}	
					}
					else
					{
						if(varPath == null)
							varPath = temp;
					}
					diagVarsFromPastedIMINterface.addAll( condContext.getStrategy().getConditionVars(temp));
					
				}
				condContext = new IMInterfaceContext(pastedIMInterface);				
			}

			// The kind letter is the first character of the label chosen by user mode, and the
			// class and number come from the old ID. replaceToUniqueDIDVerbose then changes the ID
			// if it clashes and records a message.
			DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
			if (UserModeUtil.isCSUserMode()){
				did.setKindPart(AspectMessages.getString("KindP_LABEL").charAt(0));
			}else{
				did.setKindPart(AspectMessages.getString("KindC_LABEL").charAt(0));
			}
			did.setClassPart(currDiag.getDiagnosticID().getClassPart());
			did.setNumberPart(currDiag.getDiagnosticID().getNumberPart());
			new CreateDiagnosticController().replaceToUniqueDIDVerbose(messages, did);
			
			createNewDiagnostic(messages, currDiag, did, pastedIMInterface, diagVarsFromPastedIMINterface, varPath);
		}	
	}
}
