/*
 * Base for the shared-table service operations: it holds the mapping side a request is for, set
 * once in the constructor and read by each subclass's execute.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;

public abstract class AbstractICMSharedTableOperation implements IOperation {

	private MappingSideType _type;

	public AbstractICMSharedTableOperation(MappingSideType type){
		_type = type;
	}

	public MappingSideType getType() {
		return _type;
	}

}
