package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors.LnsNodeDeletionMarker;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors.LnsPouNameCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors.LnsReadProtectionVisitor;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors.PilzBlockValidBitDeletionVisitor;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.IInternalLnsNode;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.util.EList;

/**
 * After code generation for safety and non-safety code the target code backend contributions can use this utility class to remove protected
 * Function Blocks from the LnsTree.
 */
public class LnsNodeFilterUtils {

	public static Collection<String> pouNames = new ArrayList<String>();

	/**
	 * Remove local variables from protected lns nodes.
	 * 
	 * @param project
	 *            the project
	 * @param cSO
	 *            the compiler output
	 * @param protectedBlockNames
	 *            the if protected block names are NOT given then the project is searched for protected blocks and the protected block names
	 *            get collected automatically
	 * @return true, if the protection was applied, false otherwise
	 */
	public boolean removeLocalVariablesFromProtectedLnsNodes(Project project, ICompilerOutput cSO, Collection<String> protectedBlockNames) {

		// A null project falls back to the active project; if there is none, nothing is changed
		// and false is returned.
		Project localProject = project;
		if (project == null) {
			localProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}

		boolean result = false;

		if (localProject == null) {
			return result;
		}

		Collection<String> localProtectedBlockNames = protectedBlockNames;

		// Null and empty lists are treated alike: both make the method search the whole project
		// for read-protected blocks.
		if ((protectedBlockNames == null) || protectedBlockNames.isEmpty()) {
			localProtectedBlockNames = getProtectedPouNames(localProject);
		}

		// If the project has no protected blocks either, the tree is left untouched and the result
		// is false.
		if ((cSO == null) || anyCollectionEmpty(localProtectedBlockNames)) {
			return false;
		}

		final ILnsConfigurationFE lnsTree = cSO.getLnsConfiguration();

		if (lnsTree != null) {
			applyReadProtection(localProtectedBlockNames, lnsTree);
			// True means the visitor ran over the tree, not that any node matched a protected
			// name.
			result = true;
		}

		return result;
	}

	public void removeInternalValidityBitsFromBlocks(ICompilerOutput cSO, Collection<String> targetNoSafetyInformationPouNames) {
		if (cSO == null) {
			return;
		}
		final ILnsConfigurationFE lnsTree = cSO.getLnsConfiguration();

		if (lnsTree != null) {
			// The name list is passed to the visitor unchecked, so a null or empty list reaches it
			// as given.
			applyVisitorAndDeletion(lnsTree, new PilzBlockValidBitDeletionVisitor(targetNoSafetyInformationPouNames));
		}
	}

	/**
	 * Remove unspecified pous from lns tree.
	 * 
	 * @param cSO
	 *            the compiler output
	 * @param pousToKeepNames
	 *            the POUs which are allowed to be in the LNS Tree, everything else is deleted.
	 * @return true, if the deletion was applied, false otherwise
	 */
	public boolean removeUnspecifiedPousFromLnsTree(ICompilerOutput cSO, Collection<String> pousToKeepNames) {
		if (cSO == null) {
			return false;
		}

		boolean result = false;
		final ILnsConfigurationFE lnsTree = cSO.getLnsConfiguration();
		// Like the read protection, true only means a tree was present and walked.
		if (lnsTree != null) {
			markDeletedNodes(pousToKeepNames, lnsTree);
			result = true;
		}

		return result;
	}

	/**
	 * Collect Pou names from given lns tree.
	 * 
	 * @param lnsTree
	 *            the lns tree
	 * @return the POU names
	 */
	public Collection<String> getLnsPouNames(IMscLnsConfiguration lnsTree) {
		if (lnsTree == null) {
			return Collections.emptySet();
		}

		final LnsPouNameCollector lnsNodeFilter = new LnsPouNameCollector();
		// The names are copied into a new list, so the caller may change it without affecting the
		// collector.
		final Collection<String> ioMappings = new ArrayList<String>();
		walkLnsTree(lnsTree, lnsNodeFilter);
		ioMappings.addAll(lnsNodeFilter.getAllNodes());

		return ioMappings;
	}

	/**
	 * Gets the pou names of the protected function blocks in the project.
	 * 
	 * @param project
	 *            the project
	 * @return the protected pou names
	 */
	private Collection<String> getProtectedPouNames(Project project) {
		final Collection<String> blockNames = new ArrayList<String>();
		final ArrayList<HalPouSource> poudata = new ArrayList<HalPouSource>();
		collectPouSources(poudata, project);
		for (final HalPouSource pou : poudata) {
			// Only READ and READ_CERTIFY count as protected. Every other status leaves the POU in
			// the tree with its local variables. The protection property must not be null.
			switch (pou.getPouProtectionProperty().getProtectionStatus()) {
			case READ:
			case READ_CERTIFY:
				blockNames.add(pou.getName());
				break;
			default:
				break;
			}
		}
		return blockNames;
	}

	/**
	 * Collect the HalPouSources of the given PBaseObject. Walk recursively through all children
	 * 
	 * @param poudata
	 *            the collection which holds the HalPouSources
	 * @param baseObject
	 *            the parent object for the find operation
	 */
	private void collectPouSources(ArrayList<HalPouSource> poudata, PBaseObject baseObject) {
		final EList<PBaseObject> children = baseObject.getChildren();
		if (children != null) {
			for (final PBaseObject child : children) {
				// The search does not descend into a HalPouSource, so a POU source nested inside
				// another one is not found.
				if (child instanceof HalPouSource) {
					poudata.add((HalPouSource) child);
				} else {
					collectPouSources(poudata, child);
				}
			}
		}
	}

	/**
	 * Apply read protection on the lns code which contains the program code for the function blocks with the given names.
	 * 
	 * @param protectedBlockNames
	 *            the protected block names
	 * @param lnsTree
	 *            the resources lns tree
	 */
	private void applyReadProtection(Collection<String> protectedBlockNames, IMscLnsConfiguration lnsTree) {
		applyVisitorAndDeletion(lnsTree, new LnsReadProtectionVisitor(protectedBlockNames));
	}

	/**
	 * Mark deleted nodes.
	 * 
	 * @param protectedBlockNames
	 *            the protected block names
	 * @param lnsTree
	 *            the lns tree
	 */
	private void markDeletedNodes(Collection<String> protectedBlockNames, IMscLnsConfiguration lnsTree) {
		applyVisitorAndDeletion(lnsTree, new LnsNodeDeletionMarker(protectedBlockNames));

	}

	/**
	 * Apply visitor and deletion to the lns tree.
	 * 
	 * @param lnsTree
	 *            the lns tree
	 * @param visitor
	 *            the visitor
	 */
	private void applyVisitorAndDeletion(IMscLnsConfiguration lnsTree, ILnsVisitor visitor) {
		// Marking and deletion are two separate walks, so nodes are removed only after the marking
		// visitor has finished. The deletion walk must run second, or nothing marked in this call
		// is removed.
		walkLnsTree(lnsTree, visitor);
		walkLnsTree(lnsTree, new LnsDeletionVisitor());
	}

	/**
	 * Walk lns tree.
	 * 
	 * @param lnsTree
	 *            the lns tree
	 * @param visitor
	 *            the visitor
	 */
	private void walkLnsTree(IMscLnsConfiguration lnsTree, ILnsVisitor visitor) {
		final LnsWalker lnsRootWalker = new LnsWalker(visitor);
		// The root node must be an IInternalLnsNode; any other implementation fails here with a
		// ClassCastException.
		final IInternalLnsNode lnsRootNode = (IInternalLnsNode) lnsTree.getLnsTree().getRootNode();
		lnsRootNode.acceptWalker(lnsRootWalker);
	}

	/**
	 * Tests if any of the given collection is null or has size 0.
	 *
	 * @param collections
	 *            the collections
	 * @return true if not all collections are not null and not empty, otherwise false.
	 */
	private boolean anyCollectionEmpty(Collection<?>... collections) {
		for (final Collection<?> collection : collections) {
			// One null or empty argument is enough to return true; a call with no arguments
			// returns false.
			if ((collection == null) || collection.isEmpty()) {
				return true;
			}
		}
		return false;
	}

}
