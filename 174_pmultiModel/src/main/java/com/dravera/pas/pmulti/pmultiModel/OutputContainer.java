package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * The model object <b>OutputContainer</b> of the multi-program model (members as its implementation OutputContainerImpl provides them).
 * @model
 */
public interface OutputContainer extends LadderContainer
{
	AbstractBlock getBlock();

	void setBlock(AbstractBlock newBlock);
}
