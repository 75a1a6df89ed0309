/*
 * Command handler that pastes the contents of a MultiProjectClipboard into a selected programs
 * container or component block types container. setEnabled evaluates the context and stores the
 * result in baseEnabled. isEnabled combines that result with a fresh check that CopyHandler's
 * clipboard still holds a MultiProjectClipboard, and execute reads the clipboard again and passes
 * the target to its paste method. getContainer finds the target only in a one-element selection.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;

public class PasteHandler extends AbstractHandler {
	
	private boolean baseEnabled;
	private static Logger logger = null;

	/**
	 * The logger is created on first use and reused afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PasteHandler.class);
		}
		return logger;
	}


	@Override
	public boolean isEnabled() {
		// baseEnabled stays false until setEnabled has computed it, so the handler is disabled
		// before any context has been evaluated.
		if (!baseEnabled)
			return false;

		Object obj = CopyHandler.getClipboard().getContents(
				CopyHandler.TRANSFER);

		if (!(obj instanceof MultiProjectClipboard)) {
			return false;
		}

		return super.isEnabled();
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {

		Object obj = CopyHandler.getClipboard().getContents(
				CopyHandler.TRANSFER);

		if (obj instanceof MultiProjectClipboard) {

			MultiProjectClipboard copyHandler = (MultiProjectClipboard) obj;

			getLogger().log(
					UserActions.USER_ACTION,
					"Pasting at "
							+ getContainer(event.getApplicationContext()));
			// The container is looked up again from the event's context; if that no longer holds a
			// single matching container, paste receives null.
			copyHandler.paste(getContainer(event.getApplicationContext()), event);
		}

		return null;
	}

	@Override
	public void setEnabled(Object evaluationContext) {

		baseEnabled = false;

		
		// getContainer returns null or one of the two container types, and the result is cast to
		// PBaseObject here.
		PBaseObject pobj = (PBaseObject) getContainer(evaluationContext);

		boolean isActive = false;
		if (pobj != null) {
			isActive = pobj.getProject().isActive();
		}

		// Paste is enabled only for a target in an active project, and only if the clipboard
		// content accepts that target through isValidPaste.
		if (isActive) {

			Object obj = CopyHandler.getClipboard().getContents(
					CopyHandler.TRANSFER);

			if (obj instanceof MultiProjectClipboard) {
				MultiProjectClipboard copyHandler = (MultiProjectClipboard) obj;
				baseEnabled = copyHandler.isValidPaste(pobj);

			}
		}

	}

	private Object getContainer(Object evaluationContext) {

		Object container = null;

		if (evaluationContext instanceof EvaluationContext) {
			EvaluationContext evalContext = (EvaluationContext) evaluationContext;

			if (evalContext.getDefaultVariable() instanceof List) {
				List list = (List) evalContext.getDefaultVariable();
				// An empty or multiple selection, or one element of any other type, leaves the
				// container null.
				if (list.size() == 1) {
					Object obj = list.get(0);
					if (obj instanceof ProgramsContainer) {

						container = obj;

					} else if (obj instanceof ComponentBlockTypesContainer) {

						container = obj;
					}
				}

			}
		}
		return container;
	}

}
