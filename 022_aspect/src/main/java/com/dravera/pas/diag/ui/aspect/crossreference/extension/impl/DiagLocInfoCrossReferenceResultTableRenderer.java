package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.propertiesview.TextAndRemedySection;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabContents;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Class is used to customize the crossreference result table of a secondary variable.
 * The secondary variable could be referenced from a diagnostic or remedy.<br>
 * Using the goTo it is possible to jump into the corresponding diag editor; under the
 * property sheet view the location or remedy tab is shown. The remedy will be selected inside
 * the remedy section if necessary.
 *
 */
public class DiagLocInfoCrossReferenceResultTableRenderer extends AbstractCrossReferenceTableRenderer {

	private IPasProject _project;
	ICrossReferenceResultData _data;
	/**
	 * Eclipse ID of the standard Properties view, passed to showView in goTo.
	 */
	private static String PROPERTY_SHEET_VIEW_NAME = "org.eclipse.ui.views.PropertySheet";//$NON-NLS-1$
	/**
	 * Tab IDs passed to TabbedPropertySheetPage.setSelectedTab in selectCorrectPropertyTab.
	 */
	private static String LOCATION_TAB_NAME = "com.dravera.pas.diag.ui.aspect.tabs.locationTab";//$NON-NLS-1$
	private static String REMEDY_TAB_NAME = "com.dravera.pas.diag.ui.aspect.tabs.remedyTab";//$NON-NLS-1$

	public DiagLocInfoCrossReferenceResultTableRenderer(IPasProject project, ICrossReferenceResultData data) {
		super();
		_project = project;
		_data = data;
	}

	public IPasProject getProject() {
		return _project;
	}

	public List<IAction> getActions(TableViewer tableViewer) {
		return Collections.emptyList();
	}

	public void setInput(TableViewer viewer) {
		viewer.setInput(_data.getContents());
	}

	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	@Override
	public ITableLabelProvider getLabelProvider() {
		return new DiagLabelProvider();
	}

	/**
	 * Column order must match the indexes handled in DiagLabelProvider.getColumnText: 0 is the
	 * secondary variable, 1 is the owning diagnostic or remedy. Both columns start 300 pixels
	 * wide.
	 */
	@Override
	public void createColumns(Composite parent, TableViewer viewer) {
		String[] titles = {AspectMessages.Cross_Reference_Secondary_Var, AspectMessages.Cross_Reference_Column_Name};
		int[] bounds = { 300, 300};

		// First column is for the secondary variable

		createTableViewerColumn(viewer, titles[0], bounds[0], 0);

		// Second column is for the diagnostic (or remedy) that contains the secondary variable

		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
	}

	/**
	 * Create the column in the TableViewer
	 * @param title title of the column
	 * @param bound width of the column
	 * @param colNumber index of the column
	 * @return the created column
	 */
	private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	/**
	 * Only LocationInformation rows get text. Any other element, or a column index other than 0 or
	 * 1, shows an empty string and no image.
	 */
	class DiagLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof LocationInformation) {
				LocationInformation locInfo = (LocationInformation)element;
				if (columnIndex == 0) {
					return locInfo.getSecondaryVariableString();
				}else if (columnIndex == 1) {
					//Displays the diagnostic that the secondary variable belongs to.
					//When it is a remedy it prefixes it with the diagnostic name with a ".". 
					DiagnosticItem diagItem = getDiagItemFromLocInfo(locInfo);
					// For a remedy the diagnostic name and the remedy text are joined with a dot.
					// For example, diagnostic "Diag1" with remedy "Check wiring" gives
					// "Diag1.Check wiring".
					String name = diagItem.getName();
					EObject container = locInfo.eContainer();
					if (container instanceof Remedy) {
						Remedy remedy = (Remedy)container;
						String rem = getRemedyString(remedy);
						name = name + "."+ rem;//$NON-NLS-1$
					}
					return name;
				}
			}
			return "";//$NON-NLS-1$
		}
	}

	/**
	 * Opens the correct diagnostic editor and properties view
	 * and selects the location or remedy tab of the given location info.
	 */
	@Override
	public void goTo(Object object) {
		// The editor is navigated to the item and its DIDC first. Only then is the property sheet
		// shown and its tab chosen for the same location info.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(getProject().getModel());
		DiagnosticInfoDeciderConfig didc = getDIDCFromLocInfo((LocationInformation)object);
		DiagnosticItem item = getDiagItemFromLocInfo((LocationInformation)object);
		DiagCrossReferenceProvider.goTo(diagAspect, item, didc);
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// showView opens and activates the Properties view, or throws PartInitException if it
			// cannot. That exception is logged and the tab selection is skipped.
			PropertySheet view =  (PropertySheet)page.showView(PROPERTY_SHEET_VIEW_NAME);
			TabbedPropertySheetPage tpPage = view.getAdapter(TabbedPropertySheetPage.class);
			// The adapter is null when the sheet is not showing a tabbed page. In that case no tab
			// is selected.
			if (tpPage != null) selectCorrectPropertyTab(tpPage,(LocationInformation)object);
		}
		catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}		
	}

	/**
	 * Get the Diagnostic Item from a location info.
	 * @param locInfo
	 * @return the diagnostic item, or null if the container is neither a diagnostic nor a remedy
	 */
	private DiagnosticItem getDiagItemFromLocInfo (LocationInformation locInfo) {
		DiagnosticItem di = null;
		EObject container = locInfo.eContainer();
		if (container instanceof DiagnosticInformation) {
			di = (DiagnosticItem) container.eContainer().eContainer();
		}
		if (container instanceof Remedy) {
			di = (DiagnosticItem) container.eContainer().eContainer().eContainer().eContainer();
		}
		return di;
	}
	/**
	 * Gets the DIDC that belongs to the given Location Info.<br>
	 * If it is a diagnostic then the container of the diagnostic information is returned.<br>
	 * If it is a remedy then the DIDC is taken from the containers above the remedy.
	 * @param locInfo
	 * @return the DIDC, or null if the container is neither a diagnostic nor a remedy
	 */
	
	private DiagnosticInfoDeciderConfig getDIDCFromLocInfo (LocationInformation locInfo) {
		DiagnosticInfoDeciderConfig di = null;
		EObject container = locInfo.eContainer();
		if (container instanceof DiagnosticInformation) {
			di = (DiagnosticInfoDeciderConfig)container.eContainer();
		}
		if (container instanceof Remedy) {
			di = (DiagnosticInfoDeciderConfig)container.eContainer().eContainer().eContainer();
		}
		return di;
	}
	/**
	 * Select the correct tab and the correct Sections inside this tab.
	 * @param tpPage
	 * @param locInfo
	 */
	private void selectCorrectPropertyTab(TabbedPropertySheetPage tpPage, LocationInformation locInfo) {
		EObject container = locInfo.eContainer();
		if (container instanceof DiagnosticInformation) {
			tpPage.setSelectedTab(LOCATION_TAB_NAME);	
		}
		if (container instanceof Remedy) {
			Remedy r = (Remedy)container;
			// setSelectedTab must come before getCurrentTab so that the sections read here belong
			// to the remedy tab. The first section is expected to be a TextAndRemedySection.
			tpPage.setSelectedTab(REMEDY_TAB_NAME);
			TabContents tc = tpPage.getCurrentTab();
			ISection[]sections = tc.getSections();		
			TextAndRemedySection section = (TextAndRemedySection)sections[0];		
			// The remedy is matched by the same localized text that the table column displays.
			section.selectRemedyText(getRemedyString(r));
		}
	}

	private String getRemedyString(Remedy r){
		// Localized remedy text, falls back to the raw text
		String remText = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().getResourceValue(r.getText(), LanguageSwitchHelper.getLocale());
		if(remText == null)
			remText = r.getText();
		return remText;
	}

}
