package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.eclipse.swt.graphics.Point;

/**
 * Grows a page's grid of function block containers and its input/output rows, and shifts existing
 * blocks to open room at an insert position.
 */
public class RowsAndColumnsUtils {
	
	/**
	 * Adds new rows and columns to the charts
	 * @param page the page to be change
	 * @param positionToAdd the position from which the new rows or columns should be added
	 * @param rowsToAdd the number of rows to add
	 * @param columnsToAdd the number of columns to add
	 * @return always true
	 */
	public static boolean addRowsAndColumns(Page page, Point positionToAdd, int rowsToAdd, int columnsToAdd) {
		
		// The old sizes are captured before the page is resized. The helpers and the block move
		// need the pre-growth dimensions.
		int currentRowSize = page.getRows();
		int currentColSize = page.getColumns();
		
		page.setRows(page.getRows() + rowsToAdd);
		page.setColumns(page.getColumns() + columnsToAdd);
		
		//adding new rows containers and interfaces
		addNewRows(page, rowsToAdd, currentRowSize, currentColSize);
		// The new row count is passed here so the new columns also cover the rows just added. The
		// new rows were only filled up to the old column count. Example: on a 3-row, 4-column
		// page, adding 1 row and 1 column creates (1..4, 3) and then (5, 0..3).
		addNewColumns(page,columnsToAdd, page.getRows(), currentColSize);

		// blocks only need moving if the insert position is not at the end
		if(positionToAdd.y != currentRowSize){
			moveBlockAfterAdd(positionToAdd, rowsToAdd, columnsToAdd, currentRowSize, currentColSize, page);
		}
		
		return true;
	}
	
	private static void moveBlockAfterAdd(Point positionToUpdate,
			int rowsToUpdate, int columnsToUpdate, int pageRowSize, int pageColSize, Page page) {
		
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		// The scan runs from the last row and column back toward the insert point. Each block then
		// moves into a cell that is already vacated, never onto one that has not moved yet.
		for(int i = pageRowSize; i >=positionToUpdate.y ;i--){
			pos.setY(i);
			for(int j=pageColSize; j>=0 ;j--){
				pos.setX(j);
				if(page.getBlock(pos) != null){
					GridPosition newPos = PmultiFactory.eINSTANCE.createGridPosition();
					// Only blocks right of the insert column shift sideways. Every scanned block
					// shifts down by the number of added rows.
					if(pos.getX() > positionToUpdate.x)
						newPos.setX(j+columnsToUpdate);
					else 
						newPos.setX(j);
					newPos.setY(i+rowsToUpdate);
					AbstractBlock absBlk = page.getBlock(pos);
					page.moveBlock(absBlk, newPos);
				}
			}
		}
		
		
		// Input and output blocks move by rows only, since they occupy one per row.
		for (int i = pageRowSize * 1; i >= positionToUpdate.y  * 1; i--) {
			if(page.getInput(i) != null)
				page.moveLadderBlock(page.getInput(i), i + rowsToUpdate * 1);
			if(page.getOutput(i) != null)
				page.moveLadderBlock(page.getOutput(i), i + rowsToUpdate * 1);
		}
	}

	/**
	 * Creates new rows to the current chart + the interfaces
	 * @param page the current page to add the new rows to 
	 * @param rowsToAdd the number of rows to add
	 * @param numRows the current number of rows in the chart
	 * @param numCols the current number of columns in the chart
	 */
	private static void addNewRows(Page page, int rowsToAdd, int numRows, int numCols) {
		for (int i = 0; i < rowsToAdd; i++) {
			// Grid columns here start at 1, while rows start at 0.
			for (int j = 1; j < numCols + 1; j++) {
				createAndAddContainer(new Point(j, numRows + i), page);
			}
			
			// The new interface row index is the current input container count. Output containers
			// get the same index, which relies on both lists having equal length.
			int noOfInterfaces = page.getInputContainers().size();
			// This loop body always runs exactly once, so each new row gets one input and one
			// output container.
			for (int j = 0; j < 1; j++) {
				// creates a new interface... as target
				InputContainer container = PmultiFactory.eINSTANCE.createInputContainer();
				container.setRow(noOfInterfaces + j);
				page.getInputContainers().add(container);
				container.setPage(page);
				
				// creates a new interface... as source
				OutputContainer outContainer= PmultiFactory.eINSTANCE.createOutputContainer();
				outContainer.setRow(noOfInterfaces + j);
				page.getOutputContainers().add(outContainer); 
				outContainer.setPage(page);
			}
		}
	}	
	
	/**
	 * Creates new columns in the current chart
	 * @param page the current page to add the new columns to 
	 * @param columnsToAdd the number of columns to add
	 * @param numRows the current number of rows in the chart
	 * @param numCols the current number of columns in the chart
	 */
	private static void addNewColumns(Page page, int columnsToAdd, int numRows, int numCols) {
		for (int i = 1; i < columnsToAdd + 1; i++) {
			for (int j = 0; j < numRows; j++) {
				createAndAddContainer(new Point(numCols + i, j), page);
			}
		}
	}
	
	/**
	 * Creates the new container and adds them to the current chart
	 * @param p the position of the Add point
	 * @param page the current page to add the new container
	 */
	private static void createAndAddContainer(Point p,Page page){
		GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
		pos.setX(p.x);
		pos.setY(p.y);
		//add check to test if the blockcontainer is there so that no duplicate blocks are added
		if(page.getBlockContainer(pos) == null){
			FunctionBlockContainer container = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
			container.setGridPosition(pos);
			page.getFunctionBlockContainers().add(container);
			container.setPage(page);
		}
	}
}
