/*
 * Endpoint editing for connections on a page. It supplies two draggable handles, one at each end
 * of the connection, whose trackers issue reconnect-source or reconnect-target requests. When a
 * drag is released, the tracker runs the command and calls DelayedEventUpdater.processEvent; the
 * policy defers erasing source feedback by registering itself as the delayed-event listener, and
 * finishes the erase in eventComplete. A drag is refused while the page is protected, the user is
 * not authorised, or the variable watch is open for the current page.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.commands.DelayedEventListener;
import com.dravera.pas.pmulti.diagram.edit.commands.DelayedEventUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ConnectionLocator;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gef.handles.ConnectionHandle;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gef.tools.ConnectionEndpointTracker;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.swt.events.KeyEvent;

/**
 * Custom {@link ConnectionEndpointEditPolicy} {@link ConnectionHandle}
 * overrides
 * 
 * 
 */
public class PmultiConnectionEndpointEditPolicy extends
        ConnectionEndpointEditPolicy implements DelayedEventListener
{
    /**
     * Only the latest request passed to eraseSourceFeedback is kept; each call overwrites it, and
     * eventComplete reads it.
     */
    private Request _savedRequest;

    /**
     * Resets the connection's router and clears the page's interface highlighting (type null)
     * before the standard erase.
     */
    protected void eraseConnectionMoveFeedback(ReconnectRequest request)
    {
        if ( getHost() instanceof ConnectionEditPart )
        {
            ((ConnectionEditPart) getHost()).resetRouter();

            // Assumes the host's parent is a RenderedDiagramRootEditPart whose contents is a
            // PageEditPart; any other parent or contents makes these casts throw
            // ClassCastException.
            RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) getHost()
                    .getParent();
            PageEditPart page = (PageEditPart) rDiagram.getContents();
            page.showInterfacesOfType(null);

        }

        super.eraseConnectionMoveFeedback(request);
    }

    /**
     * Defers erasing the source feedback until the delayed event completes.
     * 
     */
    public void eraseSourceFeedback(Request request)
    {

        // Save the paramters
        _savedRequest = request;

        // The policy itself is registered, so DelayedEventUpdater later calls eventComplete on it.
        DelayedEventUpdater.setDelayedEventListener(this);

    }

    /**
     * Finishes the erase deferred in eraseSourceFeedback, using the saved request, so
     * eraseSourceFeedback must have run first.
     */
    public void eventComplete()
    {
        super.eraseSourceFeedback(_savedRequest);
        // check to refresh connection
        this.getConnection().repaint();

    }

    /**
     * Two handles are made with the non-fixed constructor, so both ends can be dragged; 2 and 3
     * select the end as ConnectionLocator does.
     */
    protected List createSelectionHandles()
    {

        List list = new ArrayList();
        // source end
        list.add(new MultiConnectionEndpointHandle(
                (ConnectionEditPart) getHost(),
                2));

        // target end
        list.add(new MultiConnectionEndpointHandle(
                (ConnectionEditPart) getHost(),
                3));

        return list;
    }

   

    class MultiConnectionEndpointHandle extends ConnectionHandle
    {

        private final int endPoint;

        /**
         * Constructor for ConnectionEndpoint Handle: placed at the end of the owner's
         * connection that pEndPoint names (2 for the source end, 3 for the target end,
         * as ConnectionLocator); saves the endPoint parameter as a local variable
         */
        public MultiConnectionEndpointHandle(
                org.eclipse.gef.ConnectionEditPart owner, boolean fixed,
                int pEndPoint)
        {
            // The locator is built from getConnection(), so the owner must be set before it.
            super(fixed);
            setOwner(owner);
            setLocator(new ConnectionLocator(getConnection(), pEndPoint));
            endPoint = pEndPoint;
        }

        public MultiConnectionEndpointHandle(
                org.eclipse.gef.ConnectionEditPart owner, int pEndPoint)
        {
            this(owner, false, pEndPoint);
        }

        protected DragTracker createDragTracker()
        {
            // A fixed handle returns no tracker and so cannot be dragged.
            if ( isFixed() )
                return null;

            // Endpoint 2 gives a reconnect-source request; any other value, including 3, gives
            // reconnect-target.
            ConnectionEndpointTracker tracker = new MultiConnectionEndpointTracker(
                    (ConnectionEditPart) getOwner());
            // 2 is the source end
            if ( endPoint == 2 )
                tracker
                        .setCommandName(RequestConstants.REQ_RECONNECT_SOURCE);
            else
                tracker
                        .setCommandName(RequestConstants.REQ_RECONNECT_TARGET);

            tracker.setDefaultCursor(getCursor());
            return tracker;
        }

    }

    class MultiConnectionEndpointTracker extends ConnectionEndpointTracker
    {
        public MultiConnectionEndpointTracker(
                org.eclipse.gef.ConnectionEditPart cep)
        {
            super(cep);
        }

        protected boolean handleButtonUp(int button)
        {
            // The steps run only when a drag was in progress; a release in any other state does
            // nothing but still returns true.
            if ( stateTransition(STATE_DRAG_IN_PROGRESS, STATE_TERMINAL) )
            {
                eraseSourceFeedback();
                eraseTargetFeedback();
                executeCurrentCommand();
                // Called after the command has executed, once the feedback erase has been
                // registered as a delayed event.
                DelayedEventUpdater.processEvent();

                // no problems then highlight the connection
                if ( getConnectionEditPart().getFigure() instanceof ConnectionEditPart.PASConnectionFigure )
                    ((ConnectionEditPart.PASConnectionFigure) getConnectionEditPart()
                            .getFigure()).highlight();

                PmultiGUIUtil.refreshMultiEditors();
            }
            return true;
        }

        /**
         * Handle key down.
         * 
         * @param e
         *            the e
         * 
         * @return true, if successful
         */
        protected boolean handleKeyDown(KeyEvent e)
        {
            // Keys pressed during a drag go to the viewer's key handler rather than the tracker's
            // own handling.
            return getCurrentViewer().getKeyHandler().keyPressed(e);
        }

        /**
         * If the editor is locked...disable dragging of interfaces
         */
        protected boolean handleDragInProgress()
        {

            // Check if the current edit part.. is protected

            if ( (getHost() != null)
                    && (getHost().getParent() instanceof RenderedDiagramRootEditPart) )
            {
                // The protection check runs only when the policy's host sits directly under a
                // rendered diagram root whose contents is a PageEditPart.
                RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) getHost()
                        .getParent();
                if ( rDiagram.getContents() instanceof PageEditPart )
                {

                    PageEditPart pep = (PageEditPart) rDiagram.getContents();

                    if ( MultiModelUtils.checkProtection(pep.getPage()) == true )
                    {
                        // Returning false from any of these checks stops the drag update, so the
                        // super class never processes it.
                        return false;
                    }
                }
            }

            // Check if user is authorized
            if ( !MultiUtils.isUserAuthorised() )
                return false;

            //Check if the debug window for the current pep is open...
            if(PmultiVwController.getInstance().isPepOpen(PageEditPart.getCurrent()))
            {
                return false;
            }
            // All checks passed, so the standard drag handling proceeds.
            return super.handleDragInProgress();

        }

    }

}
