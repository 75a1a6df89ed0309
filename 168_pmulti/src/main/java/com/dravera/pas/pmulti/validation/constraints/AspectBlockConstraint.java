/*
 * Flags aspect blocks whose IEC 1131 block type the TypesController reports as in error. It places
 * problem markers on the page's file and reports the page invalid when such a block has a deployed
 * instance. The public page entry point ignores the visitor and delegates to a private pass. That
 * pass first clears this constraint's earlier markers, then walks the page's function blocks.
 * Message helpers bind the block name, and for two of them also its type id, into localized texts.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.iec1131.dataservices.multitransfer.MultTransferObject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.validation.ValidationMessages;

import java.util.Iterator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * The Class AspectBlockConstraint defines an constraint to be validated for
 * Aspect blocks.
 * 
 */
public class AspectBlockConstraint extends AbstractMultiModelConstraint {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.pmulti.validation.constraints.
	 * AbstractMultiModelConstraint#validatePage(com.dravera.pas.pmulti.pmultiModel.
	 * Page, com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor)
	 */
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {
		boolean isValid = true;

		// The visitor is not consulted; the result is exactly that of the private pass.
		if (!this.validatePage(pPage))
			isValid = false;
		return isValid;
	}

	/**
	 * Validate the aspect blocks whose type is in error (VAR_IN_OUT,
	 * VAR_GLOBAL or otherwise).
	 * 
	 * @param page
	 * 
	 * @return false, if such a block is deployed, otherwise true
	 */
	private boolean validatePage(Page page) {

		// Both marker types are removed before the scan, so a rerun leaves markers only for errors
		// that still exist instead of piling new ones onto old ones.
		deleteMarkers(page,
				"com.dravera.pas.pmulti.diagram.editedpou");
		deleteMarkers(page,
				"com.dravera.pas.pmulti.diagram.varinout");
		boolean isValid = true;
		List<AbstractBlock> blocks = (List<AbstractBlock>) page
				.getFunctionBlocks();
		AbstractBlock currentBlock = null;
		Iterator<AbstractBlock> blockIter = blocks.iterator();
		TypesController typesController = TypesController.getInstance(page);
		while (blockIter.hasNext()) {
			currentBlock = blockIter.next();

			if (currentBlock instanceof AspectBlock) {
				AspectBlock aspectBlock = (AspectBlock) currentBlock;
				if (typesController.isTypeinError((IEC1131BlockType) aspectBlock
						.getType())) {
					// Tracks whether a specific cause was found. A type carrying both the
					// IN_OUT_VAR and VAR_GLOBAL states gets two markers, one of each marker type.
					boolean hasInOutOrGlobal = false;
					if (typesController
							.typeHasErrorState(
									(IEC1131BlockType) aspectBlock.getType(),
									MultTransferObject.iec1131MultiErrorCode.IN_OUT_VAR)) {
						String message = getVarInOutMessage(currentBlock);
						String location = currentBlock.getName();
						this.createMarker(
								currentBlock,
								page,
								message,
								location,
								2,
								"com.dravera.pas.pmulti.diagram.varinout",
								null);
						hasInOutOrGlobal = true;
					}
					if (typesController
							.typeHasErrorState(
									(IEC1131BlockType) aspectBlock.getType(),
									MultTransferObject.iec1131MultiErrorCode.VAR_GLOBAL)) {
						String message = getGlobalVarMessage(currentBlock);
						String location = currentBlock.getName();
						this.createMarker(
								currentBlock,
								page,
								message,
								location,
								2,
								"com.dravera.pas.pmulti.diagram.editedpou",
								null);
						hasInOutOrGlobal = true;
					}
					// The general message is only a fallback: a type in error with neither
					// specific state still gets exactly one marker, under the edited-POU marker
					// type.
					if (!hasInOutOrGlobal) {
						String message = getGenMessage(currentBlock);
						String location = currentBlock.getName();
						this.createMarker(
								currentBlock,
								page,
								message,
								location,
								2,
								"com.dravera.pas.pmulti.diagram.editedpou",
								null);
					}

					// Markers are created whatever the deployment state; only the return value
					// depends on it. One deployed instance is enough, so the loop stops at the
					// first: instances [undeployed, deployed, undeployed] set isValid to false on
					// the second.
					for (TBlockInstance blkInst : currentBlock
							.getBlockInstances()) {
						if (DeploymentUtils.isDeployed(blkInst)) {
							isValid = false;
							break;
						}
					}
				}
			}
		}
		// True when no erroneous aspect block on the page is deployed, which includes a page with
		// no aspect blocks at all.
		return isValid;
	}
	

	/**
	 * Gets the gen message.
	 * 
	 * @param block
	 *            the block
	 * 
	 * @return the gen message
	 */
	private String getGenMessage(AbstractBlock block) {
		// The block name is bound as the first argument and the type id as the second.
		String pouName = block.getTypeId();
		String[] args = { block.getName(), pouName };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_ASPECT_BLOCK_MESSAGE, args);
	}
	
	/**
	 * Gets the Global Var message.
	 * 
	 * @param block
	 *            the block
	 * 
	 * @return the global var message message
	 */
	private String getGlobalVarMessage(AbstractBlock block) {
		String pouName = block.getTypeId();
		String[] args = { block.getName(), pouName };
		return NLS.bind(PASmultiMessages.COMPONENT_HAS_GlOBALVARS, args);
	}
	
	/**
	 * Gets the VAR_IN_OUT message.
	 * 
	 * @param block
	 *            the block
	 * 
	 * @return the var_in_out message
	 */
	private String getVarInOutMessage(AbstractBlock block) {
		// Unlike the other two messages, this one binds only the block name and not the type id.
		String[] args = { block.getName() };
		return NLS.bind(ValidationMessages.PASMULTI_VALIDATION_VAR_IN_OUT_MESSAGE, args);
	}
}
