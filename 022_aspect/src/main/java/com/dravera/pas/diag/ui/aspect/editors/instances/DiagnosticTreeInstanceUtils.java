package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * This class is responsible to build a hierarchical display of the {@link DiagnosticTreeViewer}.
 */
public class DiagnosticTreeInstanceUtils {

	private DiagnosticTreeViewer _treeViewer;

	private Map<String, DiagnosticTreeInstanceWrapper> _diagInstances = new HashMap<String, DiagnosticTreeInstanceWrapper>();

	private Map<DiagnosticItem, List<DiagnosticTreeInstanceWrapper>> _buildCache 
                    = new HashMap<DiagnosticItem, List<DiagnosticTreeInstanceWrapper>>();

	/**
	 * The singleton definition.
	 */
	private static final DiagnosticTreeInstanceUtils _instance = new DiagnosticTreeInstanceUtils();

	/**
	 * Hide the default constructor
	 */
	private DiagnosticTreeInstanceUtils() {
		super();
	}

	/**
	 * @return The only instance of this class, singleton pattern
	 */
	public static DiagnosticTreeInstanceUtils getInstance() {
		return _instance;
	}

	/**
	 * Initialize the tree viewer for creating a diagnostic instance.
	 * 
	 * @param treeViewer
	 *            - The Tree viewer to build Diagnostic instances for
	 */
	public void init(DiagnosticTreeViewer treeViewer) {
		this._treeViewer = treeViewer;
	}

	/**
	 * Find the displayable instance path of a tree instance wrapper.
	 * @param treeInstance - the tree instance wrapper
	 * @return the displayable instance path, or an empty string if the wrapper is not known
	 */
	public String findInstancePathKeyForDiagnosticInstanceTreeWrapper(DiagnosticTreeInstanceWrapper treeInstance) {
		// This is a linear search by value. The key found is the lowercased path, so the display
		// name is built from the lowercased form.
		for (String currKey : this._diagInstances.keySet()) {
			if (this._diagInstances.get(currKey).equals(treeInstance)) {
				String displayName = DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(treeInstance.getParentDiagnosticItem(), ILinkResolver.DisplayFormat.USER_PRG, new Link(currKey));
				return displayName;
			}
		}
		return "";
	}

	/**
	 * Get the default instance for a diagnostic item
	 * @param diagItem - the parent diagnostic item
	 * @return the default instance
	 */
	public DiagnosticTreeInstanceWrapper getDefaultInstance(DiagnosticItem diagItem) {
		DiagnosticTreeInstanceWrapper diagTreeInstanceWrapper = null;
		// Index 0 is the default instance. This throws if the item has no configs.
		final DiagnosticInfoDeciderConfig defaultInstance = diagItem.getDiagnosticInfoDeciderConfigs().get(0);
		diagTreeInstanceWrapper = new DiagnosticTreeInstanceWrapper(defaultInstance, defaultInstance.getId(), diagItem);
		return diagTreeInstanceWrapper;
	}

	/**
	 * Process the diagnostic item and return all of the configured and unconfigured diagnostic
	 * instances
	 * 
	 * @param diagItem
	 *            - The diagnostic item to get all of the instances for.
	 * @return A list of {@link DiagnosticTreeInstanceWrapper} objects which can be displayed onto the tree
	 */
	public Collection<DiagnosticTreeInstanceWrapper> getAllDiagnosticInstancesForDiagnostic(
			DiagnosticItem diagItem, boolean withDefaultInstance) {
		// The map holds only the instances of the most recent call.
		// findInstancePathKeyForDiagnosticInstanceTreeWrapper searches this map, so it only finds
		// wrappers from that call.
		this._diagInstances.clear();
		// get the list of configured and non configured instances for a
		// diagnostic type.
		NonPersistedDiagPotentialInstanceData diagPotentialInstanceData = getPotentialInstances(diagItem);

		// add all non persisted diagnostic instances
		if (diagPotentialInstanceData != null) {
			for (Link potentialInstanceLogicalAddress : diagPotentialInstanceData.getLogicalAddresses()) {
				// Potential instances go in first. A configured instance with the same lowercased
				// path is put later and replaces this wrapper, so the persisted entry is shown.
				this._diagInstances.put(potentialInstanceLogicalAddress.toString().toLowerCase(),
						new DiagnosticTreeInstanceWrapper(diagPotentialInstanceData,
								potentialInstanceLogicalAddress.toString(), diagItem));
			}
		}

		// add all persisted diagnostic instances
		List<DiagnosticInfoDeciderConfig> diagConfiguredInstanceList = diagItem
				.getDiagnosticInfoDeciderConfigs();

		for (int i = 0; i < diagConfiguredInstanceList.size(); i++) {
			DiagnosticInfoDeciderConfig configuredDiagInstance = diagConfiguredInstanceList.get(i);
			// Index 0 is the default instance. It is included only on request, and it is marked
			// with the extra flag so it shows even when no potential instances exist.
			if (i == 0 && withDefaultInstance) {
				// we create a different wrapper for the default instance in order to make sure
				// that it appears when no potential instances are available
				this._diagInstances.put(configuredDiagInstance.getId().toLowerCase(),
						new DiagnosticTreeInstanceWrapper(configuredDiagInstance,
								configuredDiagInstance.getId(), diagItem, true));
			} else if (i > 0) {
				this._diagInstances.put(configuredDiagInstance.getId().toLowerCase(),
						new DiagnosticTreeInstanceWrapper(configuredDiagInstance,
								configuredDiagInstance.getId(), diagItem));
			}
		}

		List<DiagnosticTreeInstanceWrapper> list = new ArrayList<DiagnosticTreeInstanceWrapper>(
				this._diagInstances.values());
		// The order comes from the natural ordering of the wrappers.
		Collections.sort(list);
		// Each call replaces the cached list for this item with the newly sorted one.
		this._buildCache.put(diagItem, list);
		return list;
	}

	/**
	 * Process the diagnostic item and return only the configured diagnostic instances,
	 * without the default instance
	 * 
	 * @param diagItem
	 *            - The diagnostic item to get the configured instances for.
	 * @return A list of {@link DiagnosticTreeInstanceWrapper} objects which can be displayed onto the tree
	 */
	public Collection<DiagnosticTreeInstanceWrapper> getOnlyConfiguredDiagnosticInstances(DiagnosticItem diagItem) {
		Collection<DiagnosticTreeInstanceWrapper> configuredInstances = new ArrayList<DiagnosticTreeInstanceWrapper>();
		// add all persisted diagnostic instances
		List<DiagnosticInfoDeciderConfig> diagConfiguredInstanceList = diagItem
				.getDiagnosticInfoDeciderConfigs();

		// Starts at 1 so the default instance at index 0 is left out.
		for (int i = 1; i < diagConfiguredInstanceList.size(); i++) {
			DiagnosticInfoDeciderConfig configuredDiagInstance = diagConfiguredInstanceList.get(i);
			configuredInstances
					.add(new DiagnosticTreeInstanceWrapper(configuredDiagInstance, configuredDiagInstance.getId(), diagItem));
		}

		List<DiagnosticTreeInstanceWrapper> list = new ArrayList<DiagnosticTreeInstanceWrapper>(configuredInstances);
		Collections.sort(list);
		return list;
	}

	/**
	 * Get the logical addresses for a pou logical address.
	 * 
	 * @param diagItem
	 *            - The diagnostic item that which the instances will have a potential relationship
	 *            to.
	 * @return The list of potential instances associated with a diagnostic item.
	 */
	private NonPersistedDiagPotentialInstanceData getPotentialInstances(DiagnosticItem diagItem) {
		// Without a POU address there is nothing to reconcile. No potential instances are added,
		// and no configured instance is removed.
		if(diagItem.getPouLogicalAddress() == null) {
			return null;
		}
		IPotentialInstances potInstsService =
		   (IPotentialInstances) PASServicePlugin.getPASService(IPotentialInstances.class.getName());
		//get potential instances of diagitem
		List<Link> links = potInstsService.getPotentialInstances(
		   diagItem.getPouLogicalAddress(),
		   PlatformLogicPlugin.getProjectManager().getPasProject(diagItem.getProject()));

		return reconcilePotentialInstances(diagItem, links);
	}

	/**
	 * Reconcile the list of link objects and the persisted diagnostic instances for a diagnostic
	 * item.
	 * 
	 * @param diagItem
	 *            - The diagnostic item to reconcile the list of logical addresses with
	 * @param links
	 *            - The list of logical addresses to reconcile.
	 * @return A list of non-persisted objects for the tree model.
	 */
	private NonPersistedDiagPotentialInstanceData reconcilePotentialInstances(DiagnosticItem diagItem,
			List<Link> links) {
		Map<String, DiagnosticInformation> instancePathToDiagInfo = new HashMap<String, DiagnosticInformation>();
		// ignore the "empty instance" DiagnosticInfoDeciderConfig, so start at second object in array
		Iterator<DiagnosticInfoDeciderConfig> iterator = diagItem.getDiagnosticInfoDeciderConfigs().iterator();
		// Skips index 0, the default instance, so it never takes part in matching or removal. This
		// throws if the item has no configs at all, so at least one config must exist.
		iterator.next();
		while (iterator.hasNext()) {
			DiagnosticInfoDeciderConfig config = iterator.next();
			// Keys are lowercased so that ids match link paths regardless of case. Two ids that
			// differ only in case share one key, and the later config wins.
			instancePathToDiagInfo.put(config.getDiagnosticInformation().getId().toLowerCase(), config.getDiagnosticInformation());
		}

		NonPersistedDiagPotentialInstanceData diagPotentialInstanceData = null;

		NonPersistedDiagInstanceHelper.INSTANCE.clearPotentialInstancesForDiagnosticItem(diagItem);
		for (Link currLink : links) {
			final String key = currLink.toString().toLowerCase();
			// A configured instance whose path is still a potential instance is taken out of the
			// map. Whatever remains after the loop has no potential instance left and is deleted
			// below.
			if (instancePathToDiagInfo.containsKey(key)) {
				// no further action on instance required
				instancePathToDiagInfo.remove(key);
				continue;
			}
			// temporarily store un-persisted diagnostic instance data in the
			// diagItem until during OK, the only persisted data will
			// be instancePathToDiagInfo.values(). Until the OK all data for
			// persisted diagnostics and non persisted is the same.
			diagPotentialInstanceData = NonPersistedDiagInstanceHelper.INSTANCE.createNonPersistedDiagTreeInstance(diagItem, currLink);
		}
		// remove any configured diagnostic instances which are missing their potential instances
		for (Iterator<DiagnosticInformation> instancesToDelete = instancePathToDiagInfo.values().iterator(); instancesToDelete.hasNext(); ) {
			// Each leftover info is deleted through its parent config. This cast assumes the
			// parent of every DiagnosticInformation here is a DiagnosticInfoDeciderConfig.
			getInstance().removeDiagnosticInstanceFromTree(diagItem, (DiagnosticInfoDeciderConfig)instancesToDelete.next().getParent());
		}

		return diagPotentialInstanceData;
	}

	/**
	 * The link of an instance path, the form the potential instances and the configured instances'
	 * ids take (1131:-/PIL:PIL/fb1:FB1): the first interface's link, then the name and type of each
	 * function block instance on the path.
	 */
	public static Link getInstanceLink(List<IMInterface> instancePathObjects) {
		Link link = null;
		for (IMInterface pathObject : instancePathObjects) {
			IMInterface domainObject = IAMServicesControllerHelper.getDomainInterface(pathObject);
			String name = domainObject.getInterfaceName();
			link = link == null ? domainObject.getLink() : new LinkBuilder(link).add(name.substring(name.lastIndexOf('.') + 1),
					((IfaceDataTypeUserDefined) ((IMAbstractVariable) domainObject).getDatatype()).getName()).toLink();
		}
		return link;
	}

	/**
	 * Adds a configured diagnostic instance for an instance path to the diagnostic type: a copy of
	 * the type's information (as CreateDiagnosticConfiguration makes it, named by the path's link)
	 * that keeps the path's interfaces and the path as string.
	 * 
	 * @param diagType
	 *            - The diagnostic type that the instance belongs to.
	 * @param instancePath
	 *            - The instance path as string
	 * @param instancePathObjects
	 *            - The interfaces of the instance path, root first
	 */
	public void addDiagnosticInstanceToTree(DiagnosticItem diagType, final String instancePath,
			final EList<IMInterface> instancePathObjects) {
		DiagnosticInformation typeInformation = diagType.getDiagnosticInformationForType();
		CreateDiagnosticConfiguration createConfig = new CreateDiagnosticConfiguration(typeInformation, diagType,
				getInstanceLink(instancePathObjects).toString(), typeInformation.getLocationInformation());
		try {
			createConfig.execute(null, null);
			final DiagnosticInformation instanceInformation = createConfig.getNewlyCreatedInstance()
					.getDiagnosticInformation();
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Set instance path") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					instanceInformation.getInstancePath().addAll(instancePathObjects);
					instanceInformation.setInstancePathAsString(instancePath);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		}
		catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Remove a diagnostic instance from the tree model.
	 * 
	 * @param diagType
	 *            - The diagnostic type that the instance belongs to.
	 * @param instance
	 */
	public void removeDiagnosticInstanceFromTree(DiagnosticItem diagType,
			DiagnosticInfoDeciderConfig instance) {
		EList<?> deciderConfigs = diagType.getDiagnosticInfoDeciderConfigs();
		// Only the first config equal to the instance is removed. The loop stops right after the
		// removal, so the list is not iterated further once it has changed.
		for (Object obj : deciderConfigs) {
			DiagnosticInfoDeciderConfig currInstance = (DiagnosticInfoDeciderConfig) obj;

			if (!currInstance.equals(instance)) {
				continue;
			}

			DeleteDiagnosticConfiguration deleteDiagConfig = new DeleteDiagnosticConfiguration(diagType,
					currInstance);
			try {
				deleteDiagConfig.execute(null, null);
			}
			catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				// A failed delete is logged and rethrown unchecked, which aborts the caller and
				// the reconcile that called it.
				throw new RuntimeException(e);
			}
			break;
		}
	}

	/**
	 * Class used to remove diagnostic instances from an aspect.
	 */
	private class DeleteDiagnosticConfiguration extends PASAbstractEMFOperation {

		private final DiagnosticItem _diagType;

		private final DiagnosticInfoDeciderConfig _configToRemove;

		/**
		 * Constructor
		 * 
		 * @param diagType
		 *            - The diagnostic type
		 * @param configToRemove
		 *            - The configured diagnostic instance to remove
		 */
		public DeleteDiagnosticConfiguration(DiagnosticItem diagType,
				DiagnosticInfoDeciderConfig configToRemove) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Delete diagnostic configuration");
			this._diagType = diagType;
			this._configToRemove = configToRemove;
		}

		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			// If the config is not contained in the list, this removes nothing and still reports
			// OK.
			this._diagType.getDiagnosticInfoDeciderConfigs().remove(this._configToRemove);
			return Status.OK_STATUS;
		}
	}

	/**
	 * @return the _buildCache
	 */
	public Map<DiagnosticItem, List<DiagnosticTreeInstanceWrapper>> getBuildCache() {
		return _buildCache;
	}
	
	public void releaseBuildCache() {
		this._buildCache.clear();
	}
	
	/**
	 * @return the _treeViewer
	 */
	public DiagnosticTreeViewer getTreeViewer() {
		return _treeViewer;
	}

	public void disposeTreeViewer() {
		// After this call, getTreeViewer returns null until init is called again.
		this._treeViewer = null;
	}
}
