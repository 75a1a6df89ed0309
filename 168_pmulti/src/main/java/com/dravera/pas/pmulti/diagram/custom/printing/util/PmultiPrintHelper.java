package com.dravera.pas.pmulti.diagram.custom.printing.util;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.Shell;

/**
 * Utility class for CBD Printing.
 * 
 * 
 */
public abstract class PmultiPrintHelper {

    /**
     * This method is used to create a {@link DiagramEditPart} for the provided
     * {@link Diagram}. This method simply calls the same method from the
     * {@link OffscreenEditPartFactory}.
     * 
     * @param diagram
     *            the diagram.
     * @param preferencesHint
     *            the preference hint.
     * @return an diagram edit part.
     * @see OffscreenEditPartFactory#createDiagramEditPart(Diagram, Shell,
     *      PreferencesHint)
     */
    public static DiagramEditPart createDiagramEditPart(final Diagram diagram, final PreferencesHint preferencesHint) {
        // Each call creates a new Shell to host the offscreen viewer, and the caller gets no
        // handle to that shell.
        return OffscreenEditPartFactory.getInstance().createDiagramEditPart(diagram, new Shell(), preferencesHint);
    }

    /**
     * This method looks for all connection edit parts within the provided page
     * edit part.
     * 
     * @param pageEP
     *            the page edit part.
     * 
     * @return Collection<ConnectionEditPart> the collection of connection edit parts.
     */
    public static Collection<ConnectionEditPart> getConnectionEditParts(final PageEditPart pageEP) {
        // A set, so a connection found through both its source and its target output interface is
        // returned only once.
        final Set<ConnectionEditPart> connectionEPs = new HashSet<ConnectionEditPart>();
        Iterator<?> interfaceIter = null;
        Object obj = null;
        final List<?> containers = pageEP.getChildren();

        final List<AbstractBlockEditPart> blockEPs = new LinkedList<AbstractBlockEditPart>();
        List<?> children = null;
        Iterator<?> iter = containers.iterator();
        while (iter.hasNext()) {
            // Every direct child of the page is cast to AbstractContainerEditPart, so a child of
            // any other type throws ClassCastException.
            final AbstractContainerEditPart container = (AbstractContainerEditPart) iter.next();
            children = container.getChildren();
            // Only the first child of each container is looked at, and only if it is a block.
            // Empty containers and containers headed by anything else are skipped.
            if (children.size() > 0 && children.get(0) instanceof AbstractBlockEditPart) {
                blockEPs.add((AbstractBlockEditPart) children.get(0));
            }
        }
        iter = blockEPs.iterator();
        while (iter.hasNext()) {
            children = ((AbstractBlockEditPart) iter.next()).getChildren();

            interfaceIter = children.iterator();
            while (interfaceIter.hasNext()) {
                obj = interfaceIter.next();
                // Only output interfaces are scanned. A connection whose ends both lie on other
                // kinds of child is not collected.
                if (obj instanceof OutputInterfaceEditPart) {
                    final OutputInterfaceEditPart outputInterfaceEP = (OutputInterfaceEditPart) obj;

                    connectionEPs.addAll(outputInterfaceEP.getSourceConnections());
                    connectionEPs.addAll(outputInterfaceEP.getTargetConnections());
                }
            }
        }

        // The order is unspecified because the result is backed by a HashSet; an empty page gives
        // an empty collection.
        return connectionEPs;
    }
}
