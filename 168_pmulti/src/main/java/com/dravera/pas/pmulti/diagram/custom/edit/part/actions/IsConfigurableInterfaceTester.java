/*
 * Property tester that rules out IO point assignment on interfaces owned by compound blocks, by
 * aspect blocks or by a multi of the opposite direction, and allows every other receiver.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A tester controlling whether a variable can be assigned as an IO Point for an input or output interface.
 */
public class IsConfigurableInterfaceTester extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

        // Only the receiver's type and its parent edit part are used; property, args and
        // expectedValue are ignored. An input interface under an output multi, or an output
        // interface under an input multi, gives false. A receiver that is not an input or output
        // interface part, or one with any other parent, gives true.
        if (receiver instanceof InputInterfaceEditPart) {

            InputInterfaceEditPart iiep = (InputInterfaceEditPart)receiver;

            if (iiep.getParent() instanceof CompoundBlockEditPart) {

                return false;
            } else if (iiep.getParent() instanceof AspectBlockEditPart) {

                return false;
            } else if (iiep.getParent() instanceof OutputMultiEditPart) {

                return false;
            }
        } else if (receiver instanceof OutputInterfaceEditPart) {

            OutputInterfaceEditPart oiep = (OutputInterfaceEditPart)receiver;

            if (oiep.getParent() instanceof CompoundBlockEditPart) {

                return false;
            } else if (oiep.getParent() instanceof AspectBlockEditPart) {

                return false;
            } else if (oiep.getParent() instanceof InputMultiEditPart) {

                return false;
            }
        }

        return true;
    }
}
