/*
 * Collects, during a connection visit, the connections that touch a given interface and the
 * interfaces at their other ends, optionally limited to one aspect. Ends are matched by comparing
 * PBaseObject ids, not by identity. Results are held in hash sets, so each connection and each
 * far-end interface is kept once, and the getters copy them into fresh lists.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConnectionsByInterfaceAndAspectIDVisitor extends IACVisitorImpl {
	private Set<IMInterface> interfaces;
	private Set<IACConnection> connections;
	IMInterface _interface;
	int _aspectID;

	public ConnectionsByInterfaceAndAspectIDVisitor(IMInterface pInterface_p, int aspectID_p) {
		interfaces = new HashSet<IMInterface>();
		connections = new HashSet<IACConnection>();
		_interface = pInterface_p;
		_aspectID = aspectID_p;
	}

	@Override
	public void defaultVisit(IACConnection conn_p) {
		super.defaultVisit(conn_p);

		PBaseObject passedPbase = (PBaseObject) _interface;
		IMInterface im1 = null;
		IMInterface im2 = null;

		im1 = conn_p.getIMInterfaceOne();
		im2 = conn_p.getIMInterfaceTwo();

		// Connections with a missing end, or a null target interface, are skipped without error.
		if ((passedPbase != null) && (im1 != null) && (im2 != null)) {
			PBaseObject pbase1 = (PBaseObject) im1;
			PBaseObject pbase2 = (PBaseObject) im2;

			IMInterface matchedInterface = null;

			// Side one is checked first; when both ends carry the target id, the far end is taken
			// to be side two.
			if ((pbase1.getId() != null) && (passedPbase.getId() != null) && pbase1.getId().equals(passedPbase.getId()))
				matchedInterface = (IMInterface) pbase2;
			else {
				if ((pbase2.getId() != null) && (passedPbase.getId() != null)
						&& pbase2.getId().equals(passedPbase.getId()))
					matchedInterface = (IMInterface) pbase1;
			}

			if (matchedInterface != null) {
				// An aspect ID of -1 accepts the far end whatever its aspect; any other value
				// keeps only far ends whose getAspectID equals it.
				if (_aspectID == -1)
					addConnection(conn_p, matchedInterface);
				else {
					if (matchedInterface.getAspectID() == _aspectID)
						addConnection(conn_p, matchedInterface);
				}
			}
		}
	}

	private void addConnection(IACConnection conn_p, IMInterface matchedInterface) {
		connections.add(conn_p);
		interfaces.add(matchedInterface);
	}

	/**
	 * Builds a new list on each call; its order follows HashSet iteration, not the visit order.
	 */
	public List<IMInterface> getConnectedInterfaces() {
		List<IMInterface> list = new ArrayList<IMInterface>();

		list.addAll(interfaces);

		return list;
	}

	public List<IACConnection> getConnections() {
		List<IACConnection> list = new ArrayList<IACConnection>();

		list.addAll(connections);

		return list;
	}
}
