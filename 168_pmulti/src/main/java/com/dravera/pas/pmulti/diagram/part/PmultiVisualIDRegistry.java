/*
 * Assigns integer visual IDs to notation views and domain elements and decides which child node
 * IDs each container may hold. A view's visual ID is its type string parsed as a number, and
 * getType turns an ID back into that string. getModelID walks up the view tree to find the model
 * ID. getNodeVisualID and canCreateNode both require that ID to equal PageEditPart.MODEL_ID and
 * then switch on the container's visual ID, one matching by domain class and one by node ID. -1
 * means no match everywhere.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class PmultiVisualIDRegistry {

    /**
     * Computed when the class is initialised, so PmultiDiagramEditorPlugin.getInstance() is called
     * the first time any method here is used.
     */
    private static final String DEBUG_KEY = PmultiDiagramEditorPlugin.getInstance().getBundle().getSymbolicName() + "/debug/visualID"; //$NON-NLS-1$

    /**
     * A Diagram view is identified by its type string rather than a number: MODEL_ID gives 79 and
     * any other diagram type gives -1. Other views have their type parsed.
     */
    public static int getVisualID(View view) {
        if (view instanceof Diagram) {
            if (PageEditPart.MODEL_ID.equals(view.getType())) {
                return 79;
            } else {
                return -1;
            }
        }
        return getVisualID(view.getType());
    }

    /**
     * With a diagram present, the first view that carries a "Shortcut" annotation wins, checking
     * the view itself and then each container up to the diagram. If none does, the diagram's type
     * is returned. If the view is the diagram, the loop is skipped. With no diagram, the walk ends
     * when eContainer yields null, and null is returned.
     */
    public static String getModelID(View view) {
        View diagram = view.getDiagram();
        while (view != diagram) {
            EAnnotation annotation = view.getEAnnotation("Shortcut"); //$NON-NLS-1$
            if (annotation != null) {
                return annotation.getDetails().get("modelID"); //$NON-NLS-1$
            }
            view = (View) view.eContainer();
        }
        return diagram != null ? diagram.getType() : null;
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null, so a null type returns -1 as
     * well. A failure is always passed to ExceptionLogger. It goes to the plugin's error log only
     * when the debug option equals "true", ignoring case.
     */
    public static int getVisualID(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
        	String msg = "Unable to parse view type as a visualID number: " + type; //$NON-NLS-1$
        	ExceptionLogger.handledException(msg, e);
            if (Boolean.TRUE.toString().equalsIgnoreCase(Platform.getDebugOption(DEBUG_KEY))) {
                PmultiDiagramEditorPlugin.getInstance().logError(msg);
            }
        }
        return -1;
    }

    /**
     * Inverse of getVisualID(String): 2005 becomes "2005", which parses back to 2005.
     */
    public static String getType(int visualID) {
        return String.valueOf(visualID);
    }

    /**
     * Since isDiagram always returns true, any Page or subclass of Page gets 79 and everything
     * else gets -1.
     */
    public static int getDiagramVisualID(EObject domainElement) {
        if (domainElement == null) {
            return -1;
        }
        if (PmultiPackage.eINSTANCE.getPage().isSuperTypeOf(domainElement.eClass()) && isDiagram()) {
            return 79;
        }
        return -1;
    }

    public static int getNodeVisualID(View containerView, EObject domainElement) {
        if (domainElement == null) {
            return -1;
        }
        // Views outside a Page diagram, or shortcuts whose modelID annotation differs, get no node
        // ID at all.
        String containerModelID = getModelID(containerView);
        if (!PageEditPart.MODEL_ID.equals(containerModelID)) {
            return -1;
        }
        int containerVisualID;
        if (PageEditPart.MODEL_ID.equals(containerModelID)) {
            containerVisualID = getVisualID(containerView);
        } else {
            if (containerView instanceof Diagram) {
                containerVisualID = 79;
            } else {
                return -1;
            }
        }
        // Checks run in order and the first supertype match wins, so a class extending two of the
        // tested types takes the earlier ID. For example, a container of type "1003" with a
        // CompoundBlock element gives 2017. An InputMulti under that same container matches
        // nothing and falls through to -1.
        switch (containerVisualID) {
        case 79:
            if (PmultiPackage.eINSTANCE.getInputContainer().isSuperTypeOf(domainElement.eClass())) {
                return 1001;
            }
            if (PmultiPackage.eINSTANCE.getOutputContainer().isSuperTypeOf(domainElement.eClass())) {
                return 1002;
            }
            if (PmultiPackage.eINSTANCE.getFunctionBlockContainer().isSuperTypeOf(domainElement.eClass())) {
                return 1003;
            }
            break;
        case 1003:
            if (PmultiPackage.eINSTANCE.getSensorBlock().isSuperTypeOf(domainElement.eClass())) {
                return 2005;
            }
            if (PmultiPackage.eINSTANCE.getFunctionBlock().isSuperTypeOf(domainElement.eClass())) {
                return 2011;
            }
            if (PmultiPackage.eINSTANCE.getAspectBlock().isSuperTypeOf(domainElement.eClass())) {
                return 2014;
            }
            if (PmultiPackage.eINSTANCE.getCompoundBlock().isSuperTypeOf(domainElement.eClass())) {
                return 2017;
            }
            break;
        // InputInterface maps to 2004 and OutputInterface to 2002 under each container that
        // accepts them (2017, 2005, 2011, 2014). 2001 accepts only OutputInterface and 2003 only
        // InputInterface.
        case 2017:
            if (PmultiPackage.eINSTANCE.getInputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2004;
            }
            if (PmultiPackage.eINSTANCE.getOutputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2002;
            }
            break;
        case 1001:
            if (PmultiPackage.eINSTANCE.getInputMulti().isSuperTypeOf(domainElement.eClass())) {
                return 2001;
            }
            break;
        case 1002:
            if (PmultiPackage.eINSTANCE.getOutputMulti().isSuperTypeOf(domainElement.eClass())) {
                return 2003;
            }
            break;
        case 2001:
            if (PmultiPackage.eINSTANCE.getOutputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2002;
            }
            break;
        case 2003:
            if (PmultiPackage.eINSTANCE.getInputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2004;
            }
            break;
        case 2005:
            if (PmultiPackage.eINSTANCE.getInputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2004;
            }
            if (PmultiPackage.eINSTANCE.getOutputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2002;
            }
            break;
        case 2011:
            if (PmultiPackage.eINSTANCE.getInputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2004;
            }
            if (PmultiPackage.eINSTANCE.getOutputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2002;
            }
            break;
        case 2014:
            if (PmultiPackage.eINSTANCE.getInputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2004;
            }
            if (PmultiPackage.eINSTANCE.getOutputInterface().isSuperTypeOf(domainElement.eClass())) {
                return 2002;
            }
            break;
        }
        return -1;
    }

    /**
     * Holds the same containment table as getNodeVisualID, keyed by node ID instead of domain
     * class, so an edit to one switch needs the matching edit in the other. For example, container
     * 1001 with node 2001 returns true, while node 2002 returns false.
     */
    public static boolean canCreateNode(View containerView, int nodeVisualID) {
        String containerModelID = getModelID(containerView);
        if (!PageEditPart.MODEL_ID.equals(containerModelID)) {
            return false; // Visual Element isn't located in a diagram 
        }
        // Modeling Element of Visual Element is located in diagram.
        int containerVisualID;
        if (PageEditPart.MODEL_ID.equals(containerModelID)) {
            containerVisualID = getVisualID(containerView);
        } else {
            if (containerView instanceof Diagram) {
                containerVisualID = 79;
            } else {
                return false;
            }
        }
        switch (containerVisualID) {
        case 79:
            if (1001 == nodeVisualID) {
                return true;
            }
            if (1002 == nodeVisualID) {
                return true;
            }
            if (1003 == nodeVisualID) {
                return true;
            }
            break;
        case 1003:
            if (2005 == nodeVisualID) {
                return true;
            }
            if (2011 == nodeVisualID) {
                return true;
            }
            if (2014 == nodeVisualID) {
                return true;
            }
            if (2017 == nodeVisualID) {
                return true;
            }
            break;
        case 2017:
            if (2004 == nodeVisualID) {
                return true;
            }
            if (2002 == nodeVisualID) {
                return true;
            }
            break;
        case 1001:
            if (2001 == nodeVisualID) {
                return true;
            }
            break;
        case 1002:
            if (2003 == nodeVisualID) {
                return true;
            }
            break;
        case 2001:
            if (2002 == nodeVisualID) {
                return true;
            }
            break;
        case 2003:
            if (2004 == nodeVisualID) {
                return true;
            }
            break;
        case 2005:
            if (2004 == nodeVisualID) {
                return true;
            }
            if (2002 == nodeVisualID) {
                return true;
            }
            break;
        case 2011:
            if (2004 == nodeVisualID) {
                return true;
            }
            if (2002 == nodeVisualID) {
                return true;
            }
            break;
        case 2014:
            if (2004 == nodeVisualID) {
                return true;
            }
            if (2002 == nodeVisualID) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Unlike node lookup, no container or model ID is checked: any Connection or subclass gives
     * 3001, anything else -1.
     */
    public static int getLinkWithClassVisualID(EObject domainElement) {
        if (domainElement == null) {
            return -1;
        }
        if (PmultiPackage.eINSTANCE.getConnection().isSuperTypeOf(domainElement.eClass())) {
            return 3001;
        }
        return -1;
    }

    // Every page is treated as a diagram.
    private static boolean isDiagram() {
        return true;
    }

}
