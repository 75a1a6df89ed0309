/*
 * Serializable generator whose create builds an IBackendDescriptorDataList from one
 * IBackendInstanceTemplate; clearAll is a separate reset operation.
 */
package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;

import java.io.Serializable;

public interface IDescriptorGenerator extends Serializable
{
	IBackendDescriptorDataList create( IBackendInstanceTemplate instanceTemplate );
	
	void clearAll();
}
