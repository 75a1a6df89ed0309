/*
 * Orders navigator entries by name, ignoring case.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class TreeNavigationSorter extends ViewerSorter {

    @Override
    public int compare(Viewer viewer, Object e1, Object e2) {
        // Elements that are not PVersionObject fail with a ClassCastException; a null name fails
        // at toLowerCase, which uses the default locale.
        PVersionObject _1131Obj1 = (PVersionObject) e1;
        PVersionObject _1131Obj2 = (PVersionObject) e2;
        String name1 = _1131Obj1.getName().toLowerCase();
        String name2 = _1131Obj2.getName().toLowerCase();
        return name1.compareTo(name2);
    }

}
