/*
 * Base visitor for the interface model. Each visitX method runs inX, then defaultVisit, then outX.
 * The in and out hooks forward to defaultIn and defaultOut, which do nothing, like defaultVisit,
 * so a subclass may override specific hooks or just the three defaults. visitRoot also hands this
 * visitor to each of the root's interfaces in turn and quits the loop early once stopVisiting is
 * true. stopVisiting is a model attribute with feature ID 0, exposed through the reflective
 * accessors and toString.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class IMVisitorImpl extends EObjectImpl implements IMVisitor
{
	protected static final boolean STOP_VISITING_EDEFAULT = false;
	/**
	 * Starts false and is read only by the loop in visitRoot; visitRoot never clears it, so a
	 * visitor left stopped also stops on the next root until it is reset.
	 */
	protected boolean stopVisiting = STOP_VISITING_EDEFAULT;

	protected IMVisitorImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return InterfaceModelPackage.Literals.IM_VISITOR;
	}

	public boolean isStopVisiting()
	{
		return stopVisiting;
	}

	public void setStopVisiting(boolean newStopVisiting)
	{
		boolean oldStopVisiting = stopVisiting;
		stopVisiting = newStopVisiting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStopVisiting, stopVisiting));
	}

	public void inExecution(IMAbstractExecution exec_p)
	{
		defaultIn(exec_p);
	}

	/**
	 * The order in, defaultVisit, out lets an override of inExecution prepare state that
	 * outExecution then reads.
	 */
	public void visitExecution(IMAbstractExecution exec_p)
	{
		inExecution(exec_p);
		defaultVisit(exec_p);
		outExecution(exec_p);
	}

	public void outExecution(IMAbstractExecution exec_p)
	{
		defaultOut(exec_p);
	}

	public void inVariable(IMAbstractVariable var_p)
	{
		defaultIn(var_p);
	}

	public void visitVariable(IMAbstractVariable var_p)
	{
		inVariable(var_p);
		defaultVisit(var_p);
		outVariable(var_p);
	}

	public void outVariable(IMAbstractVariable var_p)
	{
		defaultOut(var_p);
	}

	public void inRoot(InterfaceModelRoot root_p)
	{
		defaultIn(root_p);
	}

	/**
	 * The root's own hooks run first, then its interfaces, and outRoot runs last even when the
	 * loop stops early.
	 */
	public void visitRoot(InterfaceModelRoot root_p)
	{
		inRoot(root_p);
		
		defaultVisit(root_p);
		
		// The root must be an InterfaceModelRootImpl, otherwise the cast throws
		// ClassCastException.
		for (IMInterface iface : ((InterfaceModelRootImpl)root_p).getInterfaces())
		{
			iface.apply(this);
			// Checked only after an interface's apply returns, so the interface that sets the flag
			// is still fully visited and the ones after it are skipped.
			if (stopVisiting)
				break;
		}
		
		outRoot(root_p);
	}

	public void outRoot(InterfaceModelRoot root_p)
	{
		defaultOut(root_p);
	}

	public void defaultIn(IMInterface iface_p)
	{
		// default implementation: do nothing
	}

	public void defaultVisit(IMInterface iface_p)
	{
		// default implementation: do nothing
	}

	public void defaultOut(IMInterface iface_p)
	{
		// default implementation: do nothing
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return isStopVisiting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				// A null value fails on unboxing with a NullPointerException.
				setStopVisiting((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setStopVisiting(STOP_VISITING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				// Only true counts as set, because false is the default.
				return stopVisiting != STOP_VISITING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}


	@Override
	public String toString()
	{
		// A proxy prints only the base description, without the attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (stopVisiting: ");
		result.append(stopVisiting);
		result.append(')');
		return result.toString();
	}

} // IMVisitorImpl
