/*
 * Service operation asking one shared-table provider for the column names of a mapping side,
 * handed back to the GMF service as a plain Object.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetColNamesICMSharedTableOperation extends AbstractICMSharedTableOperation implements IOperation {

	public GetColNamesICMSharedTableOperation(MappingSideType type) {
		super(type);
	}

	/**
	 * The provider is cast without a check, so a provider not implementing ICMSharedTableProvider
	 * makes this throw ClassCastException.
	 */
	@Override
	public Object execute(IProvider provider) {
		return ((ICMSharedTableProvider)provider).getColNames(getType());
	}

}
