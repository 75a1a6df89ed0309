package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Point;

/**
 * Removes rows or columns of a page: deletes the blocks standing on them, moves the blocks and
 * interfaces behind them up or to the left, and drops the containers left over at the end.
 */
public class PmultiDeleteAction {

	/**
	 * @param blocks the edit parts of the blocks on the rows or columns to remove
	 * @param positionToRemove y: the first row to remove; x: the first column (grid columns start at 1)
	 * @return whether the blocks were deleted and the rows or columns removed
	 */
	public boolean run(final Page page, List<AbstractBlockEditPart> blocks, final Point positionToRemove,
			final int rowsToRemove, final int colsToRemove) {
		CompositeCommand command = new CompositeCommand("Remove rows and columns"); //$NON-NLS-1$
		for (AbstractBlockEditPart part : blocks) {
			if (part != null) {
				PmultiGUIUtil.createBlockDeleteCommands((AbstractBlock) ((View) part.getModel()).getElement(), command);
			}
		}
		command.add(new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()),
				"Remove rows and columns", null) { //$NON-NLS-1$
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
				removeRowsAndColumns(page, positionToRemove, rowsToRemove, colsToRemove);
				return CommandResult.newOKCommandResult();
			}
		});
		try {
			return OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null).isOK();
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

	private static void removeRowsAndColumns(Page page, Point positionToRemove, int rowsToRemove, int colsToRemove) {
		int rowCount = page.getRows();
		int colCount = page.getColumns();
		// Ascending, so each block moves into a cell already emptied (removed or moved before it).
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		for (int y = 0; y < rowCount; y++) {
			for (int x = 1; x <= colCount; x++) {
				pos.setX(x);
				pos.setY(y);
				AbstractBlock block = page.getBlock(pos);
				boolean below = rowsToRemove > 0 && y >= positionToRemove.y + rowsToRemove;
				boolean right = colsToRemove > 0 && x >= positionToRemove.x + colsToRemove;
				if (block != null && (below || right)) {
					GridPosition newPos = PmultiFactory.eINSTANCE.createGridPosition();
					newPos.setX(right ? x - colsToRemove : x);
					newPos.setY(below ? y - rowsToRemove : y);
					page.moveBlock(block, newPos);
				}
			}
		}
		// Inputs and outputs take one row each.
		for (int i = positionToRemove.y + rowsToRemove; rowsToRemove > 0 && i < rowCount; i++) {
			if (page.getInput(i) != null) {
				page.moveLadderBlock(page.getInput(i), i - rowsToRemove);
			}
			if (page.getOutput(i) != null) {
				page.moveLadderBlock(page.getOutput(i), i - rowsToRemove);
			}
		}
		page.setRows(rowCount - rowsToRemove);
		page.setColumns(colCount - colsToRemove);
		List<FunctionBlockContainer> unused = new ArrayList<FunctionBlockContainer>();
		for (FunctionBlockContainer container : page.getFunctionBlockContainers()) {
			if (container.getGridPosition().getY() >= page.getRows() || container.getGridPosition().getX() > page.getColumns()) {
				unused.add(container);
			}
		}
		page.getFunctionBlockContainers().removeAll(unused);
		List<LadderContainer> unusedLadder = new ArrayList<LadderContainer>();
		for (LadderContainer container : page.getInputContainers()) {
			if (container.getRow() >= page.getRows()) {
				unusedLadder.add(container);
			}
		}
		page.getInputContainers().removeAll(unusedLadder);
		unusedLadder.clear();
		for (LadderContainer container : page.getOutputContainers()) {
			if (container.getRow() >= page.getRows()) {
				unusedLadder.add(container);
			}
		}
		page.getOutputContainers().removeAll(unusedLadder);
	}
}
