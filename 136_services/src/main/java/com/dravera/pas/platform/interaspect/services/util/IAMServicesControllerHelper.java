/*
 * Keeps the ICM wrapper layer of the interface model in step with the domain interfaces it wraps,
 * and classifies and filters the connections between interfaces. A sync pass first works out which
 * domain interfaces need new wrappers, which wrappers have lost their domain object, and which
 * have changed direction, safety or datatype. createICMInterface then builds the new wrappers, and
 * updateICMInterfaceBasedOn copies changed attributes, type links and instance links onto existing
 * ones. getICMInterface and getDomainInterface convert between a wrapper and its domain object
 * throughout. Model edits that must run inside the workspace editing domain are wrapped in
 * PASAbstractEMFOperation instances, which are executed at once. The only shared state is the
 * lazily created logger.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Every member is static, and the class keeps no state beyond the cached logger.
 */
public class IAMServicesControllerHelper {

	/**
	 * @return Logger object for this class
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and stored in the static field, so later calls
		// reuse the same instance.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IAMServicesControllerHelper.class);
		}
		return logger;
	}	
	
	/**
	 * Cache for getLogger; it stays null until the first call.
	 */
	private static Logger logger				= null;
	
	/**
	 * Get the Connection Type for the IACConnection
	 * @param conn_p
	 * 			The connection
	 * @return
	 * 			The connection type as a String
	 */
	public static String getConnectionType(IACConnection conn_p) {
		// The empty string means no recognised type, and filterConnections drops any connection
		// that gets it.
		String connectionType = "";
		IMInterface intOne = null;
		IMInterface intTwo = null;
		if(conn_p.getName() != null){			
				// A connection named HiddenConnection, in any letter case, returns the empty label
				// at once; filterConnectionsForLocationInformation keeps such connections by
				// checking the name again.
				if(conn_p.getName().equalsIgnoreCase("HiddenConnection")){
					return connectionType;
				}
								
		}
		// For var-to-var connections only the first chain uses else-if; every later test is a
		// separate if, so the last matching test decides the label. For example, aspect IDs 5 and
		// 4 match nothing in the chain, then match the check at 121 and get the VarToVar label.
		if (conn_p instanceof IACVarToVarConnection) {
			intOne = ((IACVarToVarConnection) conn_p).getLeft();
			intTwo = ((IACVarToVarConnection) conn_p).getRight();
			
			// An aspect ID of 12 on either side sets a default label. The one-directional checks
			// at 131 and 134 may replace it; other pairs keep it, such as left 12 with right 4.
			if (intOne.getAspectID() == 12 || intTwo.getAspectID() == 12){
				connectionType = "Profibus";
			}
			
			// Each pair in this chain is tested in both orders, so swapping left and right gives
			// the same label.
			if ((intOne.getAspectID() == 4 && intTwo.getAspectID() == 3)
					|| (intOne.getAspectID() == 3 && intTwo.getAspectID() == 4)
					|| (intOne.getAspectID() == 3 && intTwo.getAspectID() == 5)
					|| (intOne.getAspectID() == 5 && intTwo.getAspectID() == 3)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO;
			} else if (intOne.getAspectID() == 3 && intTwo.getAspectID() == 3){
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToIO;
			} else if (intOne.getAspectID() == 4 && intTwo.getAspectID() == 4){
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar;
			}else if (intOne.getAspectID() == 4 && intTwo.getAspectID() == 9 || intOne.getAspectID() == 9 && intTwo.getAspectID() == 4 ||
					 intOne.getAspectID() == 5 && intTwo.getAspectID() == 9 || intOne.getAspectID() == 9 && intTwo.getAspectID() == 5) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus;
			}else if (intOne.getAspectID() == 3 && intTwo.getAspectID() == 9 || intOne.getAspectID() == 9 && intTwo.getAspectID() == 3) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus;
			}
			// This check covers the 4/5 mixes that the chain above has no branch for. Pairs 4-5,
			// 5-4 and 5-5 all get the VarToVar label here, and 4-4 gets it again.
			if ((intOne.getAspectID() == 4 || intOne.getAspectID() == 5) 
					&& (intTwo.getAspectID() == 5 || intTwo.getAspectID() == 4)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar;
			}
			// A pair of aspect 1 with 4 or 5 overrides any label set above with the Diagnostic
			// label.
			if ((intOne.getAspectID() == 4 && intTwo.getAspectID() == 1)
					|| (intOne.getAspectID() == 1 && intTwo.getAspectID() == 4)
					|| (intOne.getAspectID() == 1 && intTwo.getAspectID() == 5)
					|| (intOne.getAspectID() == 5 && intTwo.getAspectID() == 1)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic;
			}
			if ((intOne.getAspectID() == 4 || intOne.getAspectID() == 5) && intTwo.getAspectID() == 12) {
				connectionType = "Var <-> Profibus";
			}
			// As at 131, only left 3 with right 12 matches; right 3 with left 12 keeps the default
			// label.
			if (intOne.getAspectID() == 3 && intTwo.getAspectID() == 12) {
				connectionType = "ModuleBus <-> Profibus";
			}
			// Pairs involving aspect 13 are tested in both orders, unlike the 12 checks above.
			if (((intOne.getAspectID() == 4 || intOne.getAspectID() == 5) && intTwo.getAspectID() == 13)
					|| (intOne.getAspectID() == 13 && (intTwo.getAspectID() == 4 || intTwo.getAspectID() == 5))) {
				connectionType = "Var <-> Ethernet/IP";
			}
			if ((intOne.getAspectID() == 3 && intTwo.getAspectID() == 13)
					|| (intOne.getAspectID() == 13 && intTwo.getAspectID() == 3)) {
				connectionType = "ModuleBus <-> Ethernet/IP";
			}
		} else if (conn_p instanceof IACExecToVarConnection) {
			
			// Here intOne holds the variable end and intTwo the execution end. Only variable
			// aspect 4 with execution aspect 5 gets a label; every other pair returns the empty
			// string.
			intOne = ((IACExecToVarConnection) conn_p).getVar();
			intTwo = ((IACExecToVarConnection) conn_p).getExec();
		
			if (intOne.getAspectID() == 4 && intTwo.getAspectID() == 5) {
				connectionType = "Dependency";
			}
			
		} else if (conn_p instanceof IACExecToExecConnection) {		
		
			intOne = ((IACExecToExecConnection) conn_p).getLeft();
			intTwo = ((IACExecToExecConnection) conn_p).getRight();
			
			if (intOne.getAspectID() == 12 || intTwo.getAspectID() == 12){
				connectionType = "Profibus";
			}
			
			if (intOne.getAspectID() == 4 && intTwo.getAspectID() == 2) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Deployment;
				
			} else if (((intOne.getAspectID() == 5) && (intTwo.getAspectID() == 2) || intOne.getAspectID() == 2 && intTwo.getAspectID() == 5)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Deployment;
				
			} else if ((intOne.getAspectID() == 4 && intTwo.getAspectID() == 1)
					|| ((intOne.getAspectID() == 1) && (intTwo.getAspectID() == 4))) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic;
			} else if ((intOne.getAspectID() == 5 && intTwo.getAspectID() == 1)
					|| (intOne.getAspectID() == 1 && intTwo.getAspectID() == 5)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic;
			} else if ((intOne.getAspectID() == 7 || intTwo.getAspectID() == 7)) {
				connectionType = Messages.ResourceDeleteDialog_LABEL_ConnectionType_Deployment;
			}
		} else if (conn_p instanceof IACAgreeConnection){
			// Agree connections are labelled without looking at the aspect IDs of their ends.
			connectionType = "Agree";
		}
		return connectionType;
	}
	
	/**
	 * Keeps, in input order, the connections that have a non-empty type label and no end that
	 * unwraps to a variable extension. Each element is cast to IACConnection.
	 */
	public static List<IACConnection> filterConnections(List<IACConnection> conns) {
		List<IACConnection> newconns = new ArrayList<IACConnection>();
		for (Object element : conns) {
			IACConnection connection = (IACConnection) element;
			
			// Both ends are unwrapped first, so a connection to an ICM wrapper of an extension is
			// excluded just like one to the extension itself.
			if (IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceOne()) instanceof IMAbstractVariableExtension
					|| IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceTwo()) instanceof IMAbstractVariableExtension) {
				// Do Nothing
			} else {
				String connectionType = getConnectionType(connection);
				if (connectionType != null && !connectionType.equals("")){
					newconns.add(connection);
				}
			}
		}

		return newconns;
	}
	
	/**
	 * Applies the same filter as filterConnections, but also keeps hidden connections, whose type
	 * label is always empty.
	 */
	public static List<IACConnection> filterConnectionsForLocationInformation(List<IACConnection> conns) {
		List<IACConnection> newconns = new ArrayList<IACConnection>();
		for (Object element : conns) {
			IACConnection connection = (IACConnection) element;
			
			if (IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceOne()) instanceof IMAbstractVariableExtension
					|| IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceTwo()) instanceof IMAbstractVariableExtension) {
				// Do Nothing
			} else {
				String connectionType = getConnectionType(connection);
				// The literal string is the receiver, so a connection with a null name is just not
				// matched and causes no exception.
				if ((connectionType != null && !connectionType.equals("")) || "HiddenConnection".equalsIgnoreCase(connection.getName())){					
					newconns.add(connection);
				}
			}
		}

		return newconns;
	}
	
	public static String	IM_FILE_EXTN 							= "interfaceModel";
	public static String	NONCRC_FOLDER_NAME						= "NonCRC";
	
	
	/**
	 * Appended to the target id to name the connection model file. For example, target id 42 gives
	 * "42.connectionModel" under the project's source URI.
	 */
	private static String CM_FILE_EXTN = "connectionModel";
	
	/**
	 * Only delegates; the connection model root is the object whose id names the new resource.
	 */
	public static void createAndInitICMResources(IPasProject pasProject,
			ConnectionModelRoot connectionModel) {
		createAndInitialiseCMSemantic(pasProject, connectionModel);
	}

	private static void createAndInitialiseCMSemantic(IPasProject pasProject,
			PBaseObject target) {
		// The resource is created in the workspace editing domain's resource set, so the
		// transactional command that fills it below can work on it.
		final TransactionalEditingDomain domain = PlatformTransactionUtils
				.getWorkspaceEditingDomain();
		final ResourceSet resourceSet = domain.getResourceSet();
		final URI semanticResourceURI = pasProject.getSrcURI(String.valueOf(target.getId())
				+ "." + CM_FILE_EXTN);
		// The returned resource is not kept. It is fetched back by URI with loadOnDemand false,
		// which finds it because createResource has just added it to the set.
		resourceSet.createResource(semanticResourceURI);
		final Resource semanticCMResource = resourceSet.getResource(
				semanticResourceURI, false);
		initializeSemantic(semanticCMResource, domain, target);
	}

	private static void initializeSemantic(final Resource resource,
			final TransactionalEditingDomain domain,
			final PBaseObject intModelRoot) {
		try {
			// The command fills the new empty resource with content for the given model root.
			final InitializeSemanticCommand command = new InitializeSemanticCommand(
					resource, domain, intModelRoot);
			// The command is executed directly, with a null progress monitor and no adaptable. A
			// failure is only logged, so the caller is not told that the resource stayed empty.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
		}
	}

	/**
	 * Get the list of IMInterface to be added to the ICM interface.
	 */
	public static List<IMInterface> getInterfacesToBeAdded(List<IMInterface> domainInterfaces,
			List<IMInterface> interfacesInICM, int aspectID, String editorId) {
		// Resolves the controller of the active project; callers that already have a controller
		// use the overload below.
		IAMServicesController controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		return getInterfacesToBeAdded(domainInterfaces, interfacesInICM, aspectID, editorId, controller);
	}
	
	/**
	 * Get the list of IMInterface to be added to the ICM interface.
	 */
	public static List<IMInterface> getInterfacesToBeAdded(List<IMInterface> domainInterfaces,
			List<IMInterface> interfacesInICM, int aspectID, String editorId, IAMServicesController controller) {

		// Result list of domain interfaces that need a new wrapper; extensions are appended to it
		// at the end.
		List<IMInterface> interfacesToBeAdded = new ArrayList<IMInterface>();

		for (IMInterface domainInterface : domainInterfaces) {

			ICMInterface icmInterface = domainInterface
					.getContainingICMInterface();

			// An interface whose aspect ID differs from the one being synced is logged and
			// skipped. For example, when syncing aspect 4, an interface with aspect 3 is never
			// added.
			if (domainInterface.getAspectID() != aspectID) {
				getLogger()
						.warn("You are attempting to add an Interface with an aspect ID not consistent with that passed to sync method");
				continue;
			}
			
			// Short-circuit evaluation means the controller is only asked about wrappers that are
			// not null. An interface qualifies when it has no wrapper, or when its wrapper is not
			// in the interface model for this editor.
			if (icmInterface == null || !controller.interfaceExistsInInterfaceModel(icmInterface, editorId)) {				

				interfacesToBeAdded.add(domainInterface);		
			} 
		}
		
		// Unwrapped extensions of the collected variables are appended to the same list, so the
		// result can be longer than the number of domain interfaces that passed the checks.
		handleExtensionsAdded(interfacesToBeAdded);		
		return interfacesToBeAdded;
	}

	/**
	 * Get the list of ICM interfaces whose domain interface is no longer present.
	 */
	public static List<IMInterface> getInterfacesToBeRemoved(List<IMInterface> domainInterfaces,
			List<IMInterface> icmInterfaces, int aspectID, String editorId) {

		// Only wrappers whose domain object is set but missing from domainInterfaces are returned;
		// wrappers with no domain object are never reported.
		List<IMInterface> interfacesToBeRemoved = new ArrayList<IMInterface>();

		// Handle the wrapping of ICM interfaces.
		Set<IMInterface> lookUp = new HashSet<IMInterface>(domainInterfaces);

		for (IMInterface icmInterface : icmInterfaces) {
			// Eclipse Assert throws AssertionFailedException when this is false, so a single
			// non-ICM element aborts the whole computation.
			Assert.isTrue(InterfaceModelPackage.eINSTANCE.getICMInterface()
					.isInstance(icmInterface));
			ICMInterface icmInterfaceInICM = (ICMInterface) icmInterface;

			// Get the domain object wrapped
			if (icmInterfaceInICM.getContainedDomainObject() != null) {
				IMInterface containedObject = icmInterfaceInICM
						.getContainedDomainObject();

				if (!lookUp.contains(containedObject)) {
					interfacesToBeRemoved.add(icmInterfaceInICM);					
					lookUp.add(icmInterfaceInICM);
				}
			}
		}

		return interfacesToBeRemoved;
	}

	/**
	 * Update the ICM interfaces based on the changes made to the Domain
	 * Interfaces.
	 * 
	 * @param imInterfaces
	 */
	public static void updateICMInterfaceBasedOn(List<IMInterface> imInterfaces, String editorId, IAMServicesController controller) {

		// Delegates per interface; each interface that has no wrapper in the model produces its
		// own warning and is left unchanged.
		for (IMInterface imInterface : imInterfaces) {

			updateICMInterfaceBasedOn(imInterface,editorId, controller);
		}
	}
	
	/**
	 * Get the list of extensions that need to be additionally added with this imInterface.
	 * @param imInterfaces
	 */
	public static void handleExtensionsAdded(List<IMInterface> imInterfaces){
		
		// Changes the given list in place, so it must be mutable. Extensions are gathered in a
		// separate list and added once after the loop, which avoids changing the list while the
		// for-each iterates over it.
		List<IMInterface> extensionsForAddition = new ArrayList<IMInterface>();
		
		for (IMInterface imInterface : imInterfaces) {
			if (imInterface instanceof IMAbstractVariable){
				IMAbstractVariable imAbsVar = (IMAbstractVariable) imInterface;
				for (IMInterface imInterfaceExtn : imAbsVar.getExtensions()) {
					// An extension is taken only if it has no wrapper yet and is not already in
					// either list, so an extension shared by two variables is added once.
					// Extensions appended here are not scanned for their own extensions.
					if (imInterfaceExtn.getContainingICMInterface() == null && !extensionsForAddition.contains(imInterfaceExtn) &&
							!imInterfaces.contains(imInterfaceExtn)) {
						extensionsForAddition.add(imInterfaceExtn);
					}
				}
			}			
		}
		
		imInterfaces.addAll(extensionsForAddition);				
	}
		
	/**
	 * Get the list of extensions that need to be additionally removed with this imInterface.
	 * @param imInterfacesToBeRemoved
	 */
	public static void handleExtensionsRemoved(List<IMInterface> imInterfacesToBeRemoved){
		// Works in two phases. First it decides which extension wrappers must go: an extension
		// goes only when every variable it extends from is being removed. Then, in one
		// transaction, it cuts the links both ways and appends those wrappers to the caller's
		// list.
		List<IMInterface> extensionsForRemoval = new ArrayList<IMInterface>();
		
		for (IMInterface imInterface : imInterfacesToBeRemoved) {	

			// A false answer for any element's aspect ends the method at once. Nothing is
			// collected, the operation below never runs, and the caller's list stays unchanged.
			if (!AspectExtensionHandlerInfo.handleExtensions(imInterface.getAspectID()))
				return;
			
			// Elements may be wrappers, so each one is unwrapped to reach the extension list held
			// by the domain variable.
			imInterface = IAMServicesControllerHelper.getDomainInterface(imInterface);
			
			if (imInterface instanceof IMAbstractVariable){
				IMAbstractVariable var = (IMAbstractVariable) imInterface;
				if (!var.getExtensions().isEmpty()){
					for (IMAbstractVariable absVar : var.getExtensions()) {
						
						// The cast assumes every entry in a variable's extension list is an
						// IMAbstractVariableExtension; any other entry throws ClassCastException.
						IMAbstractVariableExtension extn = (IMAbstractVariableExtension) absVar;
						
						// The unwrapped form of the whole removal list is rebuilt for each
						// extension and used as the lookup for the match below.
						List<IMInterface> unwrappedInterfacesForRemoval = new ArrayList<IMInterface>();
						for (IMInterface imInterfaceTobeRemoved : imInterfacesToBeRemoved) {
							IMInterface unwrapped = IAMServicesControllerHelper.getDomainInterface(imInterfaceTobeRemoved);
							unwrappedInterfacesForRemoval.add(unwrapped);
						}
						
						// The extension is removed only if everything it extends is removed too
						boolean allMatch = false;
						// allMatch ends true only if every extended-from variable is found by
						// identity in the unwrapped removal list. For example, an extension
						// extended from A and B, with only A being removed, stays. An extension
						// with an empty extended-from list also stays, because allMatch never
						// becomes true.
						for (Object extnItem : extn.getExtendedFrom()) {
							allMatch = false;
							for (IMInterface unwrappedItem : unwrappedInterfacesForRemoval) {
								if (extnItem == unwrappedItem) {
									allMatch = true;
									break;
								}
							}
							if (!allMatch) {
								break;
							}
						}						
						if (allMatch) {
							// The extension's ICM wrapper is recorded, not the domain extension,
							// and the contains check keeps each wrapper in the list only once.
							ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(extn);	
							if (!extensionsForRemoval.contains(icmInterface)) {
								extensionsForRemoval.add(icmInterface);
							}
						}					
					}	
				}	
				
			}			
		}	
		
		// Removes the imInterfacesToBeRemoved from Extensions
		IUndoableOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager()
						.getWorkspaceEditingDomain(),
				"Remove Extensions") {
			
			// Runs inside the transaction of the workspace editing domain, which is where these
			// model lists may be changed.
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				// Each variable in the removal list is taken out of the extended-from list of
				// every one of its extensions, so no extension keeps pointing back at it.
				for (IMInterface imInterface : imInterfacesToBeRemoved) {
					if (imInterface instanceof IMAbstractVariable) {
						IMAbstractVariable absVar = (IMAbstractVariable) imInterface;
						
						for (IMAbstractVariable possibleExtnVar : absVar.getExtensions()) {
							// The same Eclipse Assert rule applies: a non-extension entry throws
							// and stops the operation.
							Assert.isTrue(InterfaceModelPackage.eINSTANCE.getIMAbstractVariableExtension().isInstance(possibleExtnVar));
							IMAbstractVariableExtension absVarExtn = (IMAbstractVariableExtension) possibleExtnVar;
							absVarExtn.getExtendedFrom().remove(imInterface);
						}
						
						// The extension list is cleared only after the loop over it ends; clearing
						// it inside the loop would break the iteration.
						absVar.getExtensions().clear();
						
					}
				}
				
				for (IMInterface imInterface : extensionsForRemoval) {
					if (imInterface instanceof IMAbstractVariableExtension) {
						IMAbstractVariableExtension absVarExtn = (IMAbstractVariableExtension) imInterface;
						
						// Each extension recorded for removal is detached from every variable it
						// extends, and then its own back-reference list is cleared.
						for (IMAbstractVariable absVar : absVarExtn.getExtendedFrom()) {
							absVar.getExtensions().remove(absVarExtn);
						}
						absVarExtn.getExtendedFrom().clear();						
					}
				}
				
				// The caller's list grows only when the transaction body runs, so callers see the
				// extension wrappers in their own list after this method returns.
				imInterfacesToBeRemoved.addAll(extensionsForRemoval);
								
				return Status.OK_STATUS;
			}
		};
		try {
			// Executed at once with no monitor and no adaptable; a failure is only logged, and the
			// caller's list then keeps its original contents.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			
		}
		

	}

	/**
	 * Update the ICM interface based on the changes made to the Domain
	 * Interface.
	 * 
	 * @param domainInterface
	 */
	public static void updateICMInterfaceBasedOn(IMInterface domainInterface, String editorId, IAMServicesController controller) {

		// The cast assumes the controller returns an ICMInterface or null for a domain interface.
		ICMInterface icmInterface = (ICMInterface) controller
				.getContainingInterface(domainInterface);

		// Only wrappers that exist and are registered in the interface model for this editor are
		// updated; anything else is logged and left untouched.
		if (icmInterface == null
				|| !controller.interfaceExistsInInterfaceModel(icmInterface, editorId)) {
			getLogger()
					.warn("Should not be attempting to access/modify icminterfaces that do not yet exist!");
		} else {
			// Update the basic information regardless of what type
			// of Interface it is.
			
				if (icmInterface.getEditorID()!= null && editorId != null && !icmInterface.getEditorID().equals(editorId)){
					icmInterface.setEditorID(editorId);
				}				
			
				// As with the editor ID above, the display name is copied only when both values
				// are present and differ; a null on either side leaves the wrapper's value
				// unchanged.
				if (icmInterface.getDisplayName()!= null && domainInterface.getDisplayName()!= null && !icmInterface.getDisplayName().equals(domainInterface.getDisplayName())){
					icmInterface.setDisplayName(domainInterface.getDisplayName());
				}				
			
			// Name and safety type are compared by calling equals on the wrapper's value, so that
			// value must not be null here.
			if (!icmInterface.getInterfaceName().equals(
					domainInterface.getInterfaceName())) {
				icmInterface.setInterfaceName(domainInterface
						.getInterfaceName());
			}
			if (!icmInterface.getSafetytype().equals(
					domainInterface.getSafetytype())) {
				icmInterface.setSafetytype(domainInterface.getSafetytype());
			}
			// If the Interface is a variable, set the variable specific fields.
			if (domainInterface instanceof IMAbstractVariable) {
				IMAbstractVariable interAV = (IMAbstractVariable) domainInterface;

				// The input and output flags are copied separately, so each one always ends equal
				// to the domain variable's flag.
				if (icmInterface.isInput() != interAV.isInput()) {
					icmInterface.setInput(interAV.isInput());
				}
				if (icmInterface.isOutput() != interAV.isOutput()) {
					icmInterface.setOutput(interAV.isOutput());
				}
				if (icmInterface.getPath() != null && interAV.getPath() != null && !icmInterface.getPath().equals(interAV.getPath())) {
					icmInterface.setPath(interAV.getPath());
				}
				// Datatypes are compared by their string forms, ignoring case. If either string is
				// null, the datatype is left alone, but type and instance links are still
				// refreshed below.
				String domainDT = DatatypeUtilities
						.getStringForDatatype(interAV.getDatatype());
				String icmDT = DatatypeUtilities
						.getStringForDatatype(icmInterface.getDatatype());
				
				if (domainDT != null && icmDT != null) {
					if (!domainDT.equalsIgnoreCase(icmDT)) {
						// The safe flag is copied from the domain datatype
						AIfaceDataType type = DatatypeUtilities.getDatatypeForString(domainDT);
						// A fresh datatype is built from the domain's string form and given the
						// domain datatype's isSafe value, rather than sharing the domain's
						// datatype object.
						type.setSafe(interAV.getDatatype().isSafe());
						icmInterface.setDatatype(type);	
					
						// An array also needs its element type and sizes copied. A user-defined
						// type that contains an array has that contained array copied instead.
						if (type instanceof IfaceDataTypeArray) {
							makeChangesIfDataTypeIsComplex(icmInterface, interAV);
						}
						else if (DatatypeUtilities.isDDTOfTypeArray(interAV.getDatatype())){
							makeChangesIfDataTypeIsUserDefined(icmInterface, interAV);
							}
					}else if(interAV.getDatatype() instanceof IfaceDataTypeArray){
						handleChangesIfDataTypeIsComplex(interAV, icmInterface);
						
					}
					else if(DatatypeUtilities.isDDTOfTypeArray(interAV.getDatatype())){
						makeChangesIfDataTypeIsUserDefined(icmInterface, interAV);
					}
						
				}
				// Type and instance links are refreshed whatever happened to the datatype, and
				// recursively for every extension of the variable.
				compareTypes(icmInterface, interAV);
				compareInstances(icmInterface, interAV);
			}
		}
	}

	/**
	 * Links the wrapper to the wrapper of the domain interface's type reference, when that type is
	 * wrapped, and adds the wrapper to that type's instances. It then repeats this for each
	 * extension and its wrapper, stopping wherever a wrapper is null.
	 */
	private static void compareTypes(ICMInterface icmInterface, IMInterface interAV) {
		if (icmInterface == null) {
			return;
		}
		Object typeRef = null;
		if (interAV instanceof IMVariable){
			IMVariable variable = (IMVariable) interAV;
			// Only IMVariable and IMExecution carry a type reference; for any other interface
			// typeRef stays null and only the extension recursion runs.
			typeRef = variable.getTypeRef();			
		}
		if (interAV instanceof IMExecution){
			IMExecution execution = (IMExecution) interAV;
			typeRef = execution.getTypeRef();
		}
		
		if (typeRef != null){
			// getICMInterface is called up to three times here, and each call looks up the
			// controller for the type again.
			if (IAMServicesControllerHelper.getICMInterface((IMInterface) typeRef) != null){
				icmInterface.setTypeRef(getICMInterface((IMInterface) typeRef));
				getICMInterface((IMInterface) typeRef).getInstances().add(icmInterface);
			}
		}			
		
		
		if (interAV instanceof IMAbstractVariable) { 
			IMAbstractVariable av = (IMAbstractVariable) interAV;

			for (Iterator iterator = av.getExtensions().iterator(); iterator
					.hasNext();) {
				IMInterface extension = (IMInterface) iterator.next();
				compareTypes(IAMServicesControllerHelper.getICMInterface(extension), extension);
			}
		} else
			return;
	}
	
	/**
	 * Rebuilds the wrapper's instance list from the domain type's instances, keeping only
	 * instances that have a wrapper, and then recurses into extensions.
	 */
	private static void compareInstances(ICMInterface icmInterface, IMInterface interAV) {
		if (icmInterface == null) {
			return;
		}
		EList<EObject> intersInDomain = new BasicEList<EObject>();

		// Only variable types and execution types have instances; for any other interface the
		// collected list stays empty.
		if (interAV instanceof IMVariableType) {
			IMVariableType variableType = (IMVariableType) interAV;
			EList<IMVariable> variableIntersInDomain = variableType.getInstances();
				for (Iterator iterator = variableIntersInDomain.iterator(); iterator
						.hasNext();) {
					EObject eObject = (EObject) iterator.next();
						if (eObject instanceof EObject) {
							intersInDomain.add(eObject);
						}
						
					}
				}		
		else if (interAV instanceof IMExecutionType) {			
			IMExecutionType executionType = (IMExecutionType) interAV;
			EList<IMExecution> executionIntersInDomain = executionType.getInstances();
				for (Iterator iterator = executionIntersInDomain.iterator(); iterator
						.hasNext();) {
					EObject eObject = (EObject) iterator.next();
						if (eObject instanceof EObject) {
							intersInDomain.add(eObject);
					}
				}		
		}		
			
		if(intersInDomain != null){
			// The wrapper's instance list is cleared for every interface that has a wrapper, so a
			// non-type interface always ends with an empty instance list. For example, a type with
			// three domain instances, two of them wrapped, ends with those two wrappers.
			icmInterface.getInstances().clear();
				if  (!intersInDomain.isEmpty()) {
					for (Object element : intersInDomain) {
					IMInterface type = (IMInterface) element;
						ICMInterface icm = getICMInterface(type);
						if (icm != null) {					
							icmInterface.getInstances().add(icm);
						}
				}
			}
		}	
		
		if (interAV instanceof IMAbstractVariable) {
			IMAbstractVariable av = (IMAbstractVariable) interAV;

			for (Iterator iterator = av.getExtensions().iterator(); iterator
					.hasNext();) {
				IMInterface extension = (IMInterface) iterator.next();
				compareInstances(IAMServicesControllerHelper.getICMInterface(extension), extension);
			}
		} else
			return;
	}
	
	/**
	 * Return the ICM Interface corresponding to the Domain Interface. If no
	 * instance is found, then null is returned.
	 * 
	 * @param inter
	 * @return
	 */
	public static ICMInterface getICMInterface(IMInterface inter) {
		// The controller is resolved from the interface itself, unlike the active-project lookup
		// used by the sync methods.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(inter);
		return getICMInterface(inter, controller);
	}
	
	/**
	 * Return the ICM Interface corresponding to the Domain Interface. If no
	 * instance is found, then null is returned.
	 * 
	 * @param inter
	 * @return
	 */
	public static ICMInterface getICMInterface(IMInterface inter, IAMServicesController controller) {
		// A null input gives null, and an object that is already a wrapper is returned unchanged;
		// otherwise the controller's lookup decides, and it may return null.
		if (inter == null) {
			return null;
		}
		ICMInterface ret = null;
		if (inter instanceof ICMInterface) {
			ret = (ICMInterface) inter;
		} else {
			ret = (ICMInterface) controller.getContainingInterface(inter);
		}
		return ret;
	}

	/**
	 * Return the Domain Interface corresponding to the ICM Interface. If no
	 * instance is found, then null is returned.
	 * 
	 * @param inter
	 * @return
	 */
	public static IMInterface getDomainInterface(IMInterface inter) {
		// A wrapper gives its contained domain object, which may be null; any other interface,
		// including null, is returned as it is.
		IMInterface ret = null;
		if (inter instanceof ICMInterface) {
			ret = ((ICMInterface) inter).getContainedDomainObject();
		} else {
			ret = inter;
		}
		return ret;
	}

	/**
	 * Replace each ICM Interface in the list by its Domain Interface, where
	 * one is present.
	 * 
	 * @param inters
	 */
	public static void unwrapObjects(List<IMInterface> inters) {
		// Writes the result back through clear and addAll, so the list must be mutable; order is
		// kept. Unlike getDomainInterface, a wrapper with no domain object stays in the list as
		// the wrapper instead of becoming null.
		List<IMInterface> unwrappedInters = new ArrayList<IMInterface>();
		for (Object element : inters) {
			IMInterface inter = (IMInterface) element;
			if (inter instanceof ICMInterface) {
				IMInterface domainInter = ((ICMInterface) inter)
						.getContainedDomainObject();
				if (domainInter != null) {
					unwrappedInters.add(domainInter);
				}
				else {
					unwrappedInters.add(inter);
				}
			} else {
				unwrappedInters.add(inter);
			}
		}
		inters.clear();
		inters.addAll(unwrappedInters);
	}

	/**
	 * Create the corresponding ICM Interface. If an ICM interface already
	 * exists, it will be returned as is.
	 * 
	 * @param inter
	 * @return
	 */
	public static ICMInterface createICMInterface(final IMInterface inter,
			String editorId) {
		// A wrapper passed in is returned as it is. Otherwise a new wrapper is built: the link
		// from the domain interface to the wrapper and the parent link are set inside a
		// transaction, and the attribute setters below act on the new object outside it.
		ICMInterface ret = null;
		if (inter instanceof ICMInterface) {
			ret = (ICMInterface) inter;
		} else {
			final ICMInterface icmInterface = InterfaceModelFactory.eINSTANCE
					.createICMInterface();
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(),
					"Set containing ICM object on Interface") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					inter.setContainingICMInterface(icmInterface);
					
					// The parent wrapper is read from the domain parent's containing ICM
					// interface. It is null if the parent has no wrapper yet, so parents must be
					// wrapped before their children for the parent link to be set.
					if (inter instanceof IMAbstractVariable && (((IMAbstractVariable) inter).getVariableParent()!= null)) {
						IMAbstractVariable domainVariable = (IMAbstractVariable) inter;
						
						if (domainVariable.getVariableParent() != null) {
							ICMInterface icmParent = domainVariable.getVariableParent().getContainingICMInterface();
							icmInterface.setVariableParent(icmParent);
						}			
						
					}
					return Status.OK_STATUS;
				}
			};
			try {
				// A failed operation is logged and printed, but creation goes on. The returned
				// wrapper then points to its domain object while the domain object does not point
				// back to it.
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

			// These attribute setters run only after the operation returns, whatever its outcome.
			icmInterface.setAspectID(inter.getAspectID());
			icmInterface.setDisplayName(inter.getDisplayName());
			icmInterface.setInterfaceName(inter.getInterfaceName());			
			icmInterface.setSafetytype(inter.getSafetytype());
			// The wrapper stores both the domain object and its id.
			icmInterface.setContainedDomainObject(inter);
			icmInterface.setContainedDomainObjectID(inter.getId());
			icmInterface.setEditorID(editorId);
			icmInterface.setInLibrary(inter.isInLibrary());
			
			if (inter instanceof IMAbstractVariable) {
				icmInterface.setIMInterfaceType(IMInterfaceType.IM_VARIABLE);
								
				icmInterface
						.setInput(((IMAbstractVariable) inter).isInput());
				icmInterface
						.setOutput(((IMAbstractVariable) inter).isOutput());
				icmInterface.setPath(((IMAbstractVariable) inter).getPath());

				// The wrapper's datatype is rebuilt from the string form instead of reusing the
				// domain variable's datatype object.
				String datatypeString = DatatypeUtilities
						.getStringForDatatype(((IMAbstractVariable) inter)
								.getDatatype());
				if (datatypeString != null) {
					icmInterface.setDatatype(DatatypeUtilities
							.getDatatypeForString(datatypeString));
					// an array gets its element type and sizes, as a changed type does in the update
					makeChangesIfDataTypeIsComplex(icmInterface, inter);
					// When the string form does not resolve to a datatype, a domain datatype of
					// user-defined kind is replaced by a new user-defined type that carries only
					// its name.
					if (icmInterface.getDatatype() == null) {
						if (((IMAbstractVariable) inter).getDatatype() instanceof IfaceDataTypeUserDefined) {
							IfaceDataTypeUserDefined userDefined = DatatypesFactory.eINSTANCE
									.createIfaceDataTypeUserDefined();
							userDefined.setName(((IfaceDataTypeUserDefined) ((IMAbstractVariable) inter)
									.getDatatype()).getName());
							icmInterface.setDatatype(userDefined);
						}
					}
				}
				icmInterface.setIMInterfaceType(IMInterfaceType.IM_VARIABLE);				
				
			} else {				
				// Any interface that is not a variable is marked as an execution.
				icmInterface.setIMInterfaceType(IMInterfaceType.IM_EXECUTION);
			}

			// Type and instance links are made last, once the wrapper is fully set up.
			handleTypesInstancesOnCreation(inter, icmInterface);
			ret = icmInterface;
		}
		return ret;
	}

	/**
	 * Copy the type and instance references of the domain interface to the
	 * newly created ICM interface.
	 * 
	 * @param inter
	 * @param icmInterface
	 */
	private static void handleTypesInstancesOnCreation(IMInterface inter, ICMInterface icmInterface) {

		// Links the new wrapper both ways to the wrappers of its domain instances and of its
		// domain type. Any side that has no wrapper yet is skipped, and is linked later when that
		// side is wrapped.
		EList<EObject> instances = new BasicEList<EObject>();

		if (inter instanceof IMVariableType) {
			EList<IMVariable> variableInstances = ((IMVariableType) inter).getInstances();
			for (Iterator iterator = variableInstances.iterator(); iterator.hasNext();) {
				EObject eObject = (EObject) iterator.next();
				if (eObject instanceof EObject) {
					instances.add(eObject);
				}
			}
		}

		if (inter instanceof IMExecutionType) {
			// Execution types and executions are marked as executions here as well, so the
			// interface type ends set to IM_EXECUTION for either of them.
			icmInterface.setIMInterfaceType(IMInterfaceType.IM_EXECUTION);
			
			EList<IMExecution> executionInstances = ((IMExecutionType) inter).getInstances();
			for (Iterator iterator = executionInstances.iterator(); iterator.hasNext();) {
				EObject eObject = (EObject) iterator.next();
				if (eObject instanceof EObject) {
					instances.add(eObject);
				}
			}
		}
		// Instances wrapped before their type are linked with it on both sides here (with only the
		// type's list, an instance's removal left it there, a reference to an interface in no
		// resource). An instance wrapped after its type links both sides in the block below.
		if (!instances.isEmpty()) {
			// Only domain instances that already have a wrapper are linked; instances without one
			// are skipped.
			for (Object element : instances) {
				IMInterface type = (IMInterface) element;
				IMInterface instance = getICMInterface(type);
				if (instance != null) {
					icmInterface.getInstances().add(getICMInterface(type));
					((ICMInterface) instance).setTypeRef(icmInterface);
				}
			}
		}
		Object typeRef = null;
		if (inter instanceof IMVariable) {
			typeRef = ((IMVariable) inter).getTypeRef();
		}
		if (inter instanceof IMExecution) {
			icmInterface.setIMInterfaceType(IMInterfaceType.IM_EXECUTION);
			typeRef = ((IMExecution) inter).getTypeRef();
		}
		// When the domain type is not wrapped yet, no type link is made now; wrapping the type
		// later links this wrapper through the instance loop above.
		if (typeRef != null) {			
			IMInterface typeRefWrapper = getICMInterface((IMInterface) typeRef);			
			if (typeRefWrapper != null) {				
				icmInterface.setTypeRef(typeRefWrapper);
				((ICMInterface) icmInterface.getTypeRef()).getInstances().add(icmInterface);
			}
		}
	}


	/**
	 * Returns the union of the controller's connections for every interface, without duplicates
	 * and in first-seen order. For example, A with c1 and c2 plus B with c2 and c3 gives c1, c2,
	 * c3.
	 */
	public static List<IACConnection> getRelatedConnections(
			List<IMInterface> interfsForRemoval, Project project) {
		List<IACConnection> connsForRemoval = new ArrayList<IACConnection>();
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);

		for (Object element : interfsForRemoval) {
			IMInterface inter = (IMInterface) element;
			List<IACConnection> conns = controller.getConnections(inter);
			for (Object element2 : conns) {
				IACConnection conn = (IACConnection) element2;

				// contains is a linear scan, so the cost grows with the number of connections
				// collected times the number found.
				if (!connsForRemoval.contains(conn)) {
					connsForRemoval.add(conn);
				}
			}
		}
		
		
		return connsForRemoval;
	}

	/**
	 * Removes the connections attached to a list of interfaces
	 * 
	 * @param interfsForRemoval
	 */
	public static void removeAssociatedConnections(List<IMInterface> interfsForRemoval) {
		// Uses the active project; the overload below takes an explicit project.
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		removeAssociatedConnections(interfsForRemoval,project);
	}
	
	public static void removeAssociatedConnections(List<IMInterface> interfsForRemoval, Project project) {

		List<IACConnection> connsForRemoval = getRelatedConnections(
				interfsForRemoval,project);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		// All related connections are removed in one controller call.
		controller.removeConnectionsWithExecute(connsForRemoval);
	}

	public static void removeAssociatedConnections(IMInterface interfaceForRemoval) {

		// Wraps the single interface in a list and falls back to the active project.
		List<IMInterface> inters = new ArrayList<IMInterface>();
		inters.add(interfaceForRemoval);
		removeAssociatedConnections(inters);
	}

	/**
	 * Get the list of ICM interfaces whose safety type, direction or datatype
	 * differs from the domain interface.
	 */
	public static List<IMInterface> getInterfacesToBeIOChanged(List<IMInterface> domainInterfaces,
			List<IMInterface> interfacesinICM, int aspectID, String editorId, IAMServicesController controller) {

		// At most one wrapper is added per domain interface, with no duplicate check, so two
		// unwrapped children of one container variable add that container's wrapper twice.
		List<IMInterface> interfaceToBeChanged = new ArrayList<IMInterface>();

		for (Object element : domainInterfaces) {
			IMInterface inter = (IMInterface) element;
			ICMInterface iface = compareWithICMInterfaceForIOChange(inter, controller);
			if (iface != null) {
				interfaceToBeChanged.add(iface);
			}
		}
		

		return interfaceToBeChanged;
	}

	/**
	 * Returns the wrapper at the first difference found, checking in this order: safety type,
	 * input, output, datatype. It returns null when nothing differs.
	 */
	private static ICMInterface compareWithICMInterfaceForIOChange(
			IMInterface inter, IAMServicesController controller) {
		ICMInterface icmInterface = (ICMInterface) controller
				.getContainingInterface(inter);
		if (icmInterface != null) {
			if (!icmInterface.getSafetytype().equals(inter.getSafetytype())) {
				return icmInterface;
			}
			if (inter instanceof IMAbstractVariable) {
				IMAbstractVariable interAV = (IMAbstractVariable) inter;
				// Direction is checked only one way: the wrapper had the flag and the domain
				// variable lost it. For example, a wrapper with input false and a domain variable
				// with input true is not reported by this check.
				if (icmInterface.isInput() && !interAV.isInput()) {
					return icmInterface;
				}
				if (icmInterface.isOutput() && !interAV.isOutput()) {
					return icmInterface;
				}

				String domainDT = DatatypeUtilities
						.getStringForDatatype(interAV.getDatatype());
				String icmDT = DatatypeUtilities
						.getStringForDatatype(icmInterface.getDatatype());
				
				// When both sides are arrays, the detailed string also covers element type and
				// sizes, so a change in size counts as a datatype change.
				if (interAV.getDatatype() instanceof IfaceDataTypeArray && icmInterface.getDatatype() instanceof IfaceDataTypeArray) {
					domainDT = DatatypeUtilities
							.getDetailedArrayTypeString((IfaceDataTypeArray) interAV.getDatatype());
					icmDT = DatatypeUtilities
							.getDetailedArrayTypeString((IfaceDataTypeArray) icmInterface.getDatatype());
				}
				
				if (domainDT != null && icmDT != null) {					 
					if (!domainDT.equalsIgnoreCase(icmDT)) {
						return icmInterface;
					}	
					
				}
				
			}
		}else if (inter instanceof IMVariable){
			// An unwrapped variable nested in another variable reports its container's wrapper
			// instead, which may itself be null.
			if (inter.eContainer() != null && inter.eContainer() instanceof IMVariable) {
				return ((IMVariable)inter.eContainer()).getContainingICMInterface();
			}
			
		}
		return null;		
	}

	public static void removeExtension(IMAbstractVariable variable,
			ExtensionType extnType) {
		// Null arguments do nothing. A found extension is unlinked on both sides: from the
		// variable's list and from the extension's back-reference list.
		if (variable != null && extnType != null) {
			IMAbstractVariableExtension extn = IAMServicesControllerHelper
					.getExtension(variable, extnType);
			if (extn != null) {
				variable.getExtensions().remove(extn);
				extn.getExtendedFrom().remove(variable);				
			}
		}
	}

	public static boolean addExtension(IMAbstractVariable variable,
			IMAbstractVariableExtension extension, ExtensionType extnType) {
		boolean ret = false;
		// Accepts an extension whose type is NONE or equal to extnType. A NONE extension takes on
		// the requested type when linked. For example, a NONE extension added with a type the
		// variable lacks becomes that type, is linked both ways, and true is returned.
		if (variable != null && extension != null
				&& (extension.getExtensionType() == ExtensionType.NONE || extension
						.getExtensionType() == extnType)) {
			// The lookup includes the complex-type fallback, so a match found there also blocks
			// the add.
			if (IAMServicesControllerHelper.getExtension(variable, extnType) == null) {
				if (extension.getExtensionType() == ExtensionType.NONE) {
					extension.setExtensionType(extnType);
				}
				variable.getExtensions().add(extension);
				extension.getExtendedFrom().add(variable);				
				ret = true;
			}else{
				ret = false; //extension already exists
			}
		}
		return ret;
	}

	public static IMAbstractVariableExtension getExtension(
			IMAbstractVariable variable, ExtensionType extnType) {
		IMAbstractVariableExtension retVar = null;
		if (variable != null && extnType != null) {
			if (retVar == null) {
				// The loop does not stop at a match, so when several extensions share the type,
				// the last one in the list is returned.
				for (Iterator iterator = variable.getExtensions().iterator(); iterator
						.hasNext();) {
					IMAbstractVariableExtension type = (IMAbstractVariableExtension) iterator
							.next();

					if (type.getExtensionType() == extnType) {
						retVar = type;
					}
				}
			}
			
			// When no direct extension matches, the lookup is handed on to the complex-type
			// handling.
			if(retVar == null){
				retVar = handleComplexExtensions(variable, extnType);				
			}
		}
		return retVar;
	}
	
	
	private static IMAbstractVariableExtension handleComplexExtensions(IMAbstractVariable variable, ExtensionType extnType){
		return StructUtils.getExtensionForComplexType(variable, extnType);
	}

	public static void addAgreeInformation(IACConnection connection) {
		// Does nothing for any connection that is not an agree connection.
		if (connection instanceof IACAgreeConnection) {
			IACAgreeConnection agreeConnection = (IACAgreeConnection) connection;

			// Update the references for the Agree Connection
			agreeConnection.getStandard().getAgreeConnections()
					.add(connection);
			agreeConnection.getSafe().getAgreeConnections().add(
					connection);
			// If the output side of Agree variable has an extension of type
			// LED, connect it to the input Safe side.
			IMAbstractVariable fsOutputIMVar = agreeConnection
					.getFsOutputSide();
			// The output side may be a wrapper, and extensions live on the domain variable, so it
			// is unwrapped first.
			IMAbstractVariable fsOutputDomainVar = (IMAbstractVariable) IAMServicesControllerHelper
					.getDomainInterface(fsOutputIMVar);

			for (Iterator<IMAbstractVariable> iterator = fsOutputDomainVar
					.getExtensions().iterator(); iterator.hasNext();) {
				IMAbstractVariableExtension extension = (IMAbstractVariableExtension) iterator
						.next();
				// Each LED extension gets its own connection, from the safe side's wrapper to the
				// extension's wrapper.
				if (extension.getExtensionType() == ExtensionType.LED) {

					ICMInterface extensionLED = IAMServicesControllerHelper
							.getICMInterface(extension);
					ICMInterface agreeConnectionSafeIMVar = IAMServicesControllerHelper.getICMInterface(agreeConnection.getSafe());

					try {
						IAMServicesControllerImpl.getInstance(connection)
								.addConnectionWithExecute(agreeConnectionSafeIMVar,
										extensionLED, null);
					} catch (Exception e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
	}

	public static void removeAgreeInformation(List<IACConnection> connections) {
		// Collects, across all agree connections, the agree-side interfaces and the LED-extension
		// connections on the safe side, and removes both through the controller at the end.
		List<IMInterface> agreeInterfaces = new ArrayList<IMInterface>();
		List<IACConnection> iacConnsFound = new ArrayList<IACConnection>();
		for (Iterator iterator = connections.iterator(); iterator.hasNext();) {
			IACConnection connection = (IACConnection) iterator.next();
			if (connection instanceof IACAgreeConnection) {
				IACAgreeConnection agreeConn = (IACAgreeConnection) connection;
				// The agree connection is detached from both sides before the safe side's
				// connections are scanned, so the scan below never finds it.
				agreeConn.getStandard().getConnections().remove(connection);
				agreeConn.getSafe().getConnections().remove(connection);
				agreeConn.getStandard().getAgreeConnections().remove(
						connection);
				agreeConn.getSafe().getAgreeConnections().remove(
						connection);

				agreeInterfaces.add(agreeConn.getAgreeSide());
				for (Iterator<EObject> iterator2 = agreeConn.getSafe()
						.getConnections().iterator(); iterator2.hasNext();) {
					IACConnection iacConn = (IACConnection) iterator2.next();
					IMAbstractVariableExtension domainVarExtn = null;

					// A connection counts when either end unwraps to an LED extension; end one is
					// checked first.
					if (IAMServicesControllerHelper.getDomainInterface(iacConn
							.getIMInterfaceOne()) instanceof IMAbstractVariableExtension) {
						domainVarExtn = (IMAbstractVariableExtension) IAMServicesControllerHelper
								.getDomainInterface(iacConn.getIMInterfaceOne());
					} else if (IAMServicesControllerHelper
							.getDomainInterface(iacConn.getIMInterfaceTwo()) instanceof IMAbstractVariableExtension) {
						domainVarExtn = (IMAbstractVariableExtension) IAMServicesControllerHelper
								.getDomainInterface(iacConn.getIMInterfaceTwo());
					}
					if (domainVarExtn != null
							&& domainVarExtn.getExtensionType() == ExtensionType.LED) {
						iacConnsFound.add(iacConn);
					}
				}
			}
		}
		// An empty list returns before connections.get(0) below is reached, which would otherwise
		// throw.
		if (connections.isEmpty())
			return;
		// The controller comes from the first connection, so all connections are expected to
		// belong to the same project.
		IAMServicesController iamServicesController = IAMServicesControllerImpl.getInstance(connections.get(0));
		// LED connections are removed before the agree interfaces.
		if (!iacConnsFound.isEmpty())
			iamServicesController.removeConnectionsWithExecute(iacConnsFound);
		if (!agreeInterfaces.isEmpty())
			iamServicesController.removeInterfaceBatchWithExecute(agreeInterfaces);
	}

	/**
	 * Clear the references held by the ICM interfaces that are being removed.
	 * 
	 * @param _interface
	 */
	public static void handleICMInterfaceReferencesOnRemoval(Collection<IMInterface> _interface) {
		ICMInterface inter = null;
		boolean containedForRemoval = false;
		// Each element is cast to ICMInterface, so a non-wrapper element throws; null elements are
		// skipped, and agree interfaces are left untouched.
		for (Iterator iterator = _interface.iterator(); iterator.hasNext();) {
			inter = (ICMInterface) iterator.next();
			if (inter == null) {
				continue;
			}
			containedForRemoval = false;
			if (inter instanceof ICMAgreeInterface) {
				continue;
			}else{
			
			// A variable wrapper drops its parent link and clears its sub-variables.
			if (inter.getContainedDomainObject() instanceof IMAbstractVariable) {
				inter.setVariableParent(null);
				inter.getSubVariables().clear();
			}
			// An extension wrapper's domain extension is unlinked from every variable it extends,
			// and its back-reference list is then cleared.
			if (inter.getContainedDomainObject() != null && inter.getContainedDomainObject() instanceof IMAbstractVariableExtension) {
				IMAbstractVariableExtension extn = (IMAbstractVariableExtension) inter.getContainedDomainObject();
				for (Iterator iterator2 = extn.getExtendedFrom().iterator(); iterator2
						.hasNext();) {

					IMAbstractVariable interface1 = (IMAbstractVariable) iterator2
							.next();
					interface1.getExtensions().remove(extn);
				}
				extn.getExtendedFrom().clear();
			}
			// The domain object's back pointer is cleared only when it still points at this
			// wrapper, so a domain object already linked to another wrapper keeps that link.
			if (inter.getContainedDomainObject() != null && inter.getContainedDomainObject().getContainingICMInterface() == inter) {
				containedForRemoval = true;
			}

			if (containedForRemoval
					&& inter.getContainedDomainObject() != null) {
				inter.getContainedDomainObject().setContainingICMInterface(null);
			}

			// The type link is cut on both sides: the wrapper leaves its type's instance list, and
			// every instance loses its type reference before the instance list is cleared.
			if ((ICMInterface) inter.getTypeRef() != null) {
				((ICMInterface) inter.getTypeRef()).getInstances().remove(
						inter);
			}
			inter.setTypeRef(null);
			if (!inter.getInstances().isEmpty()) {
				for (Iterator iterator2 = inter.getInstances().iterator(); iterator2
						.hasNext();) {
					ICMInterface icm = (ICMInterface) iterator2.next();
					icm.setTypeRef(null);
				}
			}
			inter.getInstances().clear();
			}

		}
	}

	/**
	 * @param fsOut
	 *            : Fail Safe Output
	 * @return:interfaces related with a FSOutput interface.
	 */
	public static List<IMAbstractVariable> getInterfacesANDEDWithFSOutput(IMAbstractVariable fsOut) {
		// Returns the standard and safe sides of the first agree connection on the given output.
		// Any other interface, or an output with no agree connection, gives an empty list.
		IAMServicesController iamController = null;
		List<IMAbstractVariable> interfaces = new ArrayList<IMAbstractVariable>();
		// Only for Safe Ones
		if (fsOut.getSafetytype() == Safetytype.SAFE) {
			// Requires aspect 3 and the output flag, in addition to the SAFE safety type checked
			// above.
			if (fsOut.getAspectID() == 3 //It has to be Module bus
					&& fsOut.isOutput()) {
				
				iamController = IAMServicesControllerImpl
						.getInstanceForActiveProject();
				List<IACConnection> conns = iamController
						.getConnections(fsOut);
				for (Object element : conns) {
					IACConnection connection = (IACConnection) element;
					if (connection instanceof IACAgreeConnection) {
						IACAgreeConnection agreeConn = (IACAgreeConnection) connection;
						interfaces.add(agreeConn.getStandard());
						interfaces.add(agreeConn.getSafe());
						// Stops at the first agree connection, so the list never holds more than
						// two interfaces.
						break;
					}
				}
			}
		}
		return interfaces;
	}

	private static void handleChangesIfDataTypeIsComplex(IMAbstractVariable interAV,
			ICMInterface icmInterface) {
		// Acts only when both datatypes are arrays. A change is found when the element types
		// differ in isSafe or in name, ignoring case, or when the size lists differ in length or
		// in any entry.
		if (interAV.getDatatype() instanceof IfaceDataTypeArray
				&& icmInterface.getDatatype() instanceof IfaceDataTypeArray) {
			boolean change = false;
			IfaceDataTypeArray domainArray = (IfaceDataTypeArray) interAV
					.getDatatype();
			IfaceDataTypeArray icmArray = (IfaceDataTypeArray) icmInterface
					.getDatatype();
			AIfaceDataType domainArrayType = domainArray.getArrayType();
			
			if (domainArrayType == null) {
				getLogger().error("The arrayType of an IfaceDataTypeArray is null. It should have been set when the IfaceDataTypeArray was created.");				
				getLogger().error("This cannot be recovered from here, because the missing datatype is in the interface being copied from.");							
				// A domain array with no element type throws RuntimeException, which propagates
				// out of updateICMInterfaceBasedOn.
				throw new RuntimeException("IfaceDataTypeArray contains no data type");
			}
			
			AIfaceDataType icmArrayType = icmArray.getArrayType();
			// A missing element type on the wrapper's array is only logged, and the name
			// comparison below still runs.
			if (icmArrayType == null) {
				getLogger().error("The arrayType of an IfaceDataTypeArray is null. It should have been set when the IfaceDataTypeArray was created.");
			} else if (domainArrayType.isSafe() != icmArrayType.isSafe()) {
				change = true;
			}
			if (!DatatypeUtilities.getStringForDatatype(domainArrayType)
					.equalsIgnoreCase(
							DatatypeUtilities.getStringForDatatype(icmArrayType))) {
				change = true;
			}

			int i = 0;
			boolean diffSize = false;
			// Sizes are compared position by position, ignoring case. For example, 10,2 against
			// 10,3 differs at index 1; 10 against 10,2 differs in length.
			if (domainArray.getArraySize().size() == icmArray.getArraySize()
					.size()) {
				for (Iterator iterator3 = domainArray.getArraySize().iterator(); iterator3
						.hasNext();) {
					String type = (String) iterator3.next();
					if (!type.equalsIgnoreCase(icmArray.getArraySize()
							.get(i))) {
						diffSize = true;
						break;
					}
					i++;
				}
			} else {
				diffSize = true;
			}
			// On any difference the wrapper's whole datatype is rebuilt from the domain's string
			// form and isSafe value, and the element type and sizes are then copied.
			if (change || diffSize) {
				String domainDT = DatatypeUtilities
						.getStringForDatatype(interAV.getDatatype());				
				AIfaceDataType type = DatatypeUtilities.getDatatypeForString(domainDT);
				type.setSafe(interAV.getDatatype().isSafe());
				icmInterface.setDatatype(type);
				makeChangesIfDataTypeIsComplex(icmInterface,interAV);				
			}
		}
	}

	private static void makeChangesIfDataTypeIsComplex(ICMInterface icm, IMInterface inter) {
		// Acts only when the wrapper's datatype is an array. It then casts the domain side to a
		// variable holding an array datatype.
		if (icm.getDatatype() != null && icm.getDatatype() instanceof IfaceDataTypeArray) {
			IfaceDataTypeArray array = (IfaceDataTypeArray) icm.getDatatype();
			IfaceDataTypeArray domainArray = (IfaceDataTypeArray) ((IMAbstractVariable)inter).getDatatype();
			// The element type is rebuilt from its string form and given the domain element type's
			// isSafe value.
			AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(DatatypeUtilities.getStringForDatatype(domainArray.getArrayType()));
			dataType.setSafe(domainArray.getArrayType().isSafe());
			array.setArrayType(dataType);
			// The domain sizes are appended to the wrapper array's size list.
			array.getArraySize().addAll(domainArray.getArraySize());
			
		}

	}
	
	/**
	 * Make changes if the data type used in DDT is an array.
	 * @param icm
	 * @param inter
	 */
	private static void makeChangesIfDataTypeIsUserDefined(ICMInterface icm, IMAbstractVariable inter) {
		// Both datatypes are cast to the user-defined implementation class, and the first
		// contained type of each is cast to an array.
		boolean makeChange = false;
		IfaceDataTypeUserDefinedImpl userDefn = (IfaceDataTypeUserDefinedImpl) inter.getDatatype();
		IfaceDataTypeUserDefinedImpl userDefnICM = (IfaceDataTypeUserDefinedImpl) icm.getDatatype();
		IfaceDataTypeArray oldDataType = null;
		IfaceDataTypeArray oldDataTypeICM = null;
		// A change is made when both sides have contained arrays that compare unequal, or when
		// only the domain side has one. A domain side with no contained types changes nothing.
		if (!userDefn.getContainedTypes().isEmpty() && !userDefnICM.getContainedTypes().isEmpty()) {
			oldDataType = (IfaceDataTypeArray) userDefn.getContainedTypes().get(0);
			oldDataTypeICM = (IfaceDataTypeArray) userDefnICM.getContainedTypes().get(0);
			if(!DatatypeUtilities.compareTwoArrayDataTypes(oldDataType, oldDataTypeICM)){
				makeChange = true;
			}
		}else if(!userDefn.getContainedTypes().isEmpty() && userDefnICM.getContainedTypes().isEmpty()){
			oldDataType = (IfaceDataTypeArray) userDefn.getContainedTypes().get(0);
			makeChange = true;
		}
		if(makeChange){
			String newDomainDT = DatatypeUtilities
					.getStringForDatatype(oldDataType);				
			
			// Builds a fresh array from the string form, with a rebuilt element type, copied sizes
			// and the isSafe value, and then makes it the wrapper's only contained type.
			IfaceDataTypeArray newArray = (IfaceDataTypeArray) DatatypeUtilities.getDatatypeForString(newDomainDT);
			newArray.setArrayType(DatatypeUtilities.getDatatypeForString(DatatypeUtilities.getStringForDatatype(oldDataType.getArrayType())));
			newArray.getArraySize().addAll(oldDataType.getArraySize());
			newArray.setSafe(oldDataType.isSafe());
			userDefnICM.getContainedTypes().clear();
			userDefnICM.getContainedTypes().add(newArray);
		}
		
	}
	
	public static List<IMAbstractVariable> getAllSubVariables(IMAbstractVariable variable) {
		// The traversal and the order of the sub-variables are decided by StructUtils, which fills
		// this new list.
		List<IMAbstractVariable> allSubVars = new ArrayList<IMAbstractVariable>();		
		StructUtils.getAllSubVariables(variable, allSubVars);		
		return allSubVars;
	}
	
	/** 
	 * Dangling reference check for a resource being saved; always reports none.
	 */
	public static boolean getReferencesCausingDanglingRef(Resource resource, ResourceSet resourceSet){		
		boolean retvar = false;
		return retvar;
	}

	/**
	 * Applies the same extension exclusion as filterConnections, but ignores the type label. It
	 * keeps only var-to-var connections between leaf variables, and agree connections.
	 */
	public static List<IACConnection> filterConnectionsForMappingWalker(List<IACConnection> conns) {
		List<IACConnection> newconns = new ArrayList<IACConnection>();
		for (Object element : conns) {
			IACConnection connection = (IACConnection) element;
			
			if (IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceOne()) instanceof IMAbstractVariableExtension
					|| IAMServicesControllerHelper.getDomainInterface(connection.getIMInterfaceTwo()) instanceof IMAbstractVariableExtension) {
				// Do Nothing
			} else {
				if (isElementaryVarToVarConnection(connection) || isAgreeConnection(connection)){
					newconns.add(connection);
				}				
			}
		}
		return newconns;
	}
	
	public static boolean isAgreeConnection(IACConnection name) {
		if ( name instanceof IACAgreeConnection) {
			return true;
		}
		return false;
	}
	
	private static boolean isElementaryVarToVarConnection(IACConnection connection) {
		if (connection instanceof IACVarToVarConnection) {
			IMAbstractVariable var1 = ((IACVarToVarConnection) connection).getLeft();
			IMAbstractVariable var2 = ((IACVarToVarConnection) connection).getRight();
			// Both ends must be leaves; a structured variable on either side excludes the
			// connection.
			if (isLeaf(var1) && isLeaf(var2)) {
				return true;
			}
			return false;
		}
		return false;
	}

	private static boolean isLeaf(IMAbstractVariable var) {		
		// A null sub-variable list counts as a leaf in the same way as an empty one.
		if (var.getSubVariables() == null || var.getSubVariables().isEmpty()) {
			return true;
		}
		return false;
	}
	
}
