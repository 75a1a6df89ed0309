/*
 * Declares a getter of a DiagnosticCode per PLCResource. Its init method takes the devices, a
 * GeneratedPOUProvider and a build context typed on IMappingRegistry, and its clean method takes
 * no arguments.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collection;

public interface IDiagCodeGetter {

	public DiagnosticCode getDiagnosticCode(PLCResource res);

	public void init(Collection<PilzDevice> devices,GeneratedPOUProvider poucons, BuildContext<IMappingRegistry> context);
	
	public void clean();
}
