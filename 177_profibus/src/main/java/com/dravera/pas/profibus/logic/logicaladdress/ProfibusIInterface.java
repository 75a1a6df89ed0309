/*
 * Exposes a Profibus link as a node of the logical-address tree. The constructor stores the
 * project, link and data type, and getType and getLink return them unchanged. getChildren and
 * getParent pass the stored project and link to ProfibusLinkResolver on every call, so navigation
 * reflects the project as it is at call time, not when the node was built.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

public class ProfibusIInterface implements IInterface {

	private Link _link;
	private AIfaceDataType _aIfaceDataType;
	private IPasProject _project;

	public  ProfibusIInterface(IPasProject project, Link link , AIfaceDataType aIfaceDataType){
		_link = link;
		_aIfaceDataType = aIfaceDataType;
		_project = project;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface#getChildren()
	 */
	@Override
	public Collection<IInterface> getChildren() {
		// Nothing is cached, so each call resolves the children again.
		return ProfibusLinkResolver.resolveAddressToChildren(_project,_link);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface#getParent()
	 */
	@Override
	public IInterface getParent() {
		return ProfibusLinkResolver.resolveParentToIInterface(_project, _link);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface#getType()
	 */
	@Override
	public AIfaceDataType getType() {
		return _aIfaceDataType;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface#getLink()
	 */
	@Override
	public Link getLink() {
		return _link;
	}
}
