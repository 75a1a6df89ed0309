package com.dravera.pas.platform.gui.texteditor.folding;

import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Interface for an code folding structure provider.
 */
public interface ICodeFoldingStructureProvider {
	
	/**
	 * The editor is opend and the folding should be activated
	 */
	public void initialise();
	
	/**
	 * Installs the code folding
	 * @param editor The source editor of which the code will be folded
	 * @param viewer The viewer
	 */
	public void install(ITextEditor editor, ProjectionViewer viewer);
	
	/**
	 * Uninstalls the code folding
	 */
	public void uninstall();
	
	/**
	 * Collapses all comments
	 */
	public void collapseComments();
	
	/**
	 * Expands all comments
	 */
	public void expandComments();
	
	/**
	 * Expands all given elements.
	 * @param elements The elements to expand
	 */
	public void expandElements(Object[] elements);
	
	/**
	 * Collapse all given elements
	 * @param elements The elements to collapse
	 */
	public void collapseElements(Object[] elements);
}
