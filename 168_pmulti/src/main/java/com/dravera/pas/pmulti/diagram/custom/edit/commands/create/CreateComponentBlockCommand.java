/*
 * Builds a compound block from a component block type. The base command resolves the type in the
 * COMPOUND_BLOCK category. This subclass finds the matching ComponentBlockType in the project's
 * multi-program, lets ComponentBlockFactory build the block, and replaces the update step:
 * BlockUpdater configures the block, then the interface and display names are reset and the
 * components above it are updated.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreateComponentBlockCommand extends AbstractBlockCreateCommand {

	private static final String PARAMETER_KEY = "Component";

	public CreateComponentBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			String comment, GridPosition gridPosition) {
		super(domain, "CreateComponentBlockCommand", page, typeName, instanceName, comment, gridPosition);
	}

	@Override
	protected TypeCategory getBlockCategory() {
		return TypeCategory.COMPOUND_BLOCK;
	}

	@Override
	protected String getBlockParameterKey() {
		return PARAMETER_KEY;
	}

	@Override
	protected AbstractBlock createNewBlock() {
		ComponentBlockFactory factory = new ComponentBlockFactory();
		// findCBType returns null when no type name matches, and that null is passed to getNewCB
		// as is.
		CompoundBlock newBock = factory.getNewCB(findCBType(getBlockType().getName()));
		return newBock;
	}
	
	@Override
	protected void updateNewBlock(PasMultiProgram multiProgram,  AbstractBlock block,
			CreateElementRequest req) {
		BlockUpdater.updateBlockOnCreate(block, multiProgram, req, true);
		
		// The base class already set these to the instance name. Copying block.getName() keeps
		// them equal to the name as it stands after BlockUpdater has run.
		block.setInterfaceName(block.getName());
		block.setDisplayName(block.getName());
		
		PageUpdater.findAndUpdateComponentsAbove(block);
	}
	
	private ComponentBlockType findCBType(String typeName) {
		
		PasMultiProgram multiProgram = MultiModelUtils.getPasMultiProgram(getPage().getProject());
	
		// Children that are not ComponentBlockType are skipped, and the first case-insensitive
		// match wins, so "Valve" finds a type named "VALVE".
		for (PBaseObject pObject : multiProgram.getComponentBlockTypesContainer().getChildren()) {
			if(pObject instanceof ComponentBlockType) {
				ComponentBlockType cbType = (ComponentBlockType)pObject;
				if(cbType.getName().equalsIgnoreCase(typeName)) {
					return cbType;
				}
			}
		}
		return null;
	}

}
