/*
 * Supplies icons and styled labels for Ethip elements in a mapping tree: input and output
 * assemblies, Ethip modules and their IO points. getImage picks a registry icon by element kind
 * and overlays link state from SubLinkResolverService together with the mappingType field.
 * getStyledText builds label text from assembly instance numbers, getModuleIndex and
 * getDataTypeDisplayName. It shades mapped variables, as reported by checkForMappings through the
 * project's IMapper, with a background colour chosen by data direction. mappingType stays null
 * until setMappingType is called, and getImage passes it to the overlay as it is.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class EthipMappingTreeLabelProvider extends AbstractICMLabelProvider implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider
{
	/**
	 * Mapping type handed to every icon overlay call; set only through setMappingType.
	 */
	private CompleteMappingEditorConstants.MappingType mappingType;


	public void setMappingType(final CompleteMappingEditorConstants.MappingType type)
	{
		this.mappingType = type;
	}

	@Override
	public Image getImage(final Object element)
	{
		Image result = null;
		// A module gets the input icon only when its parent is an input assembly; any other
		// parent, including none, gets the output icon. The overlay is applied without looking at
		// the error state of the resolved link.
		if(EthipPackage.eINSTANCE.getEthipModule().isInstance(element))
		{
			final EthipModule module = (EthipModule) element;

			if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(module.getParent()))
			{
				result = com.dravera.pas.ethip.gui.Activator.getDefault().getImageFromRegistry("icons/standardinput.gif"); //$NON-NLS-1$
				result = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(result,
						PlatformLogicPlugin.getProjectManager().getPasProject(module), this.mappingType, SubLinkResolverService.getInstance().resolvePartialLink(element).getLink());
			}
			else
			{
				result = com.dravera.pas.ethip.gui.Activator.getDefault().getImageFromRegistry("icons/standardoutput.gif"); //$NON-NLS-1$
				result = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(result,
						PlatformLogicPlugin.getProjectManager().getPasProject(module), this.mappingType, SubLinkResolverService.getInstance().resolvePartialLink(element).getLink());
			}
		}
		else
		{
			// check if mapped to get proper icon and decoration
			final DeviceLinkResult resolvePartialLink = SubLinkResolverService.getInstance().resolvePartialLink(element);

			// For assemblies, the plain icon is kept without overlay when the resolved link is in
			// error. Elements that are neither modules nor assemblies leave result null here.
			if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(element))
			{
				result = com.dravera.pas.ethip.gui.Activator.getDefault().getImageFromRegistry("icons/standard-output.gif"); //$NON-NLS-1$

				final IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(((StInputAssembly) element).getProject());

				result = resolvePartialLink.isInError() ? result : com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(result,
						pasproject, this.mappingType, resolvePartialLink.getLink());
			}
			else if(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element))
			{
				result = com.dravera.pas.ethip.gui.Activator.getDefault().getImageFromRegistry("icons/standard-input.gif"); //$NON-NLS-1$

				final IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(((StOutputAssembly) element).getProject());

				result = resolvePartialLink.isInError() ? result : com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(result,
						pasproject, this.mappingType, resolvePartialLink.getLink());
			}
		}
		// Falls back to the superclass image for every element the branches above did not handle.
		if(result == null)
		{
			result = super.getImage(element);
		}

		return result;
	}


	@Override
	public StyledString getStyledText(final Object element)
	{
		boolean isMapped = false;
		// Assembly labels come from a message template bound with the instance number and are
		// never shaded, whatever their mapping state.
		if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(element))
		{
			final String display = NLS.bind(Messages.Ethip_MappingTree_StInputAssemblyType, ((StInputAssembly) element).getInstanceNbr());
			return new StyledString(display);
		}
		else if(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element))
		{
			final String display = NLS.bind(Messages.Ethip_MappingTree_StOutputAssemblyType, ((StOutputAssembly) element).getInstanceNbr());
			return new StyledString(display);
		}
		else if(EthipPackage.eINSTANCE.getEthipModule().isInstance(element))
		{
			final EthipModule ethipModule = (EthipModule) element;
			final String modIndex = getModuleIndex(ethipModule);

			// The datatype shown is that of the first IO point, so a module with an empty IO point
			// list makes get(0) throw IndexOutOfBoundsException.
			final AIfaceDataType datatype = ethipModule.getIoPoints().get(0).getDatatype();
			final String displayString = String.format("%s : %s : %s", //$NON-NLS-1$
					modIndex, ethipModule.getModuleName(), DatatypeUtilities.getFullStringForDataType(datatype));

			// Modules configured as arrays are never shaded. Other modules take both their mapping
			// state and their direction from the first IO point.
			if(StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray())
			{
				return new StyledString(displayString);
			}
			else
			{
				final IMAbstractVariable imAbstractvar = (IMAbstractVariable) ethipModule.getIoPoints().get(0);
				isMapped = checkForMappings(imAbstractvar);

				if(isMapped)
				{
					return new StyledString(displayString, new StyledString.Styler()
					{
						@Override
						public void applyStyles(final TextStyle textStyle)
						{
							// Inputs get the MAPPED_AND_ENABLED background and every other
							// direction gets MAPPED_AND_DISABLED; both colours come from the
							// superclass.
							if(imAbstractvar.isInput())
							{
								textStyle.background = MAPPED_AND_ENABLED;
							}
							else
							{
								textStyle.background = MAPPED_AND_DISABLED;
							}
						}
					});
				}
				else
				{
					return new StyledString(displayString);
				}
			}
		}
		else if(element instanceof IMAbstractVariable)
		{
			final IMAbstractVariable domainObj = (IMAbstractVariable) element;
			// The mapping lookup runs before the assertion, so it is made even for a variable that
			// then fails the EthipIOPoint check.
			isMapped = checkForMappings(domainObj);
			String displayString = null;

			// Eclipse Assert throws AssertionFailedException for any variable that is not an
			// EthipIOPoint, so only Ethip IO points reach the label code below.
			Assert.isTrue(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(domainObj));
			final EthipIOPoint ethipIOPoint = (EthipIOPoint) domainObj;

			if(EthipPackage.eINSTANCE.getEthipModule().isInstance(ethipIOPoint.getParent()))
			{
				final EthipModule ethipModule = (EthipModule) ethipIOPoint.getParent();

				final String modIndex = getModuleIndex(ethipModule);

				// Points under modules named IW or ID are labelled InputData, and points under OW
				// or OD are labelled OutputData, both without the module index. Points under any
				// other module get "index : module name : type".
				if(ethipModule.getModuleName().equals("IW") || ethipModule.getModuleName().equals("ID")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					displayString = String.format("%s : %s", "InputData", getDataTypeDisplayName(ethipIOPoint)); //$NON-NLS-1$  //$NON-NLS-2$
				}
				else if(ethipModule.getModuleName().equals("OW") || ethipModule.getModuleName().equals("OD")) //$NON-NLS-1$ //$NON-NLS-2$
				{
					displayString = String.format("%s : %s", "OutputData", getDataTypeDisplayName(ethipIOPoint)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				else
				{
					displayString = String.format("%s : %s : %s", modIndex, ethipModule.getModuleName(), getDataTypeDisplayName(ethipIOPoint)); //$NON-NLS-1$
				}
			}
			else
			{
				// Points that have no module parent are labelled by direction with the point name
				// appended directly. For example, an input point named 3 reads "InputData3 : "
				// followed by its type name.
				String ioString = null;

				if(ethipIOPoint.isInput())
				{
					ioString = "InputData"; //$NON-NLS-1$
				}
				else
				{
					ioString = "OutputData"; //$NON-NLS-1$
				}

				displayString = String.format("%s%s : %s", ioString, ethipIOPoint.getName(), //$NON-NLS-1$
						getDataTypeDisplayName(ethipIOPoint));
			}

			if(isMapped)
			{
				return new StyledString(displayString, new StyledString.Styler()
				{
					@Override
					public void applyStyles(final TextStyle textStyle)
					{
						if(domainObj.isInput())
						{
							textStyle.background = MAPPED_AND_ENABLED;
						}
						else
						{
							textStyle.background = MAPPED_AND_DISABLED;
						}
					}
				});
			}
			else
			{
				return new StyledString(displayString);
			}
		}
		else
		{
			// Null is returned for elements of any other kind.
			return null;
		}
	}

	/**
	 * Resolves the interface's project to its IPasProject and mapper, then reports whether the
	 * interface's link is internally mapped. This runs each time a label is built, with no
	 * caching.
	 */
	private boolean checkForMappings(final IMInterface imInterface)
	{
		final Project project = imInterface.getProject();
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		final IMapper mapper = MapperFactory.getMapper(pasProject);
		return mapper.isInternallyMapped(imInterface.getLink());
	}


	/**
	 * Returns the module's position in its parent assembly's input or output module list as a
	 * decimal string. The result is empty when the parent is neither kind of assembly or the list
	 * does not hold the module; checking contains first keeps indexOf from turning a missing
	 * module into "-1".
	 */
	private String getModuleIndex(final EthipModule ethipModule)
	{
		Assert.isNotNull(ethipModule);

		String modIndex = ""; //$NON-NLS-1$
		if(EthipPackage.eINSTANCE.getStInputAssembly().isInstance(ethipModule.getParent()))
		{
			final StInputAssembly inAssembly = (StInputAssembly) ethipModule.getParent();
			final EList<EthipModule> moduleList = inAssembly.getInputModuleList();
			if(moduleList.contains(ethipModule))
			{
				modIndex = Integer.toString(moduleList.indexOf(ethipModule));
			}
		}
		else if(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(ethipModule.getParent()))
		{
			final StOutputAssembly outAssembly = (StOutputAssembly) ethipModule.getParent();
			final EList<EthipModule> moduleList = outAssembly.getOutputModuleList();
			if(moduleList.contains(ethipModule))
			{
				modIndex = Integer.toString(moduleList.indexOf(ethipModule));
			}
		}

		return modIndex;
	}

	/**
	 * Generates the name of the datatype including data-type and array info.
	 *
	 * @param imInterface
	 *            IMAbstractVar
	 * @return DatatypeName
	 */
	public String getDataTypeDisplayName(final IMAbstractVariable imInterface)
	{
		String result = "ERROR-CREATING DATATYPE NAME"; // if this happens make sure DatatypeUtilities.getStringForDatatype has no errors //$NON-NLS-1$

		if(imInterface.getDatatype() instanceof IfaceDataTypeArray)
		{
			final IfaceDataTypeArray arrayDT = (IfaceDataTypeArray) imInterface.getDatatype();

			// The element type name takes the variable's own safety type, so a safe array of BOOL
			// names its elements SAFEBOOL.
			final String name = createNameFor(imInterface.getSafetytype(), arrayDT.getArrayType());
			
			int size = ArrayIndexVarProxiesFactory.getArraySize(imInterface);
			
			// An array with a size of zero is shown as its bare element type name, without the
			// ARRAY wrapper.
			if (size == 0)
				return name;
			
			int startIndex = DatatypeUtilities.getStartIndexFromArrayString(arrayDT);

			 // The upper bound is startIndex + size - 1. A start index of 0 with size 8 gives
			 // "ARRAY [0..7] OF name", and a start index of 1 with size 8 gives "ARRAY [1..8] OF
			 // name".
			 result = String.format("ARRAY [" + startIndex + "..%s] OF %s", startIndex + size -1, name);
		}
		
		else if(imInterface.getDatatype() instanceof IfaceDataTypeUserDefined)
		{
			// User-defined types are shown by their own name and never receive the SAFE prefix.
			final IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) imInterface.getDatatype();
			result = dataTypeUserDefined.getName();
		}
		else
		{
			result = createNameFor(imInterface.getSafetytype(), imInterface.getDatatype());
		}
		

		return result;
	}

	
	/**
	 * creates the name for a specified data-type. If the safety-type of the
	 * variable is safe then the data type is prefixed with "SAFE".
	 * 
	 * @param safetytype
	 *            of a variable
	 * @param dataType
	 *            of a variable
	 * @return the string. if the safetytype is safe then the name is
	 *         "SAFENameOfDT".
	 */
	private static String createNameFor(final Safetytype safetytype, final AIfaceDataType dataType)
	{
		// The prefix is joined with no separator, so a safe INT becomes "SAFEINT". Any other
		// safety type, including null, gets the plain name.
		if(safetytype == Safetytype.SAFE)
		{
			return "SAFE" + DatatypeUtilities.getStringForDatatype(dataType); //$NON-NLS-1$
		}
		return DatatypeUtilities.getStringForDatatype(dataType);
	}

	
	
	
	

	/**
	 * Output proxies count as data sinks; the overload below applies the same rule to variables.
	 */
	protected final boolean isDataSink(final ArrayIndexVarProxy aivp)
	{
		return aivp.isOutput();
	}

	protected final boolean isDataSink(final IMAbstractVariable imav)
	{
		return imav.isOutput();
	}

}
