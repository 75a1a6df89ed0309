package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;

/**
 * Gives the key suffix of a communication's texts: on a KFFAU module the four communications are
 * ETH1, ETH2, R and E (the order ModuleSetupHelper names them in); every other module's
 * communications use the keys without a suffix.
 */
public class HwconfigCommunicationDescriptorSwitch extends HwconfigModuleSwitch<Object>
{
	private static final String[] KFFAU_SUFFIXES = { "_ETH1", "_ETH2", "_R", "_E" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public HwconfigCommunicationDescriptorSwitch(Communication communication)
	{
		super(communication);
	}

	@Override
	public Object caseKFFAUP()
	{
		return kffauSuffix();
	}

	@Override
	public Object caseKFFAUB()
	{
		return kffauSuffix();
	}

	@Override
	public Object defaultCase()
	{
		return ""; //$NON-NLS-1$
	}

	private String kffauSuffix()
	{
		int index = HwconfigModelUtils.getModule((Communication) context).getCommunications().indexOf(context);
		return index >= 0 && index < KFFAU_SUFFIXES.length ? KFFAU_SUFFIXES[index] : ""; //$NON-NLS-1$
	}
}
