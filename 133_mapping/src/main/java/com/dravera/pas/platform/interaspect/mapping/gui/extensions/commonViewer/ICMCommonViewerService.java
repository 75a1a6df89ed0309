/*
 * Gathers the filters of a mapping pane from every provider registered under the mapping gui
 * plugin's commonViewerProvider extension point, through one shared instance built when the class
 * loads. getFilters wraps its arguments in an operation, runs it over the providers in forward
 * order and joins the lists they return, so the filter order follows the provider order.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

/**
 * Singleton service that collects the filters of a mapping pane from every provider registered
 * under the "commonViewerProvider" extension point of the mapping gui plugin.
 */
public class ICMCommonViewerService extends Service implements ICMCommonViewerProvider {

	private static final ICMCommonViewerService INSTANCE = new ICMCommonViewerService();

	private ICMCommonViewerService() {
		super(true, false);
		configureProviders("com.dravera.pas.platform.interaspect.mapping.gui", //$NON-NLS-1$
				"commonViewerProvider"); //$NON-NLS-1$
	}

	public static ICMCommonViewerService getInstance() {
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public List<ICMMappingCommonViewerFilter> getFilters(MappingType mappingType, String side) {
		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();
		for (Object result : execute(ExecutionStrategy.FORWARD,
				new GetFiltersICMCommonViewerOperation(mappingType, side))) {
			// Any result that is not a list is skipped, so when no provider answers with a list
			// the caller gets an empty list rather than null.
			if (result instanceof List) {
				filters.addAll((List<ICMMappingCommonViewerFilter>) result);
			}
		}
		return filters;
	}
}
