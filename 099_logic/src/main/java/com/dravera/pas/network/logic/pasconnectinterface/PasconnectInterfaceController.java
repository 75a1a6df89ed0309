package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * The PASconnect Interface of one project: the container of its PASconnect variables, stored in
 * {@value #PASCONNECT_FOLDER}/{@value #PASCONNECT_INTERFACE_FILE} of the project's sources (where
 * the R19 migration moves it) and edited in the project's editing domain, which the
 * {@link PasconnectInterfaceResourceListener} watches to save it after each change.
 */
public class PasconnectInterfaceController {

	/** The folder of the project's sources that holds the PASconnect Interface. */
	public static final String PASCONNECT_FOLDER = "-PASCONNECT"; //$NON-NLS-1$

	/** The file of the PASconnect Interface. */
	public static final String PASCONNECT_INTERFACE_FILE = "pasconnect_interface.xmi"; //$NON-NLS-1$

	/** The extension point whose providers give the variables a project offers to PASconnect. */
	public static final String DATA_PROVIDER_EXTENSION_POINT = "com.dravera.pas.network.logic.pasconnectDataProvider"; //$NON-NLS-1$

	private final IPasProject _pasProject;

	private final IPasConnectIdGenerator _idGenerator = new PasConnectUUIdGenerator();

	private PasconnectInterfaceContainer _container;

	private PasconnectInterfaceController(IPasProject pasProject) {
		_pasProject = pasProject;
		getEditingDomain().addResourceSetListener(new PasconnectInterfaceResourceListener(pasProject) {
			@Override
			public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
				// every project's model is in one editing domain: only a change to this project concerns its listener
				for (Object n : event.getNotifications()) {
					Object notifier = ((Notification) n).getNotifier();
					if (notifier instanceof EObject
							&& PlatformLogicPlugin.getProjectManager().getPasProject((EObject) notifier) == _pasProject) {
						return super.transactionAboutToCommit(event);
					}
				}
				return null;
			}
		});
	}

	/**
	 * The controller of the project; there is one per project, kept in the project's object map.
	 */
	public static synchronized PasconnectInterfaceController getInstance(IPasProject pasProject) {
		PasconnectInterfaceController controller = pasProject.getMappedObject(PasconnectInterfaceController.class);
		if (controller == null) {
			controller = new PasconnectInterfaceController(pasProject);
			pasProject.mapObject(controller);
		}
		return controller;
	}

	/** The variables by their logical address. */
	public static Map<String, PasconnectInterfaceVar> convertCollectionToMap(Collection<PasconnectInterfaceVar> variables) {
		Map<String, PasconnectInterfaceVar> map = new HashMap<String, PasconnectInterfaceVar>();
		for (PasconnectInterfaceVar variable : variables) {
			map.put(variable.getLogicalAddress(), variable);
		}
		return map;
	}

	/** The editing domain of the project, in which the PASconnect Interface is changed. */
	public TransactionalEditingDomain getEditingDomain() {
		return _pasProject.getTransactionalEditingDomain();
	}

	/**
	 * The container of the project's PASconnect variables, loaded from its file, or made and saved
	 * there when the project has none yet.
	 */
	public synchronized PasconnectInterfaceContainer getPasconnectInterfaceContainer() {
		if (_container == null) {
			ResourceSet resourceSet = getEditingDomain().getResourceSet();
			IFolder folder = _pasProject.getFolder("src").getFolder(PASCONNECT_FOLDER); //$NON-NLS-1$
			URI uri = URI.createPlatformResourceURI(folder.getFile(PASCONNECT_INTERFACE_FILE).getFullPath().toString(), true);
			Resource resource = resourceSet.getResource(uri, false);
			if (resource == null && folder.getFile(PASCONNECT_INTERFACE_FILE).exists()) {
				resource = resourceSet.getResource(uri, true);
			}
			if (resource != null && !resource.getContents().isEmpty()) {
				_container = (PasconnectInterfaceContainer) resource.getContents().get(0);
			} else {
				_container = createContainer(resource == null ? resourceSet.createResource(uri) : resource);
			}
		}
		return _container;
	}

	private PasconnectInterfaceContainer createContainer(final Resource resource) {
		final PasconnectInterfaceContainer container = ModelFactory.eINSTANCE.createPasconnectInterfaceContainer();
		execute(new PASAbstractEMFOperation(getEditingDomain(), "Create PASconnect Interface") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				resource.getContents().add(container);
				return Status.OK_STATUS;
			}
		});
		save(resource);
		return container;
	}

	/** A new ID for a PASconnect variable. */
	public String generateIdForPasConnectVar() {
		return _idGenerator.generateUniqueId();
	}

	/** The PASconnect variables whose logical address references the link. */
	public List<PasconnectInterfaceVar> findPasconnectInterfaceReferences(Link link) {
		List<PasconnectInterfaceVar> references = new ArrayList<PasconnectInterfaceVar>();
		for (PasconnectInterfaceVar variable : getPasconnectInterfaceContainer().getVariables()) {
			if (variable.getLink().contains(link)) {
				references.add(variable);
			}
		}
		return references;
	}

	/** The variable the link stands for in the project, null where it resolves to none. */
	public IMAbstractVariable resolveLink(Link link) {
		LinkResult result = LinkResolverService.getInstance().resolve(_pasProject, link);
		IMInterface resolved = result == null ? null : result.getInterface();
		return resolved instanceof IMAbstractVariable ? (IMAbstractVariable) resolved : null;
	}

	/**
	 * The variables the project offers to PASconnect, by their logical address: those of each
	 * provider of {@value #DATA_PROVIDER_EXTENSION_POINT}, on every device.
	 */
	public Map<String, IPASconnectVar> getMappableVariables() {
		Map<String, IPASconnectVar> variables = new LinkedHashMap<String, IPASconnectVar>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(DATA_PROVIDER_EXTENSION_POINT)) {
			try {
				IPASconnectDataProvider provider = (IPASconnectDataProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
				for (List<IPASconnectVar> onDevice : provider.getMappableVariables(_pasProject).values()) {
					for (IPASconnectVar variable : onDevice) {
						variables.put(variable.getEngLogicalAddress(), variable);
					}
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return variables;
	}

	/** A PASconnect Interface variable for the variable: its logical address and a new ID. */
	public PasconnectInterfaceVar createPasconnectInterfaceVar(IPASconnectVar variable) {
		PasconnectInterfaceVar interfaceVar = ModelFactory.eINSTANCE.createPasconnectInterfaceVar();
		interfaceVar.setLogicalAddress(variable.getEngLogicalAddress());
		interfaceVar.setId(generateIdForPasConnectVar());
		return interfaceVar;
	}

	/** Adds the variables whose logical address the PASconnect Interface does not hold yet. */
	public void addVariables(Collection<PasconnectInterfaceVar> variables) {
		getPasconnectInterfaceContainer();
		execute(new AddPasconnectVariableOperation(this, variables));
	}

	/** Saves the PASconnect Interface, where the project has one. */
	public synchronized void saveAll() {
		if (_container != null && _container.eResource() != null) {
			save(_container.eResource());
		}
	}

	private static void save(Resource resource) {
		try {
			resource.save(Collections.emptyMap());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	private static void execute(IUndoableOperation operation) {
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
