/*
 * Selection tool for the ladder editor that turns a held left-button press into a marquee
 * selection. A left press schedules a task on a shared daemon timer. If the button is still down
 * after the delay, the task moves to the UI thread, checks the selection and switches the palette
 * to the marquee entry stored in LDPaletteRoot. Releasing the button first cancels the task.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.WithConnectionsEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LDConnectionLayer;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.gef.tools.PanningSelectionTool;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Display;

public class LDPanningSelectionTool extends PanningSelectionTool {
	
	/**
	 * One daemon timer is shared by every instance, so pending tasks never keep the JVM alive.
	 * Each instance tracks only its own task in _task.
	 */
	private static final Timer _timer = new Timer(true);
	private TimerTask _task;
	private static final int MARQUEE_AUTO_ACTIVATION_DELAY = 300;
	
	private void cancelPreviouslyScheduledTask() {
		if(_task != null) {
			_task.cancel();
			_task = null;
		}
	}
	
	/**
	 * Activation is refused when no viewer is given or any selected edit part is a
	 * WithConnectionsEditPart. An empty selection passes.
	 */
	private boolean isValidState(final EditPartViewer viewer) {
		if(viewer != null) {
			for(Object p : viewer.getSelectedEditParts()) {
				if(p instanceof WithConnectionsEditPart) {
					return false;
				}
			}	
			return true;
		}
		return false;
	}

	private void scheduleMarqueeToolActivation(final MouseEvent me, final EditPartViewer viewer) {
		cancelPreviouslyScheduledTask();
		_task = new TimerTask() {
			// This runs on the timer thread, so the GEF work is handed to the UI thread with
			// syncExec.
			public void run() {
				Runnable runnable = new Runnable() {
					public void run() {
						if(isValidState(viewer)) {
							PaletteRoot paletteRoot = getDomain().getPaletteViewer().getPaletteRoot();
							if(paletteRoot instanceof LDPaletteRoot) {
								LDPaletteRoot ldPaletteRoot = (LDPaletteRoot) paletteRoot;
								activateMarqueeTool(me, viewer, ldPaletteRoot);
							}
						}
					}

					private void activateMarqueeTool(final MouseEvent me, final EditPartViewer viewer, LDPaletteRoot ldPaletteRoot) {
						// The cast relies on the palette factory having stored an
						// LDMarqueeToolEntry in the root.
						LDMarqueeToolEntry marqueeToolEntry = (LDMarqueeToolEntry) ldPaletteRoot.getMarqueeToolEntry();
						getDomain().getPaletteViewer().setActiveTool(marqueeToolEntry);
						MarqueeSelectionTool marqueeTool = (MarqueeSelectionTool) marqueeToolEntry.getCurrentTool();
						// Replaying focus and the stored press lets the marquee start its
						// rectangle where the button first went down.
						marqueeTool.focusGained(null, viewer);
						marqueeTool.mouseDown(me, viewer);
					}
				};
				Display.getDefault().syncExec(runnable);
			}
		};
		_timer.schedule(_task, MARQUEE_AUTO_ACTIVATION_DELAY);
	}	
	
	@Override
	public void mouseDown(MouseEvent e, EditPartViewer viewer) {
		// Example: a press at 0 ms and a release at 200 ms cancels the task in mouseUp. Holding
		// past 300 ms activates the marquee.
		if(e.button == 1) {
			scheduleMarqueeToolActivation(e, viewer);
		}
		super.mouseDown(e, viewer);
	}

	@Override
	public void mouseUp(MouseEvent e, EditPartViewer viewer) {
		cancelPreviouslyScheduledTask();
		super.mouseUp(e, viewer);
	}
	
	@Override
	protected boolean updateTargetUnderMouse() {
		// only the drag state is handled specially
		if(getState() != 2) {
			return super.updateTargetUnderMouse();
		}
		
		boolean retValue;
		LDConnectionLayer connectionLayer = null;
		
		if (getCurrentViewer().getRootEditPart() instanceof ScalableRootEditPart) {
			// set a flag in the connection layer so that it knows a selection is in progress
			IFigure layer = ((ScalableRootEditPart) getCurrentViewer().getRootEditPart()).getLayer(LayerConstants.CONNECTION_LAYER);
			if (layer instanceof LDConnectionLayer) {
				connectionLayer = (LDConnectionLayer) layer;
				connectionLayer.setSelectionInProgress(true);
			}
		}		
		
		retValue = super.updateTargetUnderMouse();

		// reset above flag
		if (connectionLayer != null) {
			connectionLayer.setSelectionInProgress(false);
		}

		return retValue;
	}
}
