package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

/**
 * The interface defines the methods which are supposed to be implemented by clients defining which Model Objects should be displayed as expanded by default.
 */
public interface IDefaultExpandedElementsProvider {
	
	/**
	 * Method defining which Model Objects should be displayed as expanded by default.
	 * 
	 * @param object The Model Object in question
	 * @return true if the element should be expanded, false if it should be collapsed
	 */
	public boolean isExpandedByDefault(final Object object);

}
