package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the variable to variable mappings of the active project. The rows can be filtered by
 * the aspect of their ends, copied to the clipboard as text and pasted back as new mappings.
 */
public class AllMappingsView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView"; //$NON-NLS-1$

	private static final String[] COLUMNS = { PluginTexts.Mapping_SourceColumnText,
			PluginTexts.Mapping_TargetColumnText, PluginTexts.Mapping_MappingTypeColumnText };

	private static final int[] WIDTHS = { 300, 300, 150 };

	private TableViewer viewer;

	/** The aspect id whose mappings are shown; 0 shows all. */
	private int domainFilterAspectId;

	private final AllMappingsViewProjectNotifier projectNotifier = new AllMappingsViewProjectNotifier();

	/**
	 * @return the open view of the active page, or <code>null</code>
	 */
	public static AllMappingsView find() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(ID);
		return view instanceof AllMappingsView ? (AllMappingsView) view : null;
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			final TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// a second click on the sorted column turns the direction round
					if (table.getSortColumn() == column) {
						table.setSortDirection(table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP);
					} else {
						table.setSortColumn(column);
						table.setSortDirection(SWT.DOWN);
					}
					viewer.refresh();
				}
			});
		}
		viewer.setContentProvider(new AllMappingsContentProvider());
		viewer.setLabelProvider(new AllMappingsLabelProvider());
		viewer.setComparator(new TableViewerComparator());
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (domainFilterAspectId == 0) {
					return true;
				}
				IACConnection connection = (IACConnection) element;
				return hasAspect(connection.getIMInterfaceOne()) || hasAspect(connection.getIMInterfaceTwo());
			}
		});

		MenuManager menuManager = new MenuManager();
		table.setMenu(menuManager.createContextMenu(table));
		getSite().registerContextMenu(menuManager, viewer);
		getSite().setSelectionProvider(viewer);

		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource().addListener(projectNotifier);
		setInput(PlatformLogicPlugin.getProjectManager().getActivePasProject());
	}

	private boolean hasAspect(IMInterface imInterface) {
		return imInterface != null && imInterface.getAspectID() == domainFilterAspectId;
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		PlatformLogicPlugin.getProjectManager().getProjectNotifierSource().removeListener(projectNotifier);
		super.dispose();
	}

	public IPasProject getInput() {
		return (IPasProject) viewer.getInput();
	}

	public void setInput(final IPasProject pasProject) {
		// the rows are named by their links, which resolve once the activation that hands the
		// project over is done (its notifier came first: a NullPointerException on a null link)
		viewer.getControl().getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!viewer.getControl().isDisposed()) {
					viewer.setInput(pasProject);
				}
			}
		});
	}

	/**
	 * Reads the mappings of the shown project again.
	 */
	public void updateTable() {
		viewer.refresh();
	}

	public int getDomainFilterAspectId() {
		return domainFilterAspectId;
	}

	public void setDomainFilterAspectId(int aspectId) {
		domainFilterAspectId = aspectId;
		viewer.refresh();
	}

	/**
	 * Puts the selected rows on the clipboard, one mapping a line: source TAB target TAB type.
	 */
	public void copySelectionToClipboard() {
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		if (selection.isEmpty()) {
			return;
		}
		ITableLabelProvider labelProvider = (ITableLabelProvider) viewer.getLabelProvider();
		StringBuilder builder = new StringBuilder();
		for (Object element : selection.toArray()) {
			builder.append(labelProvider.getColumnText(element, 0)).append('\t')
					.append(labelProvider.getColumnText(element, 1)).append('\t')
					.append(labelProvider.getColumnText(element, 2)).append(System.lineSeparator());
		}
		Clipboard clipboard = new Clipboard(viewer.getControl().getDisplay());
		try {
			clipboard.setContents(new Object[] { builder.toString() }, new Transfer[] { TextTransfer.getInstance() });
		} finally {
			clipboard.dispose();
		}
	}

	/**
	 * Creates the mappings the clipboard text names in the shown project and shows the results.
	 */
	public void pasteSelectionFromClipboard() {
		IPasProject pasProject = getInput();
		if (pasProject == null) {
			return;
		}
		Clipboard clipboard = new Clipboard(viewer.getControl().getDisplay());
		try {
			Object contents = clipboard.getContents(TextTransfer.getInstance());
			if (contents instanceof String) {
				MappingUtilities.createMappings(pasProject, (String) contents);
				viewer.refresh();
			}
		} finally {
			clipboard.dispose();
		}
	}

	/**
	 * Columns: source, target and the mapping type of a connection.
	 */
	private static class AllMappingsLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			IACConnection connection = (IACConnection) element;
			switch (columnIndex) {
			case 0:
				return getName(connection.getIMInterfaceOne());
			case 1:
				return getName(connection.getIMInterfaceTwo());
			case 2:
				MappingType type = MappingType.getByInterfaces(connection.getIMInterfaceOne(),
						connection.getIMInterfaceTwo());
				return type == null ? null : type.getDisplayName();
			default:
				return null;
			}
		}

		private String getName(IMInterface imInterface) {
			// the link (and so the name) is the domain variable's, as the automap collector takes it
			if (imInterface instanceof IMAbstractVariable) {
				return MappingUtilities.getName((IMAbstractVariable) IAMServicesControllerHelper.getDomainInterface(imInterface));
			}
			return imInterface == null ? null : imInterface.getInterfaceName();
		}
	}
}
