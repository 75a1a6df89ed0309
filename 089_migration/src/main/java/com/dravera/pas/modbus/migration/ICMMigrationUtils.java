/*
 * Migration helpers that work on EMF objects reflectively, looking up classes and features by name
 * in source and destination packages taken from a MigrationContext. Adding a domain object first
 * builds a destination ICMInterface from the object's input, output, id, names and datatype and
 * links the two, then appends that interface to the interfaces list of the copied interface model
 * root. Removing goes the other way: the domain object's interface is taken out of its container,
 * each of its connections is detached from the interfaces at the other end and from the
 * connection's own container, and the back reference on the domain object is unset. Datatype
 * helpers rebuild datatypes in the destination datatypes package, keeping the safe flag and, for
 * arrays, the element type and an optional range.
 */
package com.dravera.pas.modbus.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ICMMigrationUtils {

	/**
	 * Namespace URI of the interface model, used as the key to get both source and destination
	 * packages from the migration context.
	 */
	public static final String INTERFACE_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"; //$NON-NLS-1$
	/**
	 * Namespace URI of the connection model; only its destination package is read here.
	 */
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0"; //$NON-NLS-1$

	/**
	 * Pieces of the range text built by getArrayRange.
	 */
	private static final String DOUBLEDOT = ".."; //$NON-NLS-1$
	private static final String LEFTBRACKET = "["; //$NON-NLS-1$
	private static final String RIGHTBRACKET = "]"; //$NON-NLS-1$

	/**
	 * Detaches icmInterface and the given connection from every other interface listed in the
	 * connection's connectedInterfaces; the connection's own list is left as it is. The interface
	 * passed in is skipped by equals, so its own lists are not touched here.
	 */
	public static void removeReferencesFromeOtherEndOfConnection(MigrationContext context, EObject connection,
			EObject icmInterface) {
		EPackage destConnectionModelPackage = context.getDestinationPackage(CONNECTION_URI);
		// The connection is read through the feature of the destination IACConnection class.
		EStructuralFeature destCConnectedInterfaces = ((EClass) destConnectionModelPackage
				.getEClassifier("IACConnection")).getEStructuralFeature("connectedInterfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		@SuppressWarnings("unchecked")
		List<EObject> connectedInterfaces = (List<EObject>) connection.eGet(destCConnectedInterfaces);
		for (EObject connectedInterface : connectedInterfaces) {
			if (!connectedInterface.equals(icmInterface)) {
				// Package and features are looked up again for each other interface, though they
				// depend only on the context, not on the loop variable.
				EPackage destInterfaceModelPackage = context.getDestinationPackage(INTERFACE_URI);
				EClass destICMInterfaceEClass = (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface");//$NON-NLS-1$
				EStructuralFeature interfaceConnectedInterfacesFeature = destICMInterfaceEClass
						.getEStructuralFeature("connectedInterfaces");//$NON-NLS-1$
				EStructuralFeature interfaceConnectionsFeature = destICMInterfaceEClass
						.getEStructuralFeature("connections");//$NON-NLS-1$
				@SuppressWarnings("unchecked")
				List<EObject> interfaceConnectedInterfaces = (List<EObject>) connectedInterface
						.eGet(interfaceConnectedInterfacesFeature);
				@SuppressWarnings("unchecked")
				List<EObject> interfaceConnections = (List<EObject>) connectedInterface
						.eGet(interfaceConnectionsFeature);
				// Both back references on the far interface go: its link to icmInterface and its
				// link to this connection.
				interfaceConnectedInterfaces.remove(icmInterface);
				interfaceConnections.remove(connection);
			}
		}
	}

	/**
	 * Reverses addDomainObjectToICM for one domain object: removes the interface it points to,
	 * with its connections, then clears the pointer. A null containingICMInterface is allowed,
	 * since removeICMInerface ignores null, and the unset still runs.
	 */
	@SuppressWarnings("nls")
	public static void removeDomainObjectFromICM(MigrationContext context, EObject domainObject) {
		EObject icmInterface = (EObject) domainObject
				.eGet(domainObject.eClass().getEStructuralFeature("containingICMInterface"));
		removeICMInerface(context, icmInterface);
		domainObject.eUnset(domainObject.eClass().getEStructuralFeature("containingICMInterface"));
	}

	/**
	 * createICMInterface sets both links between object and interface before the interface is
	 * placed in the interface model.
	 */
	public static void addDomainObjectToICM(MigrationContext context, final EObject objectToAdd, String editorID) {
		EObject createdICMInterface = createICMInterface(context, objectToAdd, editorID);
		addICMInterfaceToInterfaceModel(context, createdICMInterface);
	}

	/**
	 * Builds a new destination ICMInterface from the domain object's values and makes the domain
	 * object's containingICMInterface point to it. The domain object's id is stored as
	 * containedDomainObjectID, while the interface gets a fresh random UUID as its own id. The
	 * interface is not put in any container here; addICMInterfaceToInterfaceModel does that.
	 */
	@SuppressWarnings({ "nls" })
	public static EObject createICMInterface(MigrationContext context, EObject domainObject, String editorID) {
		EPackage destInterfaceModelPackage = context.getDestinationPackage(INTERFACE_URI);
		EObject icmInterfaceEObject = destInterfaceModelPackage.getEFactoryInstance()
				.create((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));

		// Values taken over from the domain object.
		Boolean isInput = (Boolean) domainObject.eGet(domainObject.eClass().getEStructuralFeature("input"));
		Boolean isOutput = (Boolean) domainObject.eGet(domainObject.eClass().getEStructuralFeature("output"));
		String id = (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("id"));
		String interfaceName = (String) domainObject
				.eGet(domainObject.eClass().getEStructuralFeature("interfaceName"));
		String displayName = (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("displayName"));
		EObject dataType = (EObject) domainObject.eGet(domainObject.eClass().getEStructuralFeature("datatype"));

		// Without a datatype the interface's datatype stays unset, and createDatatype, which reads
		// the old type's class, is not called.
		if (dataType != null) {
			icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("datatype"),
					createDatatype(context, dataType));
		}

		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("input"), isInput);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("output"), isOutput);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"),
				domainObject);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), id);

		// aspectID is fixed at 9 for every interface built here; it is not taken from the domain
		// object.
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 9);

		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("displayName"), displayName);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"), editorID);

		// A random UUID keeps the interface id apart from the domain object id stored above.
		String uniqueId = UUID.randomUUID().toString();
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), uniqueId);

		domainObject.eSet(domainObject.eClass().getEStructuralFeature("containingICMInterface"), icmInterfaceEObject);
		return icmInterfaceEObject;
	}

	/**
	 * Same as the three-argument form, but the random UUID is then overwritten with the given
	 * icmInterfaceID.
	 */
	public static EObject createICMInterface(MigrationContext context, EObject domainObject,
			String editorIDFromModbusDestObject, String icmInterfaceID) {
		EObject icmInterfaceEObject = createICMInterface(context, domainObject, editorIDFromModbusDestObject);
		icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), icmInterfaceID); //$NON-NLS-1$
		return icmInterfaceEObject;
	}

	/**
	 * Places an already built interface into the destination interface model. Source roots are the
	 * owners the copier tracked for the source interfaces feature; each one's copy is found with
	 * getCopiedObject, and the interface is appended to that copy's interfaces list.
	 */
	public static void addICMInterfaceToInterfaceModel(MigrationContext context, EObject createdICMInterface) {
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_URI);
		EPackage destInterfaceModelPackage = context.getDestinationPackage(INTERFACE_URI);

		// Reference into destination to add to.
		EStructuralFeature destInterfacesFeature = ((EClass) destInterfaceModelPackage
				.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

		// Reference into source to get the instances.
		EStructuralFeature srcInterfacesFeature = ((EClass) srcInterfaceModelPackage
				.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$

		// With no tracked owners the loop does not run and the interface stays without a
		// container.
		Collection<EObject> instancesOfIMR = context.getMigrationCopier().getTrackedOwners(srcInterfacesFeature);

		for (EObject srcInterfaceModelRoot : instancesOfIMR) {
			// find the related destination container
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject(srcInterfaceModelRoot);

			@SuppressWarnings("unchecked")
			EList<EObject> destInterfaces = (EList<EObject>) destInterfaceModelRoot.eGet(destInterfacesFeature);

			// Add the object to the destination container.
			int x = destInterfaces.size();
			destInterfaces.add(createdICMInterface);
			// The list must have grown by exactly one: a list of 3 must have 4 entries after the
			// add.
			Assert.isTrue(destInterfaces.size() == x + 1);
		}
	}

	/**
	 * Reads the id feature by name, so it works for any class that declares one.
	 */
	public static String getID(EObject o) {
		return (String) o.eGet(o.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
	}

	public static EObject getICMInterface(EObject o) {
		return (EObject) o.eGet(o.eClass().getEStructuralFeature("containingICMInterface")); //$NON-NLS-1$
	}

	/**
	 * Builds a destination IfaceDataTypeArray whose arrayType is a fresh copy of
	 * destIfaceDataType's arrayType. A range goes into arraySize only when both length and address
	 * are given, with address as the start: address 4 and length 3 add "[4..6]".
	 */
	public static EObject createArrayDatatype(MigrationContext context, EObject destIfaceDataType, Integer length,
			Integer address) {

		EPackage destInterfaceDatatypePackage = context
				.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");//$NON-NLS-1$

		EClass destIfaceDataTypeArrayClassifier = (EClass) destInterfaceDatatypePackage
				.getEClassifier("IfaceDataTypeArray");//$NON-NLS-1$
		EStructuralFeature destArrayTypeStructuralFeature = destIfaceDataTypeArrayClassifier
				.getEStructuralFeature("arrayType");//$NON-NLS-1$

		// arrayType is read through the given type's own class, not through the IfaceDataTypeArray
		// feature used for writing.
		EObject arrayType = (EObject) destIfaceDataType
				.eGet(destIfaceDataType.eClass().getEStructuralFeature("arrayType")); //$NON-NLS-1$
		EObject newArrayDataType = destInterfaceDatatypePackage.getEFactoryInstance()
				.create(destIfaceDataTypeArrayClassifier);

		newArrayDataType.eSet(destArrayTypeStructuralFeature, createDatatype(context, arrayType));
		if (length != null && address != null) {
			@SuppressWarnings("unchecked")
			EList<String> arraySize = (EList<String>) newArrayDataType
					.eGet(destIfaceDataTypeArrayClassifier.getEStructuralFeature("arraySize"));//$NON-NLS-1$
			arraySize.add(getArrayRange(address, length));
		}
		return newArrayDataType;
	}

	/**
	 * Creates a destination datatype of the class whose name matches oldType's class, so the
	 * destination datatypes package needs a classifier of that name. Only the safe value is
	 * carried over; the feature is taken from AIfaceDataType for writing and from oldType's own
	 * class for reading.
	 */
	public static EObject createDatatype(MigrationContext context, EObject oldType) {
		EPackage destInterfaceDatatypePackage = context
				.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");//$NON-NLS-1$
		EObject newDataType = destInterfaceDatatypePackage.getEFactoryInstance()
				.create((EClass) destInterfaceDatatypePackage.getEClassifier(oldType.eClass().getName()));
		EStructuralFeature safetyTypeFeature = ((EClass) destInterfaceDatatypePackage.getEClassifier("AIfaceDataType")) //$NON-NLS-1$
				.getEStructuralFeature("safe"); //$NON-NLS-1$
		newDataType.eSet(safetyTypeFeature, oldType.eGet(oldType.eClass().getEStructuralFeature("safe"))); //$NON-NLS-1$
		return newDataType;
	}

	/**
	 * Formats an inclusive range of length elements from start: start 0 and length 8 give end 0 +
	 * 8 - 1 = 7 and "[0..7]". Length 1 gives one element, e.g. "[5..5]"; length 0 gives an end
	 * below the start, "[5..4]".
	 */
	public static String getArrayRange(int start, int length) {
		int endRange = start + length - 1;
		StringBuilder arraySize = new StringBuilder();
		arraySize.append(LEFTBRACKET);
		arraySize.append(start);
		arraySize.append(DOUBLEDOT);
		arraySize.append(endRange);
		arraySize.append(RIGHTBRACKET);
		return arraySize.toString();
	}

	public static String getEditorID(EObject o) {
		return (String) o.eGet(o.eClass().getEStructuralFeature("editorID")); //$NON-NLS-1$
	}

	/**
	 * Does nothing for null or for an interface not in its container's interfaces list;
	 * eContainer() is dereferenced, so a non-null interface must have a container. Otherwise the
	 * interface is removed first, then its connections are handled.
	 */
	public static void removeICMInerface(MigrationContext context, EObject icmInterface) {
		if (icmInterface != null) {
			@SuppressWarnings("unchecked")
			List<EObject> interfaces = (List<EObject>) icmInterface.eContainer()
					.eGet(icmInterface.eContainer().eClass().getEStructuralFeature("interfaces"));
			if (interfaces.contains(icmInterface)) {
				interfaces.remove(icmInterface);

				@SuppressWarnings("unchecked")
				List<EObject> connections = (List<EObject>) icmInterface
						.eGet(icmInterface.eClass().getEStructuralFeature("connections"));

				// For each connection the far side is cleaned first, while the connection still
				// lists its connected interfaces, and only then is the connection removed from its
				// container's connections list.
				for (EObject conn : connections) {
					removeReferencesFromeOtherEndOfConnection(context, conn, icmInterface);
					@SuppressWarnings("unchecked")
					List<EObject> containerConnections = (List<EObject>) conn.eContainer()
							.eGet(conn.eContainer().eClass().getEStructuralFeature("connections"));
					containerConnections.remove(conn);
				}
			}
		}
	}

}
