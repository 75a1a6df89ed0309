package com.dravera.pas.platform.gui.projectsizes.views;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The Project Information view: the size on disk of each part of a project (the files and folders
 * of its project folder, a folder counting all it holds) and of the whole project.
 */
public class ProjectSizesView extends ViewPart {

	public static final String ID = "com.dravera.pas.platform.gui.projectsizes.projectSizesView"; //$NON-NLS-1$

	private TableViewer viewer;
	private IPasProject pasProject;

	/** One row: a name, its size in bytes and the number of files it holds. */
	public static final class Entry {
		final String name;
		final long size;
		final int files;

		Entry(String name, long size, int files) {
			this.name = name;
			this.size = size;
			this.files = files;
		}
	}

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		column(PASMessages.ProjectSizesView_COLUMN_Name, 250, e -> e.name);
		column(PASMessages.ProjectSizesView_COLUMN_Size, 120, e -> Long.toString(e.size));
		column(PASMessages.ProjectSizesView_COLUMN_Files, 80, e -> Integer.toString(e.files));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
	}

	private void column(String title, int width, java.util.function.Function<Entry, String> text) {
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return text.apply((Entry) element);
			}
		});
	}

	/**
	 * @param project the project whose sizes the view shows from the next update
	 */
	public void setPasProject(IPasProject project) {
		this.pasProject = project;
	}

	/**
	 * Measures the project again and shows the result.
	 */
	public void update() {
		if (viewer == null || viewer.getControl().isDisposed() || pasProject == null) {
			return;
		}
		List<Entry> entries = measure(new File(pasProject.getProjectDirectory()));
		setContentDescription(NLS.bind(PASMessages.ProjectSizesView_MESSAGE_Project, pasProject.getName()));
		viewer.setInput(entries);
	}

	/**
	 * @return a row for each file and folder directly in the folder, largest first, then a row for
	 *         the whole folder
	 */
	static List<Entry> measure(File folder) {
		List<Entry> entries = new ArrayList<Entry>();
		File[] children = folder.listFiles();
		long total = 0;
		int totalFiles = 0;
		if (children != null) {
			for (File child : children) {
				long[] sizeAndCount = sizeOf(child);
				entries.add(new Entry(child.getName(), sizeAndCount[0], (int) sizeAndCount[1]));
				total += sizeAndCount[0];
				totalFiles += (int) sizeAndCount[1];
			}
		}
		entries.sort(Comparator.comparingLong((Entry e) -> e.size).reversed());
		entries.add(new Entry(PASMessages.ProjectSizesView_LABEL_Total, total, totalFiles));
		return entries;
	}

	private static long[] sizeOf(File file) {
		if (file.isFile()) {
			return new long[] { file.length(), 1 };
		}
		long size = 0;
		long count = 0;
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			long[] sub = sizeOf(child);
			size += sub[0];
			count += sub[1];
		}
		return new long[] { size, count };
	}

	@Override
	public void setFocus() {
		if (viewer != null) {
			viewer.getControl().setFocus();
		}
	}
}
