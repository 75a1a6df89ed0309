/*
 * Adjusts selection and event handling for a GEF diagram viewer. setEditDomain has to run before
 * the viewer handles input: it stores the domain and builds the dispatcher that the lightweight
 * system uses, and until then getEditDomain and getEventDispatcher return null. The inner
 * dispatcher creates the tooltip helper on first request and keeps it in the viewer's _ttHelper
 * field, so the public getToolTipHelper returns null until the dispatcher has asked for one.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;

import java.util.List;

import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.parts.DomainEventDispatcher;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.swt.events.MouseEvent;

/** Graphical viewer whose select(EditPart) only fires a selection change when
 *  the edit part is null or already the only selected part, instead of
 *  selecting it again. It also installs its own event dispatcher which uses an
 *  activatable tooltip helper. */
public class HwconfigGraphicalViewer extends DiagramGraphicalViewer
{
    @Override
    public void select( EditPart editpart )
    {
        // The test is by identity, so a distinct edit part, even an equal one, goes on to be
        // selected normally.
        if ( getSelectedEditParts().size() == 1 && getSelectedEditParts().get( 0 ) == editpart )
        {
            fireSelectionChanged();
            return;
        }

        if ( null == editpart )
        {
            fireSelectionChanged();
            return;
        }

        // Each part is set to SELECTED_NONE before the raw list is cleared, so none keeps showing
        // selection feedback after it leaves the selection.
        List list = primGetSelectedEditParts();
        for ( int i = 0; i < list.size(); i++ )
        {
            EditPart part = (EditPart) list.get( i );
            part.setSelected( EditPart.SELECTED_NONE );
        }
        list.clear();
        if ( null != editpart )
        {
            appendSelection( editpart );
        }
    }

    private ToolTipHelper _ttHelper;
    private DomainEventDispatcher _dispatcher;
    private EditDomain _myEditDomain;

    public void setEditDomain( EditDomain domain )
    {
        _myEditDomain = domain;
        // A new dispatcher is built on every call and replaces the one installed on the
        // lightweight system.
        _dispatcher = new HwconfigEventDispatcher( domain, this );
        getLightweightSystem().setEventDispatcher( _dispatcher );
    }

    @Override
    public EditDomain getEditDomain()
    {
        return _myEditDomain;
    }

    @Override
    protected DomainEventDispatcher getEventDispatcher()
    {
        return _dispatcher;
    }

    private class HwconfigEventDispatcher extends DomainEventDispatcher
    {
        public HwconfigEventDispatcher( EditDomain editDomain, EditPartViewer editPartViewer )
        {
            super( editDomain, editPartViewer );
        }

        @Override
        protected ToolTipHelper getToolTipHelper()
        {
            if ( _ttHelper == null )
            {
                _ttHelper = new ActivatableToolTipHelper( control );
            }
            return _ttHelper;
        }

        @Override
        protected void updateHoverSource( MouseEvent me )
        {
            super.updateHoverSource( me );
        }
    }

    public ToolTipHelper getToolTipHelper()
    {
        return _ttHelper;
    }
}
