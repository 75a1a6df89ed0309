/*
 * GMF provider that supplies viewer filters to the mapping editor's common viewer. provides
 * accepts every AbstractICMCommonViewerOperation. getFilters ignores the mapping type and side and
 * returns a new list holding one filter. That filter hides every visu resource and passes all
 * other elements.
 */
package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

/**
 * <p>
 * Provider for VisuEditor specific content in Mapping Editor
 * 
 */
public class VisuCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider {

	/**
	 * Differs from the top-level VisuFilter in this package, which hides only resources without a
	 * program and only outside visu mode.
	 */
	private static class VisuFilter extends ICMMappingCommonViewerFilter {
		/** {@inheritDoc} 
		 *  @see com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select( Viewer viewer, Object parentElement, Object element )
		{
			// Hides every visu resource, whether or not it has a program assigned.
			if( VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance( element ) )
			{
				return false;
			}
			// Elements of any other type stay visible.
			return true;
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.gmf.runtime.common.core.service.AbstractProvider
	 *      #provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides( IOperation operation )
	{
		// Accepts these operations without looking at their contents.
		if( operation instanceof AbstractICMCommonViewerOperation )
		{
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider
	 * #getFilters
	 * (com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants
	 * .MappingType, java.lang.String)
	 */
	public List<ICMMappingCommonViewerFilter> getFilters( CompleteMappingEditorConstants.MappingType mappingType, String side )
	{
		// mapping type and side are ignored

		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
		// A new filter instance is created on each call.
		filters.add( new VisuFilter() );
		return filters;
	}

}
