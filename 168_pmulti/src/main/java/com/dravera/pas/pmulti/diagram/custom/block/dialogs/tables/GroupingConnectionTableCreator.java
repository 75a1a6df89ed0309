/*
 * Builds a three-column tree for grouping connections. Each top-level row is a ConnectionGroupInfo
 * showing its left connection name, its children are its right-hand connection names, and the last
 * column is a check box that toggles grouping. createTree must run before getViewer returns
 * anything, because it creates the tree, the viewer, the cell editors and the columns, in that
 * order. Checking a row sets its group flag through the editing support, and the name column then
 * greys out that row's children. The check box editor only activates when a click lands on the
 * drawn check image.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class GroupingConnectionTableCreator {
	/**
	 * Set by createTree, as is _viewer; both stay null until it runs.
	 */
	private Tree _tree;
	private TreeViewer _viewer;

	TreeColumn interfacePointName = null;
	TreeColumn subblockInterfacePtName = null;
	TreeColumn grouping = null;

	ComponentInterfaceList _list;
	/**
	 * Shared by the grouping column and the check box editor, which asks it for image bounds to
	 * hit-test clicks.
	 */
	private CheckBoxLabelProvider checkBoxLabelProvider;

	public GroupingConnectionTableCreator(ComponentInterfaceList list) {
		this._list = list;
	}

	/**
	 * Returns the viewer built by createTree, or null if createTree has not run yet.
	 */
	public TreeViewer getViewer(Tree tree) {
		return _viewer;
	}

	public Tree createTree(final Composite folder) {
		_tree = new Tree(folder, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);

		_tree.setHeaderVisible(true);
		_tree.setLinesVisible(true);

		_viewer = new TreeViewer(_tree);

		createAndSetEditors();
		createTreeColumns();

		return _tree;
	}

	private void createAndSetEditors() {
		// Indices 0 and 1 share one text editor limited to 60 characters, and index 2 holds the
		// grouping check box.
		CellEditor[] editors = new CellEditor[3];
		TextCellEditor textEditor = new TextCellEditor(_tree);

		((Text) textEditor.getControl()).setTextLimit(60);

		CheckboxCellEditor chkBoxEditor = new GroupingCheckBoxEditor(_tree,
				SWT.CHECK);

		editors[0] = textEditor;
		editors[1] = textEditor;
		// GroupingColumnEditingSupport later fetches this check box editor from index 2 of the
		// viewer's editors.
		editors[2] = chkBoxEditor;

		_viewer.setCellEditors(editors);
	};

	private void createTreeColumns() {

		interfacePointName = new TreeColumn(_tree, SWT.CENTER);
		interfacePointName
				.setText(PASmultiMessages.ComponentInterfacesPage_InterfaceName);
		TreeViewerColumn pointNamecol = new TreeViewerColumn(_viewer,
				interfacePointName);
		pointNamecol.setLabelProvider(new CellLabelProvider() {

			@Override
			public void update(ViewerCell cell) {
				if (cell.getViewerRow().getElement() instanceof ConnectionGroupInfo) {
					cell.setText((((ConnectionGroupInfo) cell.getViewerRow()
							.getElement()).getConnectionLeft()));
				}
			}
		});

		TreeColumn subblockInterfacePtName = new TreeColumn(_tree, SWT.CENTER);
		subblockInterfacePtName
				.setText(PASmultiMessages.ComponentInterfacesPage_IPoints_OnSubblock);
		TreeViewerColumn subInterfacepointNamecol = new TreeViewerColumn(
				_viewer, subblockInterfacePtName);
		subInterfacepointNamecol
				.setLabelProvider(new InputInterfaceNamecelllabelprovider());

		TreeColumn grouping = new TreeColumn(_tree, SWT.CENTER);
		grouping.setText(PASmultiMessages.ComponentInterfacesPage_Grouping);
		TreeViewerColumn groupingCol = new TreeViewerColumn(_viewer, grouping);
		
		checkBoxLabelProvider =new CheckBoxLabelProvider(groupingCol.getViewer());
		groupingCol.setLabelProvider(checkBoxLabelProvider);
		groupingCol.setEditingSupport(new GroupingColumnEditingSupport(groupingCol.getViewer()));

		// The layout is installed on the tree's parent, which TreeColumnLayout expects to contain
		// only the tree. Each column gets the same weight of 30, so each takes a third of the
		// width.
		TreeColumnLayout treeColLayout = new TreeColumnLayout();
		_tree.getParent().setLayout(treeColLayout);

		treeColLayout.setColumnData(interfacePointName, new ColumnWeightData(
				30));
		treeColLayout.setColumnData(subblockInterfacePtName,
				new ColumnWeightData(30));
		treeColLayout.setColumnData(grouping, new ColumnWeightData(30));

	}

	/**
	 * A check box editor that ignores clicks outside the check image, so selecting a row does not
	 * toggle its grouping.
	 */
	class GroupingCheckBoxEditor extends CheckboxCellEditor {
		public GroupingCheckBoxEditor(Tree tree, int style) {
			super(tree, style);
		}

		@Override
		public void activate(ColumnViewerEditorActivationEvent activationEvent) {
			// Only mouse activations are handled; any other activation leaves the editor inactive.
			if (activationEvent.sourceEvent instanceof MouseEvent) {
				MouseEvent e = (MouseEvent) activationEvent.sourceEvent;
				TreeItem item = (TreeItem) ((ViewerCell) activationEvent
						.getSource()).getViewerRow().getItem();
				
				Rectangle imagebounds = checkBoxLabelProvider.getImage(item.getData()).getBounds();
				
				Rectangle bounds = checkBoxLabelProvider.getCheckBoxBounds(item,imagebounds,
						2);
				// When the bounds have size, the hit area starts at their far corner. For example,
				// bounds (10, 4, 20, 16) put the image origin at (30, 20), and a click must then
				// fall strictly inside an image-sized box from that point.
				int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
				int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;
				
				// only activate when the click hits the check box image
				if(e.x>x && e.x<(x+imagebounds.width)){
					if(e.y>y && e.y<(y+imagebounds.height)){
						super.activate(activationEvent);
						// Refreshes so that the check image and the children's colours reflect the
						// toggled flag.
						_viewer.refresh();
				 }
				}
				else{
					// A click outside the image's horizontal span deactivates the editor. A click
					// inside that span but above or below the image does nothing.
					deactivate();
				}
			}
		}
	}

	/**
	 * Fills the second column. A group row shows no text of its own and recolours its children,
	 * light grey when grouped and black otherwise. A child row shows its connection name in the
	 * colour that matches its parent's group state.
	 */
	class InputInterfaceNamecelllabelprovider extends CellLabelProvider {
		public InputInterfaceNamecelllabelprovider() {
		}

		@Override
		public void update(ViewerCell cell) {
			if (cell.getViewerRow().getElement() instanceof ConnectionGroupInfo) {
				ConnectionGroupInfo elem = (ConnectionGroupInfo) cell
						.getViewerRow().getElement();
				if (elem != null) {
					TreeItem rootItem = (TreeItem) cell.getViewerRow()
							.getItem();
					TreeItem[] children = rootItem.getItems();
					for (TreeItem child : children) {
						if (elem.isGroup())
							child.setForeground(PmultiResourceRegistry
									.getColorRegistry().get("lightGray"));
						else
							child.setForeground(PmultiResourceRegistry
									.getColorRegistry().get("black"));
						
					}
				}
			} else if (cell.getViewerRow().getElement() instanceof String) {
				String item = (String) cell.getViewerRow().getElement();
				TreeItem childItem = (TreeItem) cell.getViewerRow().getItem();
				// Rows of String elements only appear as children of ConnectionGroupInfo rows,
				// because the content provider only gives children to those.
				TreeItem parent = childItem.getParentItem();
				if(parent.getData() instanceof ConnectionGroupInfo){
					ConnectionGroupInfo elem =(ConnectionGroupInfo) parent.getData();
					if (elem.isGroup())
						childItem.setForeground(PmultiResourceRegistry
								.getColorRegistry().get("lightGray"));
					else
						childItem.setForeground(PmultiResourceRegistry
								.getColorRegistry().get("black"));
				}
				cell.setText(item);
			}
		}
	}
	
	/**
	 * The checked state comes from the row's group flag, and any other element, such as a child
	 * name string, reads as unchecked.
	 */
	class CheckBoxLabelProvider extends GroupingCheckBoxLabelProvider{

		public CheckBoxLabelProvider(ColumnViewer viewer) {
			super(viewer);
		}

		@Override
		protected boolean isChecked(Object element) {
			boolean isGrouped = false;
			if(element instanceof ConnectionGroupInfo){
				isGrouped= ((ConnectionGroupInfo)element).isGroup();
			}
			return isGrouped;
		}
	
	}
	
	class GroupingColumnEditingSupport extends EditingSupport{

		public GroupingColumnEditingSupport(ColumnViewer viewer) {
			super(viewer);
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		/**
		 * Returns the shared check box editor only for group rows. The null returned for a child
		 * string means no editor opens, even though canEdit accepts every element.
		 */
		@Override
		protected CellEditor getCellEditor(Object element) {
			if(element instanceof ConnectionGroupInfo){
				return _viewer.getCellEditors()[2];
			}
			return null;
		}

		@Override
		protected Object getValue(Object element) {
			return new Boolean(((ConnectionGroupInfo)element).isGroup());
		}

		/**
		 * The check box editor supplies a Boolean. Updating the element with null properties
		 * re-renders that row.
		 */
		@Override
		protected void setValue(Object element, Object value) {
			((ConnectionGroupInfo)element).setGroup((Boolean)value);
			getViewer().update(element, null);
		}
		
	}
}
