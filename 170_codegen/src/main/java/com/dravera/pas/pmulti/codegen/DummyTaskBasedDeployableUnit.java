/*
 * Implements IMInterface on a PBaseObjectImpl while supporting only a name. getInterfaceName and
 * getDisplayName both return the name given to the constructor. Every other interface method,
 * setters and apply included, throws the UnsupportedOperationException built by the one helper at
 * the end.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

/**
 * The deployable unit of a generated multi runtime program ({@link RTP}): the network builder
 * keys the program's diagnostic code by it. It carries only the program name; identity is the
 * object itself.
 */
public class DummyTaskBasedDeployableUnit extends PBaseObjectImpl implements IMInterface {
	/**
	 * Fixed at construction; the constructor does not check it, so a null name is returned as it
	 * is.
	 */
	private final String _name;

	public DummyTaskBasedDeployableUnit(String name) {
		_name = name;
	}

	public String getInterfaceName() {
		return _name;
	}

	public String getDisplayName() {
		return _name;
	}

	/**
	 * Switch dispatch is refused too, so a caller that visits interfaces through apply gets the
	 * exception from this unit.
	 */
	public void apply(IMSwitch sw) {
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

	/**
	 * Returns the exception instead of throwing it, so each method can write throw unsupported(),
	 * which the compiler accepts as ending even a non-void method without a return.
	 */
	private static UnsupportedOperationException unsupported() {
		return new UnsupportedOperationException("The deployable unit of a generated multi program carries only its name."); //$NON-NLS-1$
	}
}
