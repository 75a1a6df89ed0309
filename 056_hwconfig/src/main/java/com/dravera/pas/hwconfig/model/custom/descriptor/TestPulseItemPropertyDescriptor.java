/*
 * Narrows how an input's test pulse setting is edited: the property is locked for inputs whose
 * clamp reads "No Terminal", and modules with device id 3584 lose the TESTPULSE_T1 choice. In
 * every other case both methods return what the inherited descriptor gives.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TestPulseItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    @SuppressWarnings("javadoc")
    public TestPulseItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
            String displayName, String description, EStructuralFeature feature, boolean isSettable, boolean multiLine,
            boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
        super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices,
                staticImage, category, filterFlags);
    }

    /**
     * Checks if this object can be set or not; if the clamp property is "No Terminal" it
     * cannot be set.
     */
    @Override
    public boolean canSetProperty(Object object) {
        Input input = (Input) object;
        // An exact, case-sensitive match on the clamp text; any other clamp value defers to the
        // inherited check.
        if (input.getClamp().equals("No Terminal")) { //$NON-NLS-1$
            return false;
        }
        return super.canSetProperty(object);
    }

    @SuppressWarnings("unchecked")
    public Collection<?> getChoiceOfValues(Object object) {
        // The object must be an Input; the assertion fails for anything else before the module
        // lookup is reached.
        Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(object));
        Module module = HwconfigModelUtils.getModule((Input) object);
        // Only device id 3584 drops TESTPULSE_T1; every other device receives the inherited
        // choices untouched.
        if (module.getMetaData().getDeviceId() == 3584) {
            Collection<?> choices = super.getChoiceOfValues(object);
            choices.remove(TestPulseType.TESTPULSE_T1);
            return choices;
        }
        return super.getChoiceOfValues(object);
    }
}
