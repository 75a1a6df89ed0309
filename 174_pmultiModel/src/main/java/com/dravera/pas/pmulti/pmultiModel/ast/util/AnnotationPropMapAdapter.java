/*
 * JAXB calls marshal when writing and unmarshal when reading. Each map pair becomes one entry
 * element, with the block name in its key attribute and the AnnotationPropInfo in its
 * annotationProp child. Reading rebuilds a HashMap from those entries.
 */
package com.dravera.pas.pmulti.pmultiModel.ast.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes the map of block names to annotation properties as a list of entries (JAXB cannot write a Map
 * directly) and reads it back.
 */
public class AnnotationPropMapAdapter
		extends XmlAdapter<AnnotationPropMapAdapter.AnnotationPropList, Map<String, AnnotationPropInfo>> {

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class AnnotationPropList {
		@XmlElement(name = "entry")
		List<AnnotationPropEntry> entries = new ArrayList<>();
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	public static class AnnotationPropEntry {
		@XmlAttribute(name = "key")
		String key;
		@XmlElement(name = "annotationProp")
		AnnotationPropInfo value;
	}

	@Override
	public Map<String, AnnotationPropInfo> unmarshal(AnnotationPropList list) {
		Map<String, AnnotationPropInfo> map = new HashMap<>();
		// A missing list gives an empty map, not null, so callers can look up names at once.
		if (list != null) {
			for (AnnotationPropEntry entry : list.entries) {
				// A key that appears twice keeps the value of its last entry, and the HashMap does
				// not keep the file's order.
				map.put(entry.key, entry.value);
			}
		}
		return map;
	}

	@Override
	public AnnotationPropList marshal(Map<String, AnnotationPropInfo> map) {
		AnnotationPropList list = new AnnotationPropList();
		// A null map is written as a list with no entries.
		if (map != null) {
			for (Map.Entry<String, AnnotationPropInfo> mapEntry : map.entrySet()) {
				AnnotationPropEntry entry = new AnnotationPropEntry();
				entry.key = mapEntry.getKey();
				entry.value = mapEntry.getValue();
				list.entries.add(entry);
			}
		}
		return list;
	}
}
