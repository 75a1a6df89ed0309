package com.dravera.ssp.compiler.backend.interfaces.model.instanceTable;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.io.Serializable;

/**
 * Interface of a flat instance table element.
 * 
 */
public interface IFlatInstance extends Serializable {

	/**
	 * Get the instance name.
	 * 
	 * @return The instance name.
	 */
	public String getInstanceName();

	/**
	 * Get the fully qualified instance name.
	 * 
	 * @return The fully qualified instance name.
	 */
	public String getFullQualifiedInstanceName();
	
	/**
	 * Get the dot separated qualified instance name.
	 * 
	 * @return The dot separated qualified instance name.
	 */
	public String getDotSeperatedQualifiedInstanceName();
	
	/**
	 * Get the POU name.
	 * 
	 * @return The POU name.
	 */
	public String getPouName();

	/**
	 * Get the code MCS name.
	 * 
	 * @return The code MCS name.
	 */
	public String getCodeAccessString();

	/**
	 * Get the data MCS name.
	 * 
	 * @return The data MCS name.
	 */
	public String getDataAccessString();

	/**
	 * Get the instance number.
	 * 
	 * @return The instance number.
	 */
	public long getInstanceNumber();

	/**
	 * Get the parent instance number.
	 * 
	 * @return The parent instance number.
	 */
	public long getParentInstanceNumber();

	/**
	 * Get the offset in the parent instance.
	 * 
	 * @return The offset in the parent instance.
	 */
	public long getOffsetInParentInstance();

	/**
	 * Get the task number.
	 * 
	 * @return The task number.
	 */
	public int getTaskNumber();

	/**
	 * Get the code index.
	 * 
	 * @return The code index.
	 */
	public long getCodeIndex();

	/**
	 * Get the initialization data offset.
	 * 
	 * @return The initialization data offset.
	 */
	public long getInitOffset();

	/**
	 * Get the initialization data size.
	 * 
	 * @return The initialization data size.
	 */
	public long getInitSize();

	/**
	 * Get the Channel A only information.
	 * 
	 * @return true, if the instance is used at Channel A only.
	 */
	public boolean isChannelAonly();

	/**
	 * Get the flip protection information.
	 * 
	 * @return true, if the instance is flip protected.
	 */
	public boolean isProtected();

	/**
	 * Get the POU type.
	 * 
	 * @return The POU type.
	 */
	public PouTypeEnum getPouType();

	/**
	 * The instance's protection: sealed when it is protected.
	 */
	public default EProtectionState getProtectionState() {
		return isProtected() ? EProtectionState.SEALED : EProtectionState.UNPROTECTED;
	}
}
