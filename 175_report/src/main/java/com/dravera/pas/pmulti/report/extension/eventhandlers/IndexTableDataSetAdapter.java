/*
 * Serves a BIRT data set with one row per index entry of each block that appears in a printed
 * diagram image. open scans the first list of report diagram images and keeps each block found
 * both there and in the diagram indexes from OpenPageAction, totalling their entries. fetch walks
 * those blocks with blockNumber and each block's entries with indexNumber, writing block name,
 * index key, point value and block type. open must run before fetch, which only reads the map open
 * fills.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class IndexTableDataSetAdapter extends ScriptedDataSetEventAdapter {

	private static final int BLOCK_COLUMN = 1;
	private static final int INDEX_COLUMN = 2;
	private static final int POINT_COLUMN = 3;
	private static final int TYPE_COLUMN = 4;

	/**
	 * These three fields are static, so all instances share them. open resets the map, the
	 * count and blockNumber.
	 */
	private static int numberOfIndex = 0;
	private int imageIndex = 0;
	private static int blockNumber = 0;
	/**
	 * Position of the next entry inside the current block's index map; fetch advances it and
	 * resets it to 0 when moving to the next block.
	 */
	private int indexNumber = 0;
	private Map<AbstractBlock, String> blocksInImage = new HashMap<AbstractBlock, String>();
	private static Map<AbstractBlock, Map<String, String>> currentPageIndex = new HashMap<AbstractBlock, Map<String, String>>();

	@Override
	public void open(IDataSetInstance dataSet) {
		currentPageIndex.clear();
		numberOfIndex = 0;
		blockNumber = 0;
		Map<AbstractBlock, Map<String, String>> diagramIndexes = OpenPageAction.getDiagramIndexes();
		Map<String, List<DiagramImageIndex>> diagramImages = PmultiReportProvider.getReportDiagramImages();
		if (diagramImages.values().size() > 0) {

			Object[] indexes = diagramIndexes.keySet().toArray();
			// Only the first list returned by the image map's values is scanned.
			List<DiagramImageIndex> imagesWithIndex = (List<DiagramImageIndex>) diagramImages.values().toArray()[0];
			if (imagesWithIndex.size() > 0) {
				while (imageIndex < imagesWithIndex.size()) {
					blocksInImage = imagesWithIndex.get(imageIndex).getListOfBlocksInImage();
					if (blocksInImage.size() > 0) {
						for (Object index : indexes) 
						{
							// A block contributes only if it appears both in this image and in the
							// diagram indexes; its whole index map is stored and its size added to
							// numberOfIndex.
							if (blocksInImage.containsKey(index)) 
							{
								currentPageIndex.put((AbstractBlock) index, diagramIndexes.get(index));
								numberOfIndex = numberOfIndex + diagramIndexes.get(index).size();
							}
						}
					}
					imageIndex++;
				}
			}
		}
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {

		int numberOfIOs = 0;
		if (indexNumber > numberOfIndex) { // Break out if no index available
			return false;
		}
		// Resetting blockNumber lets the shared state start from the first block again.
		if (blockNumber >= currentPageIndex.size()) { // Break out if no more blocks with index
			blockNumber = 0;
			return false;
		}

		try {
			AbstractBlock block = (AbstractBlock) currentPageIndex.keySet().toArray()[blockNumber];
			numberOfIOs = ((Map<String, String>) currentPageIndex.values().toArray()[blockNumber]).size();
			//If the current block has no IO, go to next block
			while (numberOfIOs <= 0 && blockNumber < currentPageIndex.size() -1) { 
				blockNumber++;
				numberOfIOs = ((Map<String, String>) currentPageIndex.values().toArray()[blockNumber]).size();
			}
			
			if (numberOfIOs <= 0) { // Break out if no remaining block has an IO
				blockNumber = 0;
				return false;
			}
			//If there are more than 0 IOs at the current block, continue
			if (numberOfIOs > 0 && blockNumber < currentPageIndex.size()) {

				// Read again because the loop above may have moved blockNumber past the block read
				// first.
				block = (AbstractBlock) currentPageIndex.keySet().toArray()[blockNumber];
				row.setColumnValue(BLOCK_COLUMN, block.getName());
				
				Map<String,String> blockIOs = (Map<String, String>) currentPageIndex.values().toArray()[blockNumber];
				

					// Takes the key and value at the same position from the keySet and values
					// arrays, relying on the two views of one map iterating in matching order.
					row.setColumnValue(INDEX_COLUMN, blockIOs.keySet().toArray()[indexNumber]);
					row.setColumnValue(POINT_COLUMN, blockIOs.values().toArray()[indexNumber]);

					String blockType = BlockHelper.getFunctionType(block);
					// A block type of -1 also falls back to the object type.
					if(blockType == null || blockType.isEmpty() || block.getBlockType() == -1)
					{
						blockType = block.getObjectType();
					}
					row.setColumnValue(TYPE_COLUMN, blockType);
					
			}

		}

		catch (ScriptException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e);
			// Any failure is logged and ends the data set.
			return false;
		}

		catch (Exception e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e);
			return false;
		}
		// Example: for a block with two entries, calls with indexNumber 0 and 1 each emit a row;
		// after the second it reaches 2, so blockNumber advances and indexNumber returns to 0.
		indexNumber++;
		if (indexNumber >= numberOfIOs) {
			blockNumber++;
			indexNumber = 0;
		}

		return true;

	}
}
