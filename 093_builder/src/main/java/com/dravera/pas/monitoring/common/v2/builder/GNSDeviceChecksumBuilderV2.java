package com.dravera.pas.monitoring.common.v2.builder;

import com.dravera.pas.monitoring.common.builder.GNSDeviceChecksumBuilder;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService.OpcServicesSupported;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceStruct;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceVariable;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;
import com.dravera.ssp.xmlmodel.v2.opc.gns.WriteMode;
import com.dravera.ssp.xmlmodel.v2.opc.gns.WriteModeDC;

import java.util.List;

/**
 * Generates the GNS document of the device checksum namespace in document version 2.0: the same
 * global name service and namespace as version 0.1, in the version 2.0 model. There a namespace
 * is a list of members: a node with sub-nodes becomes a member holding a struct of them, a node
 * with an IEC 61131 type (0.1 writes the type's ordinal) a member holding a variable of that type;
 * the node's name, "not browsable" flag and first LNS access string carry over, and its service
 * type becomes the write mode where 2.0 has one (read only, control when single channel). The
 * shared namespace stays empty, and as in 1.0 there are no arrays and so no options.
 */
public final class GNSDeviceChecksumBuilderV2 {

	private final GNSDeviceChecksumBuilder _builder;

	public GNSDeviceChecksumBuilderV2(ISystemEntity systemEntity) {
		_builder = new GNSDeviceChecksumBuilder(systemEntity);
	}

	public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		_builder.generateGnsDoc(doc, pilzDevice);
		GNSConfig gns = (GNSConfig) doc.getDocumentContent().getDocumentContentAny().getAny();
		doc.getDocumentContent().getDocumentContentAny().setAny(toV2(gns));
	}

	private static com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig toV2(GNSConfig gns) {
		com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig result = new com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig();
		result.setFsst(gns.getFsst());
		if (gns.getGlobalNameservice() != null) {
			GlobalNS globalNS = new GlobalNS();
			globalNS.setFsst(gns.getGlobalNameservice().getFsst());
			for (com.dravera.ssp.xmlmodel.opc.gns.GlobalNS.EntityInfo info : gns.getGlobalNameservice().getEntityInfo()) {
				GlobalNS.EntityInfo entityInfo = new GlobalNS.EntityInfo();
				entityInfo.setFsst(info.getFsst());
				entityInfo.setNamespaceRef(info.getNamespaceRef());
				entityInfo.setLNSConfigID(info.getLNSConfigID());
				entityInfo.setLNSAddress(info.getLNSAddress());
				globalNS.getEntityInfo().add(entityInfo);
			}
			result.setGlobalNameservice(globalNS);
		}
		SharedNamespace shared = new SharedNamespace();
		shared.setFsst(gns.getFsst());
		result.setSharedNamespace(shared);
		if (gns.getNamespace() != null) {
			Namespace namespace = new Namespace();
			namespace.setFsst(gns.getNamespace().getFsst());
			addMembers(gns.getNamespace().getNamespaceRoots(), namespace.getMember());
			result.setNamespace(namespace);
		}
		return result;
	}

	private static void addMembers(List<NamespaceNode> nodes, List<StructMember> members) {
		for (NamespaceNode node : nodes) {
			members.add(toMember(node));
		}
	}

	private static StructMember toMember(NamespaceNode node) {
		StructMember member = new StructMember();
		member.setFsst(node.getFsst());
		member.setName(node.getNodeName());
		if (node.getIsNotBrowsable() != null) {
			TBOOLDC notBrowsable = new TBOOLDC();
			notBrowsable.setFsst(node.getIsNotBrowsable().getFsst());
			notBrowsable.setValue(Short.parseShort(node.getIsNotBrowsable().getValue()));
			member.setNotBrowsable(notBrowsable);
		}
		if (!node.getLNSAccessString().isEmpty()) {
			member.setLNSAccessString(node.getLNSAccessString().get(0));
		}
		WriteMode writeMode = toWriteMode(node.getServiceType());
		if (writeMode != null) {
			WriteModeDC writeModeDC = new WriteModeDC();
			writeModeDC.setFsst(node.getServiceType().getFsst());
			writeModeDC.setValue(writeMode);
			member.setWriteMode(writeModeDC);
		}
		if (!node.getSubNamespaceNode().isEmpty()) {
			NamespaceStruct struct = new NamespaceStruct();
			struct.setFsst(node.getFsst());
			addMembers(node.getSubNamespaceNode(), struct.getMember());
			member.setStruct(struct);
		} else if (node.getIEC61131Type() != null) {
			SSPTypesIEC61131DC type = new SSPTypesIEC61131DC();
			type.setFsst(node.getIEC61131Type().getFsst());
			type.setValue(TYPESIEC61131.values()[Integer.parseInt(node.getIEC61131Type().getValue())]);
			NamespaceVariable variable = new NamespaceVariable();
			variable.setFsst(node.getFsst());
			variable.setIEC61131Type(type);
			member.setVariable(variable);
		}
		return member;
	}

	/** The 0.1 service type is the ordinal of OpcServicesSupported. */
	private static WriteMode toWriteMode(StringDC serviceType) {
		if (serviceType == null) {
			return null;
		}
		int ordinal = Integer.parseInt(serviceType.getValue());
		if (ordinal == OpcServicesSupported.READONLY.ordinal()) {
			return WriteMode.READ_ONLY;
		}
		if (ordinal == OpcServicesSupported.CONTROL_ST.ordinal()) {
			return WriteMode.CONTROL_IF_ST;
		}
		return null;
	}
}
