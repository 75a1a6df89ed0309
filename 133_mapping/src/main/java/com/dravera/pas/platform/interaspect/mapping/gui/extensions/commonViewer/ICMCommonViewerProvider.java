package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Contributes the filters of a mapping pane: for a mapping type and a side ("LHS" or "RHS")
 * the filters that hide what that pane must not show.
 */
public interface ICMCommonViewerProvider extends IProvider {

	public List<ICMMappingCommonViewerFilter> getFilters(MappingType mappingType, String side);
}
