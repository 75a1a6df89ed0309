package com.dravera.pas.platform.logic.internal.projectProvider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Model for extension models that can be added for the gui.
 */
public class ProjectProviderModel implements IProjectProviderModel {

	/** Name of the apsect */
	private String _aspectName;

	/** A model that can be used to attach on predefined elements of the tree */
	private IProjectProviderModel _model = null;

	/** Icon of the Aspect */
	private ImageDescriptor _imageDescriptor;

	/**
	 * Constructor for the given model
	 * 
	 * @param pElem using the configuration.xml from the plugin
	 */
	public ProjectProviderModel(IConfigurationElement pElem) {

		_aspectName = pElem.getAttribute("providerName"); //$NON-NLS-1$
		// Without providerName the name becomes empty and no icon or delegate is read, so getIcon
		// returns null and the delegating methods do nothing.
		if (_aspectName == null) {
			_aspectName = ""; //$NON-NLS-1$
		} else {
			String iconName = pElem.getAttribute("providerIcon"); //$NON-NLS-1$
			if (iconName != null) {
				// The icon path is resolved against the plugin that declares the extension, not
				// this plugin.
				IExtension ext = pElem.getDeclaringExtension();
				String pluginId = ext.getNamespaceIdentifier();

				_imageDescriptor = PlatformLogicPlugin.imageDescriptorFromPlugin(pluginId, iconName);
			}
			// try to create a new instance to the given class
			if (pElem.getAttribute("providerClass") != null) { //$NON-NLS-1$
				// If creation fails, the error is logged and _model stays null.
				try {
					_model = (IProjectProviderModel) pElem.createExecutableExtension("providerClass"); //$NON-NLS-1$
				} catch (CoreException e) {
					// log the exception
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
	}

	public String getName() {
		// return the name of the aspect
		return _aspectName;
	}

	public Image getIcon() {
		Image iconImage = null;
		if (null != _imageDescriptor) {
			// Each call creates a new SWT Image, which the caller owns and must dispose.
			iconImage = _imageDescriptor.createImage();
		}
		return iconImage;
	}

	@Override
	public String getTopOfMetaModelType() {
		if (_model != null) {
			return _model.getTopOfMetaModelType();
		}
		return null; // return null because the _model may not have been created in
						// Constructor and getTopOfMetaModelType() could
						// be called
	}

	@Override
	public void initModel(Object parent) {
		// A null parent is not passed on to the delegate.
		if (_model != null && parent != null) {
			_model.initModel(parent);
		}
	}

}
