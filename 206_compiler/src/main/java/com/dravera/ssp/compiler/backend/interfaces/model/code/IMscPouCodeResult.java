package com.dravera.ssp.compiler.backend.interfaces.model.code;

import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EPouType;

import java.io.Serializable;

/**
 * The shared result type of the different backend code elements.
 * 
 */
public interface IMscPouCodeResult extends Serializable {

	/**
	 * Get the pou name.
	 * 
	 * @return The pou name.
	 */
	public abstract String getPouName();

	/**
	 * Set the pou name.
	 * 
	 * @param pouName
	 *            The pou name.
	 */
	public abstract void setPouName(String pouName);

	/**
	 * Get the POU type.
	 * 
	 * @return The POU type.
	 */
	public abstract EPouType getPouType();

	/**
	 * Set the POU type.
	 * 
	 * @param pouType
	 *            The POU type.
	 */
	public abstract void setPouType(EPouType pouType);

	/**
	 * Get the code type.
	 * 
	 * @return The code type.
	 */
	public abstract ECodeType getCodeType();

	/**
	 * Set the code type.
	 * 
	 * @param codeType
	 *            The code type.
	 */
	public abstract void setCodeType(ECodeType codeType);

	/**
	 * Get the target controller.
	 * 
	 * @return The target controller.
	 */
	public abstract EBackendTypes getTarget();

	/**
	 * Set the target controller.
	 * 
	 * @param target
	 *            The target controller.
	 */
	public abstract void setTarget(EBackendTypes target);

}
