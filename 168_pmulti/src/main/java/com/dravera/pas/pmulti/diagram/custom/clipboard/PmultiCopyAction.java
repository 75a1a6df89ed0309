/*
 * Copies the selected diagram blocks of a page, together with the connections running between
 * them, into the PageClipboard. calculateEnabled checks the selection, taken from the GEF
 * selection or, when that is empty, from the list set by selectionChanged, and fills
 * _selAbstractBlocks with blocks in edit mode. run logs their positions and, if every block still
 * has a parent, calls populateItems and publishes _items. The class serves both as a GEF selection
 * action and as an object action delegate.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.BlockInformation;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Represents copies command
 *
 */
public class PmultiCopyAction extends SelectionAction implements
		IObjectActionDelegate {
	
	private static Logger _logger = null;

	/**
	 * Filled only by calculateEnabled and read by run, so run copies whatever the last enablement
	 * check collected.
	 */
	protected List<AbstractBlockEditPart> _selAbstractBlocks = new ArrayList<AbstractBlockEditPart>();
	/**
	 * Selection received through selectionChanged; it is used only when getSelectedObjects returns
	 * nothing.
	 */
	protected List _selection = new ArrayList();

	/**
	 * Rebuilt by each populateItems call, and this map object is what setSelections stores on the
	 * clipboard.
	 */
	private HashMap<CopyLocationInfo, AbstractBlock> _items = new HashMap<CopyLocationInfo, AbstractBlock>();

	public PmultiCopyAction() {
		// Constructor for delegate use, with no workbench part and no id, text or images set.
		super(null);
	}

	/**
	 * Constructor for PmultiCopyAction.
	 */
	public PmultiCopyAction(IWorkbenchPart part) {
		super(part);
		setId(ActionFactory.COPY.getId());
		setText(PASmultiMessages.Copy_Action);
		ISharedImages sharedImages = part.getSite()
				.getWorkbenchWindow().getWorkbench().getSharedImages();
		setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		setDisabledImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
	}
	
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PmultiCopyAction.class);
		}
		return _logger;
	}

	public void run() {

		String message = "Copying block(s) at ";

		List<AbstractBlockEditPart> objects = _selAbstractBlocks;
		boolean continueWithCopy = true;
		// Each block's container position goes into the log message; a block without a parent
		// cancels the copy, but the others are still logged. Example: a ladder row 3 and a
		// function block at 2,5 give "Copying block(s) at  row=3 2,5".
		for (AbstractBlockEditPart abep : objects) {

			if (abep.getParent() == null) {
				continueWithCopy  = false;
				continue;
			}
			if (abep.getParent() != null) {
				Object abc = ((NodeImpl) ((AbstractContainerEditPart) abep
						.getParent()).getModel()).getElement();
				if (abc instanceof LadderContainer) {
					message += " row=" + ((AbstractContainer) abc).getRow()
							+ " ";
				} else if (abc instanceof FunctionBlockContainer) {
					GridPosition gp = ((FunctionBlockContainer) abc)
							.getGridPosition();
					message += gp.getX() + "," + gp.getY() + " ";

				}
			} else {
				continueWithCopy  = false;
			}
		}

		getLogger().log(UserActions.USER_ACTION, message.trim());
		
		// Copying requires that every collected block has a parent and that at least one block was
		// collected.
		if(continueWithCopy && !objects.isEmpty()) {
			
		populateItems(objects);

		PageClipboard.instance().setSelections(_items);
		CopyHandler.clearClipboard();
	}
	}

	/**
	 * @see org.eclipse.gef.ui.actions.SelectionAction#calculateEnabled()
	 */
	protected boolean calculateEnabled() {
		// The list is rebuilt on every evaluation, so blocks from an earlier selection never leak
		// into run.
		_selAbstractBlocks.clear();
		List objects = getSelectedObjects();
		if (objects.isEmpty()) {
			objects = _selection;
		}

		boolean foundBlock = false;
		

		// Authorisation is checked before any block is inspected; an unauthorised user never gets
		// the action enabled.
		if (!MultiUtils.isUserAuthorised()) {
			return false;
		}

		if (!objects.isEmpty()) {

			// One non-block object, a block without a parent, a block whose page has an open
			// variable watch, or an invalid block disables the whole action. Otherwise the result
			// is true only if at least one primary shape is enabled.
			for (Object object : objects) {

				if (object instanceof AbstractBlockEditPart) {
					AbstractBlockEditPart blkEP = ((AbstractBlockEditPart) object);
					if (blkEP.getParent() == null) {
						return false;
					}
					if (PmultiVwController.getInstance().isPepOpen(
							(PageEditPart) blkEP.getParent().getParent())) {
						return false;
					}

					AbstractBlock block = (AbstractBlock) ((View) blkEP.getModel())
							.getElement();

					// A compound block is invalid when checkCBTValid returns any names for its
					// type; the version check below applies only to other blocks.
					if (block instanceof CompoundBlock) {
						List<String> invalidBlocks = BlockUtils
								.checkCBTValid(
										((CompoundBlock) block).getCbType(),
										new ArrayList<String>());
						if (invalidBlocks.size() > 0) {
							return false;
						}
					}
					// A block of a new version with changed properties that is
					// not a valid latest version block cannot be copied.
					else if ((BlockUtils
							.isBlocksOfNewVersionWithChangedProperties(block))
							&& BlockUtils.isInValidLatestVersionBlock(block)) {
						return false;
					}
					// Blocks not in edit mode can still enable the action but are not copied by
					// run.
					if (blkEP.isEditModeEnabled()) {
						_selAbstractBlocks.add(blkEP);
					}
					if (blkEP.getPrimaryShape().isEnabled()) {
						foundBlock = true;
					}
				} else {
					return false;
				}
			}
			return foundBlock;
		}
		return false;
	}

	protected void populateItems(List<AbstractBlockEditPart> objects) {

		HashMap<Connection, ConnInfo> myConns = new HashMap<Connection, ConnInfo>();
		_items = new HashMap<CopyLocationInfo, AbstractBlock>();

		List<AbstractBlockEditPart> editPartsForCopy = new ArrayList<AbstractBlockEditPart>();

		// Only blocks whose primary shape is enabled are copied.
		for (AbstractBlockEditPart element : objects) {
			if (element.getPrimaryShape().isEnabled()) {
				editPartsForCopy.add(element);
			}
		}

		for (AbstractBlockEditPart part : editPartsForCopy) {

			AbstractBlock blk = (AbstractBlock) ((Node) part.getModel())
					.getElement();

			getLogger().log(UserActions.USER_ACTION, "Copying " + blk);

			// EcoreUtil.copy makes a deep copy of the block and its contents; position and
			// connection lookups below still use the original block.
			AbstractBlock blkCopy = EcoreUtil.copy(blk);

			Page page = (Page) blk.getParent();

			BlockInformation blockInfo = new BlockInformation();

			AbstractContainer cont = page.getContainerByBlock(blk);
			// Positions are encoded as X and Y: a function block container keeps its grid
			// position; any other container uses its row as Y, with X -2 for an output container
			// and -1 otherwise. Example: a block in an output container in row 4 becomes (-2, 4).
			if (cont instanceof FunctionBlockContainer) {
				blockInfo.set_pos(page.getGridPositionForBlock(blk));
			}

			else {
				GridPosition pos = PmultiFactory.eINSTANCE.createGridPosition();
				pos.setY(cont.getRow());
				if (cont instanceof OutputContainer) {
					pos.setX(-2);
				} else {
					pos.setX(-1);
				}
				blockInfo.set_pos(pos);
			}

			blockInfo.set_block(blkCopy);
			CopyLocationInfo loc = new CopyLocationInfo(blockInfo);
			blkCopy.setDirtyFlags();
			_items.put(loc, blkCopy);

			// Connections name blocks by address, so an input block is matched by its output's
			// name and an output block by its input's name; all other blocks use their own name.
			String searchName = "";

			if (blk instanceof InputMulti) {
				searchName = ((InputMulti) blk).getOutput().getName();
			}

			else if (blk instanceof OutputMulti) {
				searchName = ((OutputMulti) blk).getInput().getName();
			} else {
				searchName = blk.getName();
			}

			// Both ends of each connection on the page are checked against this block, right end
			// first.
			for (Connection conn : blk.getPage().getConnections()) {

				checkConnection(myConns, cont, searchName, conn,
						conn.getRight());
				checkConnection(myConns, cont, searchName, conn, conn.getLeft());

			}
		}

		// Only complete connections become entries, that is, those matched a second time in
		// checkConnection, normally once at each end.
		Iterator<ConnInfo> connIterator = myConns.values().iterator();
		while (connIterator.hasNext()) {
			ConnInfo ci = connIterator.next();
			if (ci.isComplete()) {

				CopyLocationInfo loc = new CopyLocationInfo(ci);
				// Uses the same coordinate scheme as the blocks, so a paste can find both end
				// containers again.
				int sourceX = -1;
				if (ci.getSourceCont() instanceof FunctionBlockContainer) {
					sourceX = ((FunctionBlockContainer) ci.getSourceCont())
							.getGridPosition().getX();
				} else if (ci.getSourceCont() instanceof OutputContainer) {
					sourceX = -2;
				}
				loc.setSourceX(sourceX);
				loc.setSourceY(ci.getSourceCont().getRow());

				int targetX = -1;
				if (ci.getTargetCont() instanceof FunctionBlockContainer) {
					targetX = ((FunctionBlockContainer) ci.getTargetCont())
							.getGridPosition().getX();
				} else if (ci.getTargetCont() instanceof OutputContainer) {
					targetX = -2;
				}
				loc.setTargetX(targetX);
				loc.setTargetY(ci.getTargetCont().getRow());

				// The value for a connection entry is a flagged copy of the first copied block.
				// editPartsForCopy is never empty here, because a complete connection needs at
				// least one matched block.
				AbstractBlockEditPart part = editPartsForCopy.get(0);
				AbstractBlock blk = (AbstractBlock) ((Node) part.getModel())
						.getElement();

				AbstractBlock blkCopy = EcoreUtil.copy(blk);
				blkCopy.setEdited(true); // This marks it as a connection
				blkCopy.setInputsedited(true);
				blkCopy.setOutputsedited(true);
				_items.put(loc, blkCopy);

			}
		}
	}

	/**
	 * This method checks if the connection is related to the block being copied.
	 * 
	 * @param myConns
	 *            HashMap of Connections
	 * @param cont
	 *            The container to which the block belongs
	 * @param searchName
	 *            The name of the block
	 * @param conn
	 *            The connection under examination
	 * @param connAddress
	 *            The address used for the connection
	 */
	private void checkConnection(HashMap<Connection, ConnInfo> myConns,
			AbstractContainer cont, String searchName, Connection conn,
			String connAddress) {

		// Addresses are split on dots: the first segment names the block and, in ConnInfo, the
		// last names the interface. Example: "Add1.In2" gives block "Add1" and interface "In2".
		String[] names = connAddress.split("\\.");
		String connBlockName = "";
		connBlockName = names[0];

		if (connBlockName.equalsIgnoreCase(searchName)) {

			ConnInfo info = null;

			// The first match creates the record; a second match for the same connection marks it
			// complete, which also happens when one block matches both ends.
			if (!myConns.containsKey(conn)) {
				info = new ConnInfo(conn);

			} else {
				info = myConns.get(conn);
				info.setComplete(true);

			}

			// A match on the left address sets the source container; any other match sets the
			// target container.
			if (conn.getLeft().equalsIgnoreCase(connAddress)) {
				info.setSourceCont(cont);
			} else {
				info.setTargetCont(cont);
			}

			myConns.put(conn, info);

		}

	}

	/**
	 * Utility class for managing information regarding a connection.
	 */
	public class ConnInfo {
		/**
		 * Containers of the blocks at the left (source) and right (target) ends, filled in by
		 * checkConnection.
		 */
		private AbstractContainer sourceCont;
		private AbstractContainer targetCont;
		private Connection _conn;
		private String _sourceInterfaceName = "";
		private String _targetInterfaceName = "";
		private boolean complete = false;

		public ConnInfo(Connection conn) {
			_conn = conn;
			// Interface names are the last dot-separated segment of each address; an address
			// without dots uses the whole string.
			String[] leftList = _conn.getLeft().split("\\.");
			String[] rightList = _conn.getRight().split("\\.");

			_sourceInterfaceName = leftList[leftList.length - 1];
			_targetInterfaceName = rightList[rightList.length - 1];
		}

		public boolean isComplete() {
			return complete;
		}

		public String getSourceName() {
			return _sourceInterfaceName;
		}

		public String getTargetName() {
			return _targetInterfaceName;
		}

		public Connection getConnection() {
			return _conn;
		}

		public void setComplete(boolean complete) {
			this.complete = complete;
		}

		public AbstractContainer getSourceCont() {
			return sourceCont;
		}

		public void setSourceCont(AbstractContainer sourceCont) {
			this.sourceCont = sourceCont;
		}

		public AbstractContainer getTargetCont() {
			return targetCont;
		}

		public void setTargetCont(AbstractContainer targetCont) {
			this.targetCont = targetCont;
		}

	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// Do Nothing
	}

	@Override
	public void run(IAction action) {
		// The delegate entry point runs the same copy, using the blocks collected by the last
		// calculateEnabled.
		run();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The selection must be a StructuredSelection; it is kept as the fallback list, and the
		// delegate action's enablement is recomputed from it at once.
		_selection = ((StructuredSelection) selection).toList();
		action.setEnabled(calculateEnabled());
	}

}
