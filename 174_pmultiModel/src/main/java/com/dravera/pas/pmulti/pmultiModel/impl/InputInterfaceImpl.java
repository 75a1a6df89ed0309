package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.pmultiModel.*;
import org.eclipse.emf.ecore.EClass;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import org.eclipse.emf.common.util.EList;

/**
 * An implementation of the model object <b>InputInterface</b>: its connection is found on its
 * block's page.
 */
public class InputInterfaceImpl extends BlockInterfaceImpl implements InputInterface {

	private static final long serialVersionUID = 1L;

	protected InputInterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INPUT_INTERFACE;
	}

	/**
	 * The connection that ends at this input on its block's page; null when the input is not connected.
	 */
	public Connection getConnection() {
		Page page = MultiModelUtils.getPageFromChild(this.getBlock());
		if (page != null) {
			EList<Connection> connections = page.getConnectionsForInterface(getAddressName(), true);
			if (!connections.isEmpty()) {
				return connections.get(0);
			}
		}
		return null;
	}

	/**
	 * "block.input", or the input's name alone on an output ladder block (as OutputInterfaceImpl
	 * names an output of an input ladder block).
	 */
	@Override
	public String getAddressName() {
		String part1 = "";
		if (this.getBlock() != null && !(this.getBlock() instanceof OutputMulti))
			part1 = this.getBlock().getName() + ".";
		return (this.getName() != null ? part1 + this.getName() : null);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 30:
				return getConnection();
		}
		return super.eGet(featureID, resolve, coreType);
	}
}
