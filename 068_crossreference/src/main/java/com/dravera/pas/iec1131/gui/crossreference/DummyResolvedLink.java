package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

/**
 * Stands in, in a cross reference request, for the interface of the variable of a link: an in-out
 * parameter, temp or global variable, which the link resolver does not resolve, or a variable
 * whose interface of the interface model gives no link of its own. Only the link is known.
 */
public class DummyResolvedLink extends PBaseObjectImpl implements IMInterface {

	private final Link _link;

	public DummyResolvedLink(Link link) {
		_link = link;
	}

	@Override
	public Link getLink() {
		return _link;
	}

	public void apply(IMSwitch sw) {
		throw unsupported();
	}

	public String getInterfaceName() {
		throw unsupported();
	}

	public void setInterfaceName(String value) {
		throw unsupported();
	}

	public int getAspectID() {
		throw unsupported();
	}

	public void setAspectID(int value) {
		throw unsupported();
	}

	public Safetytype getSafetytype() {
		throw unsupported();
	}

	public void setSafetytype(Safetytype value) {
		throw unsupported();
	}

	public String getDisplayName() {
		throw unsupported();
	}

	public void setDisplayName(String value) {
		throw unsupported();
	}

	public Object getInstanceTree() {
		throw unsupported();
	}

	public void setInstanceTree(Object value) {
		throw unsupported();
	}

	public Object getInstanceTree(boolean expandArrays) {
		throw unsupported();
	}

	public ICMInterface getContainingICMInterface() {
		throw unsupported();
	}

	public void setContainingICMInterface(ICMInterface value) {
		throw unsupported();
	}

	public boolean isInLibrary() {
		throw unsupported();
	}

	public void setInLibrary(boolean value) {
		throw unsupported();
	}

	private static UnsupportedOperationException unsupported() {
		return new UnsupportedOperationException("An unresolved variable link carries only its link."); //$NON-NLS-1$
	}
}
