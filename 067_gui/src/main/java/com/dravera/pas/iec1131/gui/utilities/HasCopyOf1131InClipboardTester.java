/*
 * Answers a property test for whether the project manager's clipboard can be pasted under the
 * receiver. It keeps only the PBaseObject entries of the clipboard and passes them through
 * IEC1131PasteManager.removeDescendents. The metadata reader must then allow the receiver's object
 * type as parent of each remaining object's type.
 */
package com.dravera.pas.iec1131.gui.utilities;

import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A test to see if the objects in the project manager's clipboard can be pasted under the receiver.
 */
public class HasCopyOf1131InClipboardTester extends PropertyTester
{

    /**
     * Determines whether the receiver can be the parent of every top-level object in the clipboard.
     */
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        // Starts false, so an empty clipboard or a receiver that is not a PBaseObject returns
        // false.
        boolean valid = false;

        final Collection<?> clipboardContents = PlatformLogicPlugin.getProjectManager().getClipboard();

        if (clipboardContents == null || clipboardContents.isEmpty() || !(receiver instanceof PBaseObject))
        {
            return valid;
        }

        List<PBaseObject> selectedNodes = new ArrayList<>();

        // A final alias lets the lambda add to the list, because selectedNodes is reassigned
        // below.
        final List<PBaseObject> selectedNodesFinal = selectedNodes;
        clipboardContents.stream()
                .filter((Object o) -> o instanceof PBaseObject)
                .map((Object o) -> (PBaseObject) o)
                .forEach((PBaseObject selectedNode) -> selectedNodesFinal.add(selectedNode));

        selectedNodes = IEC1131PasteManager.removeDescendents(selectedNodes);

        for (PBaseObject o : selectedNodes)
        {
            // The first type the receiver cannot parent ends the loop with false.
            valid = MetaDataReader.INSTANCE.canBeParent(o.getObjectType(), ((PBaseObject) receiver).getObjectType());
            if (!valid)
            {
                break;
            }
        }

        return valid;
    }

}
