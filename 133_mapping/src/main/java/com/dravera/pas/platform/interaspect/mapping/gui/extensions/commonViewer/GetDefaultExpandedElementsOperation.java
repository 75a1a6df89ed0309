package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetDefaultExpandedElementsOperation implements IOperation {

	/** The Model Object in question */
	private Object object;

	/**
	 * Creates a new instance of GetDefaultExpandedElementsOperation
	 * @param object The Model Object in question
	 */
	public GetDefaultExpandedElementsOperation(final Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	public Object execute(final IProvider provider) {
		// Providers that do not implement the interface return null, which the service skips while
		// looking for a Boolean answer.
		if(provider instanceof IDefaultExpandedElementsProvider) {
			return ((IDefaultExpandedElementsProvider)provider).isExpandedByDefault(this.object);
		}
		return null;
	}

}
