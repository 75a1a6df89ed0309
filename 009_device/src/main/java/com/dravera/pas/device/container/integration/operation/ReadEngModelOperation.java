/*
 * Holds the arguments of one readEngModel call so the GMF service can replay it on each provider.
 * execute casts the provider to IBuildEngModel, passes the stored EObject and target object, and
 * always returns null.
 */
package com.dravera.pas.device.container.integration.operation;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class ReadEngModelOperation implements IOperation{
	private EObject _navigator;
	private PBaseObject _object;

	public EObject getNavigator() {
		return _navigator;
	}

	public PBaseObject getObject() {
		return _object;
	}

	public ReadEngModelOperation(EObject navigator, PBaseObject object) {
		super();
		_navigator = navigator;
		_object = object;
	}

	@Override
	public Object execute(IProvider provider) {
		((IBuildEngModel) provider).readEngModel(getNavigator(), getObject());
		return null;
	}

}
