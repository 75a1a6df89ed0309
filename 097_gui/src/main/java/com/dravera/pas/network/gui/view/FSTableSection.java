package com.dravera.pas.network.gui.view;

import com.dravera.pas.network.gui.NetworkMultiPageEditor;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.network.gui.internal.resources.PluginTexts;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Class for creating the Function Block Section
 * 
 * 
 */
public class FSTableSection implements ISelectionChangedListener {

	/**
	 * These indexes must match the order of the columns added below and of the feature array
	 * passed to observeMaps, because the label provider looks up text by index.
	 */
	private static final int RESOURCE_NAME_COLUMN_INDEX = 0;
	private static final int DEVICE_NAME_COLUMN_INDEX = 1;
	private static final int TASK_NAME_COLUMN_INDEX = 2;
	private static final int PRIORITY_COLUMN_INDEX = 3;
	private static final int INTERVAL_COLUMN_INDEX = 4;
	private static final int SAFETY_TYPE_COLUMN_INDEX = 5;

	/**
	 * Shared by all sections. Every call replaces it, so it holds the most recently created
	 * viewer.
	 */
	private static TableViewer runtimeProgramTableViewer;

	FSTableSection() {
	}

	/**
	 * Method for creating the Function Block Section
	 * 
	 * @param networkEditor  - editor providing the context menu
	 * @param tabFolder      - parent composite
	 * @param title          - Section Title Name
	 * @param addTextClient  - whether a tool bar is added to the section title
	 * @param viewer         - master viewer whose selection is observed
	 * @param feature        - detail list feature of the selected element
	 * @param viewerFilter   - filter for the table
	 * @param activeProject  - project shown in the table
	 * @return the created TableViewer
	 */
	public static TableViewer createFSResourcesSection(NetworkMultiPageEditor networkEditor, Composite tabFolder, String title, boolean addTextClient,
			Viewer viewer, EStructuralFeature feature, ViewerFilter viewerFilter, Project activeProject) {
		// Active projects get an observable list that follows the master viewer's single
		// selection. Inactive projects get a content provider fed directly by the project. Exactly
		// one provider is set and the other stays null.
		IContentProvider inactiveProjectContentProvider = null;
		ObservableListContentProvider activeProjectContentProvider = null;
		IObservableList detailList = null;
		
		
		final FormToolkit toolkit = new FormToolkit(tabFolder.getDisplay());
		Section section = toolkit.createSection(tabFolder, Section.TITLE_BAR);
		section.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		
		section.setActiveToggleColor(toolkit.getHyperlinkGroup().getActiveForeground());
		section.setToggleColor(toolkit.getColors().getColor(IFormColors.SEPARATOR));
		
		if (addTextClient) {
	    	
			ToolBar tbar = new ToolBar(section, SWT.FLAT | SWT.HORIZONTAL);
			ToolItem titem = new ToolItem(tbar, SWT.NONE);
			titem.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_COPY));
			section.setTextClient(tbar);
		}
		section.setText(title);
		section.setDescription(
				"<form><p>This section has a <b>tree</b> and a button. It also has <a>a link</a> in the description.</p></form>"); //$NON-NLS-1$
		GridData sectionGD = new GridData(GridData.FILL_HORIZONTAL);
		sectionGD.heightHint = 150;
		sectionGD.widthHint = 100;
		section.setLayoutData(sectionGD);
		section.setExpanded(true);

		Composite client = toolkit.createComposite(section, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		client.setLayout(layout);
		
		Table runtimeProgramTable = new Table(client,
				SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		runtimeProgramTable.setLinesVisible(true);
		runtimeProgramTable.setHeaderVisible(true);
		runtimeProgramTableViewer = new TableViewer(runtimeProgramTable);
		
		//Adding Filter to the runtimeProgramTableViewer Table 
		runtimeProgramTableViewer.addFilter(viewerFilter);
		
		//Checking if the project is Active: the active project and inactive Project is determined by the Project.isActive() then we 
		//change the contentProvider
		if(activeProject.isActive()){
			IObservableValue master = ViewersObservables.observeSingleSelection(viewer);
			
			//Adding the Content Provider for the runtimeProgramTableViewer on the active Project.
			activeProjectContentProvider = new ObservableListContentProvider();
			runtimeProgramTableViewer.setContentProvider(activeProjectContentProvider);
			// The table shows the given feature list of whichever element is currently selected in
			// the master viewer.
			detailList = EMFObservables.observeDetailList(Realm.getDefault(), master, feature);
		}else{
			
			inactiveProjectContentProvider = new InActiveFSTableContentProvider(activeProject);
			runtimeProgramTableViewer.setContentProvider(inactiveProjectContentProvider);
		}

		//Adding the ColumnLabelProvider clp1
		//using method addColumn, to add the table elements
		ColumnLabelProvider cLP1;
		// One plain ColumnLabelProvider instance is shared by all six columns. Columns are created
		// with width 0, and their real widths come from the TableColumnLayout weights set below.
		cLP1 = new ColumnLabelProvider();
		
		//Adding the columns to the table
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_Name_Column, 0, true, true, RESOURCE_NAME_COLUMN_INDEX);
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_Device_Column, 0, true, true, DEVICE_NAME_COLUMN_INDEX);
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_TaskName_Column, 0, true, true, TASK_NAME_COLUMN_INDEX);
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_Priority_Column, 0, true, true, PRIORITY_COLUMN_INDEX);
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_Interval_Column, 0, true, true, INTERVAL_COLUMN_INDEX);
		FSTableSection.addColumn(runtimeProgramTableViewer, cLP1, Messages.ResourceTable_SafetyType_Column, 0, true, true, SAFETY_TYPE_COLUMN_INDEX);

		//Set the TableColumnLayout on the table Viewer
		TableColumnLayout colLayout = new TableColumnLayout();
		// A TableColumnLayout must be the layout of the table's parent. It replaces the GridLayout
		// set on the client above.
		runtimeProgramTable.getParent().setLayout(colLayout);
		
		//Define the layout of the columns (sizing)
		colLayout.setColumnData(runtimeProgramTable.getColumn(RESOURCE_NAME_COLUMN_INDEX), new ColumnWeightData(20));
		colLayout.setColumnData(runtimeProgramTable.getColumn(DEVICE_NAME_COLUMN_INDEX), new ColumnWeightData(20));
		colLayout.setColumnData(runtimeProgramTable.getColumn(TASK_NAME_COLUMN_INDEX), new ColumnWeightData(20));
		colLayout.setColumnData(runtimeProgramTable.getColumn(PRIORITY_COLUMN_INDEX), new ColumnWeightData(20));
		colLayout.setColumnData(runtimeProgramTable.getColumn(INTERVAL_COLUMN_INDEX), new ColumnWeightData(20));
		// Weights are relative. Five columns at 20 plus this one at 19 total 119, so each
		// 20-weight column gets about 17% of the width and this one about 16%.
		colLayout.setColumnData(runtimeProgramTable.getColumn(SAFETY_TYPE_COLUMN_INDEX), new ColumnWeightData(19));
		
		// This is the same isActive() test as above, so activeProjectContentProvider and
		// detailList are non-null in this branch.
		if(activeProject.isActive()){
			// Observe the displayed features of the known elements, one map per column

			IObservableMap[] map = EMFObservables.observeMaps(activeProjectContentProvider.getKnownElements(),
					new EStructuralFeature[] { FrameworkPackage.Literals.POBJECT__NAME,
							DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TARGET_NAME,
							DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__TASK_NAME,
							DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__PRIORITY_NAME,
							DeploymentPackage.Literals.ITASK_BASED_DEPLOYABLE_UNIT__INTERVAL_NAME,
							InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE });

			// The map array is indexed by column, so map i supplies the default text for column i.
			MyObservableMapLabelProvider lp = new MyObservableMapLabelProvider(map);
			runtimeProgramTableViewer.setLabelProvider(lp);
			// Input is set only after the content and label providers, so the first fill already
			// uses both.
			runtimeProgramTableViewer.setInput(detailList);
		}else{
			InActiveFSTableLabelProvider inactiveFSTableLabelProvider = new InActiveFSTableLabelProvider();
			runtimeProgramTableViewer.setLabelProvider(inactiveFSTableLabelProvider);
			// Inactive projects pass the project itself as input to
			// InActiveFSTableContentProvider.
			runtimeProgramTableViewer.setInput(activeProject);
		}
		
		//Creating the Table Pop Up Menu
		networkEditor.createContextMenuFor(runtimeProgramTableViewer);
    	//Define the layout of the table (sizing)
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 600;
		runtimeProgramTable.setLayoutData(gd);

		toolkit.paintBordersFor(client);
		section.setClient(client);
		runtimeProgramTableViewer.refresh();

		return runtimeProgramTableViewer;
	}

	/**
	 * Used to localize changes in Priority and Safety
	 */
	static class MyObservableMapLabelProvider extends ObservableMapLabelProvider {

		public MyObservableMapLabelProvider(IObservableMap[] attributeMap) {
			super(attributeMap);
		}

		public MyObservableMapLabelProvider(IObservableMap attributeMap) {
			super(attributeMap);
		}

		/**
		 * Starts from the observed feature value and replaces only the priority and safety type
		 * columns with localized texts. Other columns keep the observed value.
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {

			String s = super.getColumnText(element, columnIndex);
			switch (columnIndex) {
				case PRIORITY_COLUMN_INDEX:
					if (element instanceof ITaskBasedDeployableUnit) {
						ITaskBasedDeployableUnit inter = (ITaskBasedDeployableUnit) element;
						// task priority values: 1 = high, 4 = medium, 7 = low
						switch (inter.getTaskDef().getPriority()) {

						case 1:
							s = PluginTexts.NetworkViewEditor_ResourceView_PriorityHIGH;
							break;
						case 4:
							s = PluginTexts.NetworkViewEditor_ResourceView_PriorityMED;
							break;
						case 7:
							s = PluginTexts.NetworkViewEditor_ResourceView_PriorityLOW;
							break;

						// Any other priority value keeps the text from the observed map.
						default:
							break;
						}

					}
					break;

				case SAFETY_TYPE_COLUMN_INDEX:
					if (element instanceof IMInterface) {
						IMInterface inter = (IMInterface) element;
						// A safety type other than the three listed keeps the observed text.
						if (inter.getSafetytype().equals(Safetytype.STANDARD)) {
							s = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSTANDARD;
						} else if (inter.getSafetytype().equals(Safetytype.SAFEANDSTANDARD)) {
							s = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSAFEANDSTANDARD;
						} else if (inter.getSafetytype().equals(Safetytype.SAFE)) {
							s = PluginTexts.NetworkViewEditor_ResourceView_SafetytypeSAFE;
						}
					}
					break;

				default:
			}

			return s;
		}

	}

	/**
	 * Method for creating the FS TableColumn
	 * 
	 * @param viewer                - FS table viewer
	 * @param columnLabelProvider   - label provider of the column
	 * @param text                  - column header text
	 * @param width                 - column width
	 * @param isMoveable            - whether the column can be moved
	 * @param isResizeable          - whether the column can be resized
	 * @param index                 - position of the column
	 */
	private static void addColumn(TableViewer viewer, ColumnLabelProvider columnLabelProvider, String text, int width,
			boolean isMoveable, boolean isResizeable, int index) {
		// The index must not exceed the current column count, so columns have to be added in
		// ascending index order.
		TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE, index);
		viewerColumn.setLabelProvider(columnLabelProvider);
		viewerColumn.getColumn().setText(text);
		viewerColumn.getColumn().setWidth(width);
		viewerColumn.getColumn().setMoveable(isMoveable);
		viewerColumn.getColumn().setAlignment(1);
		viewerColumn.getColumn().setResizable(isResizeable);
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {

	}

}
