/*
 * Supplies the function-block variant of AbstractBlockCreateCommand: it builds a FunctionBlock
 * through PmultiFactory, reports the FUNCTION_BLOCK type category, and uses the type name passed
 * to the constructor as the block's parameter key.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class CreateFunctionBlockCommand extends AbstractBlockCreateCommand {

	public CreateFunctionBlockCommand(TransactionalEditingDomain domain, Page containingPage, String typeName, String instanceName, String comment, GridPosition position) {
		super(domain, "CreateFunctionBlockCommand", containingPage, typeName, instanceName, comment, position);
	}

	@Override
	protected AbstractBlock createNewBlock() {
		final AbstractBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		return block;
	}

	@Override
	protected TypeCategory getBlockCategory() {
		return TypeCategory.FUNCTION_BLOCK;
	}

	@Override
	protected String getBlockParameterKey() {
		// The key is the type name given at construction, unchanged.
		return getTypeName();
	}

}
