/*
 * Decides which connections and interfaces count as mapping-related. A var-to-var connection
 * qualifies only when both of its ends carry an aspect ID from a fixed set. filterConnections
 * always keeps agree connections, but isMappingRelatedConnection never counts them.
 * isIMInterfaceMapped resolves an interface to its ICM interface, asks that interface's services
 * controller for its connections, and reports whether any survive filterConnections.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class ICMMappingUtils {

	// e.g. 3, 4 ,5, 9, 12, 13 ;
	private static List<Integer> MAPPINGRALTED_ASPECT_IDS = new ArrayList<Integer>();

	static {
		// Filled once at class load; this list is the only set of IDs isMapRelatedAspectID
		// accepts.
		MAPPINGRALTED_ASPECT_IDS.add(3);
		MAPPINGRALTED_ASPECT_IDS.add(4);
		MAPPINGRALTED_ASPECT_IDS.add(5);
		MAPPINGRALTED_ASPECT_IDS.add(9);
		MAPPINGRALTED_ASPECT_IDS.add(12);
		MAPPINGRALTED_ASPECT_IDS.add(13);
	}

	public static List<IACConnection> filterConnections(
			List<IACConnection> conns) {
		List<IACConnection> filteredconns = new ArrayList<IACConnection>();
		// Connections that are neither var-to-var nor agree are dropped.
		for (IACConnection connection : conns) {
			if (connection instanceof IACVarToVarConnection) {

				IMInterface one = connection.getIMInterfaceOne();
				IMInterface two = connection.getIMInterfaceTwo();
				// Both ends must qualify: for example, ends with aspect IDs 3 and 12 pass, but 3
				// and 7 do not.
				if (isMapRelatedAspectID(one) && isMapRelatedAspectID(two)) {
					filteredconns.add(connection);
				}

			} else if (connection instanceof IACAgreeConnection) {
				// Agree connections are kept whatever the aspect IDs of their ends.
				filteredconns.add(connection);
			}
		}

		return filteredconns;
	}

	public static boolean isIMInterfaceMapped(IMInterface inter) {
		boolean result = false;

		// A null interface, or one with no ICM interface, gives false without querying any
		// controller.
		if (inter != null) {

			ICMInterface icm = IAMServicesControllerHelper
					.getICMInterface(inter);
			if (icm != null) {
				IAMServicesController controller = IAMServicesControllerImpl
						.getInstance(inter);
				// Only the size matters, so one surviving agree or qualifying var-to-var
				// connection is enough to count as mapped.
				if (ICMMappingUtils.filterConnections(
						controller.getConnections(icm)).size() > 0) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Checks if the specified {@link IACConnection} is a mapping related.
	 */
	public static boolean isMappingRelatedConnection(IACConnection connection) {
		boolean related = false;

		// Unlike filterConnections, this returns false for agree connections.
		if (connection instanceof IACVarToVarConnection) {

			IMInterface one = connection.getIMInterfaceOne();
			IMInterface two = connection.getIMInterfaceTwo();
			if (isMapRelatedAspectID(one) && isMapRelatedAspectID(two)) {
				related = true;
			}
		}

		return related;
	}

	/**
	 * Returns <tt>true</tt>, if the specified {@link IMInterface} is
	 * mapping relevant.
	 */
	private static boolean isMapRelatedAspectID(IMInterface im) {

		// A null im throws a NullPointerException here, because the aspect ID is read without a
		// check.
		if (MAPPINGRALTED_ASPECT_IDS.contains(im.getAspectID())) {

			return true;
		}

		return false;
	}

}
