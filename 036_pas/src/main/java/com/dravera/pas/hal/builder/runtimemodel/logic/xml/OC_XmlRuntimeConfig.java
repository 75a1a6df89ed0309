/*
 * Keeps the device name, order number and release cycle number fixed at construction and adds them
 * to every document registration it forwards to the XmlDocUtils converter map.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

public class OC_XmlRuntimeConfig extends XmlUtils {

	int _releaseCycleNumber;

	private final String _deviceName;
	String _orderNumber = null;

	public OC_XmlRuntimeConfig(String deviceName, String orderNumber, int releaseCycleNumberToUse) {
		_deviceName = deviceName;
		_orderNumber = orderNumber;

		_releaseCycleNumber = releaseCycleNumberToUse;
	}

	/**
	 * The channel's number is cast to int before forwarding. Each call adds one entry, so the same
	 * document with another channel is recorded separately.
	 */
	public	void				addDoc(SSPDocumentType sspDocType,
												EChannelIDs channel,
												Fsst fsst,
												String documentName) {
		// register the document in the converter map
		XmlDocUtils.addToDocumentConverterMap(sspDocType,
														  _deviceName,
														  _orderNumber,
														  _releaseCycleNumber,
														  (int) channel.getChannelNumber(),
														  fsst,
														  documentName);

	}
}
