/*
 * Shows each side of an EMF Compare tree merge using this module's own content and label
 * providers, and lets the user jump from a compared element to its place in the diagram editor. A
 * mouse-up in the left or right tree records that side in _focusSide, and the context menu reads
 * the selection of that side. A double-click uses the clicked item's own side instead. Both paths
 * resolve the item through getMultiObject and then getGotoMultiObject, which warns and yields null
 * when the element has no owning page, and they hand any non-null result to
 * openEditorForMultiObject. updateContent sets the three tree inputs and then chooses an initial
 * selection.
 */
package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.compare.ide.ui.internal.contentmergeviewer.tree.TreeContentMergeViewer;
import org.eclipse.emf.compare.rcp.ui.contentmergeviewer.accessor.ICompareAccessor;
import org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.AbstractMergeViewer;
import org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.impl.TreeMergeViewer;
import org.eclipse.emf.compare.rcp.ui.internal.mergeviewer.item.impl.MergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer.MergeViewerSide;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.gmf.runtime.emf.core.util.Util;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class MultiTreeContentMergeViewer extends TreeContentMergeViewer {

	/**
	 * Side whose tree last got a mouse-up. It stays null until the left or right tree is clicked,
	 * and clicks in the ancestor tree never set it. While it is null, getSelectedMultiObject
	 * returns null, so no menu action is offered.
	 */
	private MergeViewerSide _focusSide;

	public MultiTreeContentMergeViewer(Composite pParent, EMFCompareConfiguration pCompareConfiguration) {
		super(pParent, pCompareConfiguration);
	}

	/**
	 * Builds one side's tree viewer, sets its providers and listeners, and attaches the context
	 * menu. The mouse listener refers back to the left and right viewers, so it only works once
	 * those exist.
	 */
	@Override
	protected AbstractMergeViewer createMergeViewer(Composite pParent, MergeViewerSide pSide) {
		
		final TreeMergeViewer mergeTreeViewer = new TreeMergeViewer(pParent, pSide, this, getCompareConfiguration());
		
		IContentProvider contentProvider = new MultiTreeContentMergeViewerItemContentProvider(getAdapterFactory(),
                getDifferenceGroupProvider(), getDifferenceFilterPredicate());
		
		mergeTreeViewer.setContentProvider(contentProvider);
		mergeTreeViewer.setLabelProvider(new MultiTreeContentMergeViewerItemLabelProvider(getResourceBundle(),
				getAdapterFactory(), pSide));
		hookListeners(mergeTreeViewer);
		// Tags the tree with a name such as "MultiTreeContentMergeViewer.LEFT", built from the
		// class name and the side.
		mergeTreeViewer.getStructuredViewer().getTree().setData("name", this.getClass().getSimpleName() + "." + pSide.name());
		mergeTreeViewer.getStructuredViewer().getTree().addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent pMouseEvent) {
				if (pMouseEvent.getSource() instanceof Tree) {
					Tree tree = (Tree) pMouseEvent.getSource();
					// The match is by tree identity. A click in the ancestor tree matches neither
					// branch, so the focus side is left unchanged.
					if (getLeftMergeViewer().getStructuredViewer().getTree().equals(tree)) {
						setFocusSide(MergeViewerSide.LEFT);
					}
					else if (getRightMergeViewer().getStructuredViewer().getTree().equals(tree)){
						setFocusSide(MergeViewerSide.RIGHT);
					}
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent pMouseEvent) {
				if(pMouseEvent.getSource() instanceof Tree) {
					Tree tree = (Tree) pMouseEvent.getSource();
					// getItem returns null when the click is on empty space below the rows, which
					// the null check covers.
					TreeItem treeItem = tree.getItem(new Point(pMouseEvent.x, pMouseEvent.y));
					if(treeItem != null && treeItem.getData() instanceof MergeViewerItem) {
						MergeViewerItem mti = (MergeViewerItem) treeItem.getData();
						// Uses the item's own side rather than _focusSide. A null result means
						// there is nothing to open, and any warning has already been shown.
						if(getMultiObject(mti, mti.getSide()) != null) {
							openEditorForMultiObject(getMultiObject(mti, mti.getSide()));
						}
					}
				}
			}
		});
		createContextMenu(mergeTreeViewer.getStructuredViewer());
	    return mergeTreeViewer;
	}
	
	private void setFocusSide(MergeViewerSide pFocusedSide) {
		_focusSide = pFocusedSide;
	}
	
	private MergeViewerSide getFocusSide() {
		return _focusSide;
	}
	
	/**
	 * Maps a side to its viewer. Any side value not listed falls back to the left viewer.
	 */
	private TreeMergeViewer getSideViewer(MergeViewerSide pSide) {
		switch (pSide) {
		case RIGHT:
			return getRightMergeViewer();
		case ANCESTOR:
			return getAncestorMergeViewer();
		case LEFT:
			return getLeftMergeViewer();
		default:
			return getLeftMergeViewer();
		}
	}
	
	protected void createContextMenu(Viewer viewer) {
	    final MenuManager contextMenu = new MenuManager("#ViewerMenu");
	    // The menu is emptied each time it opens and refilled by fillContextMenu, so its action
	    // always matches the current selection. Without this, an action would pile up on every
	    // opening.
	    contextMenu.setRemoveAllWhenShown(true);
	    contextMenu.addMenuListener(new IMenuListener() {
	      public void menuAboutToShow(IMenuManager mgr) {
	        fillContextMenu(mgr);
	      }
	    });
	    Menu menu = contextMenu.createContextMenu(viewer.getControl());
	    viewer.getControl().setMenu(menu);
	  }
	
	/**
	 * Adds the action only when the focused selection resolves to a navigable object, so otherwise
	 * the menu stays empty. The action keeps the object resolved when the menu opened.
	 */
	protected void fillContextMenu(IMenuManager contextMenu) {
		final Object multiObject = getSelectedMultiObject();
		if (multiObject != null) {
			contextMenu.add(new GroupMarker("additions"));
			Action openEditorAction = new Action(PASmultiMessages.Multi_Diff_Viewer_Open_Multi_Editor_context_menu) {
				@Override
				public void run() {
					openEditorForMultiObject(multiObject);
				}
			};
			contextMenu.add(openEditorAction);
		}
	}
	
	/**
	 * Looks only at the first selected element of the focused side. A selection that is empty or
	 * is not a MergeViewerItem gives null.
	 */
	private Object getSelectedMultiObject() {
		if (getFocusSide() == null) {
			return null;
		}
		TreeMergeViewer sideViewer = getSideViewer(getFocusSide());
		IStructuredSelection treeSelection = (IStructuredSelection) sideViewer.getSelection();
		Object firstElement = treeSelection.getFirstElement();
		Object object = null;
		if (firstElement instanceof MergeViewerItem) {
			MergeViewerItem mti = (MergeViewerItem) firstElement;
			object = getMultiObject(mti, getFocusSide());
		}
		return object;
	}

	/**
	 * Inputs are set first because the selections made next refer to items inside those inputs.
	 */
	@Override
	protected void updateContent(Object ancestor, Object left, Object right) {
		IMergeViewer fAncestor = getAncestorMergeViewer();
		IMergeViewer fLeft = getLeftMergeViewer();
		IMergeViewer fRight = getRightMergeViewer();
		
		fAncestor.setInput(ancestor);
		fLeft.setInput(left);
		fRight.setInput(right);

		IMergeViewerItem initialSelection = null;
		if(left instanceof ICompareAccessor) {
			initialSelection = ((ICompareAccessor)left).getInitialItem();
		}
		
		// The left initial item is tried first. If the left viewer could not select it, the right
		// accessor's initial item is tried.
		if(initialSelection != null){
			fLeft.setSelection(new StructuredSelection(initialSelection), true);	
			if(fLeft.getSelection().equals(StructuredSelection.EMPTY)){
				IMergeViewerItem rightSelection = ((ICompareAccessor)right).getInitialItem(); 
				if(rightSelection != null){
					fRight.setSelection(new StructuredSelection(rightSelection), true);
				}
			}
			// Neither side could select its initial item: fall back to the siblings of the initial item
			if(fLeft.getSelection().equals(StructuredSelection.EMPTY) && fRight.getSelection().equals(StructuredSelection.EMPTY)){
				IMergeViewerItem initialSelection2 = ((ICompareAccessor)right).getInitialItem();
				IMergeViewerItem[] childrenOfParent = null;
				if(initialSelection != null && initialSelection.getParent() != null){
					childrenOfParent = initialSelection.getParent().getChildren(getDifferenceGroupProvider(), getDifferenceFilterPredicate());
				}
				else if(initialSelection2 != null && initialSelection2.getParent() != null){
					childrenOfParent = initialSelection2.getParent().getChildren(getDifferenceGroupProvider(), getDifferenceFilterPredicate());
				}
				if(childrenOfParent != null){
					// Every child is visited, and later matches overwrite earlier selections. A
					// child without a diff selects the parent on both sides, and a MOVE child
					// selects itself. For children [A (no diff), B (MOVE)], B ends up selected.
					for(IMergeViewerItem mti : childrenOfParent){
						if(mti.getDiff() == null){
							fRight.setSelection(new StructuredSelection(mti.getParent()), true);
							fLeft.setSelection(new StructuredSelection(mti.getParent()), true);
						}
						else if(mti.getDiff().getKind().equals(DifferenceKind.MOVE)){
							fRight.setSelection(new StructuredSelection(mti), true);
							fLeft.setSelection(new StructuredSelection(mti), true);
						}
					}
				}
			}
		}else{
			// With no left initial item, the right initial item is selected if present; otherwise
			// the left selection is cleared.
			IMergeViewerItem rightSelection = null;
			if(right instanceof ICompareAccessor) {
				rightSelection = ((ICompareAccessor)right).getInitialItem();
			}
			if(rightSelection != null){
				fRight.setSelection(new StructuredSelection(rightSelection), true);
			}else{
				fLeft.setSelection(StructuredSelection.EMPTY, true);
			}
		}
		// Redraws the center control so it follows the selection changes made above.
		redrawCenterControl();
	}
	
	/**
	 * Dispatches by type to the navigation service. Pages and blocks go through their page
	 * definition, with blocks also passing their id, and connections pass their proxy id. Null and
	 * any other type do nothing.
	 */
	private static void openEditorForMultiObject(final Object multiObject) {
		if (multiObject instanceof Page){
			Page page = (Page) multiObject;
			PmultiMarkerNavigationService.navigateToPage(page.getPageDefinition());
		}else if (multiObject instanceof AbstractBlock){
			AbstractBlock abstractBlock = (AbstractBlock) multiObject;
			 PmultiMarkerNavigationService.navigateToBlock(abstractBlock.getPage().getPageDefinition(), abstractBlock.getId());
		}else if (multiObject instanceof Connection){
			Connection connection = (Connection) multiObject;
			PmultiMarkerNavigationService.navigateToConnection(connection.getPage().getPageDefinition(), Util.getProxyID(connection));
		}else if (multiObject instanceof BlockInterface){
			BlockInterface blockInterface = (BlockInterface) multiObject;
			PmultiMarkerNavigationService.navigateTo(blockInterface, null);
		}
	}
	
	/**
	 * Containers give their value on the requested side. When that is null, or the item is not a
	 * container, the object on that side of an attribute change's match is used. Either result is
	 * then normalized by getGotoMultiObject.
	 */
	private static Object getMultiObject(MergeViewerItem pMergeViewerItem, MergeViewerSide pSide) {
		Object result = null;
		if (pMergeViewerItem instanceof MergeViewerItem.Container) {
			result = pMergeViewerItem.getSideValue(pSide);
		}
		if (result == null) {
			result = getObjectFromMatch(pMergeViewerItem, pSide);
		}
		return getGotoMultiObject(result, pMergeViewerItem, pSide);
	}
	
	/**
	 * Turns the raw side object into something navigable. Map entries are unwrapped to their
	 * block, and an interface description becomes a visible interface with the same name, its
	 * owning block, the enclosing match's object, or the parent item's value, in that order.
	 * Blocks and connections are kept only when a page owns them. Each rejection shows a warning
	 * before returning null, so callers only need to test for null. Other types pass through
	 * unchanged.
	 */
	private static Object getGotoMultiObject(Object pResult, MergeViewerItem pMergeViewerItem, MergeViewerSide pMergeViewerSide) {
		Object result = pResult;

		if (result instanceof StringToAbstractBlockMapImpl) {
			result = ((StringToAbstractBlockMapImpl) result).getValue();
			
			if (MultiModelUtils.getPageFromChild((PBaseObject)result) == null) {
				showWarning();
				result = null;
			}
		}
		else if (result instanceof EIntegerToAbstractBlockMapImpl) {
			result = ((EIntegerToAbstractBlockMapImpl) result).getValue();
			
			if (MultiModelUtils.getPageFromChild((PBaseObject)result) == null) {
				showWarning();
				result = null;
			}
		}
		else if (result instanceof InterfaceDescription) {
			InterfaceDescription interfaceDescription = (InterfaceDescription) result;
			result = getVisibleInterfaceForDescription(interfaceDescription);
			if (result != null) {
				if (MultiModelUtils.getPageFromChild((BlockInterface)result) == null) {
					showWarning();
					result = null;
				}
			}
			else if (interfaceDescription.eContainer() instanceof AbstractBlock) {
				AbstractBlock block = (AbstractBlock) interfaceDescription.eContainer();
				result = block;
				if (MultiModelUtils.getPageFromChild((PBaseObject)result) == null) {
					showWarning();
					result = null;
				}
			}
			else if (pMergeViewerItem.getDiff() instanceof AttributeChange){
				AttributeChange diff = (AttributeChange) pMergeViewerItem.getDiff();
				// Takes the side object from the Match that contains the diff's match, one level
				// above the changed element.
				if (pMergeViewerSide.equals(MergeViewerSide.LEFT)) {
					result = ((Match)diff.getMatch().eContainer()).getLeft();
				}else if (pMergeViewerSide.equals(MergeViewerSide.ANCESTOR)) {
					result = ((Match)diff.getMatch().eContainer()).getOrigin();
				}else {
					result = ((Match)diff.getMatch().eContainer()).getRight();
				}
				if (MultiModelUtils.getPageFromChild((PBaseObject)result) == null) {
					showWarning();
					result = null;
				}
			}
			else {
				// Uses the item's own side here, not pMergeViewerSide.
				result = pMergeViewerItem.getParent().getSideValue(pMergeViewerItem.getSide());
				if (MultiModelUtils.getPageFromChild((PBaseObject)result) == null) {
					showWarning();
					result = null;
				}
			}
		}

		else if (result instanceof AbstractBlock && ((AbstractBlock)result).getPage() == null) {
			showWarning();
			result = null;
		}
		else if (result instanceof Connection && ((Connection)result).getPage() == null) {
			showWarning();
			result = null;
		}
		
		return result;
	}

	/**
	 * Display.getCurrent() is non-null only on the UI thread. The mouse and menu handlers that
	 * reach this run there.
	 */
	private static void showWarning() {
		MessageDialog.openWarning(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE, PASMessages.Compare_InvalidDataWarning);
	}

	/**
	 * Only attribute changes are resolved, using the diff's own match. Any other diff, or none,
	 * gives null.
	 */
	private static Object getObjectFromMatch(MergeViewerItem pMergeViewerItem, MergeViewerSide pSide) {
		Object result = null;
		if (pMergeViewerItem.getDiff() instanceof AttributeChange) {
			AttributeChange diff = (AttributeChange) pMergeViewerItem.getDiff();
			if (pSide.equals(MergeViewerSide.LEFT)) {
				result = diff.getMatch().getLeft();
			}else if (pSide.equals(MergeViewerSide.ANCESTOR)) {
				result = diff.getMatch().getOrigin();
			}else {
				result = diff.getMatch().getRight();
			}
		}
		return result;
	}
	
	/**
	 * Input interfaces are searched before outputs, and the first case-insensitive name match
	 * wins, so "Speed" matches "SPEED". The result is null when the description's container is not
	 * a block or no name matches.
	 */
	private static BlockInterface getVisibleInterfaceForDescription(InterfaceDescription pInterfaceDescription) {
		BlockInterface result = null;
		
		if (pInterfaceDescription.eContainer() instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) pInterfaceDescription.eContainer();
			List<BlockInterface> allVisibleInterfaces  = new ArrayList<BlockInterface>();
			allVisibleInterfaces.addAll(block.getVisibleInputInterfaces());
			allVisibleInterfaces.addAll(block.getVisibleOutputInterfaces());
			for (BlockInterface io : allVisibleInterfaces) {
				if (io.getName().equalsIgnoreCase(pInterfaceDescription.getName())) {
					result = io;
					break;
				}
			}
		}
		
		return result;
	}
}
