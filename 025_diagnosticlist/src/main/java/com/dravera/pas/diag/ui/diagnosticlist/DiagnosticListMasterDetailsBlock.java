/*
 * Builds the diagnostic list as a master-details form. The master part is a single-selection tree
 * with twelve columns, driven by a TreeViewer. The viewer's elements are Integer row indices, and
 * its providers read row data from them. Selecting a row tells the view the row's index and fires
 * a selection change. The details part routes that selection to the one page registered for
 * Integer elements. Two radio toolbar actions switch the sash between horizontal and vertical. The
 * sash form is copied into a static field after the content is built, so code outside the block
 * can reach it.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.detailview.DiagnosticListFormDetailsPage;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

public class DiagnosticListMasterDetailsBlock extends MasterDetailsBlock {

	private Tree _diagnosticListTree;
	private TreeColumn _eventIconCol;
	private TreeColumn _timeStampCol;
	private TreeColumn _messageDescriptionCol;
	private TreeColumn _equipmentIdCol;
	private TreeColumn _diagnosticIDCol;
	private TreeColumn _priorityCol;
	private TreeColumn _severityIconCol;
	private TreeColumn _scopeCol;
	private TreeColumn _deviceNameCol;
	private TreeColumn _locationDescriptionCol;
	private TreeColumn _physicalLocationCol;
	private TreeColumn _hexDumpCol;
	private TreeViewer _diagnosticListTreeViewer;
	/**
	 * These indices must match the order in which createMasterPart creates the columns, because
	 * the label provider picks each column's text by them.
	 */
	public static final int EVENT_ICON_COL = 0;
	public static final int TIMESTAMP_COL = 1;
	public static final int DESCRIPTION_COL = 2;
	public static final int EQUIP_ID_COL = 3;
	public static final int DIAGNOSTIC_ID_COL = 4;
	public static final int PRIORITY_COL = 5;
	public static final int SEVERITY_COL = 6;
	public static final int SCOPE_COL = 7;
	public static final int DEVICE_NAME_COL = 8;
	public static final int LOCN_DESC_COL = 9;
	public static final int PHYS_LOCN_COL = 10;
	public static final int HEX_DMP_COL = 11;
	/** Room beside a column's title for the header's padding. */
	private static final int TITLE_MARGIN = 20;

	private DiagnosticListView	_view;
	private DiagnosticListFormDetailsPage _detailsPage;
	
	public static SashForm diagSashForm;
	
	private Listener _treeListener;
	
	public DiagnosticListMasterDetailsBlock(DiagnosticListView view) {
		_view = view;
	}
	
	public static SashForm getSashForm() {
		return diagSashForm;
	}
	
	@Override
	public void createContent(IManagedForm managedForm) {
	  super.createContent(managedForm);
	  // sashForm is set by the inherited createContent, so it can be copied only after that call.
	  diagSashForm = this.sashForm;
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {


		final Section treeSection = _view.getToolkit().createSection(parent,
				SWT.NONE);
		treeSection.setLayout(new GridLayout());
		
		GridData tableCompositeData = new GridData(GridData.FILL_HORIZONTAL);
		treeSection.setLayoutData(tableCompositeData);
		
		Composite client = _view.getToolkit().createComposite(
				treeSection, SWT.NONE);
		GridLayout layout = new GridLayout();

		GridData clientData = new GridData(GridData.FILL_HORIZONTAL);
		client.setLayoutData(clientData);

		client.setLayout(layout);

		_diagnosticListTree = new Tree(client, SWT.SINGLE | SWT.BORDER
				| SWT.FULL_SELECTION);

		// Icon column for event information
		_eventIconCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		// The icon column has no title and is packed while empty; setDefaultColumnSizes then gives
		// it a fixed width.
		_eventIconCol.pack();
		_eventIconCol.setToolTipText("Icon");

		_timeStampCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_timeStampCol.setText(Messages.getString("timeStamp_COLUMN_TITLE"));

		_messageDescriptionCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_messageDescriptionCol.setText(Messages.getString("description_COLUMN_TITLE"));

		_equipmentIdCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_equipmentIdCol.setText(Messages.getString("equipmentId_COLUMN_TITLE"));
		
		_diagnosticListTree.setHeaderVisible(true);
		_diagnosticListTree.setLinesVisible(true);
		_diagnosticListTreeViewer = new TreeViewer(_diagnosticListTree);

		_diagnosticListTreeViewer
				.setContentProvider(new DiagnosticListTreeContentProvider());

		_diagnosticListTreeViewer
				.setLabelProvider(new DiagnosticListTreeLabelProvider());

		// Setting an input is what makes the viewer ask its content provider for elements; the
		// string itself carries no row data.
		_diagnosticListTreeViewer.setInput("");
		
		final SectionPart treeSectionPart = new SectionPart(treeSection);
		_treeListener = new Listener() {
			public void handleEvent(Event event) {
				// The tree allows single selection, so at most the first selected item is used.
				if (_diagnosticListTree.getSelection().length > 0) {
					TreeItem treeItem = _diagnosticListTree
							.getSelection()[0];
					if (treeItem != null) {
						// indexOf gives the item's position among the tree's top-level items,
						// which the view uses as the row index.
						_view.updateVariWatchActionSubscription(_diagnosticListTree.indexOf(treeItem));
						// The details part chooses its page by the class of the selected element;
						// elements are Integers, so this always reaches the page registered in
						// registerPages.
						managedForm.fireSelectionChanged(treeSectionPart,
								_diagnosticListTreeViewer.getSelection());
					}
				}
			}
		};
		_diagnosticListTree.addListener(SWT.Selection, _treeListener);
		
		_diagnosticIDCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_diagnosticIDCol.setText(Messages.getString("diagnosticId_COLUMN_TITLE"));
		
		_priorityCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_priorityCol.setText(Messages.getString("priority_COLUMN_TITLE"));
		
		_severityIconCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_severityIconCol.setText(Messages.getString("severity_COLUMN_TITLE"));
		
		_scopeCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_scopeCol.setText(Messages.getString("scope_COLUMN_TITLE"));
		
		_deviceNameCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_deviceNameCol.setText(Messages.getString("deviceName_COLUMN_TITLE"));
		
		_locationDescriptionCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_locationDescriptionCol.setText(Messages.getString("locnDesc_COLUMN_TITLE"));
		
		_physicalLocationCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_physicalLocationCol.setText(Messages.getString("physLocn_COLUMN_TITLE"));
		
		_hexDumpCol = new TreeColumn(_diagnosticListTree, SWT.LEFT);
		_hexDumpCol.setText(Messages.getString("hexDump_COLUMN_TITLE"));

		treeSection.setClient(client);
		
		// The paint listener must be attached after all columns exist, and the column sizes must
		// be set once the titles are set, because packing measures the titles.
		setupRowPainting();

		setDefaultColumnSizes();
		
		// Gives the parent composite the toolkit's form look.
		_view.getToolkit().adapt(parent);
	}

	@Override
	protected void createToolBarActions(final IManagedForm managedForm) {

		final ScrolledForm form = managedForm.getForm();

		Action haction = new Action("hor", Action.AS_RADIO_BUTTON) { //$NON-NLS-1$
			public void run() {
				sashForm.setOrientation(SWT.HORIZONTAL);
				form.reflow(false);
				// The form is reflowed for the new orientation, and the details page is refreshed
				// to match it.
				_detailsPage.refresh();
			}
		};
		haction.setChecked(true);
		// This image is created here, so this code owns it. The dispose listener below frees it
		// together with the vertical image when the form is disposed.
		final org.eclipse.swt.graphics.Image horizontalOrientation = ImageDescriptor.createFromFile(this.getClass(), "/icons/horizontal.gif").createImage(Display.getDefault()); //$NON-NLS-1$
		haction.setImageDescriptor(ImageDescriptor.createFromImage(horizontalOrientation));
		haction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_VERTICAL")); //$NON-NLS-1$

		Action vaction = new Action("ver", Action.AS_RADIO_BUTTON) { //$NON-NLS-1$
			public void run() {
				sashForm.setOrientation(SWT.VERTICAL);
				form.reflow(false);
				_detailsPage.refresh();
			}
		};
		vaction.setChecked(false);
		final org.eclipse.swt.graphics.Image verticalOrientation = ImageDescriptor.createFromFile(this.getClass(), "/icons/vertical.gif").createImage(Display.getDefault()); //$NON-NLS-1$
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				horizontalOrientation.dispose();
				verticalOrientation.dispose();
			}
		});
		vaction.setImageDescriptor(ImageDescriptor.createFromImage(verticalOrientation));
		vaction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_HORIZONTAL")); //$NON-NLS-1$

		form.getToolBarManager().add(haction);
		form.getToolBarManager().add(vaction);
	}

	protected void registerPages(DetailsPart detailsPart) {

		_detailsPage = new DiagnosticListFormDetailsPage(_view.getToolkit());
		// Every tree element is an Integer, so this single page serves every row.
		detailsPart.registerPage(Integer.class, _detailsPage);
	}
	
	private void setupRowPainting() {
		_diagnosticListTree.addListener(SWT.PaintItem, new Listener() {
			public void handleEvent(Event event) {
				TreeItem item = (TreeItem) event.item;
				// The viewer stores each row's element, its Integer row index, as the item's data.
				Integer diagNumber = (Integer) item.getData();
				Short priorityNumber = DiagnosticListValuesMap.getInstance().getPriorityNumber(diagNumber);
				switch(priorityNumber) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					//do nothing
					break;
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
					//do nothing
					break;
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					//do nothing
					break;
				default:
					break;
				}
			};
		});
	}
	
	private void setDefaultColumnSizes(){
		// The icon column keeps a fixed 40 pixels; it cannot be resized and has no title, so the
		// columns dialog cannot hide it.
		_eventIconCol.setWidth(40);
		_eventIconCol.setResizable(false);
		packColumn(_timeStampCol);
		packColumn(_messageDescriptionCol);
		packColumn(_equipmentIdCol);
		// Columns from here on are never given a width, so they start at zero, which is hidden.
		// They are locked until the columns dialog shows them.
		_diagnosticIDCol.setResizable(false);
		_priorityCol.setResizable(false);
		_severityIconCol.setResizable(false);
		_scopeCol.setResizable(false);
		_deviceNameCol.setResizable(false);
		_locationDescriptionCol.setResizable(false);
		_physicalLocationCol.setResizable(false);
		_hexDumpCol.setResizable(false);
	}
	
	/**
	 * Packs the column, at least to the width of its title: on GTK a tree column's pack measures
	 * only its rows, so the columns of the list, packed while it is still empty, had no width and
	 * showed neither their titles nor the rows' texts.
	 */
	static void packColumn(TreeColumn column) {
		column.pack();
		// A GC holds a native resource, so it is disposed as soon as the title has been measured.
		GC gc = new GC(column.getParent());
		// Example: a title 70 pixels wide gives 90. An empty column packed to 40 becomes 90, while
		// rows that pack it to 150 keep 150.
		int titleWidth = gc.textExtent(column.getText()).x + TITLE_MARGIN;
		gc.dispose();
		column.setWidth(Math.max(column.getWidth(), titleWidth));
	}

	/**
	 * Refreshes both the rows and the details page, so the details page does not keep showing old
	 * values after the data changes. A refresh the watch queued before the view closed finds the
	 * tree disposed and does nothing.
	 */
	public void refresh() {
		if (!_diagnosticListTree.isDisposed()) {
			_diagnosticListTreeViewer.refresh();
			// The check above also covers the details page, which is refreshed only while the tree
			// still exists.
			_detailsPage.refresh();
		}
	}

	public Tree getDiagnosticListTree() {
		return _diagnosticListTree;
	}

	public TreeViewer getDiagnosticListTreeViewer() {
		return _diagnosticListTreeViewer;
	}
}
