/*
 * Customises an input's thermo filter property in two ways. Label text comes from a
 * ThermoFilterItemProvider built for the input, while the icon stays the one the inherited label
 * provider returns. Modules with product class "312490" or "312500" lose the FILTER_160MS_66DB,
 * FILTER_240MS_70DB and FILTER_320MS_72DB choices; other modules keep every inherited choice.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ThermoFilterType;
import com.dravera.pas.hwconfig.model.provider.ThermoFilterItemProvider;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class ThermoFilterItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    @SuppressWarnings("javadoc")
    public ThermoFilterItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
            String displayName, String description, EStructuralFeature feature, boolean isSettable, boolean multiLine,
            boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
        super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices,
                staticImage, category, filterFlags);
    }

    @Override
    public IItemLabelProvider getLabelProvider(Object object) {
        // The image is fetched once, here, from the inherited provider and captured for the
        // wrapper below.
        final Object image = super.getLabelProvider(object).getImage(object);
        // A new provider is built on each call; its getImage ignores its argument and returns the
        // captured image, while every other label call goes to ThermoFilterItemProvider for this
        // input.
        IItemLabelProvider labelProvider = new ThermoFilterItemProvider((Input) object, resourceLocator) {
            public Object getImage(Object object) {
                return image;
            }
        };
        return labelProvider;
    }

    @SuppressWarnings("unchecked")
    public Collection<?> getChoiceOfValues(Object object) {
        // The object must be an Input; anything else fails the assertion before the module lookup.
        Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(object));

        Module module = HwconfigModelUtils.getModule((Input) object);
        // Product class is compared as exact text, so for example a module of class "312490" keeps
        // all inherited choices except the three filters removed below.
        if (module.getProductClass().equals("312490") || module.getProductClass().equals("312500")) { //$NON-NLS-1$
            Collection<?> choices = super.getChoiceOfValues(object);
            choices.remove(ThermoFilterType.FILTER_160MS_66DB);
            choices.remove(ThermoFilterType.FILTER_240MS_70DB);
            choices.remove(ThermoFilterType.FILTER_320MS_72DB);
            return choices;
        }
        return super.getChoiceOfValues(object);
    }
}
