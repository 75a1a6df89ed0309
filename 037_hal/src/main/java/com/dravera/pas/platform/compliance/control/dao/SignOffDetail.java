package com.dravera.pas.platform.compliance.control.dao;

import java.util.EnumMap;
import java.util.Map;

/**
 * The sign-off of a compliance page (rules or checklists): who signed off, when, and the FS
 * checksum of the project at that time. An attribute not given is null.
 */
public class SignOffDetail {

	/**
	 * The attributes of a sign-off; their names are also the keys under which a checklist stores
	 * them.
	 */
	public enum SignoffAttribute {
		SIGNOFF_AUTHOR, SIGNOFF_DATE, SIGNOFF_FSCRC
	}

	private final Map<SignoffAttribute, String> _attributes = new EnumMap<>(SignoffAttribute.class);

	public SignOffDetail(Map<SignoffAttribute, String> attributes) {
		if (attributes != null) {
			_attributes.putAll(attributes);
		}
	}

	public String getAttribute(SignoffAttribute attribute) {
		return _attributes.get(attribute);
	}

	public String getAuthorName() {
		return _attributes.get(SignoffAttribute.SIGNOFF_AUTHOR);
	}

	public String getTimestamp() {
		return _attributes.get(SignoffAttribute.SIGNOFF_DATE);
	}

	public String getFSChecksum() {
		return _attributes.get(SignoffAttribute.SIGNOFF_FSCRC);
	}
}
