package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.platform.gui.tooltip.ActivatableToolTipHelper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;

import org.eclipse.draw2d.ToolTipHelper;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.parts.DomainEventDispatcher;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.events.MouseEvent;

/**
 * Overrides the event dispatcher class and add a tooltip helper to it.
 */
public class LDScrollingGraphicalViewer extends ScrollingGraphicalViewer {

	private ToolTipHelper ttHelper;
	private DomainEventDispatcher dispatcher;
	private EditDomain editDomain;

	/* (non-Javadoc)
	 * Make the viewer participant in a domain.
	 */
	public void setEditDomain(EditDomain domain) {
		editDomain = domain;
		// A new dispatcher is built for each domain and installed on the lightweight system, so
		// mouse and key events reach that domain through LDEventDispatcher.
		dispatcher = new LDEventDispatcher(domain, this);
		getLightweightSystem().setEventDispatcher(dispatcher);
	}

	/* (non-Javadoc)
	 * The domain this viewer participates in.
	 */
	public EditDomain getEditDomain() {
		return editDomain;
	}

	/* (non-Javadoc)
	 * Event dispatcher interested in handling mouse and keystrokes.
	 */
	protected DomainEventDispatcher getEventDispatcher() {
		return dispatcher;
	}

	/**
	 * Custom event dispatcher needed to display tooltips. 
	 */
	private class LDEventDispatcher extends DomainEventDispatcher {

		public LDEventDispatcher(EditDomain d, EditPartViewer v) {
			super(d, v);
		}
		
		protected ToolTipHelper getToolTipHelper() {
			// Created on first request and then reused; it is bound to the control the dispatcher
			// was made for.
			if (ttHelper == null)
				ttHelper = new ActivatableToolTipHelper(control);
			return ttHelper;
		}
		
		
		/* (non-Javadoc)
		 * Hover sources (and so tooltips) are only updated while the
		 * default selection tool is active.
		 */
		protected void updateHoverSource(MouseEvent me) {
			DomainToolType activeTool = LadderUtility.getActiveTool
											(LDScrollingGraphicalViewer.this.getEditDomain());
			if(activeTool == DomainToolType.DEFAULT_SELECTION)
				super.updateHoverSource(me);
		}
	}
	
	/**
	 * Returns null until the dispatcher has asked for a helper at least once.
	 */
	public ToolTipHelper getToolTipHelper() {
		return ttHelper;		
	}
	
}
