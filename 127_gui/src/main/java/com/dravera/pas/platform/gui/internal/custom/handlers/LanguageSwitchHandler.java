package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.LanguageToolMenuContributor;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Switches the language of the tool to the one of the language command that ran it: the command's
 * parameter LanguageToolMenuContributor.TOOL_PARAMETER, or else the language code at the end of its
 * id. The new language takes effect when the tool restarts, which the user may do at once.
 */
public class LanguageSwitchHandler extends AbstractHandler {

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(LanguageSwitchHandler.class);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String language = event.getParameter(LanguageToolMenuContributor.TOOL_PARAMETER);
		if (language == null) {
			String commandId = event.getCommand().getId();
			language = commandId.substring(LanguageToolMenuContributor.LANGUAGE_COMMANDID_PRIFIX.length());
		}
		getLogger().log(UserActions.USER_ACTION, "Switching the language to " + language); //$NON-NLS-1$
		try {
			LanguageSwitchHelper.changeLocale(language);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new ExecutionException(e.getMessage(), e);
		}
		if (MessageDialog.openQuestion(Display.getDefault().getActiveShell(), PASMessages.LanguageSwitch_TITLE,
				NLS.bind(PASMessages.LanguageSwitch_MESSAGE_Restart, language))) {
			PlatformUI.getWorkbench().restart();
		}
		return null;
	}
}
