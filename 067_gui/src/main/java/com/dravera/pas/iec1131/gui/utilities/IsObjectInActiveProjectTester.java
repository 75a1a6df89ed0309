package com.dravera.pas.iec1131.gui.utilities;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A test to see if the receiver is part of the active project or not.
 */
public class IsObjectInActiveProjectTester extends PropertyTester
{
    /**
     * Determines whether the receiver is a {@link PBaseObject} in the active project or not.
     */
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        // The EMF type check rejects null and anything that is not a PBaseObject, so the cast
        // below cannot fail.
        if (!FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(receiver)) return false;

        PBaseObject baseObject = (PBaseObject) receiver;

        return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(baseObject);
    }

}
