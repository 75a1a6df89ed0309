/*
 * Declares a model variable that is also a platform object, an interface-model variable and a
 * linkable item. It carries two defined-name strings and an EMF list of nested variables of its
 * own type.
 */
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface HwconfigIMVariable extends PObject,IMVariable,ILinkable {
	
	public String getDefinedNameNamespace();

	public void setDefinedNameNamespace(String value);

	public String getDefinedNamePASApplication();

	public void setDefinedNamePASApplication(String value);
	
	public EList<HwconfigIMVariable> getSubHwconfigIMVariables();	


}
