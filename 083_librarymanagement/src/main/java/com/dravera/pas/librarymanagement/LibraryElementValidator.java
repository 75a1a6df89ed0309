/*
 * Validates library elements and collects any findings into a problem record that is only created
 * once a check fails, so an element without problems yields null. The validation entry runs four
 * checks in a fixed order, each taking and returning the same record: a name-based miscategory
 * check, the location/type consistency and user-defined location check, the author of each
 * diagnostic item, and the author of the first program. Content objects are inspected reflectively
 * through their EMF class instance type name and an "author" feature. A separate repair method
 * overwrites wrong or missing authors of diagnostic items and programs with the required author
 * constant.
 */
package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LibraryElementValidator {

    /**
     * Holds one flag per finding for a single element; toString lists only the set flags, e.g. an
     * element "X" with a bad POU author "A" that is also user defined prints as X - [POU author
     * "A", User defined element].
     */
    public static class ElementProblem {
        
        
        public ElementProblem(LibraryElement element) {
            this.element = element;
        }
        
        public LibraryElement element;
        public boolean badDiagnosticAuthor;
        public String badDiagnosticAuthorName;
        public boolean badPOUAuthor;
        public String badPOUAuthorName;
        public boolean badElementLocationType;
        public boolean userDefinedElement;
        public boolean knownMiscategory;
        
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(element.getElementName());
            sb.append(" - [");
            // Tracks whether an entry was already written, so ", " goes before every entry except
            // the first.
            boolean comma = false;
            if (badDiagnosticAuthor) {
                sb.append("diagnostic author \"");
                sb.append(badDiagnosticAuthorName);
                sb.append("\"");
                comma = true; 
            }
            if (badPOUAuthor) {
                sb.append(comma ? ", " : "");
                sb.append("POU author \"");
                sb.append(badPOUAuthorName);                
                sb.append("\"");
                comma = true;
            }
            if (badElementLocationType) {
                sb.append(comma ? ", " : "");
                sb.append("Element location / type mismatch");
                comma = true;
            }
            if (userDefinedElement) {
                sb.append(comma ? ", " : "");
                sb.append("User defined element");
                comma = true;
            }
            if (knownMiscategory) {
                sb.append(comma ? ", " : "");
                sb.append("Wrong element location type");
                comma = true;
            }
            sb.append("]");
            return sb.toString();
        }
    }

    private static final String PILZ_AUTHOR = "Example Vendor Ltd";
    
    /**
     * Returns null when no check found anything; each later check reuses the record created by an
     * earlier one instead of replacing it.
     */
    public static ElementProblem validatePilzBlock(LibraryElement e) {
        ElementProblem ep = checkRegressions(e, null);
        ep = checkElementLocation(e, ep);
        ep = checkDiagnostics(e, ep);
        ep = checkPOUs(e, ep);
        return ep;
    }
    
    /**
     * Creating the record lazily keeps the result null for elements with no problems.
     */
    private static ElementProblem ensureElementProblem(LibraryElement e, ElementProblem ep) {
        if (ep == null) {
            ep = new ElementProblem(e);
        }
        return ep;
    }
    
    /**
     * Only these two element names are checked, and only against the burner management location
     * literal.
     */
    private static ElementProblem checkRegressions(LibraryElement e, ElementProblem ep) {
        String name = e.getElementName();
        if (name.equals("FS_BurnerManagementSystem") ||
            name.equals("FS_BurnerManagementSystem_PLC"))
        {
            String elementLocation = e.getElementlocation();
            if (!ElementLocationType.BURNER_MANAGEMENT_BLOCKS.getLiteral().equals(elementLocation)) {
                ep = ensureElementProblem(e, ep);
                ep.knownMiscategory = true;
            }
        }
        return ep;
    }
    
    private static ElementProblem checkElementLocation(LibraryElement e, ElementProblem ep) {
        String elementLocation = e.getElementlocation();
        ElementLocationType elementLocationType = e.getElementLocationType();
        // A null or UNDEFINED type, or a null location, never counts as a mismatch; otherwise the
        // type's literal must equal the stored location string exactly.
        if (elementLocationType != null && elementLocation != null &&
            elementLocationType != ElementLocationType.UNDEFINED &&
            !elementLocationType.getLiteral().equals(elementLocation))
        {
            ep = ensureElementProblem(e, ep);
            ep.badElementLocationType = true;            
        }
        
        // Check if element is user defined
        if (ElementLocationType.USER_DEFINED.getLiteral().equals(elementLocation)) {
            ep = ensureElementProblem(e, ep);
            ep.userDefinedElement = true;
        }
        return ep;
    }
    
    /**
     * Unlike the checks, this ignores user visibility and changes the author of the matching
     * content objects in place.
     */
    public static void fixPilzAuthorFields(LibraryElement e) {
        for (EObject o : e.getContent()) {
            EClass clazz = o.eClass();
            if("com.dravera.pas.diagnostic.model.DiagnosticItem".equals(clazz.getInstanceTypeName()) ||
               "com.dravera.pas.iec1131.model.Program".equals(clazz.getInstanceTypeName())) {
                EStructuralFeature feature = clazz.getEStructuralFeature("author");
                String author = (String)o.eGet(feature);
                if (!isValidPilzAuthor(author)) {
                    o.eSet(feature, PILZ_AUTHOR);
                }
            }
        }
    }
    
    /**
     * A null author counts as invalid, and the comparison is exact and case-sensitive.
     */
    private static boolean isValidPilzAuthor(String author) {
        if (author != null &&
            author.equals(PILZ_AUTHOR)) {
            return true;
        }
        return false;
    }
    
    private static ElementProblem checkDiagnostics(LibraryElement e, ElementProblem ep) {
        // Hidden internal elements never get an author finding, even though their content is still
        // iterated.
        boolean userVisible = LibraryElementUtils.isUserVisibleElement(e.getElementName());
        for (EObject o : e.getContent()) {
            EClass clazz = o.eClass(); 
            if("com.dravera.pas.diagnostic.model.DiagnosticItem".equals(clazz.getInstanceTypeName())) {
                // Any exception from the reflective access, for example an author value that is
                // not a String, is ignored and the item is skipped.
                try {
                    EStructuralFeature feature = clazz.getEStructuralFeature("author");
                    String author = (String)o.eGet(feature);
                    if (userVisible && !isValidPilzAuthor(author)) {
                        ep = ensureElementProblem(e, ep);
                        ep.badDiagnosticAuthor = true;
                        // When several diagnostic items have bad authors, the name from the last
                        // one found is the one kept.
                        ep.badDiagnosticAuthorName = author;
                    }
                }
                catch (Exception ex) {
                }
            }
        }
        return ep;
    }

    private static ElementProblem checkPOUs(LibraryElement e, ElementProblem ep) {
        boolean userVisible = LibraryElementUtils.isUserVisibleElement(e.getElementName());
        for (EObject o : e.getContent()) {
            EClass clazz = o.eClass();
            if("com.dravera.pas.iec1131.model.Program".equals(clazz.getInstanceTypeName())) {
                try {
                    EStructuralFeature feature = clazz.getEStructuralFeature("author");
                    String author = (String)o.eGet(feature);
                    if (userVisible && !isValidPilzAuthor(author)) {
                        ep = ensureElementProblem(e, ep);
                        ep.badPOUAuthor = true;
                        ep.badPOUAuthorName = author;
                    }
                }
                catch (Exception ex) {
                }
                // only the first program is checked
                break;
            }
        }
        return ep;
    }
}
