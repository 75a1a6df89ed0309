package com.dravera.pas.device.logic.service;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * What a sub-domain resolver found for a model object: the link that addresses it, or an error
 * text when it found none.
 */
public class DeviceLinkResult {

	private final Link _link;
	private final Object _object;
	private final String _error;

	public DeviceLinkResult(Link link, Object object) {
		_link = link;
		_object = object;
		_error = null;
	}

	public DeviceLinkResult(String error) {
		_link = null;
		_object = null;
		_error = error;
	}

	/** @return the link, null when in error */
	public Link getLink() {
		return _link;
	}

	/** @return the object the link addresses */
	public Object getObject() {
		return _object;
	}

	/** @return the error text, null when a link was found */
	public String getError() {
		return _error;
	}

	public boolean isInError() {
		return _error != null;
	}
}
