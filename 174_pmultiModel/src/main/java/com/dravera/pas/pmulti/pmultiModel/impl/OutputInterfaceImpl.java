/*
 * An interface point of a block whose connections are not stored but looked up on demand from the
 * page holding the block, using the interface's address name as the key. The address name is the
 * block name and the interface name joined by a dot. Interfaces on an InputMulti block use the
 * bare interface name instead. Direction comes from the same test: on an InputMulti block the
 * interface counts as an input, and on any other block as an output.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.BasicInternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl#getConnections <em>Connections</em>}</li>
 * </ul>
 * </p>
 */
public class OutputInterfaceImpl extends BlockInterfaceImpl implements
		OutputInterface {
	private static final long serialVersionUID = 1L;
	
	private static Logger _logger = null;
	
	/**
	 * Creates the logger lazily on the first call and keeps it in a static field, so all instances
	 * share one logger.
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(OutputInterfaceImpl.class);
		return _logger;
	}

	protected OutputInterfaceImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.OUTPUT_INTERFACE;
	}

	public EList<Connection> getConnections() {
		// Starts as an empty list, so the result is empty and read-only when the block has no page
		// or the page reports no connections. When there are matches, the page lookup runs a
		// second time to fetch them.
		EList<Connection> foundCons =
			new BasicInternalEList<Connection>(Connection.class);
		Page page = MultiModelUtils.getPageFromChild(this.getBlock());
		if (page != null) {
			String searchString = getAddressName();
			if (!(page.getConnectionsForInterface(searchString, false).isEmpty())) {
				foundCons = page.getConnectionsForInterface(searchString, false);
			}
		}
		return ECollections.unmodifiableEList(foundCons);
	}
	
	@Override
	public String getAddressName() {
		String part1 = "";
		// Example: interface Q1 on block AND1 gives AND1.Q1, and on an InputMulti block it gives
		// Q1. A null interface name gives null whatever the block, and a missing block leaves just
		// the interface name.
		if (this.getBlock() != null
				&& !(this.getBlock() instanceof InputMulti))
			part1 = this.getBlock().getName() + ".";
		return (this.getName() != null ? part1 + this.getName() : null);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 30:
				return getConnections();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 30:
				// Feature 30 counts as set only while the page lookup finds at least one
				// connection, so it follows page state rather than a stored field.
				return !getConnections().isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public boolean isInput() {
		if (this.getBlock() instanceof InputMulti)
			return true;
		else
			return false;
	}
	
	@Override
	public boolean isOutput() {
		if (this.getBlock() instanceof InputMulti)
			return false;
		else
			return true;
	}

} //OutputInterfaceImpl
