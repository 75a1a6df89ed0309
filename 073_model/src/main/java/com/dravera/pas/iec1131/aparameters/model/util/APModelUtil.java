package com.dravera.pas.iec1131.aparameters.model.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.LinkedHashSet;
import java.util.Set;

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

	/**
	 * The names of the POUs along the instance path of a parameter's link: the types of the
	 * elements between the domain and the variable, e.g. <code>Prog</code> and <code>FB</code> for
	 * <code>1131:-/Prog:Prog/fb1:FB/speed</code>.
	 */
	public static Set<String> getAllPOUNamesInPath(AstController astController, ApplicationParameter parameter)
	{
		Set<String> pouNames = new LinkedHashSet<String>();
		Link[] elements = parameter.getLink().getElements();
		for (int i = 1; i < elements.length - 1; i++) {
			pouNames.add(elements[i].getType());
		}
		return pouNames;
	}
}
