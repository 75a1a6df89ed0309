/*
 * Carries diagnostics along when POUs are copied as block-independent. preBlockIndependent
 * records, for each diagnostic on the root POU, the interface name of its connected variable.
 * postBlockIndependent then walks the map from original POU to copy. For each original of 1131 IM
 * execution type, it clones every connected diagnostic onto the copy with a unique ID and a
 * rematched variable. When that original has no diagnostics, it re-points the root POU's recorded
 * diagnostics to the matching variables in the copy. The pre call must precede the post call,
 * because the map of recorded names is shared between them.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.CreationType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.aspect.util.RecordedMessages;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.iec1131.logic.blockindependent.IBlockIndependentContributor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DiagnosticBlockIndependenceContributor extends AbstractCopyDiagnosticsHelper implements IBlockIndependentContributor {

	/**
	 * Maps each root-POU diagnostic to its variable's interface name. It is filled by the pre
	 * step, read by the post step, and cleared at the start and end of a copy.
	 */
	private Map<DiagnosticItem, String> diagToVar = new HashMap<>();

	@Override
	public void postBlockIndependent(POU rootPOU, Map<POU, POU> callTreeMap, boolean is1131) {
		for (POU original : callTreeMap.keySet()) {
			POU objectCopy = callTreeMap.get(original);
			// Originals of any other execution type are skipped, and their diagnostics are not
			// copied.
			if (Indirect1131AccessUtility.is1131IMExecutionType(original)) {
				IMInterface origPOU = original;
				IMInterface pastedPOU = objectCopy;
				Collection<DiagnosticItem> diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE
						.getDiagnosticsConnectedToIM(origPOU);
				for (DiagnosticItem currDiag : diagsConnectedToPOU) {
					// This can be null when no variable of the copy has the same tail, and the
					// null is still written into the cloned condition.
					Link diagVarFromPastedPOU = findCounterpartVariableInPastedPOU(
							currDiag.getSetCondition().getVariableLogicalAddress(), objectCopy);
					// Starts from the original's kind, class and number parts, then asks the
					// controller to replace them with a unique DID. The recorded messages from
					// that call are not read here.
					DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
					did.setKindPart(currDiag.getDiagnosticID().getKindPart());
					did.setClassPart(currDiag.getDiagnosticID().getClassPart());
					did.setNumberPart(currDiag.getDiagnosticID().getNumberPart());
					CreateDiagnosticController controller = new CreateDiagnosticController(currDiag.getProject());
					controller.replaceToUniqueDID(RecordedMessages.create(), did, true);
					createNewDiagnostic(currDiag, did, rootPOU, pastedPOU, diagVarFromPastedPOU, callTreeMap);
				}

				// Fallback for an original without its own diagnostics. It looks up the root POU's
				// diagnostics and, for those that have a recorded variable name, moves the
				// existing condition to the copy's matching variable in place. Those with no match
				// are left unchanged.
				if(diagsConnectedToPOU.isEmpty()){
					diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(rootPOU);
					for(DiagnosticItem currDiag: diagsConnectedToPOU){
						if(diagToVar.containsKey(currDiag)){
							String path = diagToVar.get(currDiag);
							Link var = findCounterpartVariableInPastedPOU(new Link(path), pastedPOU);
							if(var != null){
								currDiag.getSetCondition().setVariableLogicalAddress(var);
							}
						}
					}
				}
			}
		}
		// Clearing here keeps recorded names from leaking into the next copy.
		diagToVar.clear();
	}

	@Override
	public void preBlockIndependent(POU rootPOU, Collection<Program> originalReferencedPOUs,
			boolean is1131) {
		diagToVar.clear();
		Collection<DiagnosticItem> diagsConnectedToPOU = DiagnosticLogicalAddressUtils.INSTANCE
				.getDiagnosticsConnectedToIM(rootPOU);
		for(DiagnosticItem currDiag: diagsConnectedToPOU){
			IMInterface var = DiagnosticLogicalAddressUtils.INSTANCE.getIMVariableConnectedToDiag(currDiag);
			// Diagnostics without a connected variable are not recorded, so the fallback in the
			// post step ignores them.
			if(var != null){
				diagToVar.put(currDiag, var.getInterfaceName());
			}

		}
	}
	
	private void createNewDiagnostic(DiagnosticItem oldDiagnostic, DiagnosticID did, IMInterface rootPOU,
			IMInterface pastedIMInterface, Link diagVar, Map<POU, POU> callTreeMap) {

		// The config at index 0 supplies the base information and must exist. Configs at later
		// indexes are per-instance configurations, handled in the loop below.
		DiagnosticInfoDeciderConfig config = oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(0);
		DiagnosticInformation dInfo = config.getDiagnosticInformation();
		// A detached diagnostic (no container) counts as another project. Otherwise project names
		// are compared ignoring case, and the result picks NEWOREXISTING or PASTE as the creation
		// type.
		boolean sameProject = (oldDiagnostic.eContainer() == null) ? false : oldDiagnostic
				.getProject()
				.getName()
				.equalsIgnoreCase(
						DiagPersistenceUtils.getDiagnosticsAspect(pastedIMInterface).getProject().getName());
		CreateDiagnosticController controller = new CreateDiagnosticController(pastedIMInterface.getProject());
		// Copying the condition leaves the original untouched, and the fresh UUID keeps the two
		// conditions from sharing an id.
		Condition condition = (Condition) EcoreUtil.copy(oldDiagnostic.getSetCondition());
		condition.setVariableLogicalAddress(diagVar);
		condition.setId(EcoreUtil.generateUUID());
		DiagnosticItem newDiagnostic = controller.createDiagnostic(CreateDiagnosticParameter.create()
				.setDiagnosticName(oldDiagnostic.getName()).setDid(did)
				.setComment(oldDiagnostic.getComment())
				.setMessageText(dInfo.getShortText()).setPriority(dInfo.getPriority())
				.setScope(dInfo.getScope()).setSetCondition(condition).setPou(pastedIMInterface)
				.setLocationInformation((LocationInformation) EcoreUtil.copy(dInfo.getLocationInformation()))
				.setSuppressionTime(dInfo.getSuppressionTime()).setRemedyList(dInfo.getRemedyList())
				.setAuthor(oldDiagnostic.getAuthor())
				.setCreationType(sameProject ? CreationType.NEWOREXISTING : CreationType.PASTE));
		String rootPOULink = rootPOU.getLink().toString();
		for(int i=1; i< oldDiagnostic.getDiagnosticInfoDeciderConfigs().size(); i++){
			DiagnosticInfoDeciderConfig instance = oldDiagnostic.getDiagnosticInfoDeciderConfigs().get(i);
			// Matching is by substring, so any instance id containing the root POU's link text is
			// moved.
			if(instance.getId().contains(rootPOULink)){
				DiagnosticInfoDeciderConfig instanceCopy = (DiagnosticInfoDeciderConfig) EcoreUtil.copy(instance);
				// The rewritten path becomes the id of both the config and its diagnostic
				// information, keeping the two consistent.
				String newId = updateConfiguredInstancePath(instanceCopy, callTreeMap);
				instanceCopy.setId(newId);
				instanceCopy.getDiagnosticInformation().setId(newId);
				// This runs on the workspace editing domain, not on a project domain. It adds the
				// copy to the new diagnostic and removes the original instance from the old
				// diagnostic, so each instance ends up owned by only one of them.
				IUndoableOperation operation = new PASAbstractEMFOperation(
						PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Adding configured diag instance") {
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						newDiagnostic.getDiagnosticInfoDeciderConfigs().add(instanceCopy);
						oldDiagnostic.getDiagnosticInfoDeciderConfigs().remove(instance);
						return Status.OK_STATUS;
					};
				};
				try {
					operation.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				// the instance was moved out of the old list, so stay on the same index
				i--;
			}
		}
	}

	/**
	 * Lowercases the instance path and, for each original POU type found after a colon,
	 * substitutes the copy's name. A negative lookahead prevents partial matches. For example,
	 * with original "Motor" and copy "Motor_1", "prog.m1:motor" becomes "prog.m1:Motor_1", but
	 * ":motorx" is not touched.
	 */
	private String updateConfiguredInstancePath(DiagnosticInfoDeciderConfig instance,
			Map<POU, POU> oldPouToNewPouMap) {
		String instancePath = instance.getId().toLowerCase();
		for(POU pou: oldPouToNewPouMap.keySet()){
			String pouType = pou.getInterfaceName().toLowerCase();
			String typeRegex = ":" + Pattern.quote(pouType) + "(?!\\w)";
			if(Pattern.compile(typeRegex).matcher(instancePath).find()){
				// All occurrences of that type are replaced, and the inserted copy name keeps its
				// case while the rest of the path stays lowercase.
				instancePath = instancePath.replaceAll(typeRegex, ":" + oldPouToNewPouMap.get(pou).getInterfaceName());
			}
		}
		return instancePath;
	}
}
