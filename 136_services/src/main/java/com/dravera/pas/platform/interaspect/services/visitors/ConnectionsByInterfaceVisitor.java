/*
 * Collects, during a connection visit, every connection that has the given interface at one end,
 * together with the interface at the other end. Var-to-var, exec-to-var and exec-to-exec
 * connections are handled, each by its own pair of ends; other connection types add nothing. Ends
 * are matched by PBaseObject id. The two lists grow in step, so entry i of getConnectedInterfaces
 * is the far end of entry i of getConnections.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsByInterfaceVisitor extends IACVisitorImpl {
	private List<IMInterface> interfaces;
	private List<IACConnection> connections;
	IMInterface _interface;

	public ConnectionsByInterfaceVisitor(IMInterface pInterface_p) {
		interfaces = new ArrayList<IMInterface>();
		connections = new ArrayList<IACConnection>();
		_interface = pInterface_p;
	}

	@Override
	public void defaultVisit(IACConnection conn_p) {
		super.defaultVisit(conn_p);

		// A null connection or a null target interface adds nothing.
		if ((conn_p != null) && (_interface != null)) {
			if (conn_p instanceof IACVarToVarConnection) {
				IACVarToVarConnection conn = (IACVarToVarConnection) conn_p;
				// The left end is tested first; when both ends carry the target id, only the right
				// end is recorded as the far end. A non-null end has its id dereferenced, so that
				// id must not be null.
				if ((conn.getLeft() != null) && ((PBaseObject) conn.getLeft()).getId().equals(((PBaseObject) _interface).getId())) {
					interfaces.add(((IACVarToVarConnection) conn_p).getRight());
					connections.add(conn_p);
				} else {
					if ((conn.getRight() != null) && ((PBaseObject) conn.getRight()).getId().equals(((PBaseObject) _interface).getId())) {
						interfaces.add(((IACVarToVarConnection) conn_p).getLeft());
						connections.add(conn_p);
					}
				}
			} else {
				// For exec-to-var connections the variable end is checked before the execution
				// end, and the other end is recorded on a match.
				if (conn_p instanceof IACExecToVarConnection) {
					IACExecToVarConnection conn = (IACExecToVarConnection) conn_p;
					if ((conn.getVar() != null) && ((PBaseObject) ((IACExecToVarConnection) conn_p).getVar()).getId()
							.equals(((PBaseObject) _interface).getId())) {
						interfaces.add(((IACExecToVarConnection) conn_p).getExec());
						connections.add(conn_p);
					} else {
						if ((conn.getExec() != null) && ((PBaseObject) ((IACExecToVarConnection) conn_p).getExec()).getId()
								.equals(((PBaseObject) _interface).getId())) {
							interfaces.add(((IACExecToVarConnection) conn_p).getVar());
							connections.add(conn_p);
						}
					}
				} else {
					// Exec-to-exec follows the same left-then-right order as var-to-var.
					if (conn_p instanceof IACExecToExecConnection) {
						IACExecToExecConnection conn = (IACExecToExecConnection) conn_p;
						if ((conn.getLeft() != null) && ((PBaseObject) ((IACExecToExecConnection) conn_p).getLeft()).getId()
								.equals(((PBaseObject) _interface).getId())) {
							interfaces.add(((IACExecToExecConnection) conn_p).getRight());
							connections.add(conn_p);
						} else {
							if ((conn.getRight() != null) && ((PBaseObject) ((IACExecToExecConnection) conn_p).getRight()).getId()
									.equals(((PBaseObject) _interface).getId())) {
								interfaces.add(((IACExecToExecConnection) conn_p).getLeft());
								connections.add(conn_p);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Both getters return the live lists; duplicates are kept, so a connection visited twice
	 * appears twice.
	 */
	public List<IMInterface> getConnectedInterfaces() {
		return interfaces;
	}

	public List<IACConnection> getConnections() {
		return connections;
	}
}
