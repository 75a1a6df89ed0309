/*
 * Shows one table row per CycleTimeInfo that the cycle time service returns for the active
 * project, with four text columns that one helper builds from getter functions. createPartControl
 * adds the columns, sets an array content provider, publishes the viewer as the site's selection
 * provider, and then fills the table through refresh, which can be called again later to reload
 * it. The cycle time column turns the AUTO and EMPTY markers into text and shows any other value
 * as a decimal number.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import java.util.Collections;
import java.util.function.Function;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The cycle times of the active project, as the cycle time service gathers them from the domains
 * (device, system part, name, cycle time in ms, "auto" or empty). A row whose source a domain can
 * show is opened with Go To (GoToCycleTimeHandler).
 */
public class CycleTimesView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.gui.cycletimes.CycleTimesView"; //$NON-NLS-1$

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		// SWT.SINGLE keeps at most one row selected, so the first element of the selection is the
		// only row a handler has to consider.
		viewer = new TableViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		column(PASMessages.CycleTimesView_COLUMN_Device, 150, CycleTimeInfo::getDevice);
		column(PASMessages.CycleTimesView_COLUMN_SystemPart, 150, CycleTimeInfo::getSystemPart);
		column(PASMessages.CycleTimesView_COLUMN_Name, 200, CycleTimeInfo::getName);
		column(PASMessages.CycleTimesView_COLUMN_CycleTime, 100, CycleTimesView::cycleTimeText);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// The viewer is published as the site's selection provider so that handlers reading the
		// current selection, such as Go To, receive the chosen CycleTimeInfo row.
		getSite().setSelectionProvider(viewer);
		// refresh runs last because it needs the columns and the content provider already in place
		// on the viewer.
		refresh();
	}

	/**
	 * Adds a left-aligned column whose label provider casts each row to CycleTimeInfo and shows
	 * what the given function returns for it; columns appear in the order of the calls.
	 */
	private void column(String title, int width, Function<CycleTimeInfo, String> text) {
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return text.apply((CycleTimeInfo) element);
			}
		});
	}

	/**
	 * Example: a value equal to CycleTimeInfo.AUTO shows the localized auto label, EMPTY shows an
	 * empty cell, and any other value, such as 20, shows as "20".
	 */
	static String cycleTimeText(CycleTimeInfo info) {
		switch (info.getCycleTime()) {
		case CycleTimeInfo.AUTO:
			return PASMessages.CycleTimesView_VALUE_Auto;
		case CycleTimeInfo.EMPTY:
			return ""; //$NON-NLS-1$
		default:
			return Integer.toString(info.getCycleTime());
		}
	}

	/**
	 * Reads the cycle times of the active project again.
	 */
	public void refresh() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IPasCycleTimeService service = PASServicePlugin.getPASService(IPasCycleTimeService.class);
		// Without an active project or without the service, the table gets an empty list, so rows
		// from an earlier project are not left on screen.
		viewer.setInput(project == null || service == null ? Collections.emptyList() : service.getCycleTimeInfos(project));
		setContentDescription(project == null ? PASMessages.CycleTimesView_MESSAGE_NoActiveProject : project.getName());
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
