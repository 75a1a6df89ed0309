/*
 * Wraps a Link as a logical-address interface node. The project, link and data type are fixed at
 * construction, and the type and link are returned as stored. The parent and children are not
 * stored: each call computes them again through EthipLinkResolver from the project and the link.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

public class EthipIInterface implements IInterface {

	private Link _link;
	private AIfaceDataType _aIfaceDataType;
	private IPasProject _project;
	
	public EthipIInterface(IPasProject project, Link link, AIfaceDataType aIfaceDataType) {
		_project = project;
		_link = link;
		_aIfaceDataType = aIfaceDataType;
	}
	@Override
	public Collection<IInterface> getChildren() {
		return EthipLinkResolver.getChildren(_project, _link);
	}

	@Override
	public IInterface getParent() {
		return EthipLinkResolver.getParent(_project, _link);
	}

	@Override
	public AIfaceDataType getType() {
		return _aIfaceDataType;
	}

	@Override
	public Link getLink() {
		return _link;
	}
}
