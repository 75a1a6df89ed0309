/*
 * Fills a BIRT scripted data set with one row per block that has instances, taken from the diagram
 * images the report provider holds. Each fetch flattens all image lists into one list and resumes
 * from the saved imageIndex and blockIndex cursors. It skips blocks without instances until one
 * row is filled from the block and its first instance's task definition. The cursors persist
 * between calls, so the image map must keep its contents while the data set is read.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class BlockTaskDataSetAdapter extends ScriptedDataSetEventAdapter {

	/**
	 * Positions passed to setColumnValue, one per output column.
	 */
	private static final int BLOCK_NAME = 1;
	private static final int BLOCK_LOCATION = 2;
	private static final int BLOCK_TYPE = 3;
	private static final int TASK_TYPE = 4;

	private static final int TASK_PRIORITY = 5;
	private static final int TASK_CYCLETIME = 6;

	/**
	 * Cursors kept across fetch calls: imageIndex picks the image in the flattened list,
	 * blockIndex the block within it, and pageIndex counts finished passes over the images.
	 */
	private int imageIndex = 0;
	private int blockIndex = 0;
	private int pageIndex = 0;

	private Map<String, List<DiagramImageIndex>> diagramImages = null;

	public BlockTaskDataSetAdapter() {
		diagramImages = PmultiReportProvider.getReportDiagramImages();
	}

	/**
	 * Indexed directly by the task definition's task type, so type 0 gives the interval task label
	 * and type 1 the interval own-task label.
	 */
	String[] taskTypeArray={ResourceMessages.IntervalTask_LABEL,ResourceMessages.IntervalOwnTask_LABEL};
	
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {

		//Collect all printed diagram images
		List<DiagramImageIndex> listPrintedObjects = new ArrayList<DiagramImageIndex>();
		// Rebuilt on every fetch from the map's values, so the cursors point into the same list
		// only while the map keeps its contents and order.
		for (int i = 0; i < diagramImages.values().toArray().length; i++) {
			listPrintedObjects.addAll((ArrayList<DiagramImageIndex>) diagramImages.values().toArray()[i]);
		}


		// The loop scans every collected image, and no images give an empty data set.
		int numberOfImagesPrinted = listPrintedObjects.size();
		if (numberOfImagesPrinted <= 0) {
			return false;
		}
		if (pageIndex >= diagramImages.values().toArray().length) {
			return false;
		}
		// Once every image is consumed the data set ends, and pageIndex grows so later calls stop
		// at the check above.
		if (imageIndex >= numberOfImagesPrinted) {
			pageIndex++;
			return false;
		}

		int priority;
		Object[] blockArray = new Object[0];
		String taskType = "";

		do {

			// Set below only after a row was filled, so the pass after filling returns true with
			// the cursors already past that block.
			if (taskType.isEmpty() == false) {
				return true;
			}
			if (listPrintedObjects.get(imageIndex).getListOfBlocksInImage().size() > 0) {
				blockArray = listPrintedObjects.get(imageIndex).getListOfBlocksInImage().keySet().toArray();
			} else {
				blockArray = new Object[0];
			}

			// A new empty block is the default; it is replaced only when blockIndex falls inside
			// the current image's block array.
			AbstractBlock currentBlock = PmultiFactory.eINSTANCE.createAbstractBlock();
			if (blockArray != null && blockIndex < blockArray.length) {
				currentBlock = (AbstractBlock) blockArray[blockIndex];
				if (currentBlock.getInstances() != null && currentBlock.getInstances().isEmpty() == false) {
					try {
						row.setColumnValue(BLOCK_NAME, currentBlock.getName());

						String pageTitle = listPrintedObjects.get(imageIndex).getContainerName();
						row.setColumnValue(BLOCK_LOCATION, pageTitle);

						String blockType = BlockHelper.getFunctionType(currentBlock);
						if(blockType == null || blockType.isEmpty())
						{
							blockType = currentBlock.getObjectType();
						}
						row.setColumnValue(BLOCK_TYPE, blockType);

						priority = ((BlockInstance) currentBlock.getInstances().get(0)).getTaskDef().getPriority();
						row.setColumnValue(TASK_PRIORITY, priority);
						
						
						taskType = taskTypeArray[((BlockInstance) currentBlock.getInstances().get(0)).getTaskDef().getTaskType()];
						row.setColumnValue(TASK_TYPE, taskType);

						String taskCycleTime = ((BlockInstance) currentBlock.getInstances().get(0)).getTaskDef().getTextValue();
						row.setColumnValue(TASK_CYCLETIME, taskCycleTime);
					}

					catch (ScriptException e) {
						ExceptionLogger.logException(e);
						PlatformCorePlugin.getLogger(BlockTaskDataSetAdapter.class).error(e, e);
					}
				}
			}

			// Example: with three blocks in an image, blockIndex runs 0, 1, 2, then resets to 0
			// and imageIndex moves to the next image.
			blockIndex++;
			if (blockArray == null || blockIndex >= blockArray.length) {
				blockIndex = 0;
				imageIndex++;
			}

		} while (imageIndex < numberOfImagesPrinted);
		// Reached when the last image is consumed; true only if that final pass filled a row.
		return taskType.isEmpty() == false;

	}

}
