package com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages;

import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateComponentWizard.InterfaceType;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.BlockInterfaceItem;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceListContentProvider;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceListLabelProvider;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceTableCreator;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ConnectionGroupInfo;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.GroupingConnectionTableCreator;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.GroupingListContentProvider;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

/**
 * The Component to Block Interfaces configuration page.
 */
public class ComponentInterfacesPage extends WizardPage {

	private static final String PAGE_NAME = PASmultiMessages.ComponentInputInterfacesPage_pageTitle;
    /**
     * The Help ID {@value #HELP_KEY}
     */
	public static final String HELP_KEY = "createnewcomponentblockcommand"; //$NON-NLS-1$

	private InterfaceType interfaceType;

	/**
	 * The list
	 */
	ComponentInterfaceList _list;
	
	
	/**
	 * Constructor
	 * 
	 * @param interfaceType The certain interface type (The interface inputs or the interface outputs).
	 * @param list 			The list with all information for the interfaces.	 
	 */
	public ComponentInterfacesPage(InterfaceType interfaceType, ComponentInterfaceList list) {
		// The page name doubles as the initial title; setTitleAndDesc replaces the title and adds
		// a description for INPUTS and OUTPUTS.
		super(PAGE_NAME, null, null);
		
		this.interfaceType = interfaceType;
		// Must follow the interfaceType assignment, because a switch on a null enum throws
		// NullPointerException.
		setTitleAndDesc();	
		_list = list;
	}

	/**
	 * Set the title and description.
	 */
	private void setTitleAndDesc() {
		// OUTPUTS_INTERNALLY_CONN and any other type leave the title from the constructor and no
		// description.
		switch (interfaceType) {
		case INPUTS:
			setTitle(PASmultiMessages.ComponentInputInterfacesPage_pageTitle);
			setDescription(PASmultiMessages.ComponentInputInterfacesPage_description);
			break;
		case OUTPUTS:
			setTitle(PASmultiMessages.ComponentOutputInterfacesPage_pageTitle);
			setDescription(PASmultiMessages.ComponentOutputInterfacesPage_description);
			break;
		default:
			break;
		}
	}

	/**
	 * Create the Control (GUI)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(PilzGridLayoutFactory.getGridLayoutZero());
		comp.setLayoutData(org.eclipse.jface.layout.GridDataFactory.fillDefaults().grab(true, true).create());

		// getConnectionGroup returns null for any type other than INPUTS or OUTPUTS, and isEmpty
		// would then throw, so this page expects one of those two types.
		if (!getConnectionGroup(interfaceType).isEmpty())		
		{
			addGroupingEditor(comp, interfaceType);
		}	
		
		// An empty list adds no table, so the page can end up with zero, one, two or three child
		// editors.
		if (!getInterfaceItems(interfaceType).isEmpty()) {			
			addInterfacesEditor(comp, interfaceType, PASmultiMessages.ComponentInterfacesPage_Interface_Not_Connected);
		}

		// Only the outputs page gets this third editor, for outputs that are connected internally.
		if(interfaceType == InterfaceType.OUTPUTS && !_list.getBlockOutputInterfacesInterConn().isEmpty()) 
		{
			addInterfacesEditor(comp, InterfaceType.OUTPUTS_INTERNALLY_CONN, PASmultiMessages.ComponentInterfacesPage_Interface_Internally_Connected);
		}
		comp.setSize(300, 300);
		setControl(comp);
		// Every direct child of comp is an editor wrapper whose layout data comes from
		// GridDataFactory.create(), so the GridData cast holds; a child with other layout data
		// would throw ClassCastException.
		comp.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {

				Composite composite = (Composite) e.widget;
				// With a height of 600 and three editors, each gets a heightHint of 200 (integer
				// division). With no children the loop body never runs, so there is no division by
				// zero.
				int height = composite.getBounds().height;

				// share the available height equally among the child editors
				for (Control child : composite.getChildren()) {
					((GridData) child.getLayoutData()).heightHint = height / composite.getChildren().length;
				}
			}
		});		
	}

	/**
	 * Add the upper part of the GUI. (TreeView)
	 * 
	 * @param parent 		The parent of this composite.
	 * @param interType 	The current interface type.
	 */
	private void addGroupingEditor(Composite parent, InterfaceType interType) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(PilzGridLayoutFactory.getGridLayoutZero());
		comp.setLayoutData(org.eclipse.jface.layout.GridDataFactory.fillDefaults().grab(true, true).create());

		// add the Label
		CLabel label = new CLabel(comp, SWT.NONE);
		label.setText(getGroupingHeading());	

		// add the Tree
		ScrolledComposite sc = new ScrolledComposite(comp, SWT.V_SCROLL | SWT.BORDER);
		// A hint of -1 is SWT.DEFAULT in both directions, so the size comes from the content and
		// the resize listener.
		sc.setLayoutData(org.eclipse.jface.layout.GridDataFactory.fillDefaults().grab(true, true).hint(-1, -1).create());
		// Expanding both ways makes the content fill the viewport; the vertical scroll bar only
		// appears below the minimum size set at the end.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite innerComposite = new Composite(sc, SWT.NONE);
		innerComposite.setLayoutData(org.eclipse.jface.layout.GridDataFactory.swtDefaults().grab(true, true).create());

		GroupingConnectionTableCreator _table = new GroupingConnectionTableCreator(_list);

		Tree configureTable = _table.createTree(innerComposite);
		configureTable.addTreeListener( new PilzLookAndFeelTreeListener());
		
		// Create the actual viewer
		TreeViewer viewer = _table.getViewer(configureTable);
	    IContentProvider contentProvider = new GroupingListContentProvider(viewer, interType, _list);		
		viewer.setContentProvider(contentProvider);
		// JFace requires a content provider to be set before setInput.
		viewer.setInput(getConnectionGroup(interType));
		// Expanding only works after the input has created the tree items.
		viewer.expandAll();
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(configureTable);
				
		sc.setContent(innerComposite);
		// The minimum size is computed for a height of 100, so the tree scrolls once its viewport
		// is shorter than that.
		sc.setMinSize(innerComposite.computeSize(SWT.DEFAULT, 100));		
	}

	/**
	 * Getting the right text for the top TreeView.
	 * 
	 * @return The text of the top TreeView.
	 */
	private String getGroupingHeading() {
		// Stays empty for types other than INPUTS and OUTPUTS.
		String heading = ""; //$NON-NLS-1$

		if (interfaceType == InterfaceType.INPUTS) {
			heading = PASmultiMessages.Incoming_Connections;
		} else if (interfaceType == InterfaceType.OUTPUTS) {
			heading = PASmultiMessages.Outgoing_Connections;
		}	
		return heading;
	}
	
	
	/**
	 * Add the bottom part of the GUI. (TableView)
	 * 
	 * @param parent 		The parent of this composite.
	 * @param interType 	The current interface type.
	 */
	private void addInterfacesEditor(Composite parent, InterfaceType interType, String text) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(PilzGridLayoutFactory.getGridLayoutZero());
		comp.setLayoutData(org.eclipse.jface.layout.GridDataFactory.fillDefaults().grab(true, true).create());
		// add the Label
		CLabel label = new CLabel(comp, SWT.NONE);
		label.setText(text);
		
		// Bottom alignment and a 12 pixel indent separate this label from the editor above it.
		GridData data = new GridData();
		data.verticalAlignment = SWT.BOTTOM;
		data.verticalIndent = 12;
		label.setLayoutData(data);

		// add the Table
		ScrolledComposite sc = new ScrolledComposite(comp, SWT.V_SCROLL | SWT.BORDER);
		sc.setLayoutData(org.eclipse.jface.layout.GridDataFactory.fillDefaults().grab(true, true).hint(-1, -1).create());
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite innerComposite = new Composite(sc, SWT.NONE);
		innerComposite.setLayoutData(org.eclipse.jface.layout.GridDataFactory.swtDefaults().grab(true, true).create());

		ComponentInterfaceTableCreator _table = new ComponentInterfaceTableCreator(interType, this);

		Table configureTable = _table.createTable(innerComposite);
		configureTable.addSelectionListener(new SelectionListener() {
		
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (((Table) e.getSource()).getSelectionCount() > 0) {
					((Table) e.getSource()).getSelection()[0].getText();
				}
			}
		
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {				
				if (((Table) e.getSource()).getSelectionCount() > 0) {
					((Table) e.getSource()).getSelection()[0].getText();
				}
			}
		});
		
		// Create the actual viewer
		TableViewer viewer = _table.createViewer(configureTable);
		// Both providers have to be in place before setInput, which triggers the first fill of the
		// table.
		viewer.setLabelProvider(new ComponentInterfaceListLabelProvider());
	    IContentProvider contentProvider = new ComponentInterfaceListContentProvider(viewer, interType, _list);		
		viewer.setContentProvider(contentProvider);
		viewer.setInput(getInterfaceItems(interType));	
		
		// Set the right layout look
		viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		sc.setContent(innerComposite);		
		// The table scrolls once its viewport is shorter than 200 pixels, twice the minimum of the
		// grouping tree.
		sc.setMinSize(innerComposite.computeSize(SWT.DEFAULT, 200));		
	}

	/**
	 * Getting the correct interface inputs or output list.
	 * 
	 * @param interType The current interface type.
	 * @return The whole list of interface items.
	 */
	private List<BlockInterfaceItem> getInterfaceItems(InterfaceType interType) {
		// Returns null for a type that is not handled, so callers must not pass other enum values.
		List<BlockInterfaceItem> items = null;
		switch (interType) {
		case INPUTS:
			items = _list.getBlockInputInterfaces();
			break;
		case OUTPUTS:			
			items = _list.getBlockOutputInterfaces();
			break;
		case OUTPUTS_INTERNALLY_CONN:			
			items = _list.getBlockOutputInterfacesInterConn();
			break;
		default:
			items = null;
			break;
		}
		return items;
	}
	
	/**
	 * Get the whole list of incoming or outgoing group connections for the top TreeView.
	 * 
	 * @param interType The current interface type.
	 * @return The whole list of connection groups.
	 */
	private List<ConnectionGroupInfo> getConnectionGroup(InterfaceType interType) {	
		List<ConnectionGroupInfo> items = null;
		switch (interType) {
		case INPUTS:
			items = _list.getAllIncomingGroupConnections();
			break;
		case OUTPUTS:
			items = _list.getAllOutgoingGroupConnections();
			break;
		default:
			items = null;
			break;
		}
		return items;
	}
	
	/**
	 * Show the help pop up window.
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#performHelp()
	 */
	@Override
	public void performHelp() {
		// HELP_KEY is the context id for the help launched here.
		LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY);
	}
}
