/*
 * Supplies icons and styled tree labels for the multi block tree. Icons come first from an ICM
 * label provider and otherwise from the EMF adapter factory. Text is built per element kind. Block
 * names are shortened, while array index proxies and ICM interfaces are shown as "name : type"
 * with a background colour when user mapped, one colour for inputs and another for outputs. The
 * ICM label provider is created with this object and released in dispose, so it must not be used
 * afterwards.
 */
package com.dravera.pas.iec1131.mapping.ui.multi.provider;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.pmulti.diagram.custom.internal.providers.MultiComposedAdapterFactoryBuilder;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class MultiTreeLabelProvider extends AdapterFactoryLabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {
	
	/**
	 * Delegate for ICM icons, data type names and the mapped background colours; it is null once
	 * disposed.
	 */
	private AbstractICMLabelProvider _abstractICMLabelProvider = null;
	
	public MultiTreeLabelProvider() {
		// Uses the composed adapter factory held by the builder's singleton for the EMF fallback
		// labels and icons.
		super(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
		
		_abstractICMLabelProvider = new AbstractICMLabelProvider();
	}
	
	@Override
	public Image getImage(Object object) {
		// A non-null ICM icon wins; only otherwise does the EMF adapter factory pick the icon.
		Image icmImage = _abstractICMLabelProvider.getImage(object);
		if (icmImage != null) {
			return icmImage;
		}
		return super.getImage(object);
	}
	
	public StyledString getStyledText(Object element) {
		// first special cases for given wrapper objects:
		if(element instanceof NavigatorBlockInstance) {
			String displayName = ((NavigatorBlockInstance)element).getDisplayName();
			return new StyledString(displayName);			
		} else if (element instanceof BlockInstance) {
			String displayName = ((BlockInstance)element).getDisplayName();
			// Keeps the text after the last dot, so "App.Blk1" gives "Blk1". With no dot,
			// lastIndexOf gives -1, so the whole name stays. The display name must be non-null.
			displayName = displayName.substring(displayName.lastIndexOf('.')+1, displayName.length());
			return new StyledString(displayName);
		} else if(element instanceof BlockInterfaceInstance) {
			String displayName = ((BlockInterfaceInstance)element).getDisplayName();
			displayName = displayName.substring(displayName.lastIndexOf('.')+1, displayName.length());
			
			return new StyledString(displayName);
		} else if(InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			ArrayIndexVarProxy var = (ArrayIndexVarProxy)element;	
			
			StringBuilder name = new StringBuilder();
			name.append(var.getDisplayName());
			name.append(" ");
			name.append(":");
			name.append(" ");
			
			AIfaceDataType datatype = var.getDatatype();
			if(datatype != null) {
				// SAFE is put straight before the type text with no separator, and never for
				// user-defined types.
				if(!(datatype instanceof IfaceDataTypeUserDefined) && datatype.isSafe()) {
					name.append("SAFE");
				}
				// For a program type no type text follows, so the label ends in ": ".
				if(!(datatype instanceof ProgramImpl)) {					
					// An array range wrapper shows the array's element type instead of the array
					// type itself.
					if(element instanceof ArrayRangeWrapper && (datatype instanceof IfaceDataTypeArray)) {						
						name.append(DatatypeUtilities.getStringForDatatype(((IfaceDataTypeArray)datatype).getArrayType()));
					} else {
						name.append(DatatypeUtilities.getStringForDatatype(datatype));
					}
				}
			
				// Only reached with a non-null datatype; without one the label is returned plain.
				// A user-mapped input gets the disabled colour, a user-mapped output gets the
				// enabled colour, and unmapped ones get no background.
				final boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(var);
				if(var.isInput()) {
					if(isUserMapped) {
						return new StyledString(name.toString(), new StyledString.Styler() {
							
							@Override
							public void applyStyles(TextStyle textStyle) {
								textStyle.background = _abstractICMLabelProvider.MAPPED_AND_DISABLED;
							}
						});
					}
				} else { // OUTPUT
					if(isUserMapped) {
						return new StyledString(name.toString(), new StyledString.Styler() {
							
							@Override
							public void applyStyles(TextStyle textStyle) {
								textStyle.background = _abstractICMLabelProvider.MAPPED_AND_ENABLED;
							}
						});
					}				
				}
			}
			return new StyledString(name.toString());
		} else if(element instanceof ICMInterface) {
			ICMInterface icmInterface = (ICMInterface)element;
			// A missing display name or domain object yields the error text instead of a label.
			if(icmInterface != null && (icmInterface.getDisplayName() == null || icmInterface.getContainedDomainObject() == null)) {
				return new StyledString(PluginTexts.LabelProvider_ICMERROR);
			}
			
			IMInterface domainObj = icmInterface.getContainedDomainObject();
			String displayName = icmInterface.getDisplayName();
			
			// A non-blank parameter name replaces the display name outright, before any dot
			// stripping.
			if(domainObj instanceof BlockInterfaceInstance && ((BlockInterfaceInstance)domainObj).getParamName() != null && ((BlockInterfaceInstance)domainObj).getParamName().trim().length()>0) {
				displayName = ((BlockInterfaceInstance)domainObj).getParamName();
			} else if(icmInterface.getIMInterfaceType() == IMInterfaceType.IM_VARIABLE) {
				// interfaces of blocks with block type 1000 keep their full name
				if(!(domainObj instanceof BlockInterfaceInstance
					&& domainObj.eContainer() instanceof BlockInstance
					&& ((BlockInstance)domainObj.eContainer()).getAbstractBlock() != null
					&& ((BlockInstance)domainObj.eContainer()).getAbstractBlock().getBlockType() == 1000)) {
					// Strips the path before the last dot, so "Blk.In1" becomes "In1".
					if(displayName != null && displayName.contains(".")) {
						displayName = displayName.substring(displayName.lastIndexOf('.') + 1, displayName.length());
					}
				}
			}

			// The ": type" suffix built here is used only for block interface instances; other
			// interfaces show the bare name.
			StringBuilder name = new StringBuilder();
			name.append(displayName);
			name.append(" ");
			name.append(":");
			name.append(" ");
			final IMInterface imvar = ((ICMInterface)element).getContainedDomainObject();
			if(imvar instanceof BlockInterfaceInstance) {
				BlockInterfaceInstance blockIface = (BlockInterfaceInstance)imvar;
				blockIface.getDatatype();
				name.append(_abstractICMLabelProvider.getDataTypeDisplayName((ICMInterface)element));
				
				displayName = name.toString();
			}
		
			// Mapping state is read from the contained domain object, and the colour rule matches
			// the proxy branch above.
			final boolean isUserMapped = LogicUtils.isIMInterfaceUserMapped(imvar);			
			if(((ICMInterface)element).isInput()) {
				if(isUserMapped) {
					return new StyledString(displayName, new StyledString.Styler() {
						
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = _abstractICMLabelProvider.MAPPED_AND_DISABLED;
						}
					});
				}
			} else { // OUTPUT
				if(isUserMapped) {
					return new StyledString(displayName, new StyledString.Styler() {
						
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle.background = _abstractICMLabelProvider.MAPPED_AND_ENABLED;
						}
					});
				} 
			}
			return new StyledString(displayName);
		} else {
			// Elements of any other kind get no styled text.
			return null;
		}
	}
	
	@Override
	public void dispose() {
		// Disposes the ICM provider once and nulls it, so a second dispose skips it, before the
		// inherited dispose runs.
		if (_abstractICMLabelProvider != null) {
			_abstractICMLabelProvider.dispose();
			_abstractICMLabelProvider = null;
		}
		
		super.dispose();
	}

}
