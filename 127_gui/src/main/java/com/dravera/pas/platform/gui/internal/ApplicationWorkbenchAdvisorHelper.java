package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveHelperValidation;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Runs the checks of the aspects around saves and backups. The aspects contribute them to the
 * extension points IExtensionIDs.PRE_SAVE_VALIDATION, PRE_SAVE_HELPER_VALIDATION and
 * BACKUP_FILE_VALIDATION; each contribution is created once and then shared, because the
 * validations keep state from the check of a save to the notification after it.
 */
public class ApplicationWorkbenchAdvisorHelper
{
	/** The save-all confirmation: Yes saves, Cancel stops the save. */
	public static final int SAVE_ALL_DIALOG = 3;

	private static List<IPreSaveValidation> preSaveValidations = null;

	private static List<IPreSaveHelperValidation> preSaveHelperValidations = null;

	private static List<IBackupFileValidation> backupFileValidations = null;

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ApplicationWorkbenchAdvisorHelper.class);
	}

	/**
	 * @return the pre-save validations of all aspects, in a new list the caller may change
	 */
	public static synchronized List<IPreSaveValidation> validatePreSave()
	{
		if (preSaveValidations == null)
		{
			preSaveValidations = createContributions(IExtensionIDs.PRE_SAVE_VALIDATION, IExtensionIDs.PRE_SAVE_VALIDATION_CLASS, IPreSaveValidation.class);
		}
		return new ArrayList<IPreSaveValidation>(preSaveValidations);
	}

	/**
	 * @return the validations that add an aspect's connections to a save, in a new list
	 */
	public static synchronized List<IPreSaveHelperValidation> validatePreSaveHelper()
	{
		if (preSaveHelperValidations == null)
		{
			preSaveHelperValidations = createContributions(IExtensionIDs.PRE_SAVE_HELPER_VALIDATION, IExtensionIDs.PRE_SAVE_HELPER_VALIDATION_CLASS,
					IPreSaveHelperValidation.class);
		}
		return new ArrayList<IPreSaveHelperValidation>(preSaveHelperValidations);
	}

	/**
	 * @return the validations that write an aspect's data into a backup file, in a new list
	 */
	public static synchronized List<IBackupFileValidation> validateBackUpFile()
	{
		if (backupFileValidations == null)
		{
			backupFileValidations = createContributions(IExtensionIDs.BACKUP_FILE_VALIDATION, IExtensionIDs.BACKUP_FILE_VALIDATION_CLASS, IBackupFileValidation.class);
		}
		return new ArrayList<IBackupFileValidation>(backupFileValidations);
	}

	/**
	 * Creates the class of each contribution to an extension point. A contribution that cannot be
	 * created, or is not of the expected type, is logged and left out.
	 */
	private static <T> List<T> createContributions(String extensionPointId, String classAttribute, Class<T> type)
	{
		List<T> result = new ArrayList<T>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			return result;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId))
		{
			if (element.getAttribute(classAttribute) == null)
			{
				continue;
			}
			try
			{
				Object contribution = element.createExecutableExtension(classAttribute);
				if (type.isInstance(contribution))
				{
					result.add(type.cast(contribution));
				} else
				{
					getLogger().error(element.getAttribute(classAttribute) + " contributed to " + extensionPointId + " is no " + type.getSimpleName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			} catch (CoreException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return result;
	}

	/**
	 * Asks the pre-save validations which of the editors have errors. Editors whose errors forbid
	 * saving stop the save with a message; for editors that merely have errors the user decides.
	 *
	 * @param editors the editors to be saved; null entries are ignored
	 * @return true if the save may go ahead
	 */
	public static boolean isOKToContinueWithErrors(IEditorPart[] editors)
	{
		IEditorPart[] parts = withoutNulls(editors);
		if (parts.length == 0)
		{
			return true;
		}
		Set<IEditorPart> vetoed = new LinkedHashSet<IEditorPart>();
		Set<IEditorPart> withErrors = new LinkedHashSet<IEditorPart>();
		for (IPreSaveValidation validation : validatePreSave())
		{
			List<IEditorPart> vetoes = validation.getEditorsWithVetoErrors(parts);
			if (vetoes != null)
			{
				vetoed.addAll(vetoes);
			}
			List<IEditorPart> errors = validation.getEditorsWithErrors(parts);
			if (errors != null)
			{
				withErrors.addAll(errors);
			}
		}
		if (!vetoed.isEmpty())
		{
			MessageDialog.openError(getShell(), PASMessages.SaveValidation_TITLE,
					NLS.bind(PASMessages.SaveValidation_MESSAGE_EditorsWithVetoErrors, titles(vetoed)));
			return false;
		}
		if (!withErrors.isEmpty())
		{
			return MessageDialog.openQuestion(getShell(), PASMessages.SaveValidation_TITLE,
					NLS.bind(PASMessages.SaveValidation_MESSAGE_EditorsWithErrors, titles(withErrors)));
		}
		return true;
	}

	/**
	 * Lets the given validations check the save of the editors: each may stop it, and the user
	 * confirms it when it would also need other editors saved or would remove connections.
	 * Cancelled saves are not announced here; the caller tells the validations.
	 *
	 * @param validations the validations to ask
	 * @param parts the editors to be saved
	 * @return IDialogConstants.OK_ID to save, IDialogConstants.CANCEL_ID to stop
	 */
	public static int okToSave(List<IPreSaveValidation> validations, List<IEditorPart> parts)
	{
		return confirmSave(validations, parts, SAVE_ALL_DIALOG);
	}

	private static int confirmSave(List<IPreSaveValidation> validations, List<IEditorPart> parts, int dialogType)
	{
		if (parts == null || parts.isEmpty())
		{
			return IDialogConstants.OK_ID;
		}
		for (IPreSaveValidation validation : validations)
		{
			if (!validation.okToContinueSave(parts))
			{
				return IDialogConstants.CANCEL_ID;
			}
		}
		Set<String> dependents = new LinkedHashSet<String>();
		Set<String> connections = new LinkedHashSet<String>();
		for (IPreSaveValidation validation : validations)
		{
			Map<IEditorPart, List<String>> dependentNames = validation.getDependentEditorList(parts);
			if (dependentNames != null)
			{
				for (List<String> names : dependentNames.values())
				{
					if (names != null)
					{
						dependents.addAll(names);
					}
				}
			}
			Map<IEditorPart, List<IACConnection>> removed = validation.validateSave(parts);
			if (removed != null)
			{
				for (IEditorPart part : parts)
				{
					List<IACConnection> partConnections = removed.get(part);
					if (partConnections != null)
					{
						for (IACConnection connection : partConnections)
						{
							connections.add(describe(connection));
						}
					}
				}
			}
		}
		if (dependents.isEmpty() && connections.isEmpty())
		{
			return IDialogConstants.OK_ID;
		}
		StringBuilder message = new StringBuilder(dialogType == SAVE_ALL_DIALOG ? PASMessages.SaveValidation_MESSAGE_SaveAll : PASMessages.SaveValidation_MESSAGE_Save);
		if (!dependents.isEmpty())
		{
			message.append("\n\n").append(NLS.bind(PASMessages.SaveValidation_MESSAGE_DependentEditors, String.join(", ", dependents))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!connections.isEmpty())
		{
			message.append("\n\n").append(PASMessages.SaveValidation_MESSAGE_ConnectionsRemoved); //$NON-NLS-1$
			for (String connection : connections)
			{
				message.append("\n  ").append(connection); //$NON-NLS-1$
			}
		}
		MessageDialog dialog = new MessageDialog(getShell(), PASMessages.SaveValidation_TITLE, null, message.toString(), MessageDialog.QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
		return dialog.open() == 0 ? IDialogConstants.OK_ID : IDialogConstants.CANCEL_ID;
	}

	/**
	 * Saves the dirty editors of all windows through the pre-save validations, as Save All does.
	 *
	 * @param workbench the workbench whose editors are saved
	 * @param confirm true to ask the user first whether to save at all
	 * @param dialogType the kind of confirmation shown when the save needs more editors or removes
	 *            connections ({@link #SAVE_ALL_DIALOG})
	 * @return true if nothing is left unsaved, false if the user or a validation stopped the save
	 */
	public boolean saveUsingICM(IWorkbench workbench, boolean confirm, int dialogType)
	{
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		for (IWorkbenchWindow window : workbench.getWorkbenchWindows())
		{
			for (IWorkbenchPage page : window.getPages())
			{
				for (IEditorPart editor : page.getDirtyEditors())
				{
					if (!parts.contains(editor))
					{
						parts.add(editor);
					}
				}
			}
		}
		if (parts.isEmpty())
		{
			return true;
		}
		if (confirm && !MessageDialog.openQuestion(getShell(), PASMessages.SaveValidation_TITLE, PASMessages.SaveValidation_MESSAGE_SaveAll))
		{
			return false;
		}
		if (!isOKToContinueWithErrors(parts.toArray(new IEditorPart[parts.size()])))
		{
			return false;
		}
		List<IPreSaveValidation> validations = validatePreSave();
		if (confirmSave(validations, parts, dialogType) != IDialogConstants.OK_ID)
		{
			for (IPreSaveValidation validation : validations)
			{
				validation.notifyOfCancel(parts);
			}
			return false;
		}
		PASSaveAction.flushPendingUIChanges();
		boolean saved = true;
		for (IEditorPart part : parts)
		{
			part.doSave(new NullProgressMonitor());
			List<IEditorPart> savedPart = new ArrayList<IEditorPart>();
			savedPart.add(part);
			for (IPreSaveValidation validation : validations)
			{
				validation.noftifyOfSave(!part.isDirty(), savedPart);
			}
			saved &= !part.isDirty();
		}
		return saved;
	}

	private static IEditorPart[] withoutNulls(IEditorPart[] editors)
	{
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		if (editors != null)
		{
			for (IEditorPart editor : editors)
			{
				if (editor != null)
				{
					parts.add(editor);
				}
			}
		}
		return parts.toArray(new IEditorPart[parts.size()]);
	}

	private static String titles(Set<IEditorPart> editors)
	{
		List<String> titles = new ArrayList<String>();
		for (IEditorPart editor : editors)
		{
			titles.add(editor.getTitle());
		}
		return String.join(", ", titles); //$NON-NLS-1$
	}

	/**
	 * @return the connection as "first interface - second interface"
	 */
	private static String describe(IACConnection connection)
	{
		return name(connection.getIMInterfaceOne()) + " - " + name(connection.getIMInterfaceTwo()); //$NON-NLS-1$
	}

	private static String name(IMInterface imInterface)
	{
		if (imInterface == null)
		{
			return "?"; //$NON-NLS-1$
		}
		return imInterface.getDisplayName() != null ? imInterface.getDisplayName() : imInterface.getInterfaceName();
	}

	private static Shell getShell()
	{
		return Display.getDefault().getActiveShell();
	}
}
