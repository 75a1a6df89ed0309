/*
 * Provides a tree of instance nodes with checkboxes, where each check change is copied down to
 * every child item that exists, and unchecking can also clear every ancestor. Check events are
 * handled in a fixed order: the subtree is updated, then the ancestors, then the element is
 * selected (which refreshes the path text through the selection listener), and the handler is
 * notified last. Because of this order the handler always sees the finished check state. Expanding
 * a checked node pushes its check state onto the child items that the expansion has just created.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.common.controls.TreeSelector;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

/**
 * This class represents a checkbox tree selector and inherits the properties of the TreeSelector class.
 *
 */
public class CheckboxTreeSelector extends TreeSelector 
    {
    
    private boolean enableParentDeselection; //if true enables the scenario where node is unchecked, then all parents are deselected as well
    /**
     * Uses a horizontal span of 2, turns parent deselection off, and passes the caller's style
     * straight to the checkbox viewer.
     */
    public CheckboxTreeSelector(Composite panel, ITreeSelectorHandler handler, int style) 
    	{
    	this(panel, handler, 2, false, style);
    	}
    
    /**
     * Builds the checkbox viewer with a fixed style of full-row selection, both scroll bars and a
     * border.
     */
    public CheckboxTreeSelector(Composite panel, ITreeSelectorHandler handler, int hSpan, boolean enableParentDeselection) 
        {
        super(panel, handler, hSpan, new CheckboxTreeViewer(panel, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER));
        this.enableParentDeselection = enableParentDeselection;
        }
    
	public CheckboxTreeSelector(Composite panel, ITreeSelectorHandler handler, int hSpan, boolean enableParentDeselection, int style) 
		{
		super(panel, handler, hSpan, new CheckboxTreeViewer(panel, style));
		this.enableParentDeselection = enableParentDeselection;
		}

	/**
	 * Registers the selection listener that keeps the path text in step with the selected node,
	 * and also installs the check and expansion listeners, because the base class only sets up
	 * selection handling.
	 */
	@Override
	protected void initSelectionChangedListener() 
	    {
	    
	    _treeViewer.addSelectionChangedListener(new ISelectionChangedListener() 
	        {
	        public void selectionChanged(SelectionChangedEvent event) 
	            {
	            updateIPath(event);
	            }
	        });
	    addCheckStateListener();
	    }
	
	
	private void addCheckStateListener() 
	    {
	    // The cast is valid because every constructor passes a CheckboxTreeViewer to the base
	    // class.
	    CheckboxTreeViewer checkBoxTreeViewer = (CheckboxTreeViewer) _treeViewer;
	    checkBoxTreeViewer.addCheckStateListener(new ICheckStateListener() 
	        {
	        @Override
	        public void checkStateChanged(CheckStateChangedEvent event) 
	            {
	            TreeItem item = (TreeItem)(_treeViewer.testFindItem(event.getElement()));    	    
	            setSubtreeChecked(item);
	            if(enableParentDeselection && !event.getChecked())
	                {
	                deselectParents((IPlatformInstanceTreeNode)event.getElement());
	                }
	            // Selecting the toggled element with reveal set to true fires the selection
	            // listener, so the path text follows the row the user just checked.
	            _treeViewer.setSelection(new StructuredSelection(event.getElement()), true);
	            // Called last so the handler sees the final subtree and ancestor states; the
	            // dialog relies on this when it decides whether everything is checked.
	            _handler.notifyNodeSelected(event);
	            }
	        });
	    
	    checkBoxTreeViewer.addTreeListener(new ITreeViewerListener() 
	        {
	        
	        @Override
	        public void treeExpanded(TreeExpansionEvent event) 
	            {
	            // Child items that did not exist before the expansion start unchecked, so a
	            // checked parent has to pass its state on to them here.
	            List<Object> checkedNodes = Arrays.asList(((CheckboxTreeViewer)_treeViewer).getCheckedElements());
	            if (checkedNodes.contains(event.getElement()))
	                {
	                TreeItem item = (TreeItem)(_treeViewer.testFindItem(event.getElement()));    	    
	                setSubtreeChecked(item); 
	                }
	            }
	        
	        @Override
	        public void treeCollapsed(TreeExpansionEvent event) 
	            {
	            }
	        });
	    }

	

	/**
	 * Recursively copies the item's own check state to all of its descendant widgets. For example,
	 * if A holds B and C, and C holds D, unchecking A also unchecks B, C and D. Only items that
	 * already exist as widgets are changed.
	 */
	private void setSubtreeChecked(TreeItem item)
	    {
	    boolean parentItemChecked = item.getChecked();
	    TreeItem[] items = item.getItems();
	
	    for (int i=0;i<items.length;i++)
	        {
	        final TreeItem treeItem = items[i];
	        treeItem.setChecked(parentItemChecked);
	        setSubtreeChecked(treeItem);
	        }
	    }
	
	/**
	 * Walks up through getParentItem until it reaches a top-level item, whose parent is null, and
	 * unchecks every ancestor on the way. For example, unchecking D under C under A unchecks C and
	 * A. Siblings are left as they are.
	 */
	private void deselectParents(IPlatformInstanceTreeNode uncheckedNode)
	    {
	    final TreeItem item = (TreeItem)(_treeViewer.testFindItem(uncheckedNode));
	    TreeItem parentItem = item.getParentItem();
	    while(parentItem != null)
	        {
	        parentItem.setChecked(false);
	        parentItem = parentItem.getParentItem();
	        }
	    }
	    
	
	public Object[] getCheckedNodes()
	    {
	    return ((CheckboxTreeViewer)_treeViewer).getCheckedElements();
	    }

	public void setCheckedNodes(Object[] checkedNodes)
	    {
	    ((CheckboxTreeViewer)_treeViewer).setCheckedElements(checkedNodes);
	    }

	/**
	 * Turns the inherited path text field on or off.
	 */
	public void enableTextbox(boolean enabled) 
	    {
	    _ipathTxt.setEnabled(enabled);
	    }
	
	/**
	 * After the base selection, an unchecked item is checked together with all of its model
	 * descendants through the viewer. An item that is already checked keeps its subtree exactly as
	 * it is.
	 */
	@Override
	public void selectNode(TreeItem item)
		{
		super.selectNode(item);
		if (!item.getChecked())
			{
			item.setChecked(true);
			((CheckboxTreeViewer) _treeViewer).setSubtreeChecked(item.getData(), true);
			}
		}


    
	
}
