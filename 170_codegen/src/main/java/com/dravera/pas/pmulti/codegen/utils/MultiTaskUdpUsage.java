package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.iec1131.dataservices.IEC1131DataServiceProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ITaskUdpUsage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTaskUdpUsage implements ITaskUdpUsage
{
	/**
	 * Results cached per link type name, kept across calls on the same instance; zero results are
	 * cached too, so no type is scanned twice.
	 */
	Map<String, Short> _udpUsageMap = new HashMap<String, Short>();
	private boolean _udpCreateReleaseFound;
	private boolean _udpReceiveFound;
	private boolean _udpSendFound;

	@Override
	public short getInfoOnUDPFunctionUsage(
			List<Link> deployedNodeLinks, IPasProject project)
	{
		_udpCreateReleaseFound = false;
		_udpReceiveFound = false;
		_udpSendFound = false;
		// A null or empty list yields 0.
		if (deployedNodeLinks != null && !deployedNodeLinks.isEmpty())
		{
			for (Link multiBlockLink : deployedNodeLinks)
			{
				// We stop checking when both send and receive are found.
				if (getUDPFunctionUsedInBuild() == 3)
				{
					break;
				}
				// Only MULTI-domain links are considered; others leave the flags unchanged.
				if (multiBlockLink.getDomain().equals(Link.Domain.MULTI))
				{
					String typeName = multiBlockLink.getType();
					Short result = _udpUsageMap.get(typeName);
					if (result == null)
					{
						if (multiBlockLink.isCompound())
						{
							// Compounds can utilize UDP. We run through the
							// source to check.
							result = new IEC1131DataServiceProvider()
									.getInfoOnUDPFunctionUsageForBuild(
											typeName, project);
						}
						else
						{
							// For MULTI blocks we check directly with the type
							// name.
							result = checkForUDPMultiBlock(multiBlockLink
									.getType());
						}
						_udpUsageMap.put(typeName, result);
					}
					updateUDPStatus(result);
				}
			}
		}
		return getUDPFunctionUsedInBuild();

	}

	/**
	 * Checks if UDP functions are used in the processed build on the current
	 * task's multiblocks and compounds.
	 * @return Constants:
	 * 
	 *         send and receive = 3, send = 1,
	 *         receive = 2, create/release = 4, none = 0
	 */
	private short getUDPFunctionUsedInBuild()
	{
		// Send and receive outrank create/release. With send and create/release both found, the
		// result is 1, so 4 means only socket create or release was seen.
		if (_udpSendFound && _udpReceiveFound)
		{
			return 3;
		}
		else if(_udpSendFound)
		{
			return 1;
		}
		else if (_udpReceiveFound)
		{
			return 2;
		}
		else if (_udpCreateReleaseFound)
		{
			return 4;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Maps the block type of a link to the UDP constant.
	 *
	 * @param blockType
	 *            The type of the used link in a multi task.
	 * @return Corresponding return constants: send = 1;
	 *         receive = 2; create/release = 4;
	 *         none = 0;
	 */
	private short checkForUDPMultiBlock(String blockType)
	{
		if (blockType.equals("pssUDPReceive"))
		{
			return 2;
		}
		else if (blockType.equals("pssUDPSend"))
		{
			return 1;
		}
		else if (blockType.equals("pssCreateUDPSocket"))
		{
			return 4;
		}
		else if (blockType.equals("pssReleaseUDPSocket"))
		{
			return 4;
		}
		else
		{
			return 0;
		}
	}

	private void updateUDPStatus(short result)
	{
		switch (result)
		{
		case 4:
			_udpCreateReleaseFound = true;
			break;
		case 2:
			_udpReceiveFound = true;
			break;
		case 1:
			_udpSendFound = true;
			break;
		// A compound can report both send and receive, which sets both flags.
		case 3:
			_udpSendFound = true;
			_udpReceiveFound = true;
		default:
			break;
		}
	}
}
