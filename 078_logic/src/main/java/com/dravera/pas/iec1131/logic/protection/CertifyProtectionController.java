/*
 * Certifies a program tree. finish walks every dependent program and updates its protection status
 * through the base class. Each program that ends up READ_CERTIFY gets a new certify property with
 * the certifier fields, and every program then gets a CRC; both use one shared creation date.
 * After the loop it drops watched variables, refreshes safety types, hides certified callees and
 * moves them beside the root, saves, and refreshes problem markers. Interface DDT types reachable
 * from the root are gathered once beforehand and passed to every status update.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import com.dravera.pas.iec1131.model.POU;

public class CertifyProtectionController extends ReadProtectionController {


    /**
     * Ctor
     * 
     * @param rootPOU      the root pou
     * @param project       the project
     * @param newStatus     new {@link ProtectionStatus}
     */

	public CertifyProtectionController(Program rootPOU, Project project, ProtectionStatus newStatus) {
		super(rootPOU, project, newStatus);
	}

	/**
	 * For the POUs chosen together: their first program is the root whose tree is certified.
	 */
	public CertifyProtectionController(Set<? extends POU> pous, Project project, ProtectionStatus newStatus) {
		this(firstProgram(pous), project, newStatus);
	}


	@Override
	public void finish() {
		// The date is created once, so every certify property and CRC written in this run carries
		// the same timestamp.
		Date applicationCreationDate = new Date();
		HashSet<PElem> interfaceDDTs = collectAllPElemsContainingInterfaceDDTs();
		AccessHalUtility utils = AccessHalUtility.getInstance();
		for (Program program : _allDependent1131POUs) {
			ProtectionStatus status = super.updateProtectionStatus(program, utils, interfaceDDTs, applicationCreationDate);
			// Only programs whose updated status is READ_CERTIFY get a certify property, but every
			// program still gets a CRC below.
			if (status.equals(ProtectionStatus.READ_CERTIFY)) {
				CertifyProperty certifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
				IEC1131TEDUtils.updateCertifyPropertyStatusOnPOU(certifyProperty, program, _certifiedBy, _company,
						applicationCreationDate, _certifiedAuthority, _certifiedNumber, _justification);
			}
			setCRC(program, applicationCreationDate);
		}		
		super.removeFromVariableWatch(true);
		EditorController.updateSafetyType(new HashSet<POU>(_allDependent1131POUs));
		// This reads the statuses set by the loop above, so it must run after it; save follows so
		// the hidden flags and new parents are stored.
		hideAndMoveCalledCertifiedPOUs();		
		save();
		EditorController.updateProblemMarkers(HalDependentPOUsUtils.getAllDependentPOUs(_rootPOU));
	}
	
	/**
	 * Collects all Types nodes that are marked as interface.
	 * 
	 * @return PElems which they points to the interface types.
	 */
	private HashSet<PElem> collectAllPElemsContainingInterfaceDDTs() {
		HashSet<PElem> elems = new HashSet<PElem>();
		PElem rootNode = AccessHalUtility.getInstance().getCorrrectAstNode(_rootPOU);
		InterfaceDDTCollector iDDTc = new InterfaceDDTCollector();
		// The map is keyed by AST node and only the root node's entry is read; a null map gives an
		// empty set.
		HashMap<PElem, HashSet<IType>> interfaceList = iDDTc.getAllInterfaceDDTsFor(rootNode);
		
		if (interfaceList == null) {
			return elems;
		}		
		
		for (IType type : interfaceList.get(rootNode)) {
			PElem containingElem = Utilities.getContainingElem(type.getNode());
			// Only types whose containing element is a types node are kept; any other container is
			// dropped.
			if  ((containingElem!= null) && containingElem instanceof ATypesElem) {
				elems.add(containingElem);
			}
		}
		
		return elems;
	}
	
	/**
	 * Hide called certified pous and move them under the parent of the root pou
	 * 
	 */
	private void hideAndMoveCalledCertifiedPOUs() {
		
		// The root's own container is the one parent that every moved program goes under.
		PBaseObject newParent = (PBaseObject) _rootPOU.eContainer();
		for (Program prog : _allDependent1131POUs) {
			// The root itself is never hidden or moved.
			if (!prog.equals(_rootPOU)) {
				ProtectionStatus status = prog.getPouProtectionProperty().getProtectionStatus();
				//hide certified pous, move only those that are not TypeDefinition's
				if (status == ProtectionStatus.READ_CERTIFY) {
					IEC1131TEDUtils.setHiddenAttribute(prog, true);
					// TypeDefinitions are hidden but keep their current parent.
					if (!(prog instanceof TypeDefinitions)) {
						PBaseObject oldParent = (PBaseObject) prog.eContainer();
						// Programs already under the root's parent are left where they are.
						if (!oldParent.equals(newParent)) {
							IEC1131TEDUtils.changeParentofPBasedObject(oldParent, newParent, prog);
						}
					}
				}
			}
		}
	}
}
