/*
 * Adapts IOPoint model objects to IIOPasteProvider, choosing the concrete provider by running
 * IOPasteProviderSwitch over the module that contains the point.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Implementation of {@link IAdapterFactory} to get an instance of
 * {@link IIOPasteProvider}.
 */
public class HwconfigIOPointPasteProviderFactory implements IAdapterFactory {

    @Override
    @SuppressWarnings("rawtypes")
    public Object getAdapter(Object adaptableObject, Class adapterType) {
        // Both arguments must be non-null, otherwise Assert throws an AssertionFailedException.
        Assert.isNotNull(adaptableObject);
        Assert.isNotNull(adapterType);

        // Both the requested type and the EMF class of the object must match; any other
        // combination yields null.
        if ((adapterType == IIOPasteProvider.class)
                && HwconfigPackage.eINSTANCE.getIOPoint().isInstance(adaptableObject)) {
            IOPoint point = (IOPoint) adaptableObject;
            // A new switch and IO paste provider is created on every call
            IIOPasteProvider pasteProvider = new IOPasteProviderSwitch(point)
                    .doSwitch(HwconfigModelUtils.getModule(point));
            return pasteProvider;
        }
        return null;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class[] getAdapterList() {
        // Declares IIOPasteProvider as the only adapter type, which is the one type getAdapter
        // handles.
        return new Class[] { IIOPasteProvider.class };
    }
}
