/*
 * A GEF-style transactional command that reconfigures a merger or splitter block for a chosen IO
 * data type. On execution it dispatches on the block's type number and looks up the merger or
 * splitter function name for the selected type. It then writes both values as block attributes,
 * swaps the block's type to that function block and copies the safety value into the safety type.
 * Statuses from each update are merged into one command result.
 */
package com.dravera.pas.pmulti.logic.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetIODatatypeBlockTypeCommand extends AbstractTransactionalCommand {

	/**
	 * Block being reconfigured, fixed at construction.
	 */
	AbstractBlock _blockElement = null;

	/**
	 * Selected IO data type name that drives the function lookup.
	 */
	String _selection = null;

	public SetIODatatypeBlockTypeCommand(AbstractBlock abstractBlock_i, String selectedType_i) {
		// The editing domain is taken from the block's project, so the block must be non-null
		// here.
		super(MultiModelUtils.getTransactionalEditingDomain(abstractBlock_i.getProject()), "Change IODatatypa Block Type", null);
		_blockElement = abstractBlock_i;
		_selection = selectedType_i;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor_i, IAdaptable info_i) throws ExecutionException
	{			
		// Type 59 goes to the merger path and 60 to the splitter path; any other type returns an
		// error result without touching the block.
		switch (_blockElement.getBlockType()) {
		case 59:
			return configureMerger();
		case 60:
			return configureSplitter();
		default:
			return CommandResult.newErrorCommandResult("Unsupported block type");
		}
	}

	private CommandResult configureSplitter() {
		
		TypesController controller = TypesController.getInstance(_blockElement);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		String functionName = StructUtils.getSplitterForStructType(_selection);
		status.merge(controller.updateAttribute(_blockElement, "IODataType", _selection));
		status.merge(controller.updateAttribute(_blockElement, "IODataTypeFunctionName", functionName));

		// The block type is looked up by the same function name just stored as an attribute, in
		// the FUNCTION_BLOCK category, so the attribute and the type stay in step.
		BlockType blockType = controller.getTypeFromId(TypeCategory.FUNCTION_BLOCK.getLiteral(), functionName);
		status.merge(controller.updateBlockType(_blockElement, blockType));
		// Runs after the type swap, copying the block's current safety value into its safety type.
		_blockElement.setSafetytype(_blockElement.getSafety());
		return new CommandResult(status);
	}
	
	/**
	 * Same steps as the splitter path; only the StructUtils lookup differs.
	 */
	private CommandResult configureMerger() {
		
		TypesController controller = TypesController.getInstance(_blockElement);
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		String functionName = StructUtils.getMergerForStructType(_selection);
		status.merge(controller.updateAttribute(_blockElement, "IODataType", _selection));
		status.merge(controller.updateAttribute(_blockElement, "IODataTypeFunctionName", functionName));

		BlockType blockType = controller.getTypeFromId(TypeCategory.FUNCTION_BLOCK.getLiteral(), functionName);
		status.merge(controller.updateBlockType(_blockElement, blockType));
		_blockElement.setSafetytype(_blockElement.getSafety());
		return new CommandResult(status);
	}
}
