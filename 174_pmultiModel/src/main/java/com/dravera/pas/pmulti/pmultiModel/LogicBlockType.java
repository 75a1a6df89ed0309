package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/**
 * The model object <b>Logic Block Type</b>: the type of a logic block, safe or standard.
 * @model
 */
public interface LogicBlockType extends BlockType {

	/** The safety type of the block type. @model required="true" */
	Safetytype getSafetyType();

	/** Sets the safety type of the block type. */
	void setSafetyType(Safetytype value);
}
