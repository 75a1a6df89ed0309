package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Base for the common viewer service operations. It carries the mapping type and the side
 * ("LHS" or "RHS") the request is for.
 */
public abstract class AbstractICMCommonViewerOperation implements IOperation {

	private final MappingType mappingType;
	private final String side;

	public AbstractICMCommonViewerOperation(MappingType mappingType, String side) {
		this.mappingType = mappingType;
		this.side = side;
	}

	public MappingType getMappingType() {
		return mappingType;
	}

	public String getSide() {
		return side;
	}
}
