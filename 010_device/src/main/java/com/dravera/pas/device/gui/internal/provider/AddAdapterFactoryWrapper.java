/*
 * Wraps an extension configuration element and loads an IAddAdapterFactory implementation from its
 * class attribute, then hands out that implementation's adapter factory on request. Loading
 * happens once, in the constructor.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.common.notify.AdapterFactory;

public class AddAdapterFactoryWrapper {

    private IAddAdapterFactory _adapterFactoryInterface;

    public AddAdapterFactoryWrapper(IConfigurationElement pElem) {
        if (pElem == null) {
            _adapterFactoryInterface = null;
        } else {
            // get the class
            if (pElem.getAttribute("class") != null) { //$NON-NLS-1$
                try {
                    _adapterFactoryInterface = (IAddAdapterFactory) pElem.createExecutableExtension("class"); //$NON-NLS-1$

                } catch (CoreException e) {
                    // The failure is only logged and the field stays null, so getAdapterFactory
                    // returns null afterwards.
                    ExceptionLogger.logException(e);
                }
            }
        }

    }

    /**
     * @return the AdapterFactory provided by the implementation of IAddAdapterFactory
     */
    public AdapterFactory getAdapterFactory() {
        // Null here means the element was null, had no class attribute, or failed to load.
        if (_adapterFactoryInterface != null) {
            return _adapterFactoryInterface.getAdapterFactory();
        }
        return null;
    }
}
