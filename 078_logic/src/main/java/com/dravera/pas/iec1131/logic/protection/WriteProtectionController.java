/*
 * Write-protects a root program's dependent programs. finish stamps each unprotected, uncertified
 * program with WRITE status and its computed CRC, then saves and refreshes problem markers for the
 * whole dependent tree. Sources are not encrypted here, and the set-based constructor takes its
 * root from ReadProtectionController.firstProgram.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;

import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;

public class WriteProtectionController extends ACommonProtectionController {
	public WriteProtectionController(Program rootPOU, Project project, ProtectionStatus status) {
		super(rootPOU, project, status);
	}

	/**
	 * For the POUs chosen together: their first program is the root whose tree is protected.
	 */
	public WriteProtectionController(Set<? extends POU> pous, Project project, ProtectionStatus status, IProtectionContext context) {
		this(ReadProtectionController.firstProgram(pous), project, status);
	}
	
	
	/**
	 * Created by getLogger on its first call and then cached in this static field.
	 */
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WriteProtectionController.class);
		}
		return logger;
	}
	@Override
	public void finish() {
		Date applicationCreationDate = new Date();
		for (Program program : this._allDependent1131POUs) {
			POUProtectionProperty property = program.getPouProtectionProperty();
			CertifyProperty certifyProperty = program.getCertifyProperty();
			if (certifyProperty != null) {
				continue;
			}
			ProtectionStatus presentStatus = property.getProtectionStatus();
			// Only a program with status NONE changes, and only when WRITE was requested. For
			// example, a program already READ or WRITE, or any program when _status is READ, is
			// left as it is.
			if (presentStatus == ProtectionStatus.NONE && this._status.equals(ProtectionStatus.WRITE)) {
				IEC1131TEDUtils.PouCrc crcSum = CRCUtils.calculateCRC(program);
				IEC1131TEDUtils.updateProtectionStatusOnPOU(property, this._status, crcSum, applicationCreationDate, this._protectedBy);
			}
		}
		// The save and the marker refresh happen even when no program changed.
		this.save();
		EditorController.updateProblemMarkers(HalDependentPOUsUtils.getAllDependentPOUs(_rootPOU));
	}
}
