/*
 * Holds the ordered list of elements that make up one ladder diagram and exposes it to EMF
 * reflection. The list is created on first access and owns its elements as a containment list with
 * an inverse, so adding an element also sets that element's container. The reflective get, set,
 * unset, is-set and inverse methods handle feature ID 1 themselves and pass every other ID to the
 * superclass.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * Representation of a whole Ladder diagram.
 * 
 */
public class LadderDiagramImpl extends PLadderObjectImpl implements LadderDiagram
{
	/**
	 * The cached value of the '{@link #getRungs() <em>Rungs</em>}' containment
	 * reference list.
	 * @see #getRungs()
	 */
	protected EList<PLadderDiagramElement> rungs;

	protected LadderDiagramImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return LldPackage.Literals.LADDER_DIAGRAM;
	}

	/**
	 * Builds the list on the first call and returns that same instance afterwards. Adding an
	 * element sets its container to this diagram and removes it from any earlier container.
	 */
	public EList<PLadderDiagramElement> getRungs()
	{
		if (rungs == null)
		{
			// feature id 1 (rungs), opposite feature id 1
			rungs = new EObjectContainmentWithInverseEList<PLadderDiagramElement>(PLadderDiagramElement.class,
					this, 1, 1);
		}
		return rungs;
	}
	
	/**
	 * Returns a new list, not a live view, with only the elements that are Rung instances, in
	 * their original order. Edits to the result do not change the diagram. If the rungs list was
	 * never created, this returns an empty list without creating it.
	 */
	public EList<Rung> getRungsExcludingComments() {
		if (rungs == null)
		{
			return new BasicEList<Rung>();
		}
		else {
			BasicEList<Rung> res = new BasicEList<Rung>();
			for(PLadderDiagramElement elem : getRungs()) {
				if (elem instanceof Rung) {
					res.add((Rung) elem);
				}
			}
			return res;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 1:
			// Runs when an element names this diagram as its container from its own side. basicAdd
			// inserts the element without calling back to it, so the two ends do not call each
			// other in a loop.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getRungs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 1:
			return ((InternalEList<?>) getRungs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 1:
			return getRungs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 1:
			getRungs().clear();
			// The old elements are cleared first, so they lose their container before the new ones
			// are added. newValue must be a Collection, or the cast fails.
			getRungs().addAll((Collection<? extends PLadderDiagramElement>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 1:
			getRungs().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 1:
			// Reads the field instead of calling getRungs(), so the check never creates the list.
			// An empty list counts as unset.
			return rungs != null && !rungs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LadderDiagramImpl
