/*
 * Carries a mapping type and a side to a provider and returns that provider's filters for them.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks a provider for the filters of a mapping pane.
 */
public class GetFiltersICMCommonViewerOperation extends AbstractICMCommonViewerOperation {

	public GetFiltersICMCommonViewerOperation(MappingType mappingType, String side) {
		super(mappingType, side);
	}

	/**
	 * The provider must be an ICMCommonViewerProvider; the cast fails for any other kind of
	 * provider.
	 */
	public Object execute(IProvider provider) {
		return ((ICMCommonViewerProvider) provider).getFilters(getMappingType(), getSide());
	}
}
