package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.AgreeMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSide;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSideType;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IAgreeMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Static helper methods for displaying, editing and validating mappings.
 */
public final class MappingUtilities {

	/**
	 * The character that splits tokens in a line of text from the clipboard.
	 */
	private static final char TOKEN_SPLIT_CHAR = '\t';

	/** A regular expression used to split clipboard text into lines. */
	private static final String LINE_SPLIT_EXPRESSION = "[\\r\\n]+"; //$NON-NLS-1$

	/** A regular expression used to split clipboard text into tokens. */
	private static final String TOKEN_SPLIT_EXPRESSION = "\\t"; //$NON-NLS-1$

	/** Logger of this class, created on first use. */
	private static Logger logger;

	/**
	 * @return the logger of this class, created on first use
	 */
	private static Logger getLogger() {
		// The logger is created on first use through getLogger.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MappingUtilities.class);
		}
		return logger;
	}

	/**
	 * Non-instantiable because all methods are static.
	 */
	private MappingUtilities() {
	}

	/**
	 * Parses the specified clipboard content, and tries to create mappings as
	 * specified.
	 * 
	 * @param pasProject
	 *            The server project.
	 * @param clipboardContents
	 *            The content of the clipboard.
	 */
	public static void createMappings(IPasProject pasProject,
			String clipboardContents) {
		List<TypedMapping> mappings = parseMappings(clipboardContents);
		// An empty parse result skips the progress dialogs altogether.
		if (!mappings.isEmpty()) {
			List<MappingObject> mappingObjects = findMappingObjects(pasProject,
					mappings);
			createMappings(pasProject, mappingObjects, true);
		}
	}

	public static void createMappings(IPasProject pasProject,
			String clipboardContents, boolean showDialog) {
		List<TypedMapping> mappings = parseMappings(clipboardContents);
		if (!mappings.isEmpty()) {
			List<MappingObject> mappingObjects = findMappingObjects(pasProject,
					mappings);
			createMappings(pasProject, mappingObjects, showDialog);
		}
	}

	/**
	 * Creates mappings based on the specified {@linkplain MappingObject}s and
	 * either shows a dialog with the results or logs the mapping issues, if the
	 * workbench is not running or no dialog is requested.
	 * 
	 * @param pasProject
	 *            the pas project to create mappings in. May not be {@code null}
	 * @param mappingObjects
	 *            The list of mapping objects. The left side is considered the
	 *            'source' and the right side the 'target'.
	 * @param showDialog
	 *            true to show a results dialog or false to create log messages.
	 */
	public static void createMappings(IPasProject pasProject,
			List<MappingObject> mappingObjects, boolean showDialog) {
		if (!mappingObjects.isEmpty()) {
			List<ValidatedMapping> validatedMappings = validateMappings(
					pasProject, mappingObjects);
			// Without a running workbench, or when no dialog is wanted, issues only go to the
			// debug log. The opening and closing banners are written only if at least one row
			// failed.
			if (!PlatformUI.isWorkbenchRunning() || !showDialog) {
				boolean issueFound = false;
				for (ValidatedMapping validatedMapping : validatedMappings) {
					if (!validatedMapping.getValidationResult().isResult()) {
						if (!issueFound) {
							issueFound = true;
							getLogger().debug("***** PAS Server Project Creation - Mapping Issue(s) Found *****"); //$NON-NLS-1$
						}
						getLogger().debug("PAS Server Project Creation - Mapping Issue"); //$NON-NLS-1$
						getLogger().debug("Error : " + validatedMapping.getValidationResult().getErrorString());//$NON-NLS-1$
						getLogger().debug("Left : " + validatedMapping.getMapping().getLeft());//$NON-NLS-1$
						getLogger().debug("Right : " + validatedMapping.getMapping().getRight());//$NON-NLS-1$
					}
				}
				if (issueFound) {
					getLogger().debug("***** PAS Server Project Creation - Mapping Issue(s) End *****"); //$NON-NLS-1$
				}
			} else {
				MappingResultsDialog dlg = new MappingResultsDialog(
						validatedMappings);
				dlg.open();
			}
		}
	}

	/**
	 * Keeps only the variable to variable connections.
	 */
	public static List<IACVarToVarConnection> filterVarToVarConnections(List<IACConnection> connections) {
		List<IACVarToVarConnection> result = new ArrayList<IACVarToVarConnection>();
		for (IACConnection connection : connections) {
			if (connection instanceof IACVarToVarConnection) {
				result.add((IACVarToVarConnection) connection);
			}
		}
		return result;
	}

	/**
	 * Gets all mappings of a project.
	 * 
	 * @return List of mappings as symbolic strings. The strings represent what
	 *         the user most probably wants to see.
	 */
	public static List<TypedMapping> getTypedMappings(IPasProject pasProject,
			boolean fsComparison) {
		return getTypedMappings(pasProject, null, fsComparison);
	}

	/**
	 * Gets the mappings for a project.
	 * 
	 * @param pasProject
	 *            project to get mappings for.
	 * @param mappingType
	 *            type of mapping to retrieve; <code>null</code> for any type
	 * @param fsComparison
	 *            true to include only resolvable mappings between safe
	 *            variables.
	 * @return The complete list of all mappings.
	 */
	public static List<TypedMapping> getTypedMappings(IPasProject pasProject,
			MappingType mappingType, boolean fsComparison) {
		return getTypedMappings(pasProject, mappingType,
				DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, fsComparison);
	}

	/**
	 * Gets the mappings for a project.
	 * 
	 * @param pasProject
	 *            project to get mappings for.
	 * @param mappingType
	 *            type of mapping to retrieve; <code>null</code> for any type
	 * @param displayFormat
	 *            display format for each mapping to be generated for
	 * @param fsComparison
	 *            true to include only resolvable mappings between safe
	 *            variables.
	 * @return The complete list of all mappings.
	 */
	public static List<TypedMapping> getTypedMappings(IPasProject pasProject,
			MappingType mappingType, DisplayFormat displayFormat,
			boolean fsComparison) {
		List<TypedMapping> typedMappings = new ArrayList<TypedMapping>();
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<IMapping> mappings = mapper.getMappings().getMappings();
		for (IMapping mapping : mappings) {
			// Dummy PASconnect links are only filtered inside PASconnect sub projects, and only
			// the second side of a mapping is checked for one.
			if (PASconnectUtils.isPASconnectSubProject(pasProject)) {
				/*
				 * skip mappings to dummy PASconnect links
				 */
				if (PASconnectUtils.isDummyPasConnectLink(mapping.getTwo())) {
					continue;
				}
			}
			if (fsComparison) {
				// In FS comparison mode, a mapping is dropped if either side fails to resolve or
				// either side is not safe.
				if (!isMappingResolvableAndFsToFs(pasProject, mapping)) {
					continue;
				}
			}
			CompleteMappingEditorConstants.MappingType type = getMappingType(pasProject, mapping);
			if (mappingType == null || mappingType == type) {
				String one = getName(pasProject, displayFormat, mapping.getOne());
				String two = getName(pasProject, displayFormat, mapping.getTwo());
				typedMappings.add(new TypedMapping(type, one, two));
			}
		}
		// The list is sorted by TypedMapping's natural order, so the result does not follow the
		// mapper's internal order. The checksum list relies on this as well.
		Collections.sort(typedMappings);
		return typedMappings;
	}

	/**
	 * Gets a list of all the mappings for a project with language independent
	 * names for check sum calculation.
	 * 
	 * @param pasProject
	 *            project to get mappings for.
	 * @param fsComparison
	 *            true to include only resolvable mappings between safe
	 *            variables.
	 * @return List of the mappings used for the checksum.
	 */
	public static List<TypedMapping> getMappingsForCheckSum(
			IPasProject pasProject, boolean fsComparison) {
		// language independent names for check sum calculation
		DisplayFormat format = DisplayFormat.CONSISTENT_LANG_INDEPENDENT;

		// The checksum list uses a language-independent format, so the sum does not change with
		// the UI language.
		return getTypedMappings(pasProject, null, format, fsComparison);
	}

	/**
	 * Gets the parent of a {@linkplain IMInterface} by walking up its parent
	 * links until the content provider lists it as a child.
	 * 
	 * @param contentProvider
	 *            the content provider to determine the parent for. May not be
	 *            <code>null</code>.
	 * @param imInterface
	 *            the interface of the element. May not be <code>null</code>.
	 * @return the parent object or <code>null</code>, if no parent exists
	 */
	public static Object getParent(ITreeContentProvider contentProvider,
			IMInterface imInterface) {
		return getParent(contentProvider, imInterface, imInterface);
	}

	/**
	 * Gets the parent of specified type for the specified {@linkplain PBaseObject}.
	 * 
	 * @param element
	 *            the element to get the parent of a specified type.
	 * @param parentClass
	 *            the class of the parent. This can be any class implemented by
	 *            this element's parent.
	 * @return the first parent of the specified class or <code>null</code>, if no
	 *         parent of that class found
	 */
	public static Object getParent(PBaseObject element, Class<?> parentClass) {
		// The search starts at the element's parent, so the element itself is never returned even
		// if it matches.
		PBaseObject parent = element.getParent();
		if (parent == null) {
			return null;
		}
		// isAssignableFrom lets a subclass or an implementing class of parentClass match as well.
		if (parentClass.isAssignableFrom(parent.getClass())) {
			return parent;
		} else {
			return getParent(parent, parentClass);
		}
	}

	/**
	 * Formats the name of the specified {@linkplain IMAbstractVariable}.
	 * 
	 * @param variable
	 *            variable to format
	 * 
	 * @return formatted variable name
	 */
	/**
	 * The variable when its displayed (mapping) name is the name asked for, ignoring case; else null.
	 */
	public static IMAbstractVariable getMatchingVar(IMAbstractVariable variable, String name, String variableName) {
		return name != null && name.equalsIgnoreCase(variableName) ? variable : null;
	}

	public static String getName(IMAbstractVariable variable) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(variable.getProject());
		return getName(pasProject, getLink(pasProject, variable));
	}

	/**
	 * Gets a displayable name version of the link.
	 * 
	 * @param pasProject
	 *            project to resolve the link in.
	 * @param link
	 *            link (source)
	 * @return the displayable form of the link
	 */
	public static String getName(IPasProject pasProject, Link link) {
		return getName(pasProject, DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ,
				link);
	}

	/**
	 * Gets a displayable name version of the link.
	 * 
	 * @param pasProject
	 *            project to resolve the link in.
	 * @param displayFormat
	 *            display format for this link
	 * @param link
	 *            link (source)
	 * 
	 * @return the displayable form of the link
	 */
	public static String getName(IPasProject pasProject,
			DisplayFormat displayFormat, Link link) {
		try {
			LinkResolverService service = LinkResolverService.getInstance();
			return service.getDisplayableFormat(pasProject, displayFormat, link);
		} catch (Exception e) {
			// Any failure while formatting is logged, and the raw link.toString() is returned
			// instead.
			ExceptionLogger.logException(e);
			return link.toString();
		}
	}

	/**
	 * @param variable
	 *            variable to check
	 * @return true if direction and safety is suitable for mapping
	 */
	public static boolean isMappable(IMAbstractVariable variable) {
		if (variable.isOutput()) {
			return true;
		} else if (variable.isInput()) {
			int aspectID = variable.getAspectID();
			// An input of aspect 4 or 5 is only mappable if it has no parent variable or its
			// parent is a predefined single-element struct. All other inputs and all outputs are
			// mappable, and variables that are neither input nor output are not.
			if (aspectID == 4 || aspectID == 5) {
				IMAbstractVariable parent = variable.getVariableParent();
				if (parent == null
						|| StructUtils.isPredefinedSingleElementStruct(parent)) {
					return true;
				} else {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Method to construct the mapping as clipboard/text format, can be easily
	 * converted into the column format of the mapping table.
	 * 
	 * @param pasProject
	 *            cannot be <code>null</code>
	 * @param mapping
	 *            the mapping to format, not <code>null</code>
	 * 
	 * @return clipboard ready representation
	 */
	public static String toString(IPasProject pasProject, IMapping mapping) {
		// This builds one clipboard line, for example "A<TAB>B<TAB>Type". It uses the same tab
		// separator and name format that parseMappings and getLink read back, so copied lines can
		// be pasted again.
		StringBuilder builder = new StringBuilder();

		String one = getName(pasProject, mapping.getOne());
		builder.append(one);

		builder.append(TOKEN_SPLIT_CHAR); // column separator

		String two = getName(pasProject, mapping.getTwo());
		builder.append(two);

		builder.append(TOKEN_SPLIT_CHAR); // column separator
		CompleteMappingEditorConstants.MappingType mappingType = getMappingType(pasProject, mapping);
		// The type is written as its display name, because parseMappings looks it up with
		// MappingType.getByDisplayName.
		String mappingTypeString = mappingType == null ? "" : mappingType.getDisplayName(); //$NON-NLS-1$
		builder.append(mappingTypeString);

		return builder.toString();
	}

	/**
	 * Opens an editor showing a mapping.
	 * 
	 * @param page
	 *            the workbench page to open the editor on. Must not be
	 *            <code>null</code>
	 * @param project
	 *            the PAS project to show the mapping in. Must not be
	 *            <code>null</code>
	 * @param baseMapping
	 *            the mapping to show. Must not be <code>null</code>
	 */
	public static void openMapping(IWorkbenchPage page, IPasProject project,
			Object baseMapping) {
		ICMMappingEditorInput input = new ICMMappingEditorInput(project);

		try {
			IEditorPart editor = page.openEditor(input,
					"com.dravera.pas.platform.interaspect.mapping.gui"); //$NON-NLS-1$
			IWorkbenchWindow window = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			PASSaveAllAction action = PASSaveAllAction.getInstance(window);
			// Navigation only happens when PASSaveAllAction is disabled and the opened editor is a
			// MappingMultiPageEditor. Otherwise the editor is just opened.
			if (!action.isEnabled() && editor instanceof MappingMultiPageEditor) {
				MappingMultiPageEditor multiPageEditor = (MappingMultiPageEditor) editor;
				if (baseMapping instanceof IMapping) {
					IMapping mapping = (IMapping) baseMapping;
					// Page 0 holds the complete mapping editor and page 1 holds the agree mapping
					// editor. Each branch activates the page matching the mapping's class.
					multiPageEditor.setActivePage(0);
					CompleteMappingEditor mappingEditor = multiPageEditor
							.getCompleteMappingEditor();
					CompleteMappingEditorConstants.MappingType mappingType = getMappingType(project, mapping);
					if (mappingType != null) {
						mappingEditor
								.selectMappingTypeCombo(mappingType.ordinal() - 1);
					}
					mappingEditor.ensureOverviewSectionExpanded();

					LinkResolverService service = LinkResolverService
							.getInstance();
					Object one = service.resolve(project, mapping.getOne())
							.getInterface();
					Object two = service.resolve(project, mapping.getTwo())
							.getInterface();
					// A side that does not resolve leaves its viewer's selection unchanged, while
					// the other sides are still selected.
					if (one != null) {
						mappingEditor.getLHSMappingCommonViewer().select(one);
					}

					if (two != null) {
						mappingEditor.getRHSMappingCommonViewer().select(two);
					}

					mappingEditor.selectMappingInOverviewTable(mapping);
				} else if (baseMapping instanceof IAgreeMapping) {
					IAgreeMapping agreeMapping = (IAgreeMapping) baseMapping;
					multiPageEditor.setActivePage(1);
					AgreeMappingEditor mappingEditor = multiPageEditor
							.getAgreeMappingEditor();

					LinkResolverService service = LinkResolverService
							.getInstance();
					Object one = service.resolve(project,
							agreeMapping.getStandard()).getInterface();
					Object two = service.resolve(project,
							agreeMapping.getSafe()).getInterface();
					Object three = service.resolve(project,
							agreeMapping.getFSOut()).getInterface();

					if (one != null) {
						mappingEditor.getStandardCommonViewer().select(one);
					}

					if (two != null) {
						mappingEditor.getFailsafeCommonViewer().select(two);
					}

					if (three != null) {
						mappingEditor.getAgreeCommonViewer().select(three);
					}
				}
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Parses the given string into a list of {@link TypedMapping}s. The given
	 * string is usually the string currently in the clipboard contents. A
	 * {@link TypedMapping} holds both sides of a mapping as Strings, and the
	 * {@link MappingType} of the mapping.
	 * 
	 * @param clipboardContents
	 *            The contents to parse. Must not be <code>null</code>.
	 * @return Returns a list of parsed {@link TypedMapping}s
	 */
	private static List<TypedMapping> parseMappings(String clipboardContents) {
		List<TypedMapping> mappings = new ArrayList<TypedMapping>();
		// One or more CR/LF characters in a row count as a single break, so Windows, Unix and
		// blank-line separators all split alike.
		String[] lines = clipboardContents.split(LINE_SPLIT_EXPRESSION);
		for (String line : lines) {
			// Content that starts with a line break yields an empty first element, which is
			// skipped here.
			if (!line.isEmpty()) {
				// A limit of 3 keeps any further tabs inside the type token. For example,
				// "A\tB\tC\tD" yields left "A", right "B" and type "C\tD".
				String[] tokens = line.split(TOKEN_SPLIT_EXPRESSION, 3);

				String left = tokens[0];
				// A line without a tab gives a null right side, and a line without a second tab
				// gives a null type. Both of these are reported as errors during validation
				// instead of being dropped here.
				String right = tokens.length > 1 ? tokens[1] : null;
				String typeString = tokens.length > 2 ? tokens[2] : null;
				MappingType type = null;
				if (typeString == null) {
					type = null;
				} else {
					type = MappingType.getByDisplayName(typeString);
				}
				mappings.add(new TypedMapping(type, left, right));
			}
		}
		return mappings;
	}

	/**
	 * Converts the given list of {@link TypedMapping}s into {@link MappingObject}
	 * s. The content of the clipboard contains only {@link TypedMapping}s, which
	 * don't contain mappable objects. These objects will be determined by this
	 * call. If an object of a {@link TypedMapping} can not be resolved, the
	 * {@link MappingObject} will be created without it. Note, that this is a
	 * long running task, that is running in a progress monitor dialog.
	 * 
	 * @param pasProject
	 *            The pas project to find the objects to map. Not
	 *            <code>null</code>.
	 * @param mappings
	 *            The list of mapping to convert. Not <code>null</code>.
	 * @return Returns a list of converted {@link MappingObject}s.
	 */
	private static List<MappingObject> findMappingObjects(
			final IPasProject pasProject, final List<TypedMapping> mappings) {
		// A one-element array carries the result out of the anonymous runnable, since the runnable
		// can only capture final locals. If the dialog run throws, the exception is only logged
		// and an empty list is returned.
		final List<MappingObject> result[] = new List[1];
		try {
			Shell shell = Display.getDefault().getActiveShell();
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			// With fork and cancelable both true, the runnable runs outside the UI thread and the
			// dialog offers a cancel button.
			dialog.run(true, true, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					result[0] = findMappingObjects(monitor, pasProject,
							mappings);
				}
			});
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return result[0] == null ? new ArrayList<MappingObject>() : result[0];
	}

	/**
	 * Validates the given List of {@link MappingObject}s and creates the valid
	 * mappings. Existing mappings in error that can be repaired are replaced.
	 * Note, that this is a long running task, that is running in a progress
	 * monitor dialog.
	 * 
	 * @param pasProject
	 *            The pas project to validate the mappings. Not <code>null</code>.
	 * @param mappingObjects
	 *            The mapping objects to validate. Not <code>null</code>.
	 * @return Returns a list of validation results for all {@link MappingObject}s.
	 */
	@SuppressWarnings("unchecked")
	private static List<ValidatedMapping> validateMappings(
			final IPasProject pasProject,
			final List<MappingObject> mappingObjects) {
		final List<ValidatedMapping> result[] = new List[1];
		try {
			Shell shell = Display.getDefault().getActiveShell();
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			dialog.run(true, true, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					result[0] = validateMappings(monitor, pasProject,
							mappingObjects);
				}
			});
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return result[0] == null ? new ArrayList<ValidatedMapping>() : result[0];
	}

	/**
	 * Finds the mappable objects for the given list of {@link TypedMapping}s. The
	 * given list of {@link TypedMapping}s usually comes from the clipboard
	 * contents. A {@link TypedMapping} holds both sides of a mapping as Strings,
	 * and the {@link MappingType} of the mapping. All mappable objects are
	 * resolved and packed into a common object - the {@link MappingObject}. A
	 * mappable object may be missing because it couldn't be found.
	 * 
	 * @param monitor
	 *            The progress monitor of shown dialog. Not <code>null</code>.
	 * @param pasProject
	 *            The pas project to find the objects to map. Not
	 *            <code>null</code>.
	 * @param mappings
	 *            The list of mapping to convert. Not <code>null</code>.
	 * @return Returns a list of converted {@link MappingObject}s. Not
	 *         <code>null</code>.
	 */
	private static List<MappingObject> findMappingObjects(
			IProgressMonitor monitor, IPasProject pasProject,
			List<TypedMapping> mappings) {
		List<MappingObject> mappingObjects = new ArrayList<MappingObject>();
		monitor.beginTask(
				PluginTexts.FindMappingsProgressDialog_TaskName,
				mappings.size());
		// The count is 1-based, so the sub task reads the current row against the total, for
		// example 3 and 10.
		int count = 0;
		for (TypedMapping mapping : mappings) {
			// On cancel the loop stops early, so the returned list can hold fewer entries than
			// were parsed.
			if (monitor.isCanceled()) {
				break;
			}
			count++;
			monitor.subTask(NLS.bind(
					PluginTexts.FindMappingsProgressDialog_SubTaskName,
					new Object[] { count, mappings.size() }));
			IMAbstractVariable leftVariable = null;
			IMAbstractVariable rightVariable = null;
			String left = mapping.getLeft();
			String right = mapping.getRight();
			Link link1 = getLink(pasProject, left);
			Link link2 = getLink(pasProject, right);

			LinkResolverService service = LinkResolverService.getInstance();
			// A name that cannot be turned into a link, including a null right side, leaves that
			// variable null. This is later reported as source or target not found.
			LinkResult result1 = (link1 == null ? null : service.resolve(
					pasProject, link1));
			LinkResult result2 = (link2 == null ? null : service.resolve(
					pasProject, link2));
			if (result1 != null) {
				leftVariable = (IMAbstractVariable) result1.getInterface();
			}
			if (result2 != null) {
				rightVariable = (IMAbstractVariable) result2.getInterface();
			}
			MappingObject mappingObject = new MappingObject(mapping, leftVariable, rightVariable);
			mappingObjects.add(mappingObject);
			monitor.worked(1);
		}
		monitor.done();
		return mappingObjects;
	}

	/**
	 * Validates the given List of {@link MappingObject}s and creates the valid
	 * mappings in one operation, unless the monitor was canceled. Missing
	 * objects or a missing mapping type are reported as errors. Existing
	 * mappings in error that can be repaired are replaced.
	 * 
	 * @param monitor
	 *            The progress monitor of shown dialog. Not <code>null</code>.
	 * @param pasProject
	 *            The pas project to validate the mappings. Not <code>null</code>.
	 * @param mappingObjects
	 *            The mapping objects to validate. Not <code>null</code>.
	 * @return Returns a list of validation results for all {@link MappingObject}s.
	 */
	private static List<ValidatedMapping> validateMappings(
			IProgressMonitor monitor, IPasProject pasProject,
			List<MappingObject> mappingObjects) {
		List<ValidatedMapping> validatedMappings = new ArrayList<ValidatedMapping>();
		monitor.beginTask(
				PluginTexts.CreateMappingsProgressDialog_TaskName,
				mappingObjects.size());

		final List<CreateConnectionTransferObject> createdMappings = new ArrayList<CreateConnectionTransferObject>(
				mappingObjects.size());
		final List<IMapping> deletedMappings = new ArrayList<IMapping>();

		final IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);

		int count = 0;
		for (MappingObject mappingObject : mappingObjects) {
			count++;
			monitor.subTask(NLS
					.bind(PluginTexts.CreateMappingsProgressDialog_SubTaskName,
							new Object[] { count, mappingObjects.size() }));
			TypedMapping typedMapping = mappingObject.getMapping();
			IMAbstractVariable left = mappingObject.getLeft();
			IMAbstractVariable right = mappingObject.getRight();
			// The result starts as a failure, so each error branch below only has to set a
			// message. Only the final branch can turn it into a success.
			ValidationResult result = new ValidationResult(false);
			String informationString = null;
			MappingType type = typedMapping.getType();
			// Missing variables are reported before a missing mapping type, so a row lacking both
			// only reports the missing variable(s).
			if (left == null && right != null) {
				result.setErrorString(PluginTexts.ValidatedMapping_SourceNotFound);
			} else if (left != null && right == null) {
				result.setErrorString(PluginTexts.ValidatedMapping_TargetNotFound);
			} else if (left == null && right == null) {
				result.setErrorString(PluginTexts.ValidatedMapping_SourceAndTargetNotFound);
			} else if (type == null) {
				result.setErrorString(PluginTexts.ValidatedMapping_MappingTypeNotFound);
			} else {
				List<IMAbstractVariable> lhs = new ArrayList<IMAbstractVariable>(1);
				List<IMAbstractVariable> rhs = new ArrayList<IMAbstractVariable>(1);
				lhs.add(left);
				rhs.add(right);
				/*
				 * We want to repair errors if possible. Repairable errors:
				 * 
				 * - mapping in error already exists with one side mapped to a
				 * link of the same unresolved name
				 */
				IMapping repairableMapping = getRepairableMapping(pasProject,
						left, right);
				if (repairableMapping != null) {
					/*
					 * Exclude this from validation, because we would like to
					 * repair it (or validate that we can repair it).
					 */
					AvailabilityValidation.setExemptConns(getInterfaces(pasProject, repairableMapping));
				}
				// Validation runs after the repairable mapping has been excluded.
				result = MappingTableUtils.validate(null, type, lhs, rhs);

				if (result.isResult()) {
					if (repairableMapping != null) {
						// The mapping in error is only queued for deletion once its replacement
						// validates. Nothing is deleted or saved until the loop has finished.
						deletedMappings.add(repairableMapping);
						informationString = PluginTexts.MappingResultsDialog_Repaired;
					}
					// The new mapping is built from the links of the variables returned by
					// StructUtils.dereferenceSimpleStructs, not from the links of left and right
					// themselves. getRepairableMapping above uses the links of left and right.
					CreateConnectionTransferObject createdMapping = new CreateConnectionTransferObject(
							StructUtils.dereferenceSimpleStructs(left), StructUtils.dereferenceSimpleStructs(right));
					createdMappings.add(createdMapping);
				} else {
					if (repairableMapping != null) {
						/*
						 * The repair is not possible, so include the existing
						 * mapping in the validation again.
						 */
						AvailabilityValidation.resetExemptConns();
					}
				}
			}
			// A warning is logged for every failed row, including the not-found and missing-type
			// cases.
			if (!result.isResult()) {
				String one = typedMapping.getLeft();
				String two = typedMapping.getRight();
				getLogger().warn(NLS.bind(
						"Mapping between ''{0}'' and ''{1}'' could not be created, reason: {2}", new Object[] { one, //$NON-NLS-1$
								two, result.getErrorString() }));
			}
			ValidatedMapping validatedMapping = new ValidatedMapping(
					typedMapping, result);
			validatedMapping.setInformationString(informationString);
			validatedMappings.add(validatedMapping);
			monitor.worked(1);
		}

		// AvailabilityValidation keeps its exempt interfaces and validated arrays in static state
		// filled row by row above. Clearing both here stops them from leaking into any later
		// validation.
		AvailabilityValidation.resetExemptConns();
		AvailabilityValidation.clearValidatedArrays();

		// Cancelling does not stop the loop above, because nothing there checks the monitor. A
		// cancelled run still returns a result for every row, and it skips the delete and the
		// save, so none of those results is stored.
		if (!monitor.isCanceled()) {
			TransactionalEditingDomain ted = PlatformLogicPlugin
					.getProjectManager()
					.getWorkspaceEditingDomain();
			IUndoableOperation operation = new PASAbstractEMFOperation(ted,
					"Create mappings") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					// The replaced mappings are deleted before the new ones are saved, and both
					// steps run in the same operation on the workspace editing domain.
					deleteMappings(pasProject, controller, deletedMappings);
					try {
						controller.addConnectionWithExecute(createdMappings);
					} catch (IOException e) {
						throw new ExecutionException(e.getMessage(), e);
					}
					return Status.OK_STATUS;
				};
			};
			try {
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				ExceptionLogger.rethrow(e);
			}
			monitor.done();
		}
		return validatedMappings;
	}

	/**
	 * @param pasProject
	 *            the project to resolve the mapping in
	 * @param mapping
	 *            the mapping to check
	 * @return true if both sides of the mapping resolve to safe interfaces
	 */
	private static boolean isMappingResolvableAndFsToFs(IPasProject pasProject,
			IMapping mapping) {
		LinkResult one = LinkResolverService.getInstance().resolve(pasProject,
				mapping.getOne());
		LinkResult two = LinkResolverService.getInstance().resolve(pasProject,
				mapping.getTwo());

		// Both interfaces must be non-null before isFsDataType runs, because it dereferences the
		// interface without checking.
		if (one.getInterface() == null || two.getInterface() == null) {
			return false;
		}

		if (isFsDataType(one) && isFsDataType(two)) {
			return true;
		}

		return false;
	}

	/**
	 * @param one
	 *            a resolved link result with an interface
	 * @return true if the resolved interface is safe
	 */
	private static boolean isFsDataType(LinkResult one) {
		return one.getInterface().getSafetytype().equals(Safetytype.SAFE);
	}

	/**
	 * Retrieves the {@link Link} for the given name.
	 * 
	 * @param pasProject
	 *            The pas project that may contain the link's target. Must not
	 *            be <code>null</code>.
	 * @param name
	 *            The human readable Link to create an internal link for. May be
	 *            <code>null</code>.
	 * @return The resulting internal Link or <code>null</code> if the given name
	 *         is <code>null</code>.
	 */
	private static Link getLink(IPasProject pasProject, String name) {
		if (null == name) {
			return null;
		}
		LinkResolverService service = LinkResolverService.getInstance();
		// Names are parsed in the same format that getName produces by default,
		// GEN_NAMESPACE_NAME_NO_PROJ.
		return service.getLinkFromDisplayableFormat(pasProject,
				DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, name);
	}

	/**
	 * Checks whether the given left and right {@link IMAbstractVariable}s are
	 * repairable mappings. That implies one of the given objects is mapped, by
	 * a mapping in error, to a link with the same unresolved name as the given
	 * other object.
	 * 
	 * @param pasProject
	 *            The pas project to operate on. Must not be <code>null</code>.
	 * @param left
	 *            left interface of the mapping to check. Must not be
	 *            <code>null</code>.
	 * @param right
	 *            right interface of the mapping to check. Must not be
	 *            <code>null</code>.
	 * @return returns repairable mapping or <code>null</code> if the objects are
	 *         not repairable.
	 */
	private static IMapping getRepairableMapping(IPasProject pasProject,
			IMAbstractVariable left, IMAbstractVariable right) {
		Link leftLink = getLink(pasProject, left);
		Link rightLink = getLink(pasProject, right);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<IMapping> leftMappings = getMappings(mapper, leftLink);
		List<IMapping> rightMappings = getMappings(mapper, rightLink);
		Link mappedLink = null;
		Link unmappedLink = null;
		List<IMapping> baseMappings = null;
		// A repair is only considered when exactly one side already has mappings. If both sides
		// have mappings, or neither does, there is nothing to repair and null is returned.
		if (leftMappings.isEmpty() && !rightMappings.isEmpty()) {
			mappedLink = rightLink;
			unmappedLink = leftLink;
			baseMappings = rightMappings;
		} else if (!leftMappings.isEmpty() && rightMappings.isEmpty()) {
			mappedLink = leftLink;
			unmappedLink = rightLink;
			baseMappings = leftMappings;
		} else {
			return null;
		}
		
		for (IMapping baseMapping : baseMappings) {
			// Only plain Mappings are candidates, so AgreeMappings on the mapped link are never
			// repaired here. The first Mapping in error whose name matches is returned.
			if (baseMapping instanceof IMapping) {
				if (MappingMarkerUtil.isInError(pasProject, baseMapping)) {
					/*
					 * OK, this needs to be repaired. The name needs to match up, though.
					 */
					IMapping mapping = baseMapping;
					Link one = mapping.getOne();
					Link two = mapping.getTwo();
					// This takes the far end of the existing mapping, whichever side the mapped
					// link sits on.
					Link otherMappedLink = one.equals(mappedLink) ? two : one;
					String unmappedUnresolvedName = getUnresolvedName(pasProject, unmappedLink);
					String otherUnresolvedName = getUnresolvedName(pasProject, otherMappedLink);
					// The names are compared case-insensitively, in the unresolved user-readable
					// format, because the far end of a mapping in error need not resolve.
					if (unmappedUnresolvedName.equalsIgnoreCase(otherUnresolvedName)) {
						return mapping;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Get the unresolved name of the given link.
	 * 
	 * @param pasProject
	 *            The pas project to operate on. Not <code>null</code>.
	 * @param link
	 *            The link to get the name for. Not <code>null</code>.
	 * @return returns the unresolved name of the given link.
	 */
	private static String getUnresolvedName(IPasProject pasProject, Link link) {
		LinkResolverService service = LinkResolverService.getInstance();
		// The unresolved user-readable format names a link even when its target no longer exists,
		// which is what the repair comparison needs.
		return service.getDisplayableFormat(pasProject,
				DisplayFormat.USER_READABLE_UNRESOLVED_LINK, link);
	}

	/**
	 * Gets the parent of an object by walking up the parent links of the given
	 * interface until the content provider lists the object as a child.
	 * 
	 * @param contentProvider
	 *            The content provider to determine the parent for.
	 * @param imInterface
	 *            The element to start the search from.
	 * @param object
	 *            The object to find the parent for.
	 * @return Returns the parent or <code>null</code>, if no parent exists.
	 */
	private static Object getParent(ITreeContentProvider contentProvider,
			IMInterface imInterface, Object object) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(imInterface.getProject());
		Link link = getLink(pasProject, imInterface);
		// Dropping the last segment gives the link of the next level up. A type of "-" marks a
		// top-level link that has no parent.
		Link parentLink = link.removeTail();
		if (parentLink.getType().equals("-")) { // top-level //$NON-NLS-1$
			return null;
		}
		LinkResolverService service = LinkResolverService.getInstance();
		LinkResult result = service.resolve(pasProject, parentLink);
		IMInterface parentImInterface = result.getInterface();
		// The walk stops with null as soon as a parent link does not resolve.
		if (parentImInterface == null) {
			return null;
		}
		Object parent = findParent(contentProvider, parentImInterface, object);
		if (parent != null) {
			return parent;
		}
		// If the object is not a child of this level, the walk climbs one more level while still
		// looking for the same object.
		return getParent(contentProvider, parentImInterface, object);
	}

	/**
	 * Searches the children of an interface, including those in array range
	 * wrappers, for the given object.
	 * 
	 * @param contentProvider
	 *            The content provider to determine the parent for.
	 * @param imInterface
	 *            The root element for find the parent.
	 * @param object
	 *            The object to find the parent for.
	 * @return Returns the parent or <code>null</code>, if we didn't have a parent.
	 */
	private static Object findParent(ITreeContentProvider contentProvider,
			IMInterface imInterface, Object object) {
		Object[] children = contentProvider.getChildren(imInterface);
		if (children == null) {
			return null;
		}
		for (Object child : children) {
			if (child.equals(object)) {
				return imInterface;
			} else if (child instanceof ArrayRangeWrapper) {
				// Children grouped in an ArrayRangeWrapper are searched inside the wrapper, and
				// the wrapper itself is returned as the parent, not the interface above it.
				Object parent = findParent(contentProvider,
						(ArrayRangeWrapper) child, object);
				if (parent != null) {
					return parent;
				}
			}
		}
		return null;
	}

	/**
	 * The link of an interface in its project.
	 */
	private static Link getLink(IPasProject pasProject, IMInterface imInterface) {
		return GetLinkForIMInterfaceService.getInstance().getLink(pasProject, imInterface);
	}

	/**
	 * The type of a mapping, given by the semantic domains of its links (a program variable, a
	 * module bus, Modbus, PROFIBUS or Ethernet/IP point), in either order; where the domains give
	 * none, by the interfaces the links resolve to. <code>null</code> when neither gives a type.
	 */
	public static MappingType getMappingType(IPasProject pasProject, IMapping mapping) {
		MappingSideType one = getSideType(mapping.getOne());
		MappingSideType two = getSideType(mapping.getTwo());
		for (MappingType type : MappingType.values()) {
			if (one != null && two != null
					&& (type.getSideType(MappingSide.LEFT) == one && type.getSideType(MappingSide.RIGHT) == two
							|| type.getSideType(MappingSide.LEFT) == two && type.getSideType(MappingSide.RIGHT) == one)) {
				return type;
			}
		}
		LinkResolverService service = LinkResolverService.getInstance();
		IMInterface left = service.resolve(pasProject, mapping.getOne()).getInterface();
		IMInterface right = service.resolve(pasProject, mapping.getTwo()).getInterface();
		return MappingType.getByInterfaces(left, right);
	}

	/**
	 * The side type of a link's semantic domain, or <code>null</code> for other domains.
	 */
	private static MappingSideType getSideType(Link link) {
		Domain domain = link == null ? null : link.getSemanticDomain();
		if (domain == null) {
			return null;
		}
		switch (domain) {
		case IEC1131:
		case MULTI:
			return MappingSideType.VAR;
		case HW_CONFIG:
			return MappingSideType.IO;
		case MODBUS:
			return MappingSideType.MODBUS;
		case PROFIBUS:
			return MappingSideType.PROFIBUS;
		case ETHIP:
			return MappingSideType.ETHIP;
		default:
			return null;
		}
	}

	/**
	 * The mappings of the project that have the link at one of their ends.
	 */
	private static List<IMapping> getMappings(IMapper mapper, Link link) {
		List<IMapping> result = new ArrayList<IMapping>();
		for (IMapping mapping : mapper.getMappings().getMappings()) {
			if (link.equals(mapping.getOne()) || link.equals(mapping.getTwo())) {
				result.add(mapping);
			}
		}
		return result;
	}

	/**
	 * The interfaces the ends of a mapping resolve to.
	 */
	private static List<IMInterface> getInterfaces(IPasProject pasProject, IMapping mapping) {
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		LinkResolverService service = LinkResolverService.getInstance();
		for (Link link : new Link[] { mapping.getOne(), mapping.getTwo() }) {
			IMInterface imInterface = service.resolve(pasProject, link).getInterface();
			if (imInterface != null) {
				interfaces.add(imInterface);
			}
		}
		return interfaces;
	}

	/**
	 * Removes the connections between the interfaces of each mapping.
	 */
	private static void deleteMappings(IPasProject pasProject, IAMServicesController controller,
			List<IMapping> mappings) {
		for (IMapping mapping : mappings) {
			List<IMInterface> interfaces = getInterfaces(pasProject, mapping);
			if (interfaces.size() == 2) {
				IACConnection connection = controller.getConnection(interfaces.get(0), interfaces.get(1));
				if (connection != null) {
					controller.removeConnectionWithExecute(connection);
				}
			}
		}
	}
}
