/*
 * Adds or removes rows and columns of a page's grid and reports whether this worked, plus a
 * message on failure. Insertions are wrapped in a transactional command that runs
 * RowsAndColumnsUtils.addRowsAndColumns. Removals first collect the edit parts of blocks in the
 * row or column being removed, including blocks reaching into it from above, and pass them to
 * PmultiDeleteAction. The outcome is kept in the status field, and a message is chosen by the
 * operation type. Read getModelLevelCommand and getMessage after the call they belong to, since
 * each call replaces the command and status.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.PmultiDeleteAction;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool.ManageRowsColumnsToolType;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.RowsAndColumnsUtils;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.graphics.Point;

public class NewRowsAndColumnsUpdater {

	
	
	
	private final Page page;
	private String message = null;
	/**
	 * Holds the insert command built by the last call; a removal sets it to null, since removals
	 * run directly through the delete action.
	 */
	private AbstractTransactionalCommand modelLevelCommand;
	/**
	 * Kept as a field because the anonymous command writes it from inside doExecuteWithResult,
	 * where a local variable could not be assigned.
	 */
	private boolean status; //success status of the insert or delete operation


	public NewRowsAndColumnsUpdater(Page page){
		this.page = page;
	}

	public boolean updateRowsAndColumns(Point positionToUpdate, final int rowsToUpdate, 
			final int columnsToUpdate, ManageRowsColumnsToolType updateType) {
		return updateRowsAndColumns(null, positionToUpdate, rowsToUpdate, columnsToUpdate,
				updateType);
	}

	public boolean updateRowsAndColumns(PageEditPart pView, Point positionToUpdate,
			int rowsToUpdate, int columnsToUpdate, final ManageRowsColumnsToolType updateType) {
		// Signs are dropped, so a count of -1 is treated the same as 1.
		rowsToUpdate = Math.abs(rowsToUpdate);
		columnsToUpdate = Math.abs(columnsToUpdate);
		// The parameters are reassigned above, so final copies are needed before the anonymous
		// command can capture them.
		final Point positionToUpdate2 = positionToUpdate;
		final int rowsToUpdate2 = rowsToUpdate;
		final int columnsToUpdate2 = columnsToUpdate;
		
		switch(updateType){
		case INSERT_SINGLE_ROW:
		case INSERT_SINGLE_COLUMN:
		case INSERT_MULTIPLE: 
			modelLevelCommand= new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), 
				updateType.getLabel(), null) {
					protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						status = RowsAndColumnsUtils.addRowsAndColumns(page, positionToUpdate2, rowsToUpdate2,
								columnsToUpdate2);
						// The command reports no result of its own; the outcome is read from
						// status after execute returns.
						return null;
					}
			};
			break;
			
		//deleting rows/columns etc.:
		default: status = false;
			modelLevelCommand = null;
			// After removal the page must keep at least 6 rows and 4 columns. For example,
			// removing one column from a 5-column page leaves 4 and is allowed, but removing one
			// from a 4-column page leaves 3 and fails with MinimumColumnsReached.
			if(page.getRows() - rowsToUpdate2 >= 6 && page.getColumns()-columnsToUpdate2 >= 4){
				status = handleContainedBlocks(page, pView, positionToUpdate2, rowsToUpdate2,
						columnsToUpdate2);
				// A failed delete returns at once, so setupErrorMessage is not reached and message
				// keeps its earlier value.
				if(!status) return false;
			}
			else status = false;
			break;
		
		}

		if (modelLevelCommand != null) {
			try {
				// Execution errors are logged and not rethrown. Status is then set to false.
				modelLevelCommand.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				status = false;
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		
		if (!status) {
			setupErrorMessage(updateType);
		}

		return status;
	}

	
	/**
	 * Only the five listed types set a message; any other type leaves the previous message in
	 * place.
	 */
	private void setupErrorMessage(ManageRowsColumnsToolType updateType){
		if (updateType == ManageRowsColumnsToolType.INSERT_SINGLE_ROW) {
			setMessage(PASmultiMessages.MaximumRowsReached);
		} else if (updateType == ManageRowsColumnsToolType.INSERT_SINGLE_COLUMN) {
			setMessage(PASmultiMessages.MaximumColumnsReached);
		} else if(updateType == ManageRowsColumnsToolType.INSERT_MULTIPLE){
			setMessage(PASmultiMessages.MaximumRowsOrColumnsReached);
		} else if(updateType == ManageRowsColumnsToolType.REMOVE_SINGLE_ROW){
			setMessage(PASmultiMessages.MinimumRowsReached);
		} else if(updateType == ManageRowsColumnsToolType.REMOVE_SINGLE_COLUMN){
			setMessage(PASmultiMessages.MinimumColumnsReached);
		}
	}
	
	
	public AbstractTransactionalCommand getModelLevelCommand(){
		return modelLevelCommand;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}


	private boolean handleContainedBlocks(final Page page, PageEditPart pView,
			Point positionToRemove, int rowsToRemove, int colsToRemove) {
		// Exactly one of the two counts must be 1 and the other 0, so the row-or-column choice
		// below is unambiguous.
		Assert.isTrue(rowsToRemove+colsToRemove == 1); //removing more than one row/column at the same time
		//is not supported
		positionToRemove.x++; //start with dummy row/column
		ArrayList<AbstractBlockEditPart> blocks = new ArrayList<AbstractBlockEditPart>();
		if (rowsToRemove>0) {
			blocks.addAll(deleteBlocksInRow(page, pView, positionToRemove, rowsToRemove));
		} else {
			blocks.addAll(deleteBlocksInCol(positionToRemove, colsToRemove,pView));
		}
		PmultiDeleteAction deleteAction = new PmultiDeleteAction();
		boolean ret = deleteAction.run(page, blocks, positionToRemove, rowsToRemove, colsToRemove);		
		// The project tree is refreshed only with a GUI present and outside a paste.
		if(PmultiGUIUtil.isGuiOn() && !MultiModelUtils.isPastingAction()){
			ProjectViewManager.getCommonViewer().refresh();
		}
			
		return ret;
	}
	
	private ArrayList<AbstractBlockEditPart> deleteBlocksInRow(final Page page, PageEditPart pView, Point positionToRemove, int rowsToRemove) {

		int startRow = positionToRemove.y;
		// Multiplying by 1 leaves the values unchanged, so interface rows share the indexes of
		// grid rows.
		int startInterfaceRow = startRow * 1;
		int interfaceRowsToRemove = rowsToRemove*1;

		ArrayList<AbstractBlockEditPart> blocks = new ArrayList<AbstractBlockEditPart>();

		// Input and output blocks are collected from the page's interface slots, which are
		// separate from the grid cells scanned below.
		for (int i = startInterfaceRow; i < startInterfaceRow + interfaceRowsToRemove; i++) {
			if (page.getInput(i) != null) {
				blocks.add(pView.getBlockEditPart(page.getInput(i)));
			}
			if (page.getOutput(i) != null) {
				blocks.add(pView.getBlockEditPart(page.getOutput(i)));
			}
		}
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();

		for (int i = startRow; i < startRow + rowsToRemove; i++) {
			pos.setY(i);
			// The bound is inclusive, so columns 0 through getColumns() are all scanned.
			for (int j = 0; j <= page.getColumns(); j++) { //check the whole row 
				// for blocks
				pos.setX(j);
				if (page.getBlock(pos) != null) {
					blocks.add(pView.getBlockEditPart(page.getBlock(pos)));
				} else {
					// check for nested blocks, add block only if it will be removed
					if(pView != null && pView.getInvisibleCells().contains(pos)){
						int prevY = pos.getY();
						while(page.getBlock(pos) == null && pos.getY() >= 0){ //search upwards
							  pos.setY(pos.getY()-1);
						}
						if(page.getBlock(pos) != null && !blocks.contains(pView.getBlockEditPart(page.getBlock(pos)))){
							blocks.add(pView.getBlockEditPart(page.getBlock(pos)));
						}
						pos.setY(prevY);
					}
				}
			}
		}
		return blocks;

	}
	
	private ArrayList<AbstractBlockEditPart> deleteBlocksInCol(Point positionToRemove, int colsToRemove, PageEditPart pView) {

		ArrayList<AbstractBlockEditPart> blocks = new ArrayList<AbstractBlockEditPart>();
		int startCol = positionToRemove.x; //with dummy row/column

		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();

		// Covers colsToRemove columns starting at the shifted x. Unlike the row case, there is no
		// search for covering blocks here, only for blocks anchored in the column.
		for (int i = startCol; i <= (startCol - 1 + colsToRemove); i++) {
			pos.setX(i);
			for (int j = 0; j <= page.getRows(); j++) {
				pos.setY(j);
				if (page.getBlock(pos) != null) {
					blocks.add(pView.getBlockEditPart(page.getBlock(pos)));
				}
			}
		}
		return blocks;
	}
}
