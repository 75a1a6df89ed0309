/*
 * Shows information dialogs once per instance: each shown message is kept in a list and a new one
 * is displayed only if the list does not already contain it. When display is not requested or the
 * workbench is not running, the message is logged at info level instead and not recorded.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class RecordedMessages {

	public static RecordedMessages create() {
		return new RecordedMessages();
	}

	private static final String DEFAULT_TITLE = AspectMessages.Dialog_Title;

	/**
	 * Instances come only from create(), and each instance keeps its own list of shown messages.
	 */
	private RecordedMessages() {}

	private final List<RecordedMessage> shownMessages = new ArrayList<RecordedMessage>();
	private static Logger logger;

	public void recordAndDisplayMessage(String message, String id, boolean display) {
		recordAndDisplayMessage(DEFAULT_TITLE, message, id, display);
	}

	void recordAndDisplayMessage(final String title, final String message, final String id, boolean display) {
		if (isUiActive(display)) {
			final RecordedMessage r = new RecordedMessage(title, message, id);
			if ( notShown(r)) {
				showMessage(r);
			}
		} else {
			// Logged messages are not recorded, so a later call with display set to true can still
			// show them.
			getLogger().info(String.format("CreateDiagnosticController: %s - %s", title, message));
			return;
		}
	}

	private void showMessage(final RecordedMessage r) {
		// The message is recorded before the empty check, so an empty message still joins later
		// duplicate checks.
		shownMessages.add(r);
		if (r.getMessage()==null || r.getMessage().isEmpty()) {
			getLogger().warn(String.format("Empty message not shown: %s", r));
		} else {
			// syncExec blocks the caller until the dialog is closed.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), r.getTitle() , r.getMessage());
				}
			});
		}
	}

	private boolean notShown(final RecordedMessage r) {
		return !shownMessages.contains(r);
	}

	private boolean isUiActive(boolean displayUIMessages) {
		if (!(displayUIMessages && (PlatformUI.isWorkbenchRunning() && Display.getDefault() != null)) ) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The logger is static, created on first use and shared by every instance.
	 */
	private static Logger getLogger() {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger(RecordedMessages.class);
		}
		return logger;
	}

}
