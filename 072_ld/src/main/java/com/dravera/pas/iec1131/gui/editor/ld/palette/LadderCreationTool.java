/*
 * Creation tool for ladder palette entries that sets a global create mode from the modifier keys.
 * It also delays target updates until the mouse has rested for 100 ms. Each move cancels the
 * pending timer task and schedules a new one. The task runs on the UI thread and refreshes the
 * request, target, command and feedback. Deactivation cancels both the task and the timer.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.widgets.Display;

public class LadderCreationTool extends CreationTool {

	public LadderCreationTool() {
		super();
	}
	
	public LadderCreationTool(CreationFactory aFactory) {
		super(aFactory);
	}

	private Timer _timer;
	private TimerTask _task;
	private static final int REQUEST_CREATION_DELAY_TIME = 100;
	
	private void cancelScheduledTask() {
		if(_task != null) {
			_task.cancel();
			_task = null;
		}
	}
	
	@Override
	public void deactivate() {
		cancelScheduledTask();
		if(_timer != null) {
			_timer.cancel();
			_timer = null;
		}
		super.deactivate();
	}
	
	private void scheduleNewTask() {
		if(_timer == null) {
			_timer = new Timer(true);
		}
		_task = new TimerTask() {
			public void run() {
				Runnable runnable = new Runnable() {
					public void run() {
						updateTargetRequest();
						updateTargetUnderMouse();
						setCurrentCommand(getCommand());
						showTargetFeedback();
					}
				};
				Display.getDefault().syncExec(runnable);
			}
		};
		_timer.schedule(_task, REQUEST_CREATION_DELAY_TIME);
	}
	
	/**
	 * Ctrl wins over Shift when both are held. Example: moves every 20 ms keep cancelling the
	 * task, so the update runs once, 100 ms after the last move.
	 */
	protected boolean handleMove() {
		
		if (getCurrentInput().isControlKeyDown()) {
			LadderEditor.CREATE_MODE = LadderEditor.CREATE_MODE_AND;
		} else if(getCurrentInput().isShiftKeyDown()){
			LadderEditor.CREATE_MODE = LadderEditor.CREATE_MODE_OR;
		} else {
			LadderEditor.CREATE_MODE = LadderEditor.CREATE_MODE_DEFAULT;
		}
		
		cancelScheduledTask();
		scheduleNewTask();
		return true;
	}
	
	protected boolean handleFocusGained() {
		if (getCurrentViewer() != null)
			getCurrentViewer().setCursor(null);
		return false;
	}

	@Override
	protected boolean handleFocusLost() {	
		boolean retValue = super.handleFocusLost();
		// Losing focus always returns the domain to its default tool.
		getDomain().loadDefaultTool();
		return retValue;
	}

	/**
	 * Overrides the inherited handler with no action.
	 */
	protected void handleAutoexpose() {

	}
	
	protected boolean handleViewerEntered() {
		if (getCurrentViewer() != null)
			getCurrentViewer().setCursor(null);
		return false;
	}

	@Override
	protected boolean updateTargetUnderMouse() {
		if(getCurrentViewer() == null) {
			return true;
		}
		return super.updateTargetUnderMouse();
	}
}
