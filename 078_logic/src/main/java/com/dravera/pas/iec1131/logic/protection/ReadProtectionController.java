/*
 * Applies read protection to a root program and the programs that depend on it, skipping certified
 * POUs. canProtectionContinue first applies the superclass rules, then reports any POU or
 * non-interface DDT of the tree that is referenced from outside it. It also stores the dependent
 * nodes in _dependentPOUs, which finish later reads. finish encrypts the sources of each POU not
 * yet READ, except interface DDTs, which get write protection instead. It then records status and
 * CRC, removes the POUs from variable watch, saves, and refreshes problem markers.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ReadProtectionController extends ACommonProtectionController {

	public ReadProtectionController(Program rootPOU, Project project, ProtectionStatus status) {
		super(rootPOU, project, status);
	}

	/**
	 * For the POUs chosen together: their first program is the root whose tree is checked and
	 * protected. The rules are the same in either context (IEC 61131 POUs or multi-domain pages).
	 */
	public ReadProtectionController(Set<? extends POU> pous, Project project, ProtectionStatus status, IProtectionContext context) {
		this(firstProgram(pous), project, status);
	}

	/**
	 * Scans the set in its iteration order and returns the first Program found, or null when the
	 * set holds none.
	 */
	static Program firstProgram(Set<? extends POU> pous) {
		for (POU pou : pous) {
			if (pou instanceof Program) {
				return (Program) pou;
			}
		}
		return null;
	}

	@Override
	public void finish() {
		Date applicationCreationDate = new Date();
		AccessHalUtility utils = AccessHalUtility.getInstance();
		PElem root = AccessHalUtility.getInstance().getCorrrectAstNode(this._rootPOU);
		// The interface DDTs are computed once from the root and reused for every program in the
		// loop.
		HashSet<PElem> interfaceDDTs = POUProtectionUtils.getAllReadProtectionInterfaceDDTsFromRoot(root, this._dependentPOUs);
		for (Program program : this._allDependent1131POUs) {
			// Certified programs are left untouched, and programs already READ are skipped so they
			// are not processed again.
			if(program.getCertifyProperty() != null) {
				continue;
			}
			if(!program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)) {
				updateProtectionStatus(program, utils, interfaceDDTs,applicationCreationDate);
				// setCRC runs after the status update, so the checksum is computed once the
				// sources have been rewritten, and it overwrites the empty checksum that
				// updateProtectionStatus may have stored.
				setCRC(program, applicationCreationDate);
			}
		}
		// Removes the root and its dependent programs from variable watch, passing false for
		// isCertified.
		removeFromVariableWatch(false);
		this.save();
		EditorController.updateProblemMarkers(HalDependentPOUsUtils.getAllDependentPOUs(_rootPOU));
	}

	/**
	 * Encrypts the sources of the given POU. Interface DDTs stay readable and are write-protected instead,
	 * unless they already carry a stronger protection.
	 *
	 * @param program
	 * @param utils
	 * @param interfaceDDTs
	 * @param applicationCreationDate
	 * @return the protection status applied to the POU
	 */
	protected ProtectionStatus updateProtectionStatus(Program program, AccessHalUtility utils, HashSet<PElem> interfaceDDTs,  Date applicationCreationDate) {
		POUProtectionProperty property = program.getPouProtectionProperty();
		// The status starts as the requested _status. An interface DDT whose status is NONE or
		// WRITE gets WRITE and keeps readable sources, while one with any other status keeps that
		// status. A DDT not in interfaceDDTs, or any DDT when that set is empty, has its type
		// section encrypted. Other programs have their variable and code sections encrypted.
		ProtectionStatus status = _status;
		if(program instanceof TypeDefinitionsImpl) {
			PElem pouNode = utils.getCorrrectAstNode(program);
			if(!interfaceDDTs.isEmpty()) {
				if(interfaceDDTs.contains(pouNode)) {//interface ddt
					ProtectionStatus pStatus = program.getPouProtectionProperty().getProtectionStatus();
					if(!(pStatus.equals(ProtectionStatus.NONE)) && !(pStatus.equals(ProtectionStatus.WRITE))) {
						status = program.getPouProtectionProperty().getProtectionStatus();
					}else {
						status = ProtectionStatus.WRITE;
					}
				}else {
					SourceFileUtils.writeEncryptedToFile(program, EditorSections.TYPE_SECTION);
				} 
			}else {// collection is empty
				SourceFileUtils.writeEncryptedToFile(program, EditorSections.TYPE_SECTION);
			}
		} else {
			SourceFileUtils.writeEncryptedToFile(program, EditorSections.VAR_SECTION);
			SourceFileUtils.writeEncryptedToFile(program, EditorSections.CODE_SECTION);
		}
		// The property is rewritten only when the status actually changes, and a new empty PouCrc
		// is stored here until setCRC writes the real checksum.
		if (!(property.getProtectionStatus().equals(status))) {
			IEC1131TEDUtils.PouCrc crcSum = new IEC1131TEDUtils.PouCrc();
			IEC1131TEDUtils.updateProtectionStatusOnPOU(property, status, crcSum, applicationCreationDate, _protectedBy);
		}
		return status;
	}

	/**
	 * Recomputes the program's CRC and stores it with the status already held in its property,
	 * stamped with the given date and _protectedBy.
	 */
	protected void setCRC(Program program, Date applicationCreationDate) {
		POUProtectionProperty newproperty = program.getPouProtectionProperty();
		IEC1131TEDUtils.PouCrc crcSum = CRCUtils.calculateCRC(program);
		IEC1131TEDUtils.updateProtectionStatusOnPOU(newproperty, newproperty.getProtectionStatus(), crcSum, applicationCreationDate, _protectedBy);
	}

	protected void removeFromVariableWatch(boolean isCertified) {
		LogicUtils.removeFromVariableWatch(isCertified, _rootPOU, _allDependent1131POUs);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.logic.protection.ACommonProtectionController#canProtectionContinue()
	 */
	@Override
	public POUProtectionRulesResult canProtectionContinue() {
		POUProtectionRulesResult result = super.canProtectionContinue();		
		// Superclass errors other than EXTERNAL_RULES_FAIL are returned unchanged. An
		// external-rules failure becomes EXTERNAL_RULES_FAIL_READ, with an empty message, when
		// read protection was requested.
		if (result != null && result.getType() != POUProtectionRulesResultType.NO_ERROR && result.getType() != POUProtectionRulesResultType.EXTERNAL_RULES_FAIL){
			return result;
		}
		else if (result != null && result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL && _status == ProtectionStatus.READ){
			result = new POUProtectionRulesResult(POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ, "");
			return result;
		}
		// Reached when the superclass returned null, NO_ERROR, or EXTERNAL_RULES_FAIL with a
		// status other than READ. That result is returned unless outside references are found.
		POUProtectionRules rules = new POUProtectionRules();
		PElem rootPElem = AccessHalUtility.getInstance().getCorrrectAstNode(_rootPOU);
		// Kept in the field so that finish reuses the same dependent nodes.
		_dependentPOUs = LogicUtils.getDependentPElems(_rootPOU);
		//referenced POUs
		ArrayList<String> pouUsedElsewhere = rules.pouReferencesInElsewhereIn1131(rootPElem, this._dependentPOUs);
		//non interface DDTs
		HashSet<PElem> nonInterfaceDDTs = rules.collectNonIterfaceDDTs(this._dependentPOUs, rootPElem, ProtectionStatus.READ);
		//referenced non interface DDTs
		ArrayList<String> ddtUsedElsewhere = rules.nonInterfaceDDTsReferencedElsewhere(_rootPOU, nonInterfaceDDTs, _dependentPOUs);
		//elements referenced from elsewhere in the project
		ArrayList<String> usersInProj = new ArrayList<String>();
		if(pouUsedElsewhere != null){
			usersInProj.addAll(pouUsedElsewhere);
		}
		if(ddtUsedElsewhere != null){
			usersInProj.addAll(ddtUsedElsewhere);
		}
		// For example, if one POU and one non-interface DDT of the tree are referenced elsewhere,
		// both names go into a single ANOTHER_TREE_REFERENCES_READ_PROT result that replaces the
		// superclass result.
		if(usersInProj != null && !usersInProj.isEmpty()){
			result = new POUProtectionRulesResult(POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT, usersInProj);
		}
		return result;
	}

}
