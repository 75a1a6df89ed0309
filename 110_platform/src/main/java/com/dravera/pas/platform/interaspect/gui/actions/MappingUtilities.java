/*
 * Static helpers for connection mapping that keep no state of their own. fillOutMapsForEquipIds
 * fills two caller-supplied maps: interfaces keyed by the equipment ID of their enclosing Input or
 * Output, and the namespace names of interfaces that share such an ID. filterVarToVarConnections
 * and getMappingType turn connection type labels into a filtered list or a MappingType value.
 * getName builds the display name that toString uses to write a connection as one tab-separated
 * line.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public final class MappingUtilities {

	/**
	 * Only interfaces with aspect ID 3 are checked. The first interface found for an equipment ID
	 * stays in myMap. Each later interface with that ID adds both its own namespace name and the
	 * first holder's name to duplicateRemovalMap, each mapped to the ID. Example: A, B and C all
	 * sit under equipment E1. myMap ends as E1→A, and duplicateRemovalMap ends with the names of
	 * A, B and C all mapped to E1. Entries already in either map are kept and count as earlier
	 * matches.
	 */
	public static void fillOutMapsForEquipIds(	Map<String, IMInterface> myMap,
												Map<String, String> duplicateRemovalMap,
												IAMServicesController controller) {

		List<IMInterface> ioPoints = controller.getInterfacesByAspectID(3);
		for (IMInterface imInterface : ioPoints) {
			IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(imInterface);

			// Structure domain interfaces are skipped before the container walk.
			if (domainInterface instanceof Structure) {
				continue;
			}

			// walk up to the enclosing input or output
			EObject obj = domainInterface.eContainer();
			// If no Input or Output ancestor exists, obj ends as null and the interface adds
			// nothing to either map.
			while (obj != null && !(obj instanceof Input) && !(obj instanceof Output)) {
				obj = obj.eContainer();
			}

			if (obj != null && obj instanceof Input) {
				Input in = (Input) obj;
				// An Input whose equipment ID is null contributes nothing.
				if (in.getEquipmentID() != null) {
					if (myMap.containsKey(in.getEquipmentID())) {
						IMInterface im = myMap.get(in.getEquipmentID());
						duplicateRemovalMap.put(ICMNamespaceService.getInstance().getGeneralNamespaceName(im),
								in.getEquipmentID());
						duplicateRemovalMap.put(ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface),
								in.getEquipmentID());
					} else {
						myMap.put(in.getEquipmentID(), imInterface);
					}
				}
			}
			// Output is handled the same way as Input, using the Output's equipment ID.
			if (obj != null && obj instanceof Output) {
				Output out = (Output) obj;
				if (out.getEquipmentID() != null) {
					if (myMap.containsKey(out.getEquipmentID())) {
						IMInterface im = myMap.get(out.getEquipmentID());
						duplicateRemovalMap.put(ICMNamespaceService.getInstance().getGeneralNamespaceName(im),
								out.getEquipmentID());
						duplicateRemovalMap.put(ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface),
								out.getEquipmentID());
					} else {
						myMap.put(out.getEquipmentID(), imInterface);
					}
				}
			}
		}
	}

	/**
	 * Returns a new list in input order. Non-var-to-var connections are dropped, and so are those
	 * whose type is null, empty or the diagnostic label. An empty input gives an empty list.
	 */
	public static List<IACVarToVarConnection> filterVarToVarConnections(List<IACConnection> conns) {
		List<IACVarToVarConnection> filteredConns = new ArrayList<IACVarToVarConnection>();
		for (IACConnection conn : conns) {
			if (conn instanceof IACVarToVarConnection) {
				String type = IAMServicesControllerHelper.getConnectionType(conn);
				if (type != null && !type.isEmpty()
						&& !type.equals(Messages.ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic)) {
					filteredConns.add((IACVarToVarConnection) conn);
				}
			}
		}

		return filteredConns;
	}

	/**
	 * typeString must not be null. The first case-insensitive match wins, so "VAR <-> PROFIBUS"
	 * gives VAR_PROFIBUS. Any unmatched string returns null, and SaveConnectionsHandler uses that
	 * null to skip a connection.
	 */
	public static CompleteMappingEditorConstants.MappingType getMappingType(String typeString) {
		CompleteMappingEditorConstants.MappingType type = null;

		if (typeString.equalsIgnoreCase("Var <-> Profibus")) {
			type = CompleteMappingEditorConstants.MappingType.VAR_PROFIBUS;
		} else if (typeString.equalsIgnoreCase("ModuleBus <-> Profibus")) {
			type = CompleteMappingEditorConstants.MappingType.IO_PROFIBUS;
		} else if (typeString.equalsIgnoreCase(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToIO)) {
			type = CompleteMappingEditorConstants.MappingType.VAR_IO;
		} else if (typeString.equalsIgnoreCase(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToIO)) {
			type = CompleteMappingEditorConstants.MappingType.IO_IO;
		} else if (typeString.equalsIgnoreCase(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToModBus)) {
			type = CompleteMappingEditorConstants.MappingType.VAR_MODBUS;
		} else if (typeString.equalsIgnoreCase(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_IOToModBus)) {
			type = CompleteMappingEditorConstants.MappingType.IO_MODBUS;
		} else if (typeString.equalsIgnoreCase(Messages.ResourceDeleteDialog_LABEL_ConnectionType_IO_VarToVar)) {
			type = CompleteMappingEditorConstants.MappingType.VAR_VAR;
		} else if (typeString.equalsIgnoreCase("Agree")) {
			type = CompleteMappingEditorConstants.MappingType.AGREE;
		}

		return type;
	}

	public static String getName(IMInterface imInterface) {
		String name = ICMNamespaceService.getInstance().getGeneralNamespaceName(imInterface);
		// for aspects 4 and 5 drop the leading namespace segment
		if (imInterface.getAspectID() == 4
				|| imInterface.getAspectID() == 5) {
			// Example: "ns.a.b" with aspect 4 becomes "a.b". With no dot, indexOf gives -1, the
			// start index is 0 and the name is unchanged.
			name = name.substring(name.indexOf('.') + 1);
		}

		return name;
	}

	/**
	 * Produces left name, tab, right name, tab, connection type, then a newline. Lines from
	 * several connections can therefore be concatenated into one table.
	 */
	public static String toString(IACVarToVarConnection conn) {
		StringBuilder builder = new StringBuilder();
		builder.append(getName(conn.getLeft()));
		builder.append('\t');
		builder.append(getName(conn.getRight()));
		builder.append('\t');
		builder.append(IAMServicesControllerHelper.getConnectionType(conn));
		builder.append('\n');

		return builder.toString();
	}

}
