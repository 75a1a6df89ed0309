/*
 * Builds and tears down a project's model of production validity bits, working on EMF objects
 * through undoable transactional operations. createValidBitModel adds a resource pointer to the
 * project, attaches a new valid bit container to it, and then stores the container in its own
 * resource; later lookups find the pointer by its object type name.
 * createValidityBitVariableForProduction either reuses the variable behind an existing interface
 * of that name or builds a new BOOL output bit and puts it in a container, while
 * addValidBitForElement and addValidityBitToInterfaceModel link bits to element variables and to
 * the interface model. clearValidBitModel undoes the model in three ordered steps: strip VALID
 * extensions, empty the container, then remove the bit interfaces. Each operation is executed
 * directly, and an ExecutionException is logged and printed rather than thrown, so later steps
 * still run.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelFactoryImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class QualityOfDataModelController {

	/**
	 * Created on the first getLogger call and cached in this static field from then on.
	 */
	private static Logger logger = null;
	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(QualityOfDataModelController.class);
		}

		return logger;
	}
	
	/**
	 * Works on the active project of the project manager and its workspace editing domain. The
	 * steps must stay in this order: the pointer must be in the project before the container is
	 * attached to it, and the container gets its own resource last.
	 */
	public static void createValidBitModel()
	{
		QualityOfDataModelFactoryImpl qualityOfDataModelFactory = new QualityOfDataModelFactoryImpl();
		final HALResourcePointer pointer = qualityOfDataModelFactory.createHALResourcePointer();

		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Add Hal Resource Pointer to Project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The object type is set to the pointer class's simple name, which is the same
				// name getHalResourcePointer and clearValidBitModel pass to getChild; if the two
				// differ, those lookups no longer find the pointer.
				PlatformLogicPlugin.getProjectManager().getActiveProject().getChildren().add(pointer);
				pointer.setObjectType(HALResourcePointer.class.getSimpleName());

				return Status.OK_STATUS;
			}
		};

		try {
			// Runs the operation at once with no monitor and no info instead of going through an
			// operation history; a failure is only logged, so the container steps below still run
			// even if the pointer was never added.
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		final HalProductionValidBitContainer container = qualityOfDataModelFactory
				.createHalProductionValidBitContainer();
		// The container gets its interface name and aspect ID 10 before it joins the model; new
		// valid bits use the same aspect ID.
		container.setInterfaceName("PLCProductionValidityBitContainer");
		container.setAspectID(10);

		transactionOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"Add Hal Runtime Production Validity Bit Container to Project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// A separate transaction, so attaching the container can fail or be undone apart
				// from adding the pointer.
				pointer.setHalContainer(container);

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		// Last step: the container goes into a new resource of the active PAS project; see
		// addValidityBitsResource.
		addValidityBitsResource(PlatformLogicPlugin.getProjectManager().getActivePasProject(),
				container);
	}

	/**
	 * Same steps as the no-argument version, but against the given project's own transactional
	 * editing domain and model instead of the active project. The resource set used for the new
	 * resource still comes from the workspace editing domain, because addValidityBitsResource
	 * fetches that one itself.
	 */
	public static void createValidBitModel(final IPasProject pasProject)
	{
		QualityOfDataModelFactoryImpl qualityOfDataModelFactory = new QualityOfDataModelFactoryImpl();
		final HALResourcePointer pointer = qualityOfDataModelFactory.createHALResourcePointer();

		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(pasProject
				.getTransactionalEditingDomain(), "Add Hal Resource Pointer to Project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				pasProject.getModel().getChildren().add(pointer);
				pointer.setObjectType(HALResourcePointer.class.getSimpleName());

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		final HalProductionValidBitContainer container = qualityOfDataModelFactory
				.createHalProductionValidBitContainer();
		container.setInterfaceName("PLCProductionValidityBitContainer");
		container.setAspectID(10);

		transactionOperation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Add Hal Runtime Production Validity Bit Container to Project") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				pointer.setHalContainer(container);

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		addValidityBitsResource(pasProject, container);
	}

	/**
	 * Looks up the pointer among the active project's children by the name set in
	 * createValidBitModel; getHalTopLevelContainer dereferences the result without a check, so
	 * createValidBitModel must have run on the active project first.
	 */
	public static HALResourcePointer getHalResourcePointer()
	{
		return (HALResourcePointer) PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getChild(HALResourcePointer.class.getSimpleName());
	}

	public static HalProductionValidBitContainer getHalTopLevelContainer()
	{
		return getHalResourcePointer().getHalContainer();
	}

	/**
	 * Returns the variable of the interface with the given name. If there is none, a new production
	 * valid bit is created and added to the given container.
	 * 
	 * @param phraseID
	 *            name of the interface
	 * @param halContainer
	 *            container that receives a newly created valid bit
	 * @param noncontrolledReflex
	 *            true for a safe valid bit, false for a standard one
	 */
	public static IMAbstractVariable createValidityBitVariableForProduction(String phraseID,
			HalProductionValidBitContainer halContainer, boolean noncontrolledReflex)
	{
		IMAbstractVariable abstractModelObject = null;
		IAMServicesController iamServices = IAMServicesControllerImpl.getInstanceForActiveProject();
		// Only the first interface with this name is used; if there is one, halContainer and
		// noncontrolledReflex are ignored and nothing new is created.
		List<IMInterface> interfaces = iamServices.getInterfacesByName(phraseID);

		if (interfaces.isEmpty())
		{
			QualityOfDataModelFactoryImpl dataModelFactory = new QualityOfDataModelFactoryImpl();
			// A new bit is set up as a BOOL output with aspect ID 10, the aspect ID that
			// clearValidBitModel later searches to find and remove these interfaces. It is not
			// registered in the interface model here; addValidityBitToInterfaceModel does that.
			abstractModelObject = dataModelFactory.createHalProductionValidBit();

			abstractModelObject.setInterfaceName(phraseID);
			abstractModelObject.setAspectID(10);
			abstractModelObject.setOutput(true);
			abstractModelObject
					.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL"));
			// Example: noncontrolledReflex true gives a SAFE bit, false gives a STANDARD bit.
			if (noncontrolledReflex)
			{
				abstractModelObject.setSafetytype(Safetytype.SAFE);
			} else
			{
				abstractModelObject.setSafetytype(Safetytype.STANDARD);
			}

			// The cast holds because the object was just made by createHalProductionValidBit; the
			// container is updated in its own transaction on the workspace editing domain.
			addValidityBitToContainer(halContainer, (HalProductionValidBit) abstractModelObject);
		} else
		{
			// Assumes the first match is an ICMInterface whose contained object is a variable; any
			// other type makes these casts throw ClassCastException.
			abstractModelObject = (IMAbstractVariable) ((ICMInterface) interfaces.get(0)).getContainedDomainObject();
		}

		return abstractModelObject;
	}

	/**
	 * Adds a reference to the given valid bit to the element.
	 * 
	 * @param validityBit
	 * @param dpv
	 */
	public static void addValidBitForElement(final IMAbstractVariable validityBit,
			final Element dpv)
	{
		// The transaction runs on the workspace editing domain; validityBit must really be a
		// HalProductionValidBit, because the operation casts it only when it executes.
		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		// the valid bit becomes the VALID extension of the element's interface variable
		IUndoableOperation undoCommand = new AddValidityBitExtensionOperation(editingDomain, "addRefToValidityBit", dpv, validityBit);

		try {
			undoCommand.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * this method add a valid bit variable to interface model
	 * 
	 * @param topLevelValidityContainer
	 * @param rtValiditiVariable
	 */
	public static void addValidityBitToInterfaceModel(String topLevelValidityContainer,
			final HalProductionValidBit rtValiditiVariable)
	{
		// The service is fetched for the active project and handed to the operation, which
		// registers the single bit as an interface named by topLevelValidityContainer.
		final IAMServicesController iamService = IAMServicesControllerImpl.getInstanceForActiveProject();

		TransactionalEditingDomain editingDomain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IUndoableOperation undoCommand = new AddValidityBitToInterfaceModelOperation(editingDomain, "addValidityBitToInterfaceModel",
				rtValiditiVariable, iamService, topLevelValidityContainer);

		try {
			undoCommand.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * This method clears ValidBitModel. Removes all production valid bits from the active
	 * project.
	 */
	public static void clearValidBitModel()
	{
		// 1) remove the valid bit from input and output variables
		// 2) empty topLevelContainer
		// 3) remove valid bit interfaces

		IAMServicesController iamService = IAMServicesControllerImpl.getInstanceForActiveProject();

		// The data service is looked up by its interface's class name; the assert below checks it
		// only when assertions are enabled, so otherwise a missing service fails on the next call.
		IIEC1131DataService iec1131DataService = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		assert iec1131DataService != null;

		IEC1131SearchObject searchObjectForIOVariables = new IEC1131SearchObject();
		// The search object holds one criterion, key 401 set to true, which decides which IEC 1131
		// interfaces of the active project are fetched.
		searchObjectForIOVariables.addSearchCriteria(401, true);

		final List<IMInterface> iecInterfaces = iec1131DataService
				.get1131Interfaces(PlatformLogicPlugin.getProjectManager().getActiveProject(),
						searchObjectForIOVariables);

		// Interfaces with aspect ID 5 are added to the same list, so the list returned by
		// get1131Interfaces must be modifiable.
		iecInterfaces.addAll(iamService.getInterfacesByAspectID(5));

		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
				"removeValidityBitsForProduction") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Only interfaces that wrap a variable are checked; non-ICMInterface entries and
				// other contained objects are skipped.
				for (IMInterface tempMInterface : iecInterfaces)
				{
					if ((tempMInterface instanceof ICMInterface) &&
							(((ICMInterface) tempMInterface).getContainedDomainObject() instanceof IMAbstractVariable))
					{
						IMAbstractVariable variable = (IMAbstractVariable) ((ICMInterface) tempMInterface)
								.getContainedDomainObject();
						boolean propertyPresent = false;
						// The loop only records whether any extension is a production valid bit;
						// it keeps scanning after a match, and removal happens once per variable
						// below.
						for (Object extension : variable.getExtensions())
						{
							if (extension instanceof HalProductionValidBit)
							{
								propertyPresent = true;
							}
						}

						if (propertyPresent)
						{
							// Removes the VALID extension from each variable that carried a
							// production valid bit, so no variable still refers to a bit once the
							// bit interfaces are removed in the last step.
							IAMServicesControllerHelper
									.removeExtension(variable, ExtensionType.VALID);
						}
					}
				}

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		transactionOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "removeValidityBitsForProduction") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The pointer and container are null-checked, so on a project without a valid bit
				// model this step changes nothing.
				HALResourcePointer resPointer = (HALResourcePointer) PlatformLogicPlugin.getProjectManager()
						.getActiveProject().getChild(HALResourcePointer.class.getSimpleName());

				HalProductionValidBitContainer topLevelContainer = null;
				if (resPointer != null)
				{
					topLevelContainer = resPointer.getHalContainer();
				}
				if (topLevelContainer != null)
				{
					// Only the container's list of bits is emptied; the pointer, the container and
					// its resource stay in place.
					topLevelContainer.getValidityBits().clear();
				}

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		// Last step: of the aspect ID 10 interfaces, only those wrapping a HalProductionValidBit
		// are gathered and removed in one batch call.
		List<IMInterface> interfaces = iamService
				.getInterfacesByAspectID(10);

		List<IMInterface> validityBitInterfaces = new ArrayList<IMInterface>();

		for (IMInterface tempInterface : interfaces)
		{
			if (((tempInterface instanceof ICMInterface)
					&& (((ICMInterface) tempInterface)
							.getContainedDomainObject() instanceof HalProductionValidBit)))
			{
				validityBitInterfaces.add(tempInterface);
			}
		}

		iamService.removeInterfaceBatchWithExecute(validityBitInterfaces);

	}

	/**
	 * Creates the resource holding the valid bit container and adds the container to it.
	 * 
	 * @param pasProject
	 * @param container
	 */
	private static void addValidityBitsResource(IPasProject pasProject,
			HalProductionValidBitContainer container)
	{

		// The resource is created in the workspace editing domain's resource set whichever project
		// is passed in.
		TransactionalEditingDomain editingDomain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		ResourceSet resSet = editingDomain.getResourceSet();
		// The path joins the container id and a fixed extension under a NonCRC folder; for an id
		// "abc" it reads \NonCRC\abc.HAL_VALIDBITS, which getSrcURI turns into a URI for the
		// project.
		URI uri = pasProject.getSrcURI("\\NonCRC\\" + container.getId() + "."
				+ "HAL_VALIDBITS");
		resSet.createResource(uri);
		// getResource with loadOnDemand false returns the resource just created for that URI
		// without loading anything from storage; the container is then added inside a transaction.
		initializeSemanticResource(resSet.getResource(uri, false), editingDomain, container);
	}

	/**
	 * The container is added to the resource's contents inside a workspace editing domain
	 * transaction; a failure is logged and the resource stays empty.
	 */
	private static void initializeSemanticResource(final Resource resource,
			TransactionalEditingDomain editingDomain, final PBaseObject container)
	{

		// Add the container to the new resource
		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "initializeSemantic") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				resource.getContents().add(container);

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	private static void addValidityBitToContainer(final HalProductionValidBitContainer container,
			final HalProductionValidBit variable)
	{

		// Appends the bit to the container's validity bits in its own transaction on the workspace
		// editing domain.
		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "Updating the project container object") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				container.getValidityBits().add(variable);

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @return true if the project has to be persisted, false otherwise.
	 */
	public static boolean isProjectToBePersisted()
	{
		// Defaults to true; only the system property PROJ_PERSISTENCE equal to "false", in any
		// letter case, turns persistence off. Example: "FALSE" gives false, while "no" or an unset
		// property gives true.
		boolean res = true;
		String strProp = System.getProperty("PROJ_PERSISTENCE");
		if (strProp != null)
		{
			if (strProp.equalsIgnoreCase("false"))
			{
				res = false;
			}
		}
		return res;
	}

	public static Map getSaveOptions()
	{
		// A new raw map is built on each call, so a caller can change it without affecting others;
		// it holds only the ENCODING entry set to UTF-8.
		Map saveOptions = new HashMap();
		saveOptions.put("ENCODING", "UTF-8"); //$NON-NLS-1$

		return saveOptions;
	}

	private static IOperationHistory getOperationHistory()
	{
		// Hands back the workspace operation history kept by PlatformTransactionUtils.
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}
	/**
	 * This method clears ValidBitModel. Removes all production valid bits from the given
	 * project.
	 * 
	 * @param project
	 */
	public static void clearValidBitModel(final IPasProject project)
	{
		// 1) remove the valid bit from input and output variables
		// 2) empty topLevelContainer
		// 3) remove valid bit interfaces

		IAMServicesController iamService = IAMServicesControllerImpl.getInstance(project);

		// Same three steps as the no-argument clearValidBitModel, but the service, the IEC 1131
		// search and the pointer lookup use the given project. The first transaction runs on the
		// project's editing domain; the second runs on the workspace editing domain.
		IIEC1131DataService iec1131DataService = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		assert iec1131DataService != null;

		IEC1131SearchObject searchObjectForIOVariables = new IEC1131SearchObject();
		searchObjectForIOVariables.addSearchCriteria(401, true);

		// The search runs over the given project's model, and the aspect ID 5 interfaces are added
		// to the returned list, which must therefore be modifiable.
		final List<IMInterface> iecInterfaces = iec1131DataService
				.get1131Interfaces(project.getModel(),
						searchObjectForIOVariables);

		iecInterfaces.addAll(iamService.getInterfacesByAspectID(5));

		IUndoableOperation transactionOperation = new PASAbstractEMFOperation(
				project.getTransactionalEditingDomain(), "removeValidityBitsForProduction") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (IMInterface tempMInterface : iecInterfaces)
				{
					if ((tempMInterface instanceof ICMInterface) &&
							(((ICMInterface) tempMInterface).getContainedDomainObject() instanceof IMAbstractVariable))
					{
						IMAbstractVariable variable = (IMAbstractVariable) ((ICMInterface) tempMInterface)
								.getContainedDomainObject();
						boolean propertyPresent = false;
						for (Object extension : variable.getExtensions())
						{
							if (extension instanceof HalProductionValidBit)
							{
								propertyPresent = true;
							}
						}

						if (propertyPresent)
						{
							IAMServicesControllerHelper
									.removeExtension(variable, ExtensionType.VALID);
						}
					}
				}

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		transactionOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
				.getWorkspaceEditingDomain(), "removeValidityBitsForProduction") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The pointer is found in the given project's model by the same simple class name
				// used when it was created.
				HALResourcePointer resPointer = (HALResourcePointer) project.getModel()
						.getChild(HALResourcePointer.class.getSimpleName());

				HalProductionValidBitContainer topLevelContainer = null;
				if (resPointer != null)
				{
					topLevelContainer = resPointer.getHalContainer();
				}
				if (topLevelContainer != null)
				{
					topLevelContainer.getValidityBits().clear();
				}

				return Status.OK_STATUS;
			}
		};

		try {
			transactionOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		// Gathers the aspect ID 10 interfaces whose contained object is a HalProductionValidBit
		// and removes them together after the extensions and the container list are cleared.
		List<IMInterface> interfaces = iamService.getInterfacesByAspectID(10);

		List<IMInterface> validityBitInterfaces = new ArrayList<IMInterface>();

		for (IMInterface tempInterface : interfaces)
		{
			if (((tempInterface instanceof ICMInterface)
					&& (((ICMInterface) tempInterface)
							.getContainedDomainObject() instanceof HalProductionValidBit)))
			{
				validityBitInterfaces.add(tempInterface);
			}
		}

		iamService.removeInterfaceBatchWithExecute(validityBitInterfaces);

	}

	/**
	 * The operation addValidBitForElement runs; it holds the element and the bit until execute is
	 * called.
	 */
	static class AddValidityBitExtensionOperation extends PASAbstractEMFOperation {
		private final Element element;
		private final IMAbstractVariable variable;
		AddValidityBitExtensionOperation(final TransactionalEditingDomain transactionalEditingDomain, String label, Element element, IMAbstractVariable variable) {
			super(transactionalEditingDomain, label);
				this.element = element;
				this.variable = variable;
		}
	
		@Override
		protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
			// The variable is cast to HalProductionValidBit only here, and the element's interface
			// variable receives it as its VALID extension.
			IAMServicesControllerHelper.addExtension(element.getElementIMVariable(), (HalProductionValidBit) variable, ExtensionType.VALID);
			return Status.OK_STATUS;
		}
	
	}

	/**
	 * The operation addValidityBitToInterfaceModel runs; it carries the bit, the service
	 * controller and the interface name into the transaction.
	 */
	static class AddValidityBitToInterfaceModelOperation extends PASAbstractEMFOperation {
		private final HalProductionValidBit bit;
		private final IAMServicesController controller;
		private final String interfaceName;
		AddValidityBitToInterfaceModelOperation(final TransactionalEditingDomain transactionalEditingDomain, String label, HalProductionValidBit bit, IAMServicesController controller, String interfaceName) {
			super(transactionalEditingDomain, label);
				this.bit = bit;
				this.controller = controller;
				this.interfaceName = interfaceName;
		}
	
		@Override
		protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
			// The raw list holds just this one bit because addInterfaceWithExecute takes a list of
			// variables and a single interface name.
			List variables = new ArrayList();
			variables.add( bit );
			controller.addInterfaceWithExecute( variables, interfaceName);
			return Status.OK_STATUS;
		}
	
	}

	/**
	 * Holds a list of interfaces and, when executed, applies the same extension scan as the first
	 * step of clearValidBitModel to it.
	 */
	static class RemoveValidityBitExtensionsOperation extends PASAbstractEMFOperation {
		private final List interfaces;
		RemoveValidityBitExtensionsOperation(final TransactionalEditingDomain transactionalEditingDomain, String label,  List interfaces) {
			super(transactionalEditingDomain, label);
				this.interfaces = interfaces;
		}
	
		@Override
		protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
			for (Iterator iterator = interfaces.iterator(); iterator.hasNext();) {
				IMInterface imInterface = (IMInterface) iterator.next();
				if( imInterface instanceof ICMInterface && ((ICMInterface)imInterface).getContainedDomainObject() instanceof IMAbstractVariable ){
					IMAbstractVariable interfaceVariable = (IMAbstractVariable) ((ICMInterface)imInterface).getContainedDomainObject();
					boolean isProductionBits = false;
					for (Iterator iterator2 = interfaceVariable.getExtensions().iterator(); iterator2.hasNext();) {
						Object object = (Object) iterator2.next();
						// Any production valid bit among the extensions sets the flag; the VALID
						// extension is then removed once for that variable.
						if( object instanceof HalProductionValidBit)
							isProductionBits = true;
					}
					if( isProductionBits )
						IAMServicesControllerHelper.removeExtension(interfaceVariable, ExtensionType.VALID);
				}
			}
			return Status.OK_STATUS;
		}
	
	}

	/**
	 * Empties the validity bits of the active project's container, with the same null checks as
	 * the second step of clearValidBitModel.
	 */
	static class ClearValidityBitContainerOperation extends PASAbstractEMFOperation {
		ClearValidityBitContainerOperation(final TransactionalEditingDomain transactionalEditingDomain, String label) {
			super(transactionalEditingDomain, label);
		}

		@Override
		protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
			HALResourcePointer pointer = (HALResourcePointer) PlatformLogicPlugin.getProjectManager().
					getActiveProject().getChild(HALResourcePointer.class.getSimpleName());
			HalProductionValidBitContainer validBitContainer = null;
			if (pointer != null) {
				validBitContainer = pointer.getHalContainer();
			}
			if (validBitContainer != null) {
				validBitContainer.getValidityBits().clear();
			}
			return Status.OK_STATUS;
		}

	}

	/**
	 * Keeps a resource, an editing domain and an object and passes all three to a
	 * HalInitializeSemanticCommand when executed.
	 */
	static class InitializeSemanticOperation extends PASAbstractEMFOperation {
		private final Resource resource;
		private final TransactionalEditingDomain editingDomain;
		private final PBaseObject object;
		InitializeSemanticOperation(final TransactionalEditingDomain transactionalEditingDomain, String label, Resource resource, TransactionalEditingDomain editingDomain, PBaseObject object) {
			super(transactionalEditingDomain, label);
			this.resource = resource;
			this.editingDomain = editingDomain;
			this.object = object;
		}
	
			@Override
			protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
				// Create and run the HAL semantic initialization command.
				try {
					// The command runs with a new NullProgressMonitor and no info, not with the
					// monitor and info this operation received.
					HalInitializeSemanticCommand initializeSemanticCommand = new HalInitializeSemanticCommand(resource, editingDomain, object);
					initializeSemanticCommand.doExecuteWithResult(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					// The failure is logged and passed on to the caller.
					ExceptionLogger.logException(e);
					// Unlike the static helpers above, which log and go on, this operation logs
					// the failure and throws it again, so the caller's execute call sees it.
					throw e;
				}
				return Status.OK_STATUS;
			}
	
	}
}
