package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.ASspClassIdType;
import com.dravera.ssp.compiler.constants.LnsTreeConstants;

/**
 * Namespace id of the project domain ("prj::"), the root of the local name service.
 */
public class PrjDomainType extends ASspClassIdType {

	private static final long serialVersionUID = 1L;

	@Override
	public String getInstanceName() {
		return LnsTreeConstants.PRJ_DOMAIN_ID;
	}

	@Override
	public String getSeparator() {
		return LnsTreeConstants.DOMAIN_SEPERATOR;
	}
}
