package com.dravera.ssp.compiler.backend.interfaces.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.constants.EBackendTypes;

import java.nio.ByteOrder;

/**
 * The MSC LNS configuration interface.
 * 
 */
public interface IMscLnsConfiguration extends IMscLnsConfigurationResult {

	/**
	 * Get the LNS tree.
	 * 
	 * @return The LNS tree.
	 */
	public abstract ILnsTree getLnsTree();

	/**
	 * Get the byte order.
	 * 
	 * @return The byte order.
	 */
	public abstract ByteOrder getByteOrder();

	/**
	 * Set the byte order.
	 * 
	 * @param byteOrder
	 *            The new byte order.
	 */
	public abstract void setByteOrder(ByteOrder byteOrder);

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
	 *            The new target controller.
	 */
	public abstract void setTarget(EBackendTypes target);

}
