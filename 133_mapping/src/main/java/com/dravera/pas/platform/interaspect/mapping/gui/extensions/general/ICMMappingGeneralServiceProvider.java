package com.dravera.pas.platform.interaspect.mapping.gui.extensions.general;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Answers the general questions of the mapping GUI for the aspects a provider knows: the
 * number of devices among interfaces, the DDT names of interfaces and the I/O point of a name.
 */
public interface ICMMappingGeneralServiceProvider extends IProvider {

	public Integer getNumberOfDevices(List<IMInterface> possibleDevices, int aspectId);

	public String getDDTName(ICMInterface icmInterface, int aspectId);

	public IMInterface getIOPoint(String ioPointName);

	public String getNewDDTName(ICMInterface icmInterface, int aspectId);
}
