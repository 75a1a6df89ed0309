/*
 * Reacts to platform events by refreshing the open IEC1131 editors that show affected programs.
 * handleEvent routes parameter add/remove events and link add/remove events by their type string.
 * Link events are then split by domain: diagnostics links lead to a reconciler refresh of the
 * program's open text editors, and deployment links lead to
 * SplitEditorMain.updateTheGUIPropertiesAndTitleIcon. Both link paths resolve each link with a
 * fresh IEC1131DomainResolver, keep only IEC1131-domain links whose interface is a ProgramImpl,
 * and find the open editors through EditorController. Parameter events map parameters to the POUs
 * on their paths and refresh those POUs' open editors the same way.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.aparameters.control.event.APEvent;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.split.SplitEditorSite;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.ui.IEditorReference;

/**
 * Listens for Link changes in the domains {@code Link.Domain.DIAGNOSTICS} and
 * {@code Link.Domain.DEPLOYMENT} and for added or removed application parameters,
 * and updates the affected open editors.
 */
public class IEC1131EditorLinkNotifierListener implements IPasEventListener {



	/**
	 * Domains other than these two are ignored; each link's own domain is checked again inside the
	 * handlers.
	 */
	public void notifyLinksAdded(IPasProject project, Link.Domain domain, List<Link> links) {
		if (domain.equals(Link.Domain.DIAGNOSTICS)) {
			onDiagnosticEvent(project, links);
		}
		if (domain.equals(Link.Domain.DEPLOYMENT)) {
			onDeploymentEvent(project, links);
		}
	}

	/**
	 * Dispatches exactly like notifyLinksAdded; neither handler knows whether the links were added
	 * or removed, they only refresh what the links resolve to.
	 */
	public void notifyLinksRemoved(IPasProject project, Link.Domain domain, List<Link> links) {
		if (domain.equals(Link.Domain.DIAGNOSTICS)) {
			onDiagnosticEvent(project, links);
		}
		if (domain.equals(Link.Domain.DEPLOYMENT)) {
			onDeploymentEvent(project, links);
		}
	}

	/**
	 * Editors are collected into a map first, so each is refreshed once even when several links
	 * resolve to it. For example, three links to one program give a single fancify call, and if
	 * two programs share an editor, the last one seen is passed.
	 */
	private void onDiagnosticEvent(IPasProject project, List<Link> links) {
		final IEC1131DomainResolver linkResolver = new IEC1131DomainResolver();
		// gather editors to update and their corresponding POUs
		Map<ASourceEditor, ProgramImpl> editorsToBeUpdated = new HashMap<ASourceEditor, ProgramImpl>();
		for (Link link : links) {
			// Null entries and links outside the IEC1131 domain are skipped.
			if (link == null || !link.getDomain().equals(Link.Domain.IEC1131))
				continue;
			LinkResult linkResult = linkResolver.resolve(project, link);
			if (linkResult.getInterface() == null)
				continue;
			IMInterface imInterface = linkResult.getInterface();
			if ((Object) imInterface instanceof ProgramImpl) {
				ProgramImpl pou = (ProgramImpl) (Object) imInterface;

				IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
				if (editorRef != null && editorRef.getEditor(false) != null) {
					// The EditorController adapter of the open editor is taken as a list of child
					// editors; the raw Class cast lets getAdapter return it untyped.
					// getEditor(false) does not restore an editor, so editors not yet created are
					// left alone.
					ArrayList<Object> editors = (ArrayList<Object>) editorRef.getEditor(false)
							.getAdapter((Class) EditorController.class);
					if (editors != null)
					for (Object editor : editors) {
						if (editor instanceof ASourceEditor) {
							editorsToBeUpdated.put((ASourceEditor)editor, pou);
						}
					}
				}
			}
		}
		// update diagnostics of editors
		for (ASourceEditor aSourceEditor : editorsToBeUpdated.keySet()) {
			// The casts require each collected editor to be an A1131TextEditor whose reconciler is
			// a Reconciler.
			Reconciler rec = (Reconciler) ((A1131TextEditor) aSourceEditor).getReconciler();
			rec.fancify(editorsToBeUpdated.get(aSourceEditor), (A1131TextEditor) aSourceEditor, false);
		}
	}

	/**
	 * Unlike onDiagnosticEvent, this acts once per matching link and looks only at the first entry
	 * of the editor list.
	 */
	private void onDeploymentEvent(IPasProject project, List<Link> links) {
		final IEC1131DomainResolver linkResolver = new IEC1131DomainResolver();

		for (Link link : links) {
			if (!link.getDomain().equals(Link.Domain.IEC1131))
				continue;

			LinkResult linkResult = linkResolver.resolve(project, link);
			if (linkResult.getInterface() == null)
				continue;
			IMInterface imInterface = linkResult.getInterface();
			if ((Object) imInterface instanceof ProgramImpl) {
				ProgramImpl pou = (ProgramImpl) (Object) imInterface;

				IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
				if (editorRef != null && editorRef.getEditor(false) != null) {
					ArrayList<Object> editors =
							(ArrayList<Object>) editorRef.getEditor(false).getAdapter((Class) EditorController.class);


					// Only when the first child is a VariableTextEditor is its site taken as a
					// SplitEditorSite to reach the owning split editor.
					if (editors != null && editors.get(0) instanceof VariableTextEditor) {
						VariableTextEditor vte =  (VariableTextEditor) editors.get(0);
						Object editor = ((SplitEditorSite) vte.getEditorSite()).get_splitEditor();
						if (editor instanceof SplitEditorMain) {
							// The static update gets just this program, so two links to the same
							// program update it twice.
							SplitEditorMain.updateTheGUIPropertiesAndTitleIcon(Collections.singletonList(pou));
						}
					}
				}
			}
		}
	}

	@Override
	public void handleEvent(IPasEvent event) {
		// Any other type is ignored; each matched case assumes the event object has the class it
		// is cast to.
		switch (event.getType()) {
		case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added":
		case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed":
			APEvent e = (APEvent) event;
			handleParametersAddedOrRemoved(e);
			break;
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
			LinksAddedEvent linksAdded = (LinksAddedEvent) event;
			notifyLinksAdded(linksAdded.getProject(), linksAdded.getDomain(), linksAdded.getLinks());
			break;
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
			LinksRemovedEvent linksRemoved = (LinksRemovedEvent) event;
			notifyLinksRemoved(linksRemoved.getProject(), linksRemoved.getDomain(), linksRemoved.getLinks());
			break;
		}
	}



	/**
	 * Builds the set of POUs whose editors may show the changed parameters: every POU on the path
	 * of each non-global parameter, plus the global variables object when any parameter is global.
	 * It then refreshes the open editors among them.
	 */
	private void handleParametersAddedOrRemoved(APEvent e) {

		IPasProject pasProject = e.getProject();
		Project projectModel =  pasProject.getModel();
		AstController astController = AstControllerFactory.getInstance()
				.getAstController(projectModel);

		// A set, so a POU shared by several parameter paths is looked up and refreshed once; names
		// with no matching POU are dropped later by the nonNull filter.
		Set<String> pouNamesOfInterest = new HashSet<>();
		IsGlobalPredicate isGlobalPredicate = new IsGlobalPredicate();

		// add all parameters to a set, that are not global
		// for each of them we calculate the names of the pous of their path
		// and add these names to set pousOfInterest

		List<ApplicationParameter> nonGlobalParameters =
				(List) e.getParameters().stream()
				.filter(isGlobalPredicate.negate())
				.collect(Collectors.toList());

		for (ApplicationParameter p : nonGlobalParameters) {
			pouNamesOfInterest.addAll(APModelUtil
					.getAllPOUNamesInPath(astController, p));
		}

		// retrieve all pous of interest from the names
		Set<POU> pous = pouNamesOfInterest.stream()
				.map(pouName -> ProjectNavigation.getPOUByName(projectModel,pouName))
				.filter(Objects::nonNull)
				.collect(Collectors.toSet());

		// in case we deal with global parameters, we also update the
		// editor of the global parameters, which is no pou !
		if (e.getParameters().stream().anyMatch(isGlobalPredicate)) {
			GlobalVariables globalVariable = (GlobalVariables) ProjectNavigation
					.getGlobalVariable(projectModel);
			// When no global variables object exists, only the POUs found above are refreshed; the
			// raw Set cast lets it join the POU set.
			if (globalVariable != null)
				((Set) pous).add(globalVariable);
		}

		fancifyIfOpen(pous);

	}

	/**
	 * Gathers editors the same way as onDiagnosticEvent, but keeps only A1131TextEditor children.
	 * POUs without an open, created editor are skipped, and an editor listed under two POUs is
	 * refreshed once, with the last one.
	 */
	private void fancifyIfOpen(final  Set<POU> pous ) {

		Map<A1131TextEditor, POU> editorsToBeFancified = new HashMap<A1131TextEditor, POU>();

		for (POU pou : pous) {
			IEditorReference editorRef = EditorController
					.getCurrentEditorRef(pou);
			if (editorRef != null && editorRef.getEditor(false) != null) {
				ArrayList<Object> editors = (ArrayList<Object>) editorRef
						.getEditor(false).getAdapter((Class) EditorController.class);
				if (editors != null)
				editors.stream().filter( ed -> ed instanceof A1131TextEditor)
				.forEach( ed -> editorsToBeFancified.put((A1131TextEditor) ed, pou));

			}
		}

		for (A1131TextEditor e : editorsToBeFancified.keySet()) {
			Reconciler reconciler = (Reconciler) e.getReconciler();
			reconciler.fancify(editorsToBeFancified.get(e), e, false);
		}

	}

}
