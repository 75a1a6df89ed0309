package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Class DeviceDomainLogAddrTuple holds a tuple of a Device and a domain based
 * address link for the child-devices subdomain
 */
public class DeviceDomainLogAddrTuple {
	
	/*
	 * a device
	 */
	private Device _device;
	
	/*
	 * corresponding device sub domain link
	 */
	private Link _domainLink;

	/*
	 * the full device link the tuple was parsed from
	 */
	private Link _fullLink;

	/**
	 * Default constructor.
	 * 
	 * @param device  a device
	 * @param domainLink the corresponding device sub domain link
	 * @param fullLink the full device link
	 */
	public DeviceDomainLogAddrTuple(Device device, Link domainLink, Link fullLink) {
		// Both values are stored as given, with no null checks. parseDomainLogAddrTuple passes the
		// converted device and the link with its first two elements removed.
		_device = device;
		_domainLink = domainLink;
		_fullLink = fullLink;
	}
	
	/**
	 * Getter for the device instance
	 * 
	 * @return a device
	 */
	public Device getDevice() {
		return _device;
	}

	/**
	 * Getter for the domainLink
	 * 
	 * @return a domainless link with respect to the device
	 */
	public Link getDomainLink() {
		return _domainLink;
	}

	/**
	 * @return the full device link the tuple was parsed from
	 */
	public Link getFullLink() {
		return _fullLink;
	}
}
