package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Validation visitor that turns findings about a page's blocks into workspace markers. It also
 * checks contained component blocks and missing dependencies for every block it visits.
 */
public class CompleteVisitor extends AbstractBlockVisitor {

	/**
	 *
	 * @param pPage Page to be validated
	 * @param pasPrj Pas Project associated with the page
	 */
	public CompleteVisitor(final Page pPage, final IPasProject pasPrj) {
		super(pPage, pasPrj);

	}

	/**
	 * Only the blocks which are deployed are validated.
	 */
	public boolean shouldValidateBlock(final TBlockInstance tBlockInstance) {
		// Blocks that are not deployed are skipped, so none of the handlers below fire for them.
		final boolean deployed = DeploymentUtils.isDeployed(tBlockInstance);
		return deployed;
	}

	/**
	 * Creates a marker for missing block in project library.
	 *
	 * @param currentBlock Input currentBlock which is not present in library
	 * @param isWarningAllowed whether the marker is created as a warning
	 */
	public void handleBlockNotInLibrary(final AbstractBlock currentBlock,boolean isWarningAllowed) {

		// The message takes no arguments; the block name goes into the location instead.
		final String msg = NLS.bind(
				PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_MISSING_FROM_PROJECT_LIBRARY,
				new String[] {});
		final String location = currentBlock.getName();
		createBuildMarker(currentBlock, msg, null, location, isWarningAllowed,
				"com.dravera.pas.pmulti.diagram.blocknotinlib"); //$NON-NLS-1$
	}

	/**
	 * The inherited entry point always creates the marker as an error, never as a warning.
	 */
	@Override
	public void handleBlockNotInLibrary(final AbstractBlock currentBlock) {
		handleBlockNotInLibrary(currentBlock, false);

	}

	/**
	 * Adds an error marker that safe ladder points are defined inside a
	 * StructuredText Program.
	 *
	 * @param ladderPt
	 *            - the interface instance at which FS interface is deployed.
	 * @param pCurrentBlock
	 *            - The current block under validation.
	 * @param pInputInterface
	 *            - Input interface of the current block at which FS interface is
	 *            deployed.
	 */
	@Override
	public void handleFSInterfaceInSTProgram(final TInterfaceInstance ladderPt,
			final AbstractBlock pCurrentBlock, final BlockInterface pInputInterface) {


		final String msg = NLS.bind(
				PASmultiLogicMessages.PASMULTI_BUILD_ERROR_SafeLadderPoints,
				new String[] {});

		final String projectName = findProjectName();
		// The location and instance id come from the block that owns the ladder point, while the
		// marker is attached to the block under validation.
		final TBlockInstance blockInstance = ladderPt.getBlock();
		final AbstractBlock abstractBlock = blockInstance.getAbstractBlock();
		final String location = getLocationString(abstractBlock, pInputInterface);

		// The address is built from the visitor's own page, not from the current block's page.
		final String address = getAddress(getPage(), ladderPt);
		createMarkerForInstance(pCurrentBlock,
				getPage(), pCurrentBlock.getPage(), msg, null, location,
				IMarker.PRIORITY_HIGH, projectName, blockInstance.getAddress(), "com.dravera.pas.pmulti.diagram.fsinterfaceinstprogram",address,abstractBlock.getName()); //$NON-NLS-1$
	}

	/**
	 * Always returns true, contained component blocks are checked too.
	 *
	 * @return whether contained component blocks are checked.
	 */
	@Override
	public boolean shouldCheckContainedComponentBlocks() {
		return true;
	}

	/**
	 * Always return true, as we will check all the blocks deployed inside a page.
	 *
	 * @return whether we want to check for deps.
	 */
	@Override
	public boolean shouldCheckForMissingDependencies() {
		return true;
	}

	/**
	 * Generate an Error marker if a valid block is deployed
	 *
	 * @param validBlkInst - A valid block which is deployed.
	 */
	@SuppressWarnings("boxing")
	public void handleValidDeploymentError(final TBlockInstance validBlkInst) {
		final String projectName = validBlkInst.getProject().getName();
		final String msg = NLS.bind(
				PASmultiLogicMessages.PASMULTI_BUILD_ERROR_ValidBlockDeploymentError,
				new String[] {});

		final String location = validBlkInst.getName();
		final PageDefinition pDef = validBlkInst.getParent().getPage().getPageDefinition();

		if ((pDef != null) && (validBlkInst != null)) {
			final AbstractBlock abstractBlock = validBlkInst.getAbstractBlock();

			final String address = getAddress(getPage(), validBlkInst);
			createMarkerForInstance(abstractBlock,
					getPage(), abstractBlock.getPage(), msg, null, location,
					IMarker.PRIORITY_HIGH, projectName, validBlkInst.getAddress(), "com.dravera.pas.pmulti.diagram.validblockdeployment",address,abstractBlock.getName()); //$NON-NLS-1$
		}
	}

	/**
	 * Handles invalid latest version block i.e block which is not the latest
	 * version of the block in project library.
	 *
	 * @param currentBlock Block to be validated
	 */
	@Override
	public void handleInvalidLatestVersionBlock(final AbstractBlock currentBlock) {

		// The block's grandparent is taken as its page; when it is null, the page being visited is
		// used.
		Page blockPage = (Page) currentBlock.getParent().getParent();
		if (blockPage == null)
			blockPage = _page;
		// Example: page "Main" and block "Ctrl" give the location "Main\Ctrl".
		final String location =  blockPage.getName() + "\\" + currentBlock.getName(); //$NON-NLS-1$
		final String msg = NLS
				.bind(PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_INVALID_LATEST_VERSION_BLOCK,
						new String[] { currentBlock.getName() });

		createBuildMarker(currentBlock, blockPage, msg, null, location, false,
				"com.dravera.pas.pmulti.diagram.invalidlatestversionblock"); //$NON-NLS-1$
	}

	/**
	 * Generates marker for blocks input interface which is connected to a
	 * non-deployed block.
	 *
	 * @param blockInterface            - the input interface of a block which is
	 *                                  connected to a non-deployed block
	 * @param currentBlock            - The current block under validation.
	 * @param inputInterface
	 *            - Input interface of the current block.
	 */
	@Override
	public void handleBlocksConnectedToUnDeployedBlock(
			final TInterfaceInstance blockInterface, final AbstractBlock currentBlock,
			final InputInterface inputInterface) {
		final String msg = getMessage(
				currentBlock,
				inputInterface,
				PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_CONNECTED_TO_UNDEPLOYED_BLK_INPUT_MESSAGE);
		// Example: block "Ctrl" and input "In1" give the location "Ctrl.In1".
		final String location = currentBlock.getName() + "." + inputInterface.getName(); //$NON-NLS-1$

		final String projectName = findProjectName();
		final TBlockInstance blockInstance = blockInterface.getBlock();
		final String address = getAddress(getPage(), blockInterface);
		createMarkerForInstance(currentBlock,
				getPage(), currentBlock.getPage(), msg, null, location,
				IMarker.PRIORITY_HIGH, projectName, blockInstance.getAddress(), "com.dravera.pas.pmulti.diagram.BlocksConnectedToUnDeployedBlock",address,currentBlock.getName()); //$NON-NLS-1$
	}

	/**
	 * This method adds a marker to current block.
	 *
	 * @param block - Block to be validated.
	 * @param message - message to be added to marker.
	 * @param genericMessage - generic message
	 * @param location - location
	 * @param pSeverity - severity of marker.
	 * @param projectName - Project to which the current block belongs.
	 * @param pInstanceID Instance id of block inside page.
	 *
	 *
	 */
	private IMarker createMarkerForInstance(final AbstractBlock block, Page topPage, final Page page,
			final String message, final String genericMessage,
			final String location, final int pSeverity, final String projectName,final String pInstanceID, String pMarker,String address, String source) {
		IMarker marker = null;
		// A null marker type falls back to the generic Multi marker type.
		String markerStr = "com.dravera.pas.pmulti.diagram.multimarker"; //$NON-NLS-1$
		if (pMarker != null)
			markerStr = pMarker;
		try {
			// The marker goes onto the file of topPage; page is only passed on to updateMarker.
			final IFile file = WorkspaceSynchronizer.getFile(topPage.eResource());
			// A page that is not backed by a workspace file gets no marker, and null is returned.
			if (file == null) {
				return marker;
			}
			marker = file.createMarker(markerStr);
			// The address and source name are stored under the marker view's path and name
			// attribute keys.
			marker.setAttribute("org.eclipse.ui.views.markers.path", address); //$NON-NLS-1$
			marker.setAttribute("org.eclipse.ui.views.markers.name", source); //$NON-NLS-1$
			updateMarker(marker, block, page, message, genericMessage,
					location, pSeverity, projectName, pInstanceID);
		} catch (final CoreException e) {
			// A failure to create or fill the marker is logged and then rethrown unchecked, so it
			// propagates to the caller.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return marker;
	}

	/**
	 * Returns a java.io.File safe address
	 * @param topPage
	 * @param block
	 * @return
	 */
	private String getAddress(Page topPage, ITInstance block) {
		// Result is the page address followed by the instance name of each remaining link element,
		// joined with File.separator.
		String address = MultiUtils.getAddress(topPage);

		Link link = block.getLink();
		// A domain head is stripped first when present, then one more head is always stripped.
		if (link.getDomain()!=null) {
			link = link.removeHead();
		}
		link = link.removeHead();
		final Link[] elements = link.getElements();
		// Example: page address "P" with remaining elements "a" and "b" gives "P/a/b" where the
		// separator is "/".
		for (final Link child : elements) {
			address = address + File.separator + child.getInstance();
		}
		return address;
	}
}
