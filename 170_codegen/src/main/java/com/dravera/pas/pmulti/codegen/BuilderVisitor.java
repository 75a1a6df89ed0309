package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.logic.connections.IMultiValidationConsts;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

/**
 * Validation visitor run when the deployment of multi blocks changes: it validates the deployed
 * blocks of the page and marks its block findings with the build validation marker type, which
 * the deployment listener removes before each run.
 */
public class BuilderVisitor extends AbstractBlockVisitor {

	/**
	 * @param pPage the page to validate; its project is the page's project
	 */
	public BuilderVisitor(final Page pPage) {
		super(pPage, PlatformLogicPlugin.getProjectManager().getPasProject(pPage));
	}

	/**
	 * Only the blocks which are deployed are validated.
	 */
	public boolean shouldValidateBlock(final TBlockInstance tBlockInstance) {
		return DeploymentUtils.isDeployed(tBlockInstance);
	}

	@Override
	public boolean shouldCheckContainedComponentBlocks() {
		return true;
	}

	@Override
	public boolean shouldCheckForMissingDependencies() {
		return true;
	}

	/**
	 * Block findings get the build validation marker type.
	 */
	@Override
	protected void createMarker(final AbstractBlock block, final String message, final String genericMessage,
			final String location, final String markerType, final int pSeverity) {
		super.createMarker(block, message, genericMessage, location, IMultiValidationConsts.PMULTI_BUILD_VALIDATION,
				pSeverity);
	}
}
