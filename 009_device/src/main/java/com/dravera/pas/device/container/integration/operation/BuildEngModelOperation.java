/*
 * Holds the arguments of one buildEngModel call so the GMF service can replay it on each provider.
 * execute casts the provider to IBuildEngModel, passes along the stored navigator, XML file
 * location and target object, and returns null. The service therefore never gets a value back from
 * a provider.
 */
package com.dravera.pas.device.container.integration.operation;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.VTDNav;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class BuildEngModelOperation implements IOperation {
	private VTDNav _navigator;
	private String _xmlFileLocation;
	private PBaseObject _object;

	public VTDNav getNavigator() {
		return _navigator;
	}

	public String getXmlFileLocation() {
		return _xmlFileLocation;
	}

	public PBaseObject getObject() {
		return _object;
	}

	public BuildEngModelOperation(VTDNav navigator, String xmlFileLocation, PBaseObject object) {
		super();
		_navigator = navigator;
		_xmlFileLocation = xmlFileLocation;
		_object = object;
	}

	/**
	 * A provider that does not implement IBuildEngModel fails the cast with ClassCastException.
	 */
	@Override
	public Object execute(IProvider provider) {
		((IBuildEngModel) provider).buildEngModel(getNavigator(), getXmlFileLocation(), getObject());
		return null;
	}
}
