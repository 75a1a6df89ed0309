package com.dravera.pas.hwconfig.ui.internal.billing.info;

import java.util.Comparator;

/**
 * Orders bill of materials lines by order number, then by description; a missing value comes
 * first.
 */
public class InfoBeanSorter implements Comparator<InformationBean> {

	@Override
	public int compare(InformationBean bean1, InformationBean bean2) {
		int result = compare(bean1.getOrderNumber(), bean2.getOrderNumber());
		return result != 0 ? result : compare(bean1.getDescription(), bean2.getDescription());
	}

	private static int compare(String s1, String s2) {
		if (s1 == null || s2 == null) {
			return s1 == null ? (s2 == null ? 0 : -1) : 1;
		}
		return s1.compareTo(s2);
	}
}
