/*
 * Picks, among the SSPTBLOCK entries of the block container, the one whose fsst and chid
 * attributes match the values given at construction, and checks that it holds both an
 * SSPDATAINTERFACEDB part and an SSPDATAINTERFACETCT part. The start handler returns Continue only
 * for the container, the matching block and those two parts. The end handler returns Stop once the
 * matched block closes with both parts present, and throws SafetyloopException when a part is
 * missing or no block matched.
 */
package com.dravera.ssp.xmlmodel.safetyloop.datainterface;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BlockSelector extends DefaultHandler {
	private static final String containerPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER";
	private static final String blockPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK";
	private static final String dataInterfaceDbPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACEDB";
    private static final String tctPath = "/Document/DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK/SSPDATAINTERFACETCT";

	/**
	 * Channel number and fsst text that a block must carry to be selected; fsst is compared
	 * ignoring case.
	 */
	private int channel;
	private String fsst;
	/**
	 * Set when the selected block contains the respective part; both are cleared each time a
	 * matching block starts.
	 */
	private boolean tctFound;
	private boolean dataBrokerFound;
	/**
	 * True once a block matched; reset at each container start and checked at container end.
	 */
	private boolean blockMatched;
	
	
	public BlockSelector(int channel, String fsst) {
		this.channel = channel;
		this.fsst = fsst;
	}

	@Override
	public TraversalAction onStartElement(XMLStreamReader reader, String path) throws XMLStreamException {
		// Any path not handled below keeps NO_TRAVERSAL, including a block whose fsst or chid
		// differs.
		TraversalAction result = TraversalAction.NO_TRAVERSAL;
		if(path.equals(containerPath)) {
			blockMatched = false;
			result = TraversalAction.Continue;
		}
		
		if(path.equals(blockPath)) {
			// only descend into the block whose fsst and channel id match
			String blockFSST = reader.getAttributeValue(null, "fsst").trim();
			String blockChID = reader.getAttributeValue(null, "chid").trim();
			// compareTo of the lower-cased strings is 0 exactly when they are equal ignoring case,
			// so block fsst "AbC" matches "abc".
			if(fsst.toLowerCase().compareTo(blockFSST.toLowerCase()) == 0) {
				if(channel == Integer.valueOf(blockChID).intValue()) {
					dataBrokerFound = false;
					tctFound = false;
					blockMatched = true;
					result = TraversalAction.Continue;
				}
			}
		} else if(path.equals(dataInterfaceDbPath)) {
			dataBrokerFound = true;
			result = TraversalAction.Continue;			
		} else if(path.equals(tctPath)) {
			tctFound = true;
			result = TraversalAction.Continue;
		}
		
		return result;
	}

	@Override
	public TraversalAction onEndElement(XMLStreamReader reader, String path) throws XMLStreamException, SafetyloopException {
		TraversalAction result = TraversalAction.Continue;
		// Only the block that matched is checked; every other block ends with Continue.
		if(path.equals(blockPath)) {
			if(blockMatched) {
				if(dataBrokerFound) {
					// The DB part is tested before the TCT part, so a block missing both reports
					// the databroker error.
					if(tctFound) {
						result = TraversalAction.Stop;
					} else {
						throw new SafetyloopException("no part with tct information found");
					}
				} else {
					throw new SafetyloopException("no part with databroker information found");
				}
			}
		} else if(path.equals(containerPath)) {
			// blockMatched is still false here when no SSPTBLOCK in this container carried the
			// requested fsst and chid.
			if(blockMatched == false) {
				throw new SafetyloopException("No XML content found that matches channel: " + channel + " and fsst: " + fsst);
			}
		}
		return result;
	}
}
