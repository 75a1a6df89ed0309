/*
 * Runs EMF Compare comparisons of diagnostic models, matching elements by ids built from their
 * place in the model rather than by EMF identifiers. One instance, created on first use, builds
 * the engine once: an identifier matcher fed by the id function, with a content-based matcher as
 * fallback for elements whose id is null, wrapped in a match engine factory. That factory is
 * registered at ranking 20 in the RCP plugin's registry, and the EMFCompare is built from that
 * registry. doCompare only wraps the three notifiers in a scope and runs the comparison.
 */
package com.dravera.pas.diagnostic.model.compare;

import com.google.common.base.Function;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryImpl;
import org.eclipse.emf.compare.rcp.EMFCompareRCPPlugin;
import org.eclipse.emf.compare.scope.DefaultComparisonScope;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;

public class DiagCompareController {
	
	/**
	 * Built once in the constructor and reused by every doCompare call.
	 */
	private EMFCompare _emfCompare;
	
	private DiagCompareController(){
		IMatchEngine.Factory.Registry registry = EMFCompareRCPPlugin.getDefault().getMatchEngineFactoryRegistry();
		// This matcher never uses identifiers, so elements the id function leaves null are matched
		// by content similarity.
		IEObjectMatcher fallBackMatcher = DefaultMatchEngine.createDefaultEObjectMatcher(UseIdentifiers.NEVER);
		IEObjectMatcher customIDMatcher = new IdentifierEObjectMatcher(fallBackMatcher, getFunction());
		IComparisonFactory comparisonFactory = new DefaultComparisonFactory(new DefaultEqualityHelperFactory());		
		MatchEngineFactoryImpl matchEngineFactory = new MatchEngineFactoryImpl(customIDMatcher, comparisonFactory);
		// The registry picks the highest-ranked factory that applies to a scope, so this value
		// decides whether this factory wins over others registered there.
		matchEngineFactory.setRanking(20);

		// The registry is the plugin's shared one, so the factory stays registered there; this
		// runs only once because only the holder creates an instance.
		registry.add(matchEngineFactory);
		_emfCompare = EMFCompare.builder().setMatchEngineFactoryRegistry(registry).build();
	}
	
	// Builds match ids from the element's path in the diagnostic model.
	private Function<EObject, String> getFunction(){
		Function<EObject, String> idFunction = new Function<EObject, String>(){
			
			String dot = ".";

			@Override
			public String apply(EObject input) {
				// Any type not tested below keeps a null id and falls through to the fallback
				// matcher.
				String id = null;
				if (input instanceof DiagnosticItem){
					id = getDiagnosticItemId((DiagnosticItem)input);
				}
				else if (input instanceof DiagnosticID){
					id = getDiagnosticsId((DiagnosticID) input);
				}
				else if (input instanceof DiagnosticInfoDeciderConfig){
					id = getDiagnosticInfoDeciderConfigId((DiagnosticInfoDeciderConfig) input);
				}
				else if (input instanceof DiagnosticInformation){
					id = getDiagnosticsInformationId((DiagnosticInformation) input);					
				}
				else if (input instanceof RemedyList){
					id = getRemedyListId((RemedyList) input);					
				}
				else if (input instanceof PSRListItem){
					id = getPSRListItemId((PSRListItem) input);					
				}
				else if (input instanceof Remedy){
					id = getRemedyId((Remedy) input);					
				}
				else if (input instanceof LocationInformation){
					id = getLocationInformationId((LocationInformation) input);					
				}
				else if (input instanceof Condition){
					id = getConditionId((Condition) input);					
				}
				return id;
			}
			
			// Example: kind K, class C, number 12 and object type T give "K.C.12.T".
			private String getDiagnosticItemId(DiagnosticItem input) {
				String diagnosticID = getDiagnosticsId(input.getDiagnosticID());
				return diagnosticID + dot + input.getObjectType();
			}

			// A config outside a DiagnosticItem gets null. The id includes the config's position
			// role from getType, so configs with equal type and id still differ by role.
			private String getDiagnosticInfoDeciderConfigId(DiagnosticInfoDeciderConfig input){				
				PBaseObject parent = input.getParent();
				if (parent instanceof DiagnosticItem){
					String type = getType(input, (DiagnosticItem) parent);
					return getDiagnosticItemId((DiagnosticItem)parent) + dot + input.getObjectType() + dot + input.getId() + dot + type;
				}
				return null;
			}
			
			// Only the first config in the parent's list is "Type"; every later one, and any
			// config when the list is empty, is "Instance". Example: for configs [a, b], a gives
			// Type and b gives Instance.
			private String getType(DiagnosticInfoDeciderConfig input, DiagnosticItem parent){
				EList<DiagnosticInfoDeciderConfig> diagnosticInfoDeciderConfigs = parent.getDiagnosticInfoDeciderConfigs();
				boolean isType = false;
				if (diagnosticInfoDeciderConfigs.size() > 0){
					isType = diagnosticInfoDeciderConfigs.get(0).equals(input);
				}
				
				return isType ? "Type" : "Instance";
			}

			// Two infos under one config with the same object type and short text get the same id.
			private String getDiagnosticsInformationId(DiagnosticInformation input){
				PBaseObject parent = input.getParent();
				if (parent instanceof DiagnosticInfoDeciderConfig){
					DiagnosticInformation diagInfo = input;
					return getDiagnosticInfoDeciderConfigId((DiagnosticInfoDeciderConfig) parent) + dot + diagInfo.getObjectType() + dot + diagInfo.getShortText();
				}
				return null;
			}

			// Uses the EMF container rather than getParent; the remedy's text tells siblings
			// apart.
			private String getRemedyId(Remedy input){
				EObject parent = input.eContainer();
				if (parent instanceof RemedyList){
					return getRemedyListId((RemedyList) parent) + dot + input.getText();
				}
				return null;
			}
						
			private String getRemedyListId(RemedyList input) {
				PBaseObject parent = input.getParent();
				if (parent instanceof  DiagnosticInformation){
					return getDiagnosticsInformationId((DiagnosticInformation) parent) + dot + input.getObjectType();
				}
				return null;
			}
			
			// Requires a non-null id; calling it with null throws NullPointerException.
			private String getDiagnosticsId(DiagnosticID diagnosticID) {
				return diagnosticID.getKindPart() + dot +
						diagnosticID.getClassPart() + dot + 
						diagnosticID.getNumberPart(); 
			}
			
			// The fixed "Location" suffix means the id assumes at most one location per
			// information or remedy.
			private String getLocationInformationId(LocationInformation location){
				if (location.eContainer() instanceof DiagnosticInformation){
					return getDiagnosticsInformationId((DiagnosticInformation) location.eContainer()) + dot + "Location";
				}
				else if (location.eContainer() instanceof Remedy) {
					return getRemedyId((Remedy) location.eContainer())  + dot + "Location";
				}
				return null;
			}
			
			// Names the item by the role it plays in its parent. Priority is checked first, so an
			// item whose id equals both the priority's and the scope's id is named "Priority"; one
			// matching neither gets null. Priority and scope must be non-null.
			private String getPSRListItemId(PSRListItem input) {
				PBaseObject item = input.getParent();
				if (item instanceof DiagnosticInformation){
					DiagnosticInformation parent = (DiagnosticInformation) item;
					String inputId = input.getId();
					if (parent.getPriority().getId().equals(inputId)){
						return getDiagnosticsInformationId(parent) + dot + "Priority";
					} else if (parent.getScope().getId().equals(inputId)){
						return getDiagnosticsInformationId(parent) + dot + "Scope";
					}
				}
				return null;
			}

			private String getConditionId(Condition condition) {
				PBaseObject parent = condition.getParent();
				if (parent instanceof DiagnosticItem){
					// Conditions under one item are told apart only by their variable's logical
					// address.
					return getDiagnosticItemId((DiagnosticItem) parent) + dot + condition.getVariableLogicalAddress().toString();
				}
				return null;
			}
		};
		return idFunction;
	}

	/**
	 * Class initialisation creates INSTANCE once, on the first getInstance call, even when several
	 * threads call it at the same time.
	 */
	private static class DiagCompareControllerHolder {
		private static final DiagCompareController INSTANCE = new DiagCompareController();
	}

	public static DiagCompareController getInstance() {
		return DiagCompareControllerHolder.INSTANCE;
	}
	
	/**
	 * baseObject is the common ancestor; EMF Compare treats a null origin as a two-way comparison.
	 */
	public Comparison doCompare(Notifier localObject, Notifier remoteObject, Notifier baseObject){
		IComparisonScope scope = new DefaultComparisonScope(localObject, remoteObject, baseObject);
		Comparison comparison = _emfCompare.compare(scope);
		return comparison;
	}
}
