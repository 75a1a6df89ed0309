package com.dravera.pas.pmulti.logic.connections;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.emf.core.util.Util;
import org.eclipse.osgi.util.NLS;

/**
 * Receives the findings of the validation of a multi page (MultiBlocksValidator and the page
 * constraints) and turns each into a problem marker on the file of the page. Subclasses decide
 * which blocks are validated and may report some findings differently (the build visitor marks
 * block instances, the live validation marks blocks).
 */
public abstract class AbstractBlockVisitor {

	/** The page under validation. */
	protected Page _page;

	/** The project of the page; may be null, then the active project is used. */
	protected IPasProject _pasProject;

	public AbstractBlockVisitor(final Page pPage, final IPasProject pasPrj) {
		_page = pPage;
		_pasProject = pasPrj;
	}

	public Page getPage() {
		return _page;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	/** Whether the block instance is validated at all. */
	public abstract boolean shouldValidateBlock(TBlockInstance blockInstance);

	/** Whether the component blocks inside compound blocks are validated too. */
	public abstract boolean shouldCheckContainedComponentBlocks();

	/** Whether missing dependencies of generic library blocks are findings. */
	public abstract boolean shouldCheckForMissingDependencies();

	/** Whether any instance of the page is deployed. */
	public boolean isPageDeployed(final Page page) {
		return DeploymentUtils.areAnyInstancesDeployed(page);
	}

	/** The name of the visitor's project, or of the active project; empty without either. */
	protected String findProjectName() {
		IPasProject project = _pasProject;
		if (project == null) {
			project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		}
		return project == null ? "" : project.getName(); //$NON-NLS-1$
	}

	/** Block name and interface name, "Block.Interface". */
	protected String getLocationString(final AbstractBlock block, final BlockInterface blockInterface) {
		return block.getName() + "." + blockInterface.getName(); //$NON-NLS-1$
	}

	/** The message with {0} bound to the block name and {1} to the interface name. */
	protected String getMessage(final AbstractBlock block, final InputInterface inputInterface, final String message) {
		return NLS.bind(message, block.getName(), inputInterface.getName());
	}

	private static int severity(final boolean isError) {
		return isError ? IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING;
	}

	/** A live validation marker on the block's page, tagged with the project name. */
	protected void createMarker(final AbstractBlock block, final String message, final String genericMessage,
			final String location, final String markerType, final int pSeverity) {
		createMarkerForProject(block, message, genericMessage, location, pSeverity, findProjectName(), null, markerType);
	}

	/**
	 * Creates a marker of the type (the multi marker when null) on the file of the block's page;
	 * null when the page is not in a workspace file.
	 */
	protected IMarker createMarkerForProject(final AbstractBlock block, final String message, final String genericMessage,
			final String location, final int pSeverity, final String projectName, final String pInstanceID,
			final String markerType) {
		final Page page = block.getPage() != null ? block.getPage() : _page;
		return createMarkerOnPage(block, page, message, genericMessage, location, pSeverity, projectName, pInstanceID, markerType);
	}

	/** A build marker (error, or warning when allowed) for the block on its page. */
	protected void createBuildMarker(final AbstractBlock block, final String message, final String genericMessage,
			final String location, final boolean isWarning, final String markerType) {
		createBuildMarker(block, block.getPage() != null ? block.getPage() : _page, message, genericMessage, location,
				isWarning, markerType);
	}

	/** A build marker (error, or warning when allowed) for the block on the given page. */
	protected void createBuildMarker(final AbstractBlock block, final Page page, final String message,
			final String genericMessage, final String location, final boolean isWarning, final String markerType) {
		createMarkerOnPage(block, page, message, genericMessage, location, severity(!isWarning), findProjectName(), null,
				markerType);
	}

	private IMarker createMarkerOnPage(final AbstractBlock block, final Page page, final String message,
			final String genericMessage, final String location, final int pSeverity, final String projectName,
			final String pInstanceID, final String markerType) {
		if (page == null || page.eResource() == null) {
			return null;
		}
		final IFile file = WorkspaceSynchronizer.getFile(page.eResource());
		if (file == null) {
			return null;
		}
		try {
			final IMarker marker = file.createMarker(markerType != null ? markerType
					: IMultiValidationConsts.PMULTI_LIVE_VALIDATION);
			updateMarker(marker, block, page, message, genericMessage, location, pSeverity, projectName, pInstanceID);
			return marker;
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Fills the marker: message, severity, location, project, and the block's id and name, the
	 * instance id and the page name under the multi validation keys.
	 */
	protected void updateMarker(final IMarker marker, final AbstractBlock block, final Page page, final String message,
			final String genericMessage, final String location, final int pSeverity, final String projectName,
			final String pInstanceID) throws CoreException {
		marker.setAttribute(IMarker.MESSAGE, message);
		marker.setAttribute(IMarker.SEVERITY, pSeverity);
		marker.setAttribute(IMarker.LOCATION, location);
		marker.setAttribute("markerForProject", projectName); //$NON-NLS-1$
		marker.setAttribute(IMultiValidationConsts.IS_PMULTI_DOMAIN, true);
		if (block != null) {
			marker.setAttribute(IMultiValidationConsts.BLOCK_ID, block.getId());
			marker.setAttribute(IMultiValidationConsts.BLOCK_NAME, block.getName());
		}
		if (pInstanceID != null) {
			marker.setAttribute(IMultiValidationConsts.LOCATION_ID, pInstanceID);
		}
		if (page != null) {
			marker.setAttribute(IMultiValidationConsts.PROGRAM_PATH, page.getName());
		}
		if (genericMessage != null) {
			marker.setAttribute("genericMessage", genericMessage); //$NON-NLS-1$
		}
	}

	private void blockFinding(final AbstractBlock block, final String message, final String location, final boolean isError) {
		createMarker(block, message, null, location, IMultiValidationConsts.PMULTI_LIVE_VALIDATION, severity(isError));
	}

	private void interfaceFinding(final AbstractBlock block, final BlockInterface blockInterface, final String message,
			final boolean isError) {
		blockFinding(block, message, getLocationString(block, blockInterface), isError);
	}

	private void pageFinding(final Page page, final String message, final int pSeverity) {
		createMarkerOnPage(null, page, message, null, page.getName(), pSeverity, findProjectName(), null,
				IMultiValidationConsts.PMULTI_LIVE_VALIDATION);
	}

	/** A block without type, marked on its page as one that Remove typeless block finds by the page's and block's ids. */
	public void handleTypelessBlock(final Page page, final AbstractBlock block) {
		createMarkerForProject(block, PASmultiLogicMessages.PASMULTI_VALIDATION_TYPELESS_BLOCK, null, block.getName(), severity(true),
				findProjectName(), page.getId(), "com.dravera.pas.pmulti.diagram.typelessblock"); //$NON-NLS-1$
	}

	/**
	 * An invalid connection, marked on the block of its input (on the page when the input is not
	 * found) as a wire in error that names the connection and its page (Remove invalid wire finds
	 * them so); a null message is the general one.
	 */
	public void handleInvalidConnection(final Connection connection, final String message) {
		final InputInterface input = connection.getInputInterface();
		final String text = message != null ? message : PASmultiLogicMessages.Connection_MESSAGE_DatatypesCannotBeConnected;
		final String pageId = ((Page) connection.eContainer()).getId();
		final String wireInError = "com.dravera.pas.pmulti.diagram.wireinerror"; //$NON-NLS-1$
		final IMarker marker = input != null && input.getBlock() != null
				? createMarkerForProject(input.getBlock(), text, null, getLocationString(input.getBlock(), input), severity(true),
						findProjectName(), pageId, wireInError)
				: createMarkerOnPage(null, _page, text, null, _page.getName(), IMarker.SEVERITY_ERROR, findProjectName(), pageId,
						wireInError);
		try {
			if (marker != null) {
				marker.setAttribute("PASMULTI_CONN_ID", Util.getProxyID(connection)); //$NON-NLS-1$
			}
		} catch (final CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	public void handleOver500Variables(final Page page) {
		pageFinding(page, PASmultiLogicMessages.PASMULTI_VALIDATION_OVER_500_VARIABLES, IMarker.SEVERITY_WARNING);
	}

	public void handleRowsExceeded(final Page page, final int pSeverity, final int maxRows) {
		pageFinding(page, PASmultiLogicMessages.PASMULTI_VALIDATION_MAX_PAGE_ROWS_EXCEEDED + " (" + maxRows + ")", //$NON-NLS-1$ //$NON-NLS-2$
				pSeverity);
	}

	public void handleColumnsExceeded(final Page page, final int pSeverity, final int maxColumns) {
		pageFinding(page, PASmultiLogicMessages.PASMULTI_VALIDATION_MAX_PAGE_COLUMNS_EXCEEDED + " (" + maxColumns + ")", //$NON-NLS-1$ //$NON-NLS-2$
				pSeverity);
	}

	public void handleReviewError(final Page page, final int pSeverity, final String message) {
		pageFinding(page, message, pSeverity);
	}

	public void handleFSInterfaceInSTProgram(final TInterfaceInstance ladderPt, final AbstractBlock block,
			final BlockInterface blockInterface) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_BUILD_ERROR_SafeLadderPoints, true);
	}

	public void handleBlockNotInLibrary(final AbstractBlock block) {
		blockFinding(block, PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_MISSING_FROM_PROJECT_LIBRARY, block.getName(), true);
	}

	public void handleInvalidLatestVersionBlock(final AbstractBlock block) {
		blockFinding(block, NLS.bind(PASmultiLogicMessages.PASMULTI_BLOCK_ERROR_INVALID_LATEST_VERSION_BLOCK, block.getName()),
				block.getName(), true);
	}

	public void handleValidDeploymentError(final TBlockInstance validBlkInst) {
		blockFinding(validBlkInst.getAbstractBlock(), PASmultiLogicMessages.PASMULTI_BUILD_ERROR_ValidBlockDeploymentError,
				validBlkInst.getName(), true);
	}

	public void handleInputsOutOfSequence(final AbstractBlock block) {
		blockFinding(block, PASmultiLogicMessages.INPUTS_OUT_OF_SEQ, block.getName(), true);
	}

	public void handleNO_ELEMENT(final AbstractBlock block, final boolean isError) {
		blockFinding(block, PASmultiLogicMessages.PASMULTI_VALIDATION_NO_ELEMENT, block.getName(), isError);
	}

	public void handleSAFETY_TYPE_MISMATCH(final AbstractBlock block, final boolean isError) {
		blockFinding(block, PASmultiLogicMessages.PASMULTI_VALIDATION_SAFETY_TYPE_MISMATCH, block.getName(), isError);
	}

	public void handleNOT_MULTI_VISIBLE(final AbstractBlock block, final boolean isError) {
		blockFinding(block, PASmultiLogicMessages.PASMULTI_VALIDATION_NOT_MULTI_VISIBLE, block.getName(), isError);
	}

	/** One finding naming the missing dependencies. */
	public void handleMISSING_DEPENDENCIES(final AbstractBlock block, final boolean isError,
			final List<Dependency> missingDependencies) {
		final StringBuilder text = new StringBuilder(PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_DEPENDENCIES);
		for (final Dependency dependency : missingDependencies) {
			text.append(' ').append(dependency.getName());
		}
		blockFinding(block, text.toString(), block.getName(), isError);
	}

	public void handleMISSING_INTERFACE_POINT(final AbstractBlock block, final String interfaceName, final boolean isError) {
		blockFinding(block, PASmultiLogicMessages.PASMULTI_VALIDATION_MISSING_INTERFACE_POINT,
				block.getName() + "." + interfaceName, isError); //$NON-NLS-1$
	}

	public void handleSURPLUS_INTERFACE_POINT(final AbstractBlock block, final BlockInterface blockInterface,
			final boolean isError) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_VALIDATION_SURPLUS_INTERFACE_POINT, isError);
	}

	public void handleINVALID_INTERFACE_POINT(final AbstractBlock block, final BlockInterface blockInterface,
			final boolean isError) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_VALIDATION_INVALID_INTERFACE_POINT, isError);
	}

	public void handleDuplicateNames(final AbstractBlock block, final BlockInterface blockInterface) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_VALIDATION_DUPLICATE_NAME, true);
	}

	public void handleBlocksContainsAnyType(final AbstractBlock block, final BlockInterface blockInterface) {
		final String message = blockInterface instanceof InputInterface
				? PASmultiLogicMessages.PASMULTI_BlOCK_INPUT_INTERFACE_CONTAINS_ANY_TYPE
				: PASmultiLogicMessages.PASMULTI_BlOCK_OUTPUT_INTERFACE_CONTAINS_ANY_TYPE;
		interfaceFinding(block, blockInterface, message, true);
	}

	/** An unconnected interface: an error when isError, else a warning. */
	public void handleNODISCONNECTED_BLOCKS(final AbstractBlock block, final BlockInterface blockInterface,
			final boolean isError) {
		final String message = blockInterface instanceof InputInterface
				? PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_MESSAGE
				: PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_OUTPUT_MESSAGE;
		createMarker(block, message, null, getLocationString(block, blockInterface),
				IMultiValidationConsts.PMULTI_BUILD_VALIDATION, severity(isError));
	}

	public void handleDatatypeMissing(final AbstractBlock block, final BlockInterface blockInterface, final String type,
			final boolean isError) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_MISSING + " " + type, //$NON-NLS-1$
				isError);
	}

	public void handleDatatypeInError(final AbstractBlock block, final BlockInterface blockInterface, final String type,
			final boolean isError) {
		interfaceFinding(block, blockInterface, PASmultiLogicMessages.PASMULTI_VALIDATION_DATATYPE_HAS_ERRORS + " " + type, //$NON-NLS-1$
				isError);
	}

	public void handleDISCONNECTED_INPUT_VALID_SPLITTER(final AbstractBlock block, final InputInterface inputInterface) {
		interfaceFinding(block, inputInterface,
				PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE, true);
	}

	public void handleAtLeastOneInputWired(final AbstractBlock block, final List<InputInterface> inputs) {
		blockFinding(block, PASmultiLogicMessages.AT_LEAST_ONE_INPUT_WIRED, block.getName(), true);
	}

	public void handleBlocksConnectedToUnDeployedBlock(final TInterfaceInstance blockInterface, final AbstractBlock block,
			final InputInterface inputInterface) {
		interfaceFinding(block, inputInterface,
				PASmultiLogicMessages.PASMULTI_VALIDATION_BLOCK_CONNECTED_TO_UNDEPLOYED_BLK_INPUT_MESSAGE, true);
	}
}
