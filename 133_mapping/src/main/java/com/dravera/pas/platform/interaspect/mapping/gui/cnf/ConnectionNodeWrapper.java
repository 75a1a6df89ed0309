package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

/**
 * A small wrapper that pairs an {@link IACConnection} with the
 * {@link ICMInterface} it is shown under. Storing the parent keeps two nodes
 * of the same connection apart when the connection appears under both of its
 * interfaces.
 * 
 * 
 */
public class ConnectionNodeWrapper {
	/**
	 * The parent {@link ICMInterface} that corresponds to
	 * <code>this</code>{@link IACConnection} to which is connected.
	 */
	ICMInterface parent;
	/**
	 * Optional interface shown for this node. When set, the tree label uses its namespace name
	 * instead of the connection's other end. It stays null when the two-argument constructor is
	 * used.
	 */
	ICMInterface _agreeInput;
	/**
	 * The {@link IACConnection} that this {@link ConnectionNodeWrapper}
	 * represents.
	 */
	IACConnection data;

	/**
	 * 
	 * @param parent
	 *            corresponds to <code>this</code>'s {@link #parent}.
	 * @param data
	 *            corresponds to <code>this</code>'s {@link #data}.
	 */
	public ConnectionNodeWrapper(ICMInterface parent, IACConnection data) {
		super();
		this.parent = parent;
		this.data = data;
	}
	
	/**
	 * Used when the node's label should name agreeInput rather than the end of the connection
	 * opposite parent.
	 */
	public ConnectionNodeWrapper(ICMInterface parent, IACConnection data, ICMInterface agreeInput) {
		super();
		this.parent = parent;
		this.data = data;
		_agreeInput = agreeInput;
	}

	/**
	 * 
	 * @return <code>this</code>'s {@link #parent}.
	 */
	public ICMInterface getParent() {
		return parent;
	}
	
	public ICMInterface getAgreeInput() {
		return _agreeInput;
	}

	/**
	 * 
	 * @return <code>this</code>'s {@link #data}.
	 */
	public IACConnection getData() {
		return data;
	}

}
