/*
 * Rejects a library element when any program it contains has the same name, ignoring case, as a
 * program in another element of the default system library or of a static list of extra import
 * elements. Each check builds a map from lowercased program name to the element that holds it,
 * then scans the candidate's programs against that map. The first match is logged in this
 * instance's conflict map and fails the check. The import list is static and shared by all
 * instances, so setOtherImportElements must run before the checks that should see it.
 */
package com.dravera.pas.iec1131.logic.constraints;

import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.constraints.ElementSetConstraint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public final class ProgramConflictConstraint extends ElementSetConstraint {

    /**
     * Shared by every instance and read on each check; its contents are replaced as a whole by
     * setOtherImportElements.
     */
    private static final Collection<LibraryElement> otherImportElements = new ArrayList<>();
    /**
     * Maps each rejected candidate to the elements it clashed with; entries build up across checks
     * and are not cleared here.
     */
    private final HashMap<LibraryElement, List<LibraryElement>> conflictingElements = new HashMap<LibraryElement, List<LibraryElement>>();

    @Override
    public boolean checkWithElement(LibraryElement element) {
        if (checkForNamingConflicts(element)) {
            return false;
        }
        return true;
    }

    public static void setOtherImportElements(Collection<LibraryElement> otherImportElements) {
        // Copies the given elements into the existing list, so later changes to the caller's
        // collection do not affect checks.
        ProgramConflictConstraint.otherImportElements.clear();
        ProgramConflictConstraint.otherImportElements.addAll(otherImportElements);
    }

    /**
     * Returns the live map, so callers see conflicts recorded by later checks.
     */
    public Map<LibraryElement, List<LibraryElement>> getConflictingElements() {
        return conflictingElements;
    }

    private void addElementsToPOUElementMap(LibraryElement skipCandidate, Collection<LibraryElement> elements, Map<String, LibraryElement> pouElementMap) {
        for (LibraryElement e : elements) {
            // Skips any element whose name equals the candidate's, including the candidate itself,
            // so it never conflicts with its own programs.
            if (e.getElementName().equals(skipCandidate.getElementName())) {
                continue;
            }
            // A set drops repeated program names within one element; across elements, put
            // overwrites, so the last element scanned owns a shared name.
            HashSet<String> pouNames = new HashSet<String>();
            for (EObject obj : e.getContent()) {
                if (obj instanceof ProgramImpl) {
                    pouNames.add(((ProgramImpl) obj).getName().toLowerCase());
                }
            }
            for (String pouName : pouNames) {
                pouElementMap.put(pouName, e);
            }
        }
    }

    private boolean checkForNamingConflicts(LibraryElement candidate) {
        Library library = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
        Map<String, LibraryElement> pouElementMap = new HashMap<String, LibraryElement>();
        // Library elements go in first and import elements second, so when both hold a name the
        // map points at the import element.
        addElementsToPOUElementMap(candidate, library.getElements(), pouElementMap);
        if (otherImportElements != null) {
            addElementsToPOUElementMap(candidate, otherImportElements, pouElementMap);
        }
        for (EObject obj : candidate.getContent()) {
            if (obj instanceof ProgramImpl) {
                String name = ((ProgramImpl) obj).getName().toLowerCase();
                if (pouElementMap.containsKey(name)) {
                    LibraryElement conflictingElement = pouElementMap.get(name);
                    // conflict detected
                    List<LibraryElement> conflictList;
                    // Checking the same candidate again appends to its existing list rather than
                    // replacing it.
                    if (conflictingElements.containsKey(candidate)) {
                        conflictList = conflictingElements.get(candidate);
                    } else {
                        conflictList = new ArrayList<LibraryElement>();
                        conflictingElements.put(candidate, conflictList);
                    }
                    conflictList.add(conflictingElement);
                    // Returns on the first clash, so at most one conflicting element is recorded
                    // per call.
                    return true;
                }
            }
        }
        return false;
    }
}
