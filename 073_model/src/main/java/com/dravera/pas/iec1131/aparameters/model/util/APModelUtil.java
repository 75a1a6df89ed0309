package com.dravera.pas.iec1131.aparameters.model.util;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Link helpers for application parameters.
 */
public final class APModelUtil
{
	private APModelUtil()
	{
	}

	/**
	 * The link of the program at the root of an instance path: the domain and the first element,
	 * e.g. <code>1131:-/Prog:Prog</code> for <code>1131:-/Prog:Prog/fb1:FB/speed</code>. A link
	 * without an element after the domain is returned as it is.
	 */
	public static Link getRootedPOULink(Link link)
	{
		Link[] elements = link.getElements();
		if (elements.length < 2) {
			return link;
		}
		return new Link(new Link[] { elements[0], elements[1] });
	}
}
