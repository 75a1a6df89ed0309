package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * One match of a domain search: the model object it was found in, the domain that found it, and
 * the key of the sorter its domain orders its matches with (null for the default order).
 */
public class SearchInformation {

	private final PBaseObject _object;
	private final Link.Domain _domain;
	private final String _sorterKey;

	public SearchInformation(PBaseObject object, Link.Domain domain) {
		this(object, domain, null);
	}

	public SearchInformation(PBaseObject object, Link.Domain domain, String sorterKey) {
		_object = object;
		_domain = domain;
		_sorterKey = sorterKey;
	}

	public PBaseObject getObject() {
		return _object;
	}

	public Link.Domain getDomain() {
		return _domain;
	}

	public String getSorterKey() {
		return _sorterKey;
	}
}
