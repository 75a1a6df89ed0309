package com.dravera.pas.sspbuildsystem.logic.ibuild.internal;

import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One contribution to the IBuild extension point: its build provider (attribute "class", an
 * {@link IBuildInterface}), created on first use.
 */
public class BuildModel {

	private static final Logger LOGGER = Logger.getLogger(BuildModel.class);

	private final IConfigurationElement _element;
	private IBuildInterface _provider;

	public BuildModel(IConfigurationElement element) {
		_element = element;
	}

	/**
	 * @return the build provider, or null when its class can't be created
	 */
	public IBuildInterface getBuildProvider() {
		if (_provider == null) {
			try {
				_provider = (IBuildInterface) _element.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException e) {
				LOGGER.error("Unable to create build provider of " + _element.getContributor().getName(), e); //$NON-NLS-1$
			}
		}
		return _provider;
	}

	/**
	 * @return the data flow documents the provider gives the data broker of the device, or null
	 *         when there is no provider
	 */
	public List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device) {
		IBuildInterface provider = getBuildProvider();
		return provider == null ? null : provider.getDataFlowDocuments(device);
	}
}
