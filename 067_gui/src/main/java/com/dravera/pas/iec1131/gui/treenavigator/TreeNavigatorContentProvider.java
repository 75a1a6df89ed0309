/*
 * Supplies the navigator tree through EMF item providers, with two exceptions: an open project
 * maps straight to its global variables, type container and POU container, and IEC1131 containers
 * drop hidden POUs from the children their item provider returns.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class TreeNavigatorContentProvider extends AdapterFactoryContentProvider {

    /**
     * Initializes the TreeNavigatorContentProvider
     */
    public TreeNavigatorContentProvider() {
        super(TreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#getChildren (java.lang.Object)
     */
    @Override
    public Object[] getChildren(Object object) {
        // A project that is not open shows no children at all.
        if (object instanceof IPasProject) {
            // An open project shows its global variables, data types and POUs.
            if (!ProjectManager.isOpenIPasProject(object)) {
                return new Object[0];
            }
            Project model = ((IPasProject) object).getModel();
            // The order is fixed: global variables, then types, then POUs.
            return new Object[] { model.getChild(GlobalVariables.class), model.getChild(TypeContainer.class),
                    model.getChild(POUContainer.class) };
        }
        if (object instanceof IEC1131Container) {
            // IEC1131Container (project, type folder, etc.) hides hidden elements
            ArrayList<Object> listToShow = new ArrayList<Object>();
            Object[] allChildren = super.getChildren(object);
            for (Object child : allChildren) {
                // Each POU is cast to Program to read its hidden flag; children that are not POUs
                // are always kept.
                if (child instanceof POU) {
                    Program program = (Program) child;
                    if (!program.isHidden())
                        listToShow.add(program);
                }
                else {
                    listToShow.add(child);
                }
            }
            return listToShow.toArray();
        } else {
            // Everything else, including POUs, uses the item provider's children unfiltered.
            return super.getChildren(object);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider#hasChildren (java.lang.Object)
     */
    @Override
    public boolean hasChildren(Object element) {
        // POUs are never expandable, even if their item provider reports children.
        if (element instanceof POU) {
            return false;
        } else {
            // The filtered child list is built in full just to test whether it is empty.
            if (getChildren(element).length > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
