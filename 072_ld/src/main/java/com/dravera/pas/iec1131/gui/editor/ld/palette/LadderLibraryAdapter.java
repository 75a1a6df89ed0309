package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * Adapter class used to interact with the Library Manager.
 * 
 */
public class LadderLibraryAdapter {

    /**
     * Local Cache
     */
    private List<String> _listOfR2Elements = new ArrayList<String>();

    /**
     * @param pasProject
     * @return List of all library elements visible to a pas project
     */
    public List<LibraryElement> getAllLibraryElementsFromR2(IPasProject pasProject) {
        ArrayList<LibraryElement> libElements = new ArrayList<LibraryElement>();
        IProject project = pasProject.getEclipseProject();
        ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
        // Referenced-library elements go in before project-library ones. When two share a name,
        // the first one seen is kept.
        libElements.addAll(libraryManager.getProjectReferencedLibrary(project).getElements());
        libElements.addAll(libraryManager.getProjectLibrary(project).getElements());
        populateR2BlocksCache(libElements);
        return libElements;
    }

    /**
     * Refills the name cache from the given list and removes duplicate elements from
     * the given list.
     * 
     * @param libElements
     */
    private void populateR2BlocksCache(List<LibraryElement> libElements) {
        ArrayList<LibraryElement> libElementsToRemove = new ArrayList<LibraryElement>();
        // The name cache is rebuilt from the given list on each call, so duplicates are always
        // removed.
        _listOfR2Elements.clear();
        for (LibraryElement libElement : libElements) {
            if (!_listOfR2Elements.contains(libElement.getElementName())) {
                _listOfR2Elements.add(libElement.getElementName());
            } else {
                libElementsToRemove.add(libElement);
            }
        }
        // prevent R2 elements from being displayed twice
        if (!libElementsToRemove.isEmpty()) {
            libElements.removeAll(libElementsToRemove);
        }
    }

    /**
     * @param pasProject
     * @return List of standard 1131 functions
     */
    public List<String> getAllStandard1131Funcs(IPasProject pasProject) {
        List<String> funcs = new ArrayList<String>();
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(
                pasProject.getModel());
        // With no AST controller for the project's model, an empty list is returned, never null.
        if (astCtrler == null) {
            return funcs;
        }
        Collection<String> pouList = astCtrler.getLibManager().getAllExternalLibraryFunctions();
        funcs.addAll(pouList);
        return funcs;
    }

    /**
     * Merges FBs from R1 into R2 list. If duplicates found, then the R2 one is
     * used.
     * 
     * @param pasProject
     * @return List of FBs
     */
    public List<String> mergeR1FBsToR2FBs(IPasProject pasProject) {
        // use the cached contents
        if (_listOfR2Elements.isEmpty()) {
            populateR2BlocksCache(getAllLibraryElementsFromR2(pasProject));
        }
        List<String> funcs = new ArrayList<String>();
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(
                pasProject.getModel());
        if (astCtrler == null) {
            return funcs;
        }
        Collection<String> pouList = astCtrler.getLibManager().getAllLibFBsForDeclaration();
        for (String name : pouList) {
            // An R1 block whose name is already among the R2 names is dropped, so the R2 version
            // wins.
            if (!_listOfR2Elements.contains(name)) {
                funcs.add(name);
            }
        }
        return funcs;
    }
}
