package com.dravera.pas.platform.gui.util;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IEditorReference;
import org.eclipse.jface.dialogs.IDialogConstants;
import java.util.Set;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Asks the domains' online activity validators (extension point onlineActivityValidator) whether
 * an online activity runs, and tells the user why the requested job cannot start.
 */
public class OnlineOpenEditorActivityUtil {

	private OnlineOpenEditorActivityUtil() {
	}

	/**
	 * @param exclusionTypes
	 *            kinds of online activity that do not count
	 * @param message
	 *            what cannot be done while an activity runs
	 * @return true (after warning the user) when an online activity other than the excluded ones is
	 *         in progress
	 */
	public static boolean isOnlineActivityInProgress(Collection<IOnlineActivityValidator.ExclusionType> exclusionTypes,
			String message) {
		EnumSet<IOnlineActivityValidator.ExclusionType> excluded = EnumSet.noneOf(IOnlineActivityValidator.ExclusionType.class);
		if (exclusionTypes != null) {
			excluded.addAll(exclusionTypes);
		}
		List<String> warnings = new ArrayList<String>();
		for (IOnlineActivityValidator validator : getValidators()) {
			if (validator.isOnlineActivityInProgress(excluded)) {
				warnings.add(validator.getWarningMesssage());
			}
		}
		if (warnings.isEmpty()) {
			return false;
		}
		StringBuilder text = new StringBuilder(message == null ? "" : message);
		for (String warning : warnings) {
			if (warning != null) {
				text.append('\n').append(warning);
			}
		}
		Display display = Display.getCurrent();
		if (display != null) {
			MessageDialog.openWarning(display.getActiveShell(), "Online activity", text.toString()); //$NON-NLS-1$
		}
		return true;
	}

	/**
	 * @param activityIds
	 *            ids of the online activities that block the job (as the validators list them in
	 *            openOnlineActivityIds)
	 * @param message
	 *            what cannot be done while one of them runs
	 * @return true (after warning the user) when a validator listing one of these activities has an
	 *         online activity in progress
	 */
	public static boolean areSpecificOnlineActivitiesInProgress(List<String> activityIds, String message) {
		StringBuilder text = new StringBuilder(message == null ? "" : message);
		boolean inProgress = false;
		for (IOnlineActivityValidator validator : getValidators()) {
			Collection<String> open = validator.openOnlineActivityIds();
			if (open != null && !Collections.disjoint(open, activityIds) && validator.isOnlineActivityInProgress()) {
				inProgress = true;
				if (validator.getWarningMesssage() != null) {
					text.append('\n').append(validator.getWarningMesssage());
				}
			}
		}
		Display display = Display.getCurrent();
		if (inProgress && display != null) {
			MessageDialog.openWarning(display.getActiveShell(), "Online activity", text.toString()); //$NON-NLS-1$
		}
		return inProgress;
	}

	/**
	 * @return true (after warning the user) when any online activity is in progress
	 */
	public static boolean isOnlineActivityInProgress(String message) {
		return isOnlineActivityInProgress(null, message);
	}

	/**
	 * @return true (after warning the user) when an online activity other than the watch of the
	 *         diagnostic LEDs is in progress
	 */
	public static boolean isOnlineActivityInProgressOtherThanDiagLEDWatch(String message) {
		return isOnlineActivityInProgress(EnumSet.of(IOnlineActivityValidator.ExclusionType.DIAGNOSTIC_LED), message);
	}

	/**
	 * Tells the user that the job cannot run while the named editors and views are open and offers
	 * to close them.
	 * 
	 * @param closeLabel
	 *            the label of the button that closes them
	 * @return false when the user closed them, true when the job must not start
	 */
	public static boolean returnActivityMessageResult(String message, Set<String> editorIds, Set<String> viewIds, String closeLabel) {
		Display display = Display.getCurrent();
		if (display == null) {
			return true;
		}
		MessageDialog dialog = new MessageDialog(display.getActiveShell(), "Online activity", null, message, //$NON-NLS-1$
				MessageDialog.WARNING, new String[] { closeLabel, IDialogConstants.CANCEL_LABEL }, 0);
		if (dialog.open() != 0) {
			return true;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (IViewReference view : page.getViewReferences()) {
			if (viewIds != null && viewIds.contains(view.getId())) {
				page.hideView(view);
			}
		}
		for (IEditorReference editor : page.getEditorReferences()) {
			if (editorIds != null && editorIds.contains(editor.getId())) {
				if (!page.closeEditors(new IEditorReference[] { editor }, true)) {
					return true;
				}
			}
		}
		return false;
	}

	private static List<IOnlineActivityValidator> getValidators() {
		List<IOnlineActivityValidator> validators = new ArrayList<IOnlineActivityValidator>();
		if (Platform.getExtensionRegistry() == null) {
			return validators;
		}
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(IExtensionIDs.ONLINE_ACTIVITY_VALIDATOR);
		if (point == null) {
			return validators;
		}
		for (IConfigurationElement element : point.getConfigurationElements()) {
			try {
				validators.add((IOnlineActivityValidator) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		return validators;
	}
}
