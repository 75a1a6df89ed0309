package com.dravera.pas.network.gui.pasconnectinterface.providers;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * LabelProvider for methods needed by the PASconnect Interface Editor label
 * provider
 * 
 */
public class PasconnectInterfaceBaseLabelProvider extends LabelProvider
{
	/**
	 * Shown in any column whose value cannot be determined, such as an unhandled domain or a link
	 * that resolves to no variable.
	 */
	protected static final String NO_INFO_TEXT = "-"; //$NON-NLS-1$

	protected final IPasProject _pasProject;
	protected IMapper _mapper;

	// cache of the non-dummy PASconnect mappings, reset by
	// clearMappedExternallyCache()
	private List<BaseMapping> _extMappedCache = null;

	public PasconnectInterfaceBaseLabelProvider(IPasProject pasProject)
	{
		_pasProject = pasProject;
		// The mapper is bound to this provider's project for its whole lifetime, so another
		// project needs a new provider.
		_mapper = MapperFactory.getMapper(_pasProject);
	}

	/**
	 * Get the label for programming type.
	 * 
	 * @param link
	 *            the link
	 * @return the program type label
	 */
	public String getProgramTypeLabel(Link link)
	{
		// Only IEC1131 and MULTI get a name. Every other domain shows "-".
		switch (link.getDomain())
		{
			case IEC1131:
			{
				return PasconnectInterfaceMessages.PasconnectInterface_1131_Programming_Type;
			}
			case MULTI:
			{
				return PasconnectInterfaceMessages.PasconnectInterface_Multi_Programming_Type;
			}
			default:
			{
				return NO_INFO_TEXT;
			}
		}
	}

	/**
	 * Get the label for PI variable (path).
	 * 
	 * @param link
	 *            the link
	 * @return the PI variable label
	 */
	public String getVariablePathLabel(Link link)
	{
		return LinkResolverService.getInstance().getDisplayableFormat(_pasProject,
				ILinkResolver.DisplayFormat.INSTANCE_PATH,
				link);
	}

	/**
	 * Get the label for PI variable data type.
	 * 
	 * @param link
	 *            the link
	 * @return data type label
	 */
	public String getDataTypeLabel(Link link)
	{
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
		// A link that resolves to null shows "-" instead of a data type.
		IMAbstractVariable var = controller.resolveLink(link);
		if (var != null)
		{
			AIfaceDataType type = var.getDatatype();
			return DatatypeUtilities.getFullStringForDataType(type);
		}
		return NO_INFO_TEXT;
	}

	/**
	 * Get the label for PI variable direction.
	 * 
	 * @param link
	 *            the link
	 * @return direction label
	 */
	public String getDirectionLabel(Link link)
	{
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
		IMAbstractVariable var = controller.resolveLink(link);
		if (var != null)
		{
			// Input is tested first, so a variable reporting both input and output is shown as a
			// data sink. A variable that is neither shows "-".
			if (var.isInput())
			{
				return PluginTexts.MappingDirection_DataSink;
			}
			else if (var.isOutput())
			{
				return PluginTexts.MappingDirection_DataSource;
			}
		}
		return NO_INFO_TEXT;
	}

	/**
	 * Call this whenever PASconnect mappings change. Otherwise getMappedExternallyLabel keeps
	 * answering from the list loaded earlier.
	 */
	public void clearMappedExternallyCache()
	{
		_extMappedCache = null;
	}

	// loads the list of PASconnect mappings once, then checks whether the
	// link is mapped in it
	private boolean isMappedPASConnect(Link link)
	{
		// The mapping list is fetched once and reused for every row until cleared. A table of 100
		// links then costs one mapper query instead of 100.
		if (_extMappedCache == null)
		{
			_extMappedCache = _mapper.getNonDummyPASconnectMappings();
		}
		return _mapper.isMapped(_extMappedCache, link);
	}

	/**
	 * Get the label for externally mapped (yes/no)
	 * 
	 * @param link
	 *            the link
	 * @return externally mapped label
	 */
	public String getMappedExternallyLabel(Link link)
	{
		//@formatter:off
		return isMappedPASConnect(link)
				? PasconnectInterfaceMessages.PasconnectInterface_Externally_Mapped_Yes
				: PasconnectInterfaceMessages.PasconnectInterface_Externally_Mapped_No;
		//@formatter:on
	}
}
