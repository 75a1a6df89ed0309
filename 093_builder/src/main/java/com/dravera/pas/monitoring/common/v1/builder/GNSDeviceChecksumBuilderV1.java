/*
 * Produces the version 1.0 GNS document in two steps. The base checksum builder first writes its
 * version 0.1 content into the document, and that content is then replaced with a copy in the 1.0
 * model. The copy is built field by field, and the two toV1 overloads for nodes and ranges walk
 * the namespace tree recursively. The content is swapped in place, so the caller's document holds
 * the 1.0 model afterward.
 */
package com.dravera.pas.monitoring.common.v1.builder;

import com.dravera.pas.monitoring.common.builder.GNSDeviceChecksumBuilder;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v1.opc.gns.DynamicInfo;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v1.opc.gns.RangeInfo;

/**
 * Generates the GNS document of the device checksum namespace in document version 1.0: the same
 * global name service and namespace as version 0.1, in the version 1.0 model. The namespace holds
 * no arrays, so the document gives no options (the converter reads EnableArrays=0).
 */
public final class GNSDeviceChecksumBuilderV1 {

	private final GNSDeviceChecksumBuilder _builder;

	public GNSDeviceChecksumBuilderV1(ISystemEntity systemEntity) {
		_builder = new GNSDeviceChecksumBuilder(systemEntity);
	}

	public void generateGnsDoc(IPasProject project, SSPDocumentType doc, PilzDevice pilzDevice) {
		// Must run first: the cast below expects the base builder to have put a 0.1 GNSConfig into
		// the document.
		_builder.generateGnsDoc(doc, pilzDevice);
		GNSConfig gns = (GNSConfig) doc.getDocumentContent().getDocumentContentAny().getAny();
		doc.getDocumentContent().getDocumentContentAny().setAny(toV1(gns));
	}

	/**
	 * Copies the field states and, when present, the global name service with its entity infos in
	 * order and the namespace with its roots; a missing part stays null in the result.
	 */
	private static com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig toV1(GNSConfig gns) {
		com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig result = new com.dravera.ssp.xmlmodel.v1.opc.gns.GNSConfig();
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
		if (gns.getNamespace() != null) {
			Namespace namespace = new Namespace();
			namespace.setFsst(gns.getNamespace().getFsst());
			for (com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode root : gns.getNamespace().getNamespaceRoots()) {
				namespace.getNamespaceRoots().add(toV1(root));
			}
			result.setNamespace(namespace);
		}
		return result;
	}

	/**
	 * Recurses once per level of sub-nodes and keeps child order; the access strings are copied as
	 * one list.
	 */
	private static NamespaceNode toV1(com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode node) {
		NamespaceNode result = new NamespaceNode();
		result.setFsst(node.getFsst());
		result.setNodeName(node.getNodeName());
		result.setIsNotBrowsable(node.getIsNotBrowsable());
		// Service type and IEC 61131 type objects are passed across as they are, without building
		// new 1.0 objects.
		result.setServiceType(node.getServiceType());
		result.setIEC61131Type(node.getIEC61131Type());
		result.getLNSAccessString().addAll(node.getLNSAccessString());
		if (node.getDynamicInfo() != null) {
			DynamicInfo dynamicInfo = new DynamicInfo();
			dynamicInfo.setFsst(node.getDynamicInfo().getFsst());
			// Either range may be absent, which the range overload maps to null.
			dynamicInfo.setBrowseRange(toV1(node.getDynamicInfo().getBrowseRange()));
			dynamicInfo.setAccessRange(toV1(node.getDynamicInfo().getAccessRange()));
			result.setDynamicInfo(dynamicInfo);
		}
		for (com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode child : node.getSubNamespaceNode()) {
			result.getSubNamespaceNode().add(toV1(child));
		}
		return result;
	}

	private static RangeInfo toV1(com.dravera.ssp.xmlmodel.opc.gns.RangeInfo range) {
		// A missing range stays missing instead of becoming an empty RangeInfo.
		if (range == null) {
			return null;
		}
		RangeInfo result = new RangeInfo();
		result.setFsst(range.getFsst());
		result.setRangeMin(range.getRangeMin());
		result.setRangeMax(range.getRangeMax());
		return result;
	}
}
