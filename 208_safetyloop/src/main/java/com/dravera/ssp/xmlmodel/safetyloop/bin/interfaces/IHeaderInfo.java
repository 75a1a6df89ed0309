/*
 * Read-only view of a parsed binary header: three getters return a Header with code, name and
 * version, getConvSupportVersionRange returns a SizedValue, and the rest return text or numbers.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.bin.header.Header;
import com.dravera.ssp.xmlmodel.safetyloop.bin.header.SizedValue;

public interface IHeaderInfo {
	/**
	 * Key-name constants; each matches a getter below by name, such as TRANS_VERSION and
	 * getTransVersion.
	 */
	String TRANS_SUPP_RANGE = "TransSuppRange";
	String TRANS_VERSION = "TransVersion";
	String DOC_IN_VERSION = "DocInVersion";
	String DOC_NAME_ADDENDUM = "DocNameAddendum";
	String CONV_SUPPORT_VERSION_RANGE = "ConvSupportVersionRange";
	String CONV_VERSION = "ConvVersion";
	String ALIGNMENT = "alignment";
	String ENDIANES = "endianes";
	String CHANNEL = "channel";
	String FSST = "fsst";

	Header getTransSuppRange();

	Header getTransVersion();

	Header getDocInVersion();

	String getDocNameAddendum();

	SizedValue getConvSupportVersionRange();

	String getConvVersion();

	int getEndianes();

	int getAlignment();

	int getChannel();

	String getDocName();

	String getFsst();

	long getFileSize();

	long getTimestamp();

	String getProductName();

	String getProductVersion();

	String getAuthor();

	String getDescription();

	String getManufacturer();

	String getModel();
}
