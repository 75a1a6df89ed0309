/*
 * Finds the fixable problem markers under the editor cursor and turns each one into quick fix
 * proposals. computeQuickAssistProposals runs canAssist. canAssist rebuilds the proposal list from
 * the markers that getMarkerAnnotForErrorType selects. It then appends a declare-all entry built
 * from the fixable variable markers across the whole annotation model. The static helpers canFix,
 * varRefGetterFromMarker and typeRefGetterFromMarker read marker attributes, and QuickFixProposal
 * also calls them when a fix is applied. Annotations passed to setMarkerAnnotation replace the
 * cursor lookup and are cleared once proposals are returned.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixNodeGetter;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.jface.text.quickassist.IQuickAssistProcessor;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.texteditor.MarkerAnnotation;

/*
 * Offers quick fix proposals for the problem markers at the cursor position
 */
public class QuickFixProcessor implements IQuickAssistProcessor {
	/**
	 * Created lazily on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixProcessor.class);
		}
		return logger;
	}
	/**
	 * Rebuilt from scratch on every canAssist call, and computeQuickAssistProposals returns its
	 * contents.
	 */
	protected ArrayList<ICompletionProposal> _proposalList;
	/**
	 * When set and non-empty, these annotations are used instead of the ones found at the cursor.
	 * computeQuickAssistProposals resets it to null after proposals were produced.
	 */
	ArrayList<MarkerAnnotation> _rulerAnnontation; 


	public QuickFixProcessor() {
		super();
	}

	/**
	 * Returns false only when no fixable marker is selected. Otherwise it returns true, even if
	 * none of the markers yields a proposal.
	 */
	public boolean canAssist(IQuickAssistInvocationContext invocationContext) {
		_proposalList = new ArrayList<ICompletionProposal>();
		List<MarkerAnnotation> markerAnnot = getMarkerAnnotForErrorType(invocationContext);
		if(markerAnnot == null || markerAnnot.isEmpty()) {
			return false;
		}
		for(MarkerAnnotation markerAnnotation : markerAnnot) {
			IMarker marker = markerAnnotation.getMarker();
			try {
				// A non-empty map means the marker names an undeclared variable, and only its
				// first key goes into the proposal title.
				Map<String, PVariableReference> varRef = varRefGetterFromMarker (marker);;
				if(varRef != null && varRef.size() > 0) {
					this._proposalList.add(new QuickFixProposal(ResourceMessages.QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE + " '" + varRef.keySet().iterator().next() + "'", null, marker, QuickFixProposalType.UNDECLARED_VARIABLE, invocationContext));				
				}
				
				Map<String, PTypeReference> typeRef = typeRefGetterFromMarker(marker);
				if(typeRef != null && typeRef.size() > 0) {
					// Only the first type name is used. A DDT proposal is offered for it whenever
					// the map is non-empty, and an FB proposal only when QuickFixUtils allows it.
					String key = typeRef.keySet().iterator().next();
					if(QuickFixUtils.canDeclareFB(typeRef.get(key))) {
						this._proposalList.add(new QuickFixProposal( NLS.bind( ResourceMessages.QUICKFIXDIALOG_AS_A_FUNCTION_BLOCK + ' ', key ), null, marker, QuickFixProposalType.UNDECLARED_FB, invocationContext));
					}
					this._proposalList.add(new QuickFixProposal( NLS.bind( ResourceMessages.QUICKFIXDIALOG_AS_A_DDT + ' ', key ), null, marker, QuickFixProposalType.UNDECLARED_DDT, invocationContext));
				}	

				String errorType = (String) marker.getAttribute("errorType");
				// The suppression proposal is matched by its display string, so several compliance
				// markers produce it only once.
				if (ComplianceRuleErrorUtil.isComplianceError(errorType) && 
						!_proposalList.stream().anyMatch(p -> p.getDisplayString().equals(ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION))) {
					this._proposalList.add(new QuickFixProposal( ResourceMessages.QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION, null, marker, QuickFixProposalType.CRULE_SUPPRESSION, invocationContext));
				}

			} catch (CoreException e) {
				// A marker whose attributes can't be read is logged and skipped, and the remaining
				// markers still get proposals.
				ExceptionLogger.logException(e);
				getLogger().error(e, e);
				e.printStackTrace();
			}
		}
		
		// Sorting with AlphabetComparator happens before the declare-all entry is appended, so
		// that entry always ends up last.
		Collections.sort(_proposalList, new AlphabetComparator());

		// This scans every annotation in the viewer, not just the current line. With one distinct
		// variable or none, the single proposals are enough and no declare-all entry is added.
		Collection<IMarker> markers = getFixableVariableMarkers(invocationContext);
		if (markers.size() > 1) {
			_proposalList.add(new DeclareAllVariablesCompletionProposal(markers, invocationContext));
		}
		
		return true;
	}
	
	/**
	 * Returns the annotations from _rulerAnnontation when present, else the fixable marker
	 * annotations on the cursor line. Returns null when the line or a marker attribute can't be
	 * read.
	 */
	private List<MarkerAnnotation> getMarkerAnnotForErrorType(IQuickAssistInvocationContext invocationContext) {
		try {
			List<MarkerAnnotation> annotationsOnLine = new ArrayList<MarkerAnnotation>();
			if((_rulerAnnontation != null) && (_rulerAnnontation.isEmpty() == false)){
				annotationsOnLine = _rulerAnnontation;
				return annotationsOnLine;
			} 
				
			
			

			int cursorOffset = invocationContext.getOffset();
			IDocument doc = invocationContext.getSourceViewer().getDocument();
			// getLineOfOffset is zero-based while the marker lineNumber attribute is one-based,
			// hence the +1.
			int lineNumber = doc.getLineOfOffset(cursorOffset) + 1;

			Iterator<?> annotIter = invocationContext.getSourceViewer().getAnnotationModel().getAnnotationIterator();
			while (annotIter.hasNext()) {
				Annotation annotation = (Annotation) annotIter.next();
				if (annotation instanceof MarkerAnnotation) {
					MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;
					Integer markerLineNumber = (Integer) markerAnnotation.getMarker().getAttribute("lineNumber");
					if (markerLineNumber != null && markerLineNumber == lineNumber && canFix(markerAnnotation)) {
						// A marker whose range contains the cursor wins: the list is cleared and
						// only that marker is returned. For example, with markers at 10–15 and
						// 20–25 on the cursor's line, a cursor at 22 yields just the second
						// marker, while a cursor at 17 yields both.
						if (cursorOffset >= (Integer)markerAnnotation.getMarker().getAttribute("charStart") 
								&&  cursorOffset <=(Integer) markerAnnotation.getMarker().getAttribute("charEnd")) {
							annotationsOnLine.clear();
							annotationsOnLine.add(markerAnnotation);
							return annotationsOnLine;							
						} else {
							annotationsOnLine.add(markerAnnotation);
						}						
					}
				}
			}
			return annotationsOnLine;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		return null;
	}

	/**
	 * Checks whether the marker of the given marker annotation can be corrected by the offered quick fixes.
	 * @param annotation annotation with the mark of section of code to be repaired
	 * @return true if quick fixes can be used for the marker of the annotation and false otherwise
	 */
	public boolean canFix(Annotation annotation) {
		// Callers must pass a MarkerAnnotation, because any other Annotation fails this cast.
		MarkerAnnotation marker = (MarkerAnnotation) annotation;
		return canFix(marker.getMarker());
	}
	
	
	/**
	 * Checks whether the marker of the annotation can be corrected by the offered quick fixes or not.
	 * @param marker the annotation that marks the erroneous text
	 * @return true if quick fixes can be used and false otherwise
	 */
	@SuppressWarnings("deprecation")
	public static boolean canFix(IMarker marker) {
		
		// The checks run in this order: active project, not a type definition, edit right on the
		// project, iec1131 domain, then a rule per error kind. The first check that fails returns
		// false.
		try {

			IPasProject project = null;
			// The project is looked up by the name stored on the marker, and a missing or
			// non-string value leaves it null.
			final Object projectName = marker.getAttribute("markerForProject");
			if (projectName instanceof String) { // project for marker not always exists.
				project = PlatformLogicPlugin.getProjectManager().getProjectByName((String)projectName);
			}
			if ( ( project == null ) || !project.isActive() ) {
				return false;
			}
			final String pouId = (String)marker.getAttribute("POU_ID");
			if (ProjectNavigation.getPOUByID(project.getModel(), pouId) instanceof TypeDefinitions) {
				return false;	// quick fixes not allowed in type definitions even if text can be changed.
			}

			if ( !isEditPermitted(project)) {
				return false;
			}
			
			String errorType = (String) marker.getAttribute("errorType");
			String markerDomain = (String) marker.getAttribute("markerInDomain");
			// Markers from any other domain never get quick fixes; the comparison ignores case.
			if(!markerDomain.equalsIgnoreCase("iec1131")) {
				return false;
			}

			// if error is a coding rule error -> allow
			if (ComplianceRuleErrorUtil.isComplianceError(errorType)) {
				// check permission
				POU pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
				boolean status;
				// The QUICK_FIX permission is checked against the POU that holds the marker.
				if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
					status= true;
				} else {
					status= false;
				}
				return status;
			}

			// undeclared variable -> allow if permitted for the POU of the variable
			if (QuickFixUtils.isVariableUndeclaredError(errorType)) {
				// For an undeclared variable, permission is checked against the program that owns
				// the variable, taken from the first entry of the map. A null or empty map gives
				// false.
				final Map<String, PVariableReference> varRef = QuickFixProcessor.varRefGetterFromMarker(marker);
				if (varRef != null) {
					final Iterator iterator = varRef.keySet().iterator();
					if (iterator.hasNext()) {
						String varRefName = (String) iterator.next();
						Program pou = QuickFixUtils.getPOUForVariable(project, varRef.get(varRefName));
						if (PermissionsUtils.canDo(pou, FeatureEnumeration.QUICK_FIX)) {
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			}

			AstController astCtrler = AstControllerFactory.getInstance().getAstController(project.getModel());
			// Any error kind other than compliance, undeclared variable or undeclared type ends
			// here with false.
			if (!QuickFixUtils.isTypeUndeclared(errorType)) {
				return false;
			}
			final Map<String, PTypeReference> typeRef = typeRefGetterFromMarker(marker);
			if (typeRef == null) {
				return false;
			}
			// The first type name is upper-cased before the lookup. If it matches a known function
			// definition, no fix is offered.
			return !astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions().containsKey(
					typeRef.keySet().iterator().next().toUpperCase());

		} catch (CoreException e) {
			// Any attribute read failure means the marker is treated as not fixable.
			ExceptionLogger.logException(e);
			return false;
		}
	}
	
	private static boolean isEditPermitted(final IPasProject project) {
		// Evaluates the EDIT_FS_ST_PROJECT feature expression for the project through the
		// authentication service, with false as the last argument.
		IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
		return authenticationService.evaluateFeatureExpression(project,
									 "EDIT_FS_ST_PROJECT",
									 false);
	}

	public static Map<String, PVariableReference> varRefGetterFromMarker(IMarker marker) throws CoreException {
		// Returns an empty map for a marker that no longer exists and null when nothing applies,
		// so callers must handle both cases.
		if (!marker.exists()) {
			return Collections.emptyMap(); 
		}
		// A "location" attribute selects the LD lookup, whose result is returned as is. Otherwise
		// a POU_ID selects the text lookup by AST start offset and line.
		if (((String)marker.getAttribute("location"))!=null) {
			return QuickFixNodeGetter.getUndeclaredVariableNameForAnnotationLD(
					(String)marker.getAttribute("POU_ID"), 
					(String)marker.getAttribute("location")); 
		} 
		if (marker.getAttribute("POU_ID",null)!=null) {
			Map<String, PVariableReference> varRef = QuickFixNodeGetter.getUndeclaredVariableNameForAnnotation(
					(String)marker.getAttribute("POU_ID"), 
					(Integer)marker.getAttribute("AST_CHAR_START"),
					(Integer)marker.getAttribute("lineNumber"));
			if (varRef != null && !varRef.isEmpty()) {
				String key = varRef.keySet().iterator().next();
				// The text result is kept only if its first reference resolves to neither a
				// variable nor an external variable. It is also dropped for a marker inside a
				// variable section.
				if ((varRef.get(key).getVariable() == null) && (varRef.get(key).getExternalVariable() == null)) {
					return ProblemMarkerUtils.isVarSectionMarker(marker) ? null : varRef;
				}
			}
		}	
		return null;
	}
	
	/**
	 * Like varRefGetterFromMarker, this returns an empty map for a deleted marker, returns the LD
	 * result directly when "location" is set, and returns null when nothing applies.
	 */
	public static Map<String, PTypeReference> typeRefGetterFromMarker(IMarker marker) throws CoreException{
		HashMap<String, PTypeReference> typeRef = null;
		if (!marker.exists()) {
			return new HashMap<String, PTypeReference>(0); 
		}
		if (((String)marker.getAttribute("location"))!=null) {
			typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotationLD(
					(String)marker.getAttribute("POU_ID"), 
					(String)marker.getAttribute("location")); 
			return typeRef;
		}  
		 
		if (marker.getAttribute("POU_ID",null)!=null) {
			typeRef = QuickFixNodeGetter.getUndeclaredTypeNameForAnnotation(
					(String)marker.getAttribute("POU_ID"), 
					(Integer)marker.getAttribute("AST_CHAR_START"),
					(Integer)marker.getAttribute("lineNumber"));
			if (typeRef != null && typeRef.size() > 0) {
				String key = typeRef.keySet().iterator().next();
				// Unlike the variable case, an unresolved type from the text lookup is returned
				// only when the marker lies inside a variable section.
				if (typeRef.get(key).getType()==null) {
					return ProblemMarkerUtils.isVarSectionMarker(marker) ? typeRef : null;
				}
			}
		}
		return null;
	}


	/**
	 * Returns null when no fixable marker is selected. The ruler annotations are cleared only when
	 * proposals are returned.
	 */
	public ICompletionProposal[] computeQuickAssistProposals(IQuickAssistInvocationContext invocationContext) {
		boolean assist = canAssist(invocationContext);
		if (assist) {
			setMarkerAnnotation(null);
			return _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
		}
		return null;
	}

	/**
	 * Annotations set here take precedence over the cursor position in the next canAssist call.
	 */
	public void setMarkerAnnotation(ArrayList<MarkerAnnotation> annontation) {
		this._rulerAnnontation= annontation;
		
	}
	
	public ArrayList<MarkerAnnotation> getMarkerAnnotation() {
		return _rulerAnnontation;
	}

	public String getErrorMessage() {
		return null;
	}
	
	/**
	 * Collects one marker per distinct undeclared variable across the whole annotation model,
	 * ordered by line and then by start offset.
	 */
	private Collection<IMarker> getFixableVariableMarkers(IQuickAssistInvocationContext context) {
		final Map<String, IMarker> markersMap = new HashMap<String, IMarker>();
		
		final IAnnotationModel model = context.getSourceViewer().getAnnotationModel();
		for (final Iterator<?> iterator = model.getAnnotationIterator(); iterator.hasNext();) {
			final Object object = iterator.next();
			if (object instanceof MarkerAnnotation) {
				final IMarker marker = ((MarkerAnnotation) object).getMarker();
				// canFix runs before the lookup, so markers the user may not fix are never
				// counted.
				if (canFix(marker)){
					Map<String, PVariableReference> map;
					try {

						map = varRefGetterFromMarker(marker);
						if (map == null) {
							continue;
						}
						for (Map.Entry<String, PVariableReference> entry : map.entrySet()) {
							final String relevantPOUId = QuickFixUtils.getPOUIdForVarRefNode(entry.getValue());
							final String variableName = entry.getKey();
							final String key = relevantPOUId + File.pathSeparator + variableName;
							if (!markersMap.containsKey(key)) {
								markersMap.put(key, marker);
							}
						}
					} 
					catch (Exception e) {
						// A failure on one marker drops only that marker from the collection.
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		List<IMarker> markers = new ArrayList<IMarker>(markersMap.values());
        // A marker lacking lineNumber or charStart sorts as -1 for that value, ahead of markers
        // that have it.
        Collections.sort(markers, new Comparator<IMarker>() {
			public int compare(IMarker o1, IMarker o2) {
				int result = getLineNumber(o1) - getLineNumber(o2);
				return (result == 0) ? getCharStart(o1) - getCharStart(o2): result;
			}
			private int getLineNumber(IMarker marker) {
				return marker.getAttribute("lineNumber", -1);
			}
			private int getCharStart(IMarker marker) {
				return marker.getAttribute("charStart", -1);
			}
        });
		return markers;
	}

}
