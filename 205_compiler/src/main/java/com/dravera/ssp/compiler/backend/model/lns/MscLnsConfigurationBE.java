/*
 * Holds the backend configuration for the LNS tree, the target backend and the byte order. Byte
 * order is transient, so custom serialization writes it as a Boolean after the default fields and
 * reads it back in the same order.
 */
package com.dravera.ssp.compiler.backend.model.lns;

import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsTree;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.constants.EBackendTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;

public class MscLnsConfigurationBE implements IMscLnsConfiguration {
	
	private static final long serialVersionUID = 7856955424918409026L;
	private ILnsTree lnsTree = null;
	private transient ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

	private EBackendTypes target  = null;
	
	public MscLnsConfigurationBE( ILnsTree lnsTree ) {
		this.lnsTree = lnsTree;
	}
	
	public ILnsTree getLnsTree() {
		// A null tree, whether from the constructor or from setLnsTree, is replaced by an empty
		// LnsTree on first read.
		if( lnsTree == null) {
			lnsTree = new LnsTree();
		}
		return lnsTree;
	}
		
	public void setLnsTree(ILnsTree lnsTree) {
		this.lnsTree = lnsTree;
	}

	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	@Override
	public void setByteOrder(ByteOrder byteOrder) {
		this.byteOrder = byteOrder;		
	}
	
	public EBackendTypes getTarget() {
		return this.target;
	}
	@Override
	public void setTarget(EBackendTypes target) {
		this.target = target;	
	}
	

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// true means little-endian. Every other order, including big-endian, is written as false.
		if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
			out.writeObject(true);
		} else {
			out.writeObject(false);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException {
		try {
			// Transient field initializers do not run on deserialization, so byteOrder is set only
			// here, and false restores BIG_ENDIAN.
			in.defaultReadObject();
			if ((Boolean) in.readObject()) {
				byteOrder = ByteOrder.LITTLE_ENDIAN;
			} else {
				byteOrder = ByteOrder.BIG_ENDIAN;
			}
		} catch (ClassNotFoundException e) {
			throw new IOException("No class found. HELP!!");
		}
	}

}
