package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;

/**
 * A label or content provider of a mapping tree that shows its elements differently for each kind
 * of mapping; the mapping editor tells it which kind it shows.
 */
public interface IMappingTypeAware {

	void setMappingType(CompleteMappingEditorConstants.MappingType mappingType);
}
