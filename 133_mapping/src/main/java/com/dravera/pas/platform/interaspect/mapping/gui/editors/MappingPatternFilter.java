package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters a mapping pane by the text typed in its filter field: an element stays when its
 * label, or the label of one of its children, contains the pattern, ignoring case. '*' stands
 * for any text and '?' for any one character.
 */
public class MappingPatternFilter extends ViewerFilter {

	private Pattern pattern;

	/**
	 * Sets the pattern; <code>null</code> or an empty text lets everything through.
	 */
	public void setPattern(String text) {
		if (text == null || text.isEmpty()) {
			pattern = null;
			return;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (c == '*') {
				regex.append(".*"); //$NON-NLS-1$
			} else if (c == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (pattern == null) {
			return true;
		}
		StructuredViewer structuredViewer = (StructuredViewer) viewer;
		if (matches(getText(structuredViewer, element))) {
			return true;
		}
		if (structuredViewer.getContentProvider() instanceof ITreeContentProvider) {
			ITreeContentProvider contentProvider = (ITreeContentProvider) structuredViewer.getContentProvider();
			if (contentProvider.hasChildren(element)) {
				for (Object child : contentProvider.getChildren(element)) {
					if (select(viewer, element, child)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	boolean matches(String text) {
		return text != null && pattern.matcher(text).find();
	}

	/**
	 * The text a pane shows for the element, to filter the other pane with.
	 */
	public static String getPattern(StructuredViewer viewer, Object element) {
		return getText(viewer, element);
	}

	private static String getText(StructuredViewer viewer, Object element) {
		IBaseLabelProvider labelProvider = viewer.getLabelProvider();
		if (labelProvider instanceof ILabelProvider) {
			return ((ILabelProvider) labelProvider).getText(element);
		}
		return element == null ? null : element.toString();
	}
}
