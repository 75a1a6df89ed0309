/*
 * Property-view filters derive from this base: each subclass calls unwrap on the selected object
 * to reach the underlying model element, then tests that element in its own select. unwrap first
 * turns a TBlockInstance into its abstract block, or into its page when it has no block. It then
 * turns a block edit part, page definition, page edit part or container edit part into a model
 * element, and returns any other object unchanged. A static logger is created on first use and
 * records when a page edit part's model is not a diagram.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IFilter;

/**
 * Base class for creating view filters
 *
 *
 */
public abstract class AbstractFilter implements IFilter, BlockConstants {
    /**
     * Logger instance
     */
    private static Logger _logger = null;

    /**
     * Unwrap the given object to the underlying model object.
     *
     * @param object object to unwrap
     * @return the model object
     */
    protected Object unwrap(Object object) {
        /**
         * A TBlockInstance is replaced by its abstract block, or by its page if it has no block
         */
        if (object instanceof TBlockInstance) {
            // The abstract block wins over the page; with neither set, the instance itself passes
            // on to the checks below.
            TBlockInstance tbi = (TBlockInstance) object;
            if (tbi.getAbstractBlock() != null) {
                object = tbi.getAbstractBlock();
            } else if(tbi.getPage() != null) {
                object = tbi.getPage();
            }
        }
        // This chain runs after the TBlockInstance step, so a block or page obtained there is
        // resolved again if it is one of the listed types.
        if (object instanceof AbstractBlockEditPart) {
            // Precondition: the edit part's model must be a notation Node, otherwise the cast
            // throws a ClassCastException.
            object = ((Node) ((EditPart) object).getModel()).getElement();
        }
        else if(object instanceof PageDefinition) {
            object = ((PageDefinition)object).getPage();
        }
        else if(object instanceof PageEditPart) {
            Object model = ((PageEditPart)object).getModel();
            if(model instanceof Diagram) {
                Diagram modelDiagram = (Diagram)model;
                object = modelDiagram.getElement();
            }
            else {
                // The edit part itself is then returned, so a select that tests for model types
                // rejects it.
                getLogger().error("PMULTI:Could not get the page model object");
            }
        }
        else if(object instanceof AbstractContainerEditPart) {
            // Precondition: the container's parent must be a PageEditPart, otherwise the cast
            // throws a ClassCastException.
            PageEditPart editPart = (PageEditPart)((AbstractContainerEditPart)object).getParent();
            Object model = editPart.getModel();
            if(model instanceof Diagram) {
                Diagram modelDiagram = (Diagram)model;
                object = modelDiagram.getElement();
            }
            else {
                getLogger().error("PMULTI:Could not get the page model object ");
            }
        }
        return object;
    }

    /**
     * Gets logger instance
     * @return the logger instance
     */
    public static Logger getLogger() {
        // The logger is cached in a static field that all filter instances share, and it is
        // obtained for the MultiModelUtils class.
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(MultiModelUtils.class);
        }
        return _logger;
    }

}
