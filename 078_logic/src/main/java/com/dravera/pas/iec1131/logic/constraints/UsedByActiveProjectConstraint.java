/*
 * Rejects a library element when its id, or the name of any of its dependencies, matches a program
 * name in the active project, ignoring case. Only programs not held in a library count. With no
 * active project every element passes. Each name lookup collects the project's programs again, so
 * one check walks the project once for the id and once per dependency.
 */
package com.dravera.pas.iec1131.logic.constraints;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.constraints.ElementSetConstraint;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class UsedByActiveProjectConstraint extends ElementSetConstraint {

    private final HashSet<LibraryElement> nonUniqueElements = new HashSet<LibraryElement>();

    public UsedByActiveProjectConstraint() {
        super();
    }

    /*
     * Constraint:
     *
     * - element's id and the names of the elements it is dependent on must not be the same as one of the program names in the active project
     */
    @Override
    public boolean checkWithElement(LibraryElement element) {
        Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
        // Without an active project there is nothing to clash with, so the element is accepted.
        if (activeProject == null) {
            return true;
        }

        // The id is checked before the dependencies, and the first clash ends the check.
        if (!isPouNameUniqueInProject(element.getId())) {
            return false;
        }

        Iterator iterator = element.getDependencies().iterator();
        while (iterator.hasNext()) {
            Dependency d = (Dependency) iterator.next();
            if (!isPouNameUniqueInProject(d.getName())) {
                return false;
            }
        }
        return true;
    }

    public boolean isPouNameUniqueInProject(String name) {
        // Library-held programs are skipped below, so only the project's own programs can cause a
        // clash.
        ArrayList<ProgramImpl> progs = ProjectNavigation.getAllChildrenFromParent(PlatformLogicPlugin.getProjectManager().getActiveProject(), ProgramImpl.class);
        for (Program prog : progs) {
            if (!prog.isInLibrary()) {
                if (prog.getName().equalsIgnoreCase(name)) {
                    return false;
                }
            }
        }
        return true;
    }
}
