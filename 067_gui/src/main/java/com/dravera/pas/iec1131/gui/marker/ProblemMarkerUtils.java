/*
 * Keeps the IEC problem markers of a POU's section files in step with the errors its project's AST
 * holds, and tells registered listeners each time a section's markers are renewed or removed.
 * updateProblemMarkers walks the POU's sections: for each section it deletes the file's IEC
 * markers, collects the text errors of the matching AST section through a visitor, creates one
 * marker per error with position, severity, POU and filter attributes, and then notifies the
 * listeners registered for that POU id and section. Static helpers read the section and POU back
 * from a marker, find a file's problem markers and map a POU section to its editor class.
 */
package com.dravera.pas.iec1131.gui.marker;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.GUIErrorVisitorAdaptor;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Turns the errors the AST holds for a POU into problem markers on the POU's section files, and
 * tells the listeners registered for a POU section each time its markers are renewed.
 */
public class ProblemMarkerUtils {

	/** Marker attribute naming the editor section (EditorSections) a marker belongs to. */
	public static final String SECTION = "SECTION";

	/**
	 * Copy-on-write, so removing entries while looping in removeProblemMarkerListener, or
	 * registering during a notification, works on a snapshot and does not throw
	 * ConcurrentModificationException.
	 */
	private final List<ListenerEntry> _listeners = new CopyOnWriteArrayList<>();

	/**
	 * One entry per registration of a listener for a POU id and section; the same listener may be
	 * registered for several pairs.
	 */
	private static class ListenerEntry {
		final IProblemMarkerListener listener;
		final String pouId;
		final EditorSections section;

		ListenerEntry(IProblemMarkerListener listener, String pouId, EditorSections section) {
			this.listener = listener;
			this.pouId = pouId;
			this.section = section;
		}
	}

	/**
	 * Duplicates are not filtered, so adding the same triple twice notifies that listener twice
	 * per update.
	 */
	public void addProblemMarkerListener(IProblemMarkerListener listener, String pouId, EditorSections section) {
		_listeners.add(new ListenerEntry(listener, pouId, section));
	}

	public void removeProblemMarkerListener(IProblemMarkerListener listener, String pouId, EditorSections section) {
		for (ListenerEntry e : _listeners) {
			// The listener is matched by identity, the POU id by equals and the section by enum
			// identity; every matching entry is removed, including duplicates.
			if (e.listener == listener && e.pouId.equals(pouId) && e.section == section) {
				_listeners.remove(e);
			}
		}
	}

	public void dispose() {
		// Only the listeners are dropped; markers already on files stay.
		_listeners.clear();
	}

	/**
	 * Renews the markers of each POU, each in its own project.
	 */
	public void updateProblemMarkers(Collection<? extends POU> pous) {
		for (POU pou : pous) {
			// Each POU uses its own project, so one collection may span several projects.
			updateProblemMarkers(pou.getProject(), pou);
		}
	}

	/**
	 * Removes the POU's IEC markers and creates one for each error the AST holds in each of its
	 * sections. A null POU or a project without AST changes nothing.
	 */
	public void updateProblemMarkers(Project project, POU pou) {
		// A null project also returns before any marker is touched.
		if (pou == null || project == null) {
			return;
		}
		AstController ctrl = AccessHalUtility.getInstance().getASTController(project);
		if (ctrl == null) {
			return;
		}
		// Globals and type definitions have one section; every other POU has a var section and a
		// code section.
		for (EditorSections section : sectionsOf(pou)) {
			IFile file = SourceFileUtils.getEditorFile(pou, section);
			// A missing file is skipped without notifying that section's listeners.
			if (file == null || !file.exists()) {
				continue;
			}
			// Built per section; if a CoreException occurs part-way, listeners still receive the
			// markers created up to that point, possibly none.
			List<IMarker> markers = new ArrayList<>();
			try {
				// Old IEC markers go first, so when the AST section is null the file ends with no
				// IEC markers and listeners receive an empty list.
				deleteMarkers(file);
				PSection astSection = AccessHalUtility.getInstance().getCorrrectAstSection(pou, section);
				if (astSection != null) {
					HalErrorListGUI errors = ctrl.collectErrors(astSection);
					for (HalTextErrorGUI error : textErrors(errors)) {
						markers.add(createMarker(file, pou, section, error));
					}
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
			// Runs after the try as well, so listeners are notified even when marker work failed.
			notifyListeners(pou.getId(), section, markers);
		}
	}

	/**
	 * Removes the IEC markers of all sections of the POU.
	 */
	public void removeProblemMarkers(POU pou) {
		for (EditorSections section : sectionsOf(pou)) {
			IFile file = SourceFileUtils.getEditorFile(pou, section);
			if (file != null && file.exists()) {
				try {
					deleteMarkers(file);
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
			// Listeners receive an empty list for every section, even when the file is missing or
			// deleting its markers failed.
			notifyListeners(pou.getId(), section, new ArrayList<IMarker>());
		}
	}

	/**
	 * The problem markers on the file, of the given type (all problem types for null).
	 */
	public static IMarker[] findMarkers(IFile file, String type) {
		if (file == null || !file.exists()) {
			return new IMarker[0];
		}
		try {
			// DEPTH_ZERO limits the search to this file, and the true argument includes subtypes
			// of the requested marker type.
			return file.findMarkers(type == null ? IMarker.PROBLEM : type, true, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			return new IMarker[0];
		}
	}

	/**
	 * Whether the marker was made for a variable section (declarations, globals or types) rather
	 * than a code section.
	 */
	public static boolean isVarSectionMarker(IMarker marker) {
		String section = marker.getAttribute(SECTION, null);
		// A marker without the SECTION attribute counts as a code marker; global and type sections
		// count as variable sections.
		return section != null && !EditorSections.CODE_SECTION.name().equals(section);
	}

	/**
	 * The POU the marker was made for, or null.
	 */
	public static POU getPou(IMarker marker) {
		String id = marker.getAttribute(MarkerAttributes.POU_ID, null);
		// The id may resolve to a program, a global variable list or a type definition.
		return id == null ? null : ProjectNavigation.getPOUOrGlobalOrTypeFromID(id);
	}

	private void notifyListeners(String pouId, EditorSections section, Collection<IMarker> markers) {
		for (ListenerEntry e : _listeners) {
			// Listeners are called in registration order.
			if (e.pouId.equals(pouId) && e.section == section) {
				e.listener.markersUpdated(markers);
			}
		}
	}

	/**
	 * Example: a Program yields [VAR_SECTION, CODE_SECTION], while GlobalVariables yields only
	 * [GLOBAL_SECTION].
	 */
	static List<EditorSections> sectionsOf(POU pou) {
		if (pou instanceof GlobalVariables) {
			return Arrays.asList(EditorSections.GLOBAL_SECTION);
		}
		if (pou instanceof TypeDefinitions) {
			return Arrays.asList(EditorSections.TYPE_SECTION);
		}
		return Arrays.asList(EditorSections.VAR_SECTION, EditorSections.CODE_SECTION);
	}

	/**
	 * For the code section, IL and LD programs get their own editors; any other POU, other
	 * language or null language falls back to ST, and calling equals on the constant avoids a null
	 * dereference.
	 */
	static String editorClassOf(POU pou, EditorSections section) {
		switch (section) {
		case GLOBAL_SECTION:
			return EditorClassNames.GLOBAL_EDITOR;
		case TYPE_SECTION:
			return EditorClassNames.TYPE_EDITOR;
		case VAR_SECTION:
			return EditorClassNames.VAR_EDITOR;
		default:
			if (pou instanceof Program) {
				POULanguage lang = ((Program) pou).getLanguage();
				if (POULanguage.IL.equals(lang)) {
					return EditorClassNames.IL_EDITOR;
				}
				if (POULanguage.LD.equals(lang)) {
					return EditorClassNames.LD_EDITOR;
				}
			}
			return EditorClassNames.ST_EDITOR;
		}
	}

	/**
	 * The visitor keeps only HalTextErrorGUI nodes and skips other error kinds; a null list yields
	 * an empty result.
	 */
	private static List<HalTextErrorGUI> textErrors(HalErrorListGUI errors) {
		final List<HalTextErrorGUI> result = new ArrayList<>();
		if (errors != null) {
			errors.accept(new GUIErrorVisitorAdaptor() {
				@Override
				public void visit(HalTextErrorGUI node) {
					result.add(node);
				}
			});
		}
		return result;
	}

	/** The marker severity of the error's code: info, warning or error. */
	static int severityOf(HalTextErrorGUI error) {
		// An error without a code is shown as an error, and so is any severity other than INFO or
		// WARNING.
		if (error.getErrorCode() == null) {
			return IMarker.SEVERITY_ERROR;
		}
		switch (error.getErrorCode().getSeverity()) {
		case INFO:
			return IMarker.SEVERITY_INFO;
		case WARNING:
			return IMarker.SEVERITY_WARNING;
		default:
			return IMarker.SEVERITY_ERROR;
		}
	}

	private static void deleteMarkers(IFile file) throws CoreException {
		// Only markers whose domain attribute equals IEC1131_MARKER_ID, the value createMarker
		// sets, are deleted, so other problem markers on the same file stay.
		for (IMarker m : file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO)) {
			if (MarkerAttributes.IEC1131_MARKER_ID.equals(m.getAttribute(MarkerConstants.MARKER_IN_DOMAIN, null))) {
				m.delete();
			}
		}
	}

	private static IMarker createMarker(IFile file, POU pou, EditorSections section, HalTextErrorGUI error)
			throws CoreException {
		Map<String, Object> attrs = new HashMap<>();
		attrs.put(IMarker.MESSAGE, error.getText());
		attrs.put(IMarker.SEVERITY, Integer.valueOf(severityOf(error)));
		TextPosition pos = error.getPosition();
		// A missing or negative position leaves out the line attributes. The start Y value fills
		// both line attributes, and the start X value is stored as the AST character start.
		if (pos != null && !pos.isNegativePosition()) {
			attrs.put(IMarker.LINE_NUMBER, Integer.valueOf(pos.getStartYPos()));
			attrs.put(MarkerAttributes.CODE_SECTION_LINE_NUMBER, Integer.valueOf(pos.getStartYPos()));
			attrs.put(MarkerAttributes.AST_CHAR_START, Integer.valueOf(pos.getStartXPos()));
		}
		if (error.getPositionID() != null) {
			attrs.put(MarkerAttributes.GRAPHICAL_NODE, error.getPositionID());
		}
		if (error.getErrorCode() != null) {
			// The code's enum name is stored under two keys.
			attrs.put(MarkerAttributes.ERROR_CODE, error.getErrorCode().name());
			attrs.put(MarkerAttributes.ERRORTYPE, error.getErrorCode().name());
		}
		attrs.put(MarkerAttributes.POU_ID, pou.getId());
		attrs.put(MarkerAttributes.POU_NAME, pou.getName());
		// The path is relative to the project, not to the workspace.
		attrs.put(MarkerAttributes.POU_PATH, file.getProjectRelativePath().toString());
		attrs.put(MarkerAttributes.EDITOR_CLASS_NAME, editorClassOf(pou, section));
		attrs.put(SECTION, section.name());
		attrs.put(MarkerConstants.MARKER_IN_DOMAIN, MarkerAttributes.IEC1131_MARKER_ID);
		attrs.put(MarkerConstants.MARKER_FILTER, MarkerAttributes.IEC1131_MARKER_ID);
		attrs.put(MarkerConstants.MARKER_CATEGORY_KEY, MarkerAttributes.IEC1131_CATEGORY);
		// the problems view shows the markers of the active project
		attrs.put(MarkerConstants.MARKER_FOR_PROJECT, pou.getProject().getName());
		IMarker marker = file.createMarker(IMarker.PROBLEM);
		// All attributes are set in one call after the marker is created.
		marker.setAttributes(attrs);
		return marker;
	}
}
