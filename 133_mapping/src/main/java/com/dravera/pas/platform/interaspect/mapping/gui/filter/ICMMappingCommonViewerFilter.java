package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * <p>
 * Common super class for the ViewerFilters which are used in the
 * mapping tables.
 * <br> IMPORTANT:
 * <br> For sharing filters throughout different TableViewers it is needed that 
 * the filters be stateless and the select()-Method is only dependent
 * on the parameters of the method</p>
 * 
 */
public abstract class ICMMappingCommonViewerFilter extends ViewerFilter {

}
