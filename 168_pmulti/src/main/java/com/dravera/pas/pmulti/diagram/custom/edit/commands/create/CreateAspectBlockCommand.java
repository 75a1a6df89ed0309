/*
 * Builds an aspect block for a transactional create command. The base class resolves the block
 * type in the ASPECT_BLOCK category and places, names and configures the result. This subclass
 * supplies only the block itself: it looks up the program named by that type and has
 * AspectBlockFactory build the block. The author and comment passed to the constructor go to the
 * factory. The comment is also stored here because the base class keeps its copy private.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class CreateAspectBlockCommand extends AbstractBlockCreateCommand {

	private static final String PARAMETER_KEY = "";

	private String _author;
	private String _comment;

	public CreateAspectBlockCommand(TransactionalEditingDomain domain, Page page, String typeName, String instanceName,
			GridPosition gridPosition, String author, String comment) {
		super(domain, "CreateAspectBlockCommand", page, typeName, instanceName, comment, gridPosition);
		_author = author;
		_comment = comment;
	}

	@Override
	protected TypeCategory getBlockCategory() {
		return TypeCategory.ASPECT_BLOCK;
	}

	@Override
	protected String getBlockParameterKey() {
		return PARAMETER_KEY;
	}

	@Override
	protected AbstractBlock createNewBlock() {
		// getBlockType() is filled in by canExecute or doExecuteWithResult before this runs.
		// Returning null when no program matches makes the base class return an error result.
		Program pou = ProjectNavigation.getPOUOrTypeFromName(getBlockType().getName());
		if (pou == null) {
			return null;
		}
		PasMultiProgram multiRoot = MultiModelUtils.getPasMultiProgram(pou);
		AspectBlockFactory factory = new AspectBlockFactory(pou);
		AspectBlock aspectBlock = factory.createAspectBlock(multiRoot,getInstanceName(), _author, _comment, null, null);
		return aspectBlock;
	}

}
