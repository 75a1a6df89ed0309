/*
 * Gives an abstract variable extension the same two defined-name string properties as
 * HwconfigIMVariable. It is also a platform object and linkable, but has no nested sub-variable
 * list.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.model.PObject;

public interface HwconfigIMVariableExtension extends PObject, IMAbstractVariableExtension, ILinkable {
	
	public String getDefinedNameNamespace();

	public void setDefinedNameNamespace(String value);

	public String getDefinedNamePASApplication();

	public void setDefinedNamePASApplication(String value);

}
