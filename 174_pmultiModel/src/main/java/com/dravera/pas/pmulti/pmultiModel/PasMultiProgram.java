package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import com.dravera.pas.platform.model.PObject;

/**
 * The model object <b>PasMultiProgram</b> of the multi-program model (members as its implementation PasMultiProgramImpl provides them).
 * @model
 */
public interface PasMultiProgram extends PObject
{
	ComponentBlockTypesContainer getComponentBlockTypesContainer();

	void setComponentBlockTypesContainer(ComponentBlockTypesContainer newComponentBlockTypesContainer);

	ProgramsContainer getProgramsContainer();

	void setProgramsContainer(ProgramsContainer newProgramsContainer);

	String getMultiCrcForLastBuild();

	void setMultiCrcForLastBuild(String newMultiCrcForLastBuild);

	/**
	 * The container of the aspect block types (the POUs of other aspects that the pages use as blocks).
	 */
	AspectBlockTypesContainer getAspectBlockTypesContainer();

	void setAspectBlockTypesContainer(AspectBlockTypesContainer value);

	EList<PBaseObject> getChildren();
}
