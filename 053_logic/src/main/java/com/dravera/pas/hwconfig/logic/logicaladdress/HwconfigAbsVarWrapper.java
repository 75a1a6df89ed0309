/*
 * Wraps an abstract interface variable so that it exposes its link, and compares and hashes
 * wrappers by that link, so wrappers of variables with the same link count as equal. Sub-variables
 * come back wrapped too, so the whole variable tree keeps this behaviour.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

import java.util.Objects;

public class HwconfigAbsVarWrapper extends IMAbstractVariableWrapper implements ILinkable
{

	/**
	 * Cached by getLink on first use; while the variable returns null, it is asked again on each
	 * call.
	 */
	private Link link;
	
	public HwconfigAbsVarWrapper(IMAbstractVariable absVar)
	{
		super(absVar);
	}

	@Override
	public Link getLink() {
		// Casts the wrapped variable to ILinkable, so a variable that isn't linkable throws
		// ClassCastException.
		if(link == null)
			link = ((ILinkable) _underlyingVar).getLink();
		
		return link;
	}

	/**
	 * @return the wrapped variable.
	 */
	public IMAbstractVariable unWrapVariable() {
		return _underlyingVar;
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables()
	{
		EList<IMAbstractVariable> subVars = super.getSubVariables();
		EList<IMAbstractVariable> ret = new BasicEList<IMAbstractVariable>(subVars.size());
		for (IMAbstractVariable imAbstractVariable : subVars)
		{
			ret.add(new HwconfigAbsVarWrapper(imAbstractVariable));
		}
		return ret;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Wrappers without a link are equal only to themselves.
		if (obj instanceof HwconfigAbsVarWrapper && obj instanceof ILinkable && getLink() != null)
		{
			return getLink().equals(((ILinkable)obj).getLink());
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		// Matches equals: equal linked wrappers share a link and so a hash, and wrappers without a
		// link hash to 0.
		return Objects.hashCode(getLink());
	}

}
