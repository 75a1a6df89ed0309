/*
 * Presents a wrapped interface and a link as a read-only IMInterface built for a multi program.
 * getLink returns the stored link, getSafetytype asks the wrapped interface, and getAspectID
 * returns a fixed number. Every other method, setters included, ends in throwup, so callers may
 * use only those three reads.
 */
package com.dravera.pas.pmulti.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

/**
 * Interface object generated in the build of a multi program.
 * Operations not allowed are just throwing a runtime exception.
 * Read access to the link, the aspect id and the safety type is permitted.
 */
public class MultiGeneratedInterface extends PBaseObjectImpl implements IMInterface {
	/**
	 * Used only by getSafetytype; a null wrapped interface makes that call fail with a
	 * NullPointerException.
	 */
	private final IMInterface _inner;
	private final Link        _link;

	public MultiGeneratedInterface(final IMInterface inner, final Link link) {
		_link  = link;
		_inner = inner;
	}
	
	public void apply(final IMSwitch sw) {
		throwup ();
	}

	@Override
	public Link getLink() {
		return _link;
	}

	@Override
	public String getInterfaceName() {
		throwup ();
		// Never reached, since throwup always throws; the compiler still needs a return value
		// because it cannot see that.
		return null;
	}

	public void setInterfaceName(final String value) {
		throwup ();
	}

	public int getAspectID() {
		// Fixed, and independent of the wrapped interface; setAspectID cannot change it.
		return 5;
	}

	public void setAspectID(final int value) {
		throwup ();
	}

	@Override
	public Safetytype getSafetytype() {
		return _inner.getSafetytype();
	}

	public void setSafetytype(final Safetytype value) {
		throwup ();
	}

	@Override
	public String getDisplayName() {
		throwup ();
		return null;
	}

	public void setDisplayName(final String value) {
		throwup ();
	}

	public Object getInstanceTree() {
		throwup ();
		return null;
	}

	public void setInstanceTree(final Object value) {
		throwup ();
	}

	public Object getInstanceTree(final boolean expandArrays) {
		throwup ();
		return null;
	}

	public boolean isInLibrary() {
		throwup ();
		return false;
	}

	public void setInLibrary(boolean value) {
		throwup ();
	}

	public ICMInterface getContainingICMInterface() {
		throwup ();
		return null;
	}

	public void setContainingICMInterface(final ICMInterface value) {
		throwup ();
	}

	private void throwup () {
		// RuntimeException is unchecked, so none of the interface methods need a throws clause to
		// raise it.
		throw new RuntimeException("This object is a build generated multi interface object. It does not support the method you called."); // NON-NLS-1
	}
}
