/*
 * Declares the accessors of a program model object, which is at once a POU, a HAL POU source, an
 * interface model execution and a task based deployable unit. Its attributes are read and written
 * through paired getters and setters. Its runtime programs are held in a list; the tests show that
 * members of this list are contained by the program and saved in the program's file.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * A representation of the model object '<em><b>Program</b></em>'.
 * @see com.dravera.pas.iec1131.model.ProgPackage#getProgram()
 */
public interface Program extends POU, HalPouSource, IMAbstractExecution, ITaskBasedDeployableUnit {
	POULanguage getLanguage();

	void setLanguage(POULanguage newLanguage);

	/**
	 * ModelIconsUtils reads this value to build a program's icon key, and it takes a null type as
	 * PROGRAM_LITERAL.
	 */
	ProgramType getType();

	void setType(ProgramType newType);

	String getVarFileLocation();

	void setVarFileLocation(String newVarFileLocation);

	String getSourceFileLocation();

	void setSourceFileLocation(String newSourceFileLocation);

	POUProtectionProperty getPouProtectionProperty();

	void setPouProtectionProperty(POUProtectionProperty newPouProtectionProperty);

	/**
	 * A non-null value adds "_certified" to the icon key that ModelIconsUtils builds.
	 */
	CertifyProperty getCertifyProperty();

	void setCertifyProperty(CertifyProperty newCertifyProperty);

	boolean isHidden();

	void setHidden(boolean newHidden);

	String getReviewerName();

	void setReviewerName(String newReviewerName);

	Date getReviewDate();

	void setReviewDate(Date newReviewDate);

	IItemLabelProvider getItemLabelProvider();

	/**
	 * The runtime programs (task instances) that run this program.
	 */
	EList<RuntimeProgram> getRuntimePrograms();

} // Program
