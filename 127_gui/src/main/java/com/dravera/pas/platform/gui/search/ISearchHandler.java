package com.dravera.pas.platform.gui.search;

import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * The search of one domain (IEC 61131 sources, multi programs, ...): finds the matches in its
 * model objects and shows and opens them in the search results.
 */
public interface ISearchHandler {

	/**
	 * @return the matches of the search text (or pattern) in the selected elements
	 */
	Collection<SearchInformation> getMatchesFromDomain(String searchString, Pattern searchPattern,
			Collection<PObject> selectedElements, boolean isCaseSensitive, IProgressMonitor monitor);

	/**
	 * Opens the selected result; returns whether this domain handled it.
	 */
	boolean handleOpen(IStructuredSelection selection, Collection<SearchInformation> matches);

	String getResultsTreeLabel(Object object);

	Image getResultsTreeImage(Object object);

	/**
	 * Removes the search annotations this domain put in its editors.
	 */
	void clearAnnotations();

	/**
	 * @return whether the results tree shows the object in its default way
	 */
	boolean useDefaultDisplay(AbstractTreeViewer viewer, Object object);

	/**
	 * Places a result that is not shown in the default way.
	 */
	void insertChild(Object child, ITreeStructureModifier treeModifier);

	/**
	 * Adds the sorters of this domain's results, by sorter key.
	 */
	void configureViewerSorters(Map<String, ViewerSorter> sorterMap);
}
