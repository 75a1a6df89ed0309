/*
 * Moves dragged blocks into the page-grid containers under their feedback figures. Each dragged
 * block is mapped to a container found from ruler positions and checked by the validation helper.
 * Any block without a valid container that no other block has claimed cancels the whole drop. The
 * resulting command takes every mapped block off its page, refreshes the block views, adds each
 * block to its container and updates its rows, then resets execution sequence numbers.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.layout.ZoomHelper;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.utils.RowColumnRulerUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Node;

public class AbstractContainerDragDropEditPolicy extends DragDropEditPolicy {

	protected Command getDropCommand(ChangeBoundsRequest request) {
		// No command, and so no drop, when the user is not authorised or the request carries no
		// edit parts.
		if (!MultiUtils.isUserAuthorised() || request.getEditParts() == null){
			return null;
		}		
		
		List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
		EditPartViewer viewer = ((GraphicalEditPart) getHost()).getViewer();

		List<?> editParts = request.getEditParts();

		Map<AbstractBlock, AbstractContainer> blockToNewContainerMap = new HashMap<AbstractBlock, AbstractContainer>();

		List<AbstractBlockEditPart> blockEditparts = new ArrayList<AbstractBlockEditPart>();

		for (Object name : editParts) {			
			if (name instanceof AbstractBlockEditPart) {
				AbstractBlockEditPart element = (AbstractBlockEditPart) name;
				AbstractBlock fb = (AbstractBlock) ((Node) element.getModel()).getElement();
					blocks.add(fb);
					blockEditparts.add(element);				
			}			
		}

		// Every block must get a container; a single null rejects the whole drop. That null comes
		// from a missing feedback figure, an unmatched point, a container already taken, or a
		// failed validation.
		for (AbstractBlockEditPart blockEditpart : blockEditparts) {						
			AbstractContainer container = getContainerForEditPart(blocks, viewer, editParts,
					blockToNewContainerMap, blockEditpart);	
				if (container == null) {
					return null;
				}
		}				
		if (blocks.isEmpty())
		{
			return null;
		}

		Command cmp = createBlocksAndContainersCommand(blocks,
				blockToNewContainerMap);		
		return cmp;		
	}

	private AbstractContainer getContainerForEditPart(List<AbstractBlock> blocks,
			EditPartViewer viewer, List<?> editParts,
			Map<AbstractBlock, AbstractContainer> blockToNewContainerMap,
			AbstractBlockEditPart element) {
		AbstractContainer container = null;				
		AbstractBlock fb = (AbstractBlock) ((Node) element.getModel()).getElement(); 
		Point p = null;
		// The top-centre point of the feedback figure is taken as the drop point.
		if (element.getFeedbackFigure() != null) {
			p = element.getFeedbackFigure().getBounds().getTop().getCopy();
			container = findContainerForPoint(p);
			// A container already claimed by an earlier block in this drop is not reused, and
			// validation is given the full list of dragged blocks.
			if (container != null
					&& !blockToNewContainerMap.values().contains(container)) {
				IStatus status = AbstractBlockContainerValidationHelper
						.getInstance().validToAddBlock(container, fb, blocks);
				if (!status.isOK()) {
					return null;
				}
				
				blockToNewContainerMap.put(fb, container);
			} else {				
				return null;
			}
		}
		return container;		
	}

	private AbstractContainer findContainerForPoint(Point p) {
		AbstractContainer container = null;
		// Ruler positions are unzoomed, so each threshold is multiplied by the zoom before it is
		// compared with the point.
		Double zoom = ZoomHelper.getZoomLevel();
		Page page = PageEditPart.getCurrent().getPage();				

		Map<String, Point> rowNumbers = RowColumnRulerUtils
				.getRowNumberAndPoint(page);
		int lastRow = 0;
		// Picks the last row whose ruler y minus half a standard block height, zoomed, lies above
		// p.y. For example, rows at 50 and 150 with height 80 and zoom 1 give thresholds 10 and
		// 110, so p.y 120 selects row 1 and p.y 5 stays at row 0.
		for (int i = 0; i < page.getRows(); i++) {
			if (p.y > (rowNumbers.get(Integer.toString(i)).y - GridLayoutProvider
					.getStandardBlockHeight() / 2)
					* zoom) {
				lastRow = i;
			} else {
				break;
			}
		}

		Map<String, Point> colNumbers = RowColumnRulerUtils
				.getColNumberAndPosition(page);
		int lastCol = 0;
		int startcol = 0;
		// When the page has no cb type, the scan starts at column 1.
		if (page.getCbType() == null) {
			startcol =1;
		}
		// Each column owns a band of columnSize on either side of its ruler x. For example, width
		// 100, gap 20, column x 200 and zoom 1 give columnSize 60, so p.x above 140 selects that
		// column and p.x above 260 the next one; past the last column this yields getColumns() +
		// 1.
		for (int i = startcol; i < page.getColumns() + 1; i++) {
			double columnSize = (GridLayoutProvider
					.getStandardBlockWidth(false) + GridLayoutProvider
					.getStandardGapX()) / 2;
			if (p.x > (colNumbers.get(Integer.toString(i)).x - columnSize)
					* zoom) {
				lastCol = i;
				if (p.x > ((colNumbers.get(Integer.toString(i)).x + columnSize)
						* zoom)) {
					lastCol = lastCol + 1;
				}
			} else {
				break;
			}
		}
		// Column 0 gives the row's input container and a grid column gives the function-block
		// container at that column and row. Anything further right gives the row's output
		// container, but only while p.x is within the zoomed right edge of the page; otherwise the
		// result is null.
		if (lastCol == 0) {
			container = page.getInputContainer(lastRow);
		} else if (lastCol <= page.getColumns()) {			
			GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
			gp.setX(lastCol);
			gp.setY(lastRow);
			container = page.getBlockContainer(gp);		
		} else {
			Point pageRight = PageEditPart.getCurrent().getBoundsForPageBreaks()
					.getRight();		
			if (p.x <= pageRight.x * zoom) {
				container = page.getOutputContainer(lastRow);
			}
		}
		return container;
	}

	private Command createBlocksAndContainersCommand(final List<AbstractBlock> blocks,
			final Map<AbstractBlock, AbstractContainer> blockToNewContainerMap	
			) 
	{
		// The editing domain comes from the first block's project; getDropCommand returns earlier
		// when the list is empty.
		TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(blocks.get(0).getProject());
		AbstractTransactionalCommand moveCommand = new AbstractTransactionalCommand(
				ted, null, null) {
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				List<AspectBlock> pousToRefresh = new ArrayList<AspectBlock>();
				//remove from existing containers
				for (AbstractBlock abBlk : blockToNewContainerMap.keySet()) {	
					if (blockToNewContainerMap.get(abBlk) instanceof FunctionBlockContainer) {
							AbstractBlock blockAbove = blockToNewContainerMap.get(abBlk).getPage().getBlockAboveBlock(abBlk);
							if (blockAbove != null && blockAbove instanceof AspectBlock) {
								pousToRefresh.add((AspectBlock)blockAbove);				
							}
					}					
					((Page) abBlk.getParent()).removeBlock(abBlk);
				}
				
				// Every mapped block is removed from its parent, cast to Page, before any is added
				// back, and the page's block views are refreshed between the two passes.
				PageEditPart.getCurrent().refreshBlocks();
				
				//now insert it back in model again
				for (AbstractBlock abBlk : blockToNewContainerMap.keySet()) {	
					AbstractContainer		dropContainer = blockToNewContainerMap.get(abBlk);
					dropBlockInContainer(dropContainer, abBlk);
					PageUpdater.updateRowsForBlock(abBlk,false);	
				}
				
				// Sequence numbers are reset once, after all blocks are back in place.
				PageEditPart.getCurrent().resetExecutionSeqNumLeaveInstanceCache();
				
				return CommandResult.newOKCommandResult();
			}
		};
		CompoundCommand compCmd = new CompoundCommand("move");
		// The transactional command is wrapped in an ICommandProxy so it can run inside a GEF
		// compound command.
		ICommandProxy wrappedCommand = new ICommandProxy(moveCommand);
		compCmd.add(wrappedCommand);
		return compCmd;		
	}	
	
	/**
	 * Adds the block by container kind: at the grid position for a function-block container, or at
	 * the row for an output or input container; other kinds add nothing. Any exception is logged
	 * and rethrown unchecked, so it propagates out of the move command.
	 */
	private void dropBlockInContainer(AbstractContainer dropContainer, AbstractBlock abBlk)		{
		try {			
				if (dropContainer instanceof FunctionBlockContainer) {							
					FunctionBlockContainer fbContainer = (FunctionBlockContainer) dropContainer;
					fbContainer.getPage().addBlock(fbContainer.getGridPosition(), abBlk);		
				} else if (dropContainer instanceof OutputContainer) {
					dropContainer.getPage().addOutput(dropContainer.getRow(), abBlk);
				} else if (dropContainer instanceof InputContainer) {
					dropContainer.getPage().addInput(dropContainer.getRow(), abBlk);
				}					
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
}
