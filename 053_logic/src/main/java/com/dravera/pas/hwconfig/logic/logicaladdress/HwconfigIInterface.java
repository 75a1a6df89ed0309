package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collection;

/**
 * IInterface implementation for the Hwconfig tree.
 */
public class HwconfigIInterface implements IInterface {

	/**
	 * Link to be resolved.
	 */
	private Link _link;
	/**
	 * The type.
	 */
	private AIfaceDataType _aIfaceDataType;
	/**
	 * The current project.
	 */
	private IPasProject _project;
	
	/**
	 * Constructor of the HwconfigIInterface class.
	 * @param project
	 * 		The {@link IPasProject}.
	 * @param link
	 * 		The {@link Link}.
	 * @param aIfaceDataType
	 * 		The {@link AIfaceDataType}.
	 */
	public HwconfigIInterface(IPasProject project, Link link, AIfaceDataType aIfaceDataType) {
		// Nothing is checked here. A null link fails only when getChildren or getParent call
		// toString on it.
		_project = project;
		_link = link;
		_aIfaceDataType = aIfaceDataType;
	}

	
	@Override
	public Collection<IInterface> getChildren() {
		// Children and parent are resolved again from the link's string form on every call, so
		// they follow the current project state and are not cached.
		return HwconfigLinkResolver.getChildren(_project, _link.toString());
	}

	
	
	@Override
	public IInterface getParent() {
		return HwconfigLinkResolver.getParent(_project, _link.toString());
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
