/*
 * Narrows the full list of EMF property descriptors built for a hardware-configuration object down
 * to named subsets, or removes a comment descriptor from such a list. Most methods pair an array
 * of feature names with the same matching loop: for each name in turn, scan the descriptors and
 * keep the first whose feature name equals it ignoring case, so the result follows the array's
 * order and not the input's. The names come either from the private static arrays below, built
 * from HwconfigPackage literals, or from descriptor switches evaluated on the object or its
 * module. The three removeFilter methods work the other way round, keeping every attribute
 * descriptor except one comment attribute, in input order. Each call builds and returns its own
 * list, and the constant arrays are only read. Several methods begin with Assert.isTrue on the
 * object's EMF class, which throws when it fails, so they must be given objects of that class.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Holds only static methods and read-only name arrays; no state carries over from one call to the
 * next.
 */
public class HwconfigPropertyDescriptorUtils {
	
	/**
	 * One metadata feature name for the location subset; the trailing comma adds no element, as
	 * Java array initializers allow it.
	 */
	private static final String[] MODULE_METADATA_LOCATION = {HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME.getName(),
																				};
	private static final String[] MODULE_META_DATA_GENERAL = {HwconfigPackage.Literals.MODULE_META_DATA__ORDER_NUMBER.getName()
																				};
	/**
	 * Mixes the max-width and cabinet-comment names of four module classes so one filter serves
	 * any of them; names the object's descriptors lack simply match nothing.
	 */
	private static final String[] CABINET_KEYS = {HwconfigPackage.Literals.HEAD_MODULE__MAX_WIDTH.getName(),
											HwconfigPackage.Literals.REMOTE_EXTENSION_MODULE__MAX_WIDTH.getName(),
											HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__MAX_WIDTH.getName(),
											HwconfigPackage.Literals.ROUTER_LINK_MODULE__MAX_WIDTH.getName(),
											HwconfigPackage.Literals.HEAD_MODULE__CABINET_COMMENT.getName(),
											HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__CABINET_COMMENT.getName(),
											HwconfigPackage.Literals.ROUTER_LINK_MODULE__CABINET_COMMENT.getName()
												};
	/**
	 * Order here is the order of the result: device name, then equipment id, then location
	 * description.
	 */
	private static final String[] MODULE_LOCATION = {HwconfigPackage.Literals.MODULE__DEVICE_NAME.getName(),
													 HwconfigPackage.Literals.MODULE__EQUIPMENT_ID.getName(),
													 HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION.getName()
											 };
	/**
	 * This and the next three arrays each hold a single comment name, so the filters using them
	 * return at most one descriptor.
	 */
	private static final String[] OUTPUT_COMMENT = {HwconfigPackage.Literals.OUTPUT__COMMENT.getName()
	 };
	private static final String[] COMMUNICATION_COMMENT = {HwconfigPackage.Literals.COMMUNICATION__COMMENT.getName()
	 };
	private static final String[] INPUT_COMMENT = {HwconfigPackage.Literals.INPUT__COMMENT.getName()
	 };
	private static final String[] MODULE_COMMENTS = {HwconfigPackage.Literals.MODULE__COMMENT.getName()
	 };
	/**
	 * Three PD-module power names; filterPDModulePowerDescriptors returns them in this order.
	 */
	private static final String[] PD_MODULE_POWER = {HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName(),
											HwconfigPackage.Literals.PD_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION.getName(),
											HwconfigPackage.Literals.PD_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName()
											};
	/**
	 * The PD power names minus the periphery load current consumption.
	 */
	private static final String[] EAISHT1_MODULE_POWER = {HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION.getName(),
											HwconfigPackage.Literals.PD_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION.getName()};
	private static final String[] POWER_MODULE_POWER = {HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL.getName(),
											HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL.getName(),
											HwconfigPackage.Literals.POWER_MODULE__MODULE_SUPPLY_CONSUMPTION.getName()
											};
	/**
	 * Four of the PowerModule current names plus both oversampling divisors, so the head-module
	 * power subset also contains what OVERSAMPLING selects on its own.
	 */
	private static final String[] HEAD_MODULE_POWER = {HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL.getName(),
											HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_PRODUCTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL.getName(),
											HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR.getName(),
											HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR.getName()
											};
	private static final String[] OVERSAMPLING = {HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR.getName(),
											HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR.getName()
											};
	/**
	 * The first and third entries of POWER_MODULE_POWER, used for the device id handled in
	 * filterPowerModulePowerDescriptors.
	 */
	private static final String[] PSP_MODULE_POWER = {HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION.getName(),
											HwconfigPackage.Literals.POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL.getName()
											};

	/**
	 * Returns the descriptors for an Input whose names are chosen by a switch over the input's
	 * module; unlike the other filters it also matches descriptors that have no feature.
	 */
	public static List<IItemPropertyDescriptor> filterInputDescriptors(List<IItemPropertyDescriptor> itemDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(object));
		Input input = (Input) object;
		Module module = HwconfigModelUtils.getModule(input);
		// Fast-struct and internal inputs show no properties at all; Collections.emptyList()
		// cannot be modified, so a caller that adds to the result must copy it first.
		if(HwconfigModelUtils.isFastStructIO(input) || input.isInternal()) {
			return Collections.emptyList();
		} else {
			// The switch is built with the input and a true flag but dispatched on the containing
			// module, so the name set depends on the module's type; null is handled below as "no
			// name set".
			String[] descriptors = new HwconfigInputDescriptorSwitch(input, true).doSwitch(module);
			List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
			if(descriptors != null){
				// The outer loop runs over names and the inner break keeps only the first matching
				// descriptor per name, e.g. names {a, b} over descriptors [b, a] give [a, b].
				for(int i = 0; i < descriptors.length; i++){
					for(IItemPropertyDescriptor itemPropertyDescriptor : itemDescriptors) {
						// A descriptor without a feature has no feature name to compare, so its
						// description text is matched against the name instead.
						if(itemPropertyDescriptor.getFeature(input)==null){
								if(itemPropertyDescriptor.getDescription(input).equalsIgnoreCase(descriptors[i])){
									filteredPropertyDescriptors.add(itemPropertyDescriptor);
									break;
								}
						}else{
							EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(input);
							if(estFeature.getName().equalsIgnoreCase(descriptors[i])){
								filteredPropertyDescriptors.add(itemPropertyDescriptor);
								break;
							}
						}
					}
				}
				return filteredPropertyDescriptors;
			}else{
				// The warning carries the module's device id, and the still-empty list is
				// returned, so the input shows no properties rather than all of them.
				HwconfigEditPlugin.INSTANCE.getLogger().warn("Could not switch for - 'inputs' of " + module.getMetaData().getDeviceId());
				return filteredPropertyDescriptors;
			}
		}
	}
	
	
	/**
	 * Picks out the single input comment descriptor; every descriptor passed in must have a
	 * feature, because its name is read without a null check.
	 */
	public static List<IItemPropertyDescriptor> filterInputCommentDescriptors(List<IItemPropertyDescriptor> propDescriptor, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getInput().isInstance(object));
		String[] attributeFilter = INPUT_COMMENT;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propDescriptor) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	
	/**
	 * Same matching as the input comment filter, keeping only the communication comment
	 * descriptor.
	 */
	public static List<IItemPropertyDescriptor> filterCommunicationCommentDescriptors(List<IItemPropertyDescriptor> propDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getCommunication().isInstance(object));
		String[] attributeFilter = COMMUNICATION_COMMENT;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	
	/**
	 * Output counterpart of filterInputDescriptors, but without the description fallback: each
	 * descriptor must carry a feature.
	 */
	public static List<IItemPropertyDescriptor> filterOutputDescriptors(List<IItemPropertyDescriptor> itemDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(object));
		Output output = (Output) object;
		Module module = HwconfigModelUtils.getModule(output);
		boolean fastStructIO = HwconfigModelUtils.isFastStructIO(output);
		// Fast-struct or internal outputs get the immutable empty list, as for inputs.
		if(fastStructIO || output.isInternal()) {
			return Collections.emptyList();
		} else {
			// Names come from the output switch dispatched on the module; a null result leads to
			// the warning branch.
			String[] descriptors = new HwconfigOutputDescriptorSwitch(output, true).doSwitch(module);
			List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
			if(descriptors != null){
				for(int i = 0; i < descriptors.length; i++){
					for(IItemPropertyDescriptor itemPropertyDescriptor : itemDescriptors) {
						EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
						if(estFeature.getName().equalsIgnoreCase(descriptors[i])){
							filteredPropertyDescriptors.add(itemPropertyDescriptor);
							break;
						}
					}
				}
				return filteredPropertyDescriptors;
			}else{
				// Logs the device id and returns the empty list, so nothing is shown for this
				// output.
				HwconfigEditPlugin.INSTANCE.getLogger().warn("Could not switch for 'outputs' of - " + module.getMetaData().getDeviceId());
				return filteredPropertyDescriptors;
			}
		}
	}
	
	
	/**
	 * Keeps only the output comment descriptor, at most one.
	 */
	public static List<IItemPropertyDescriptor> filterOutputCommentDescriptors(List<IItemPropertyDescriptor> propDescriptor, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(object));
		String[] attributeFilter = OUTPUT_COMMENT;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propDescriptor) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * The switch here is both built with and dispatched on the module itself; a null result
	 * returns an empty list without logging, unlike the power filter below.
	 */
	public static List<IItemPropertyDescriptor> filterIOModuleDescriptors(List<IItemPropertyDescriptor> moduleDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getIOModule().isInstance(object));
		IOModule ioModule= (IOModule)object;
		String[] attributeFilter = new HwconfigIOModuleDescriptorSwitch(ioModule).doSwitch(ioModule);
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : moduleDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Power names come from a switch created without arguments and applied to the module; the
	 * returned order is the switch array's order.
	 */
	public static List<IItemPropertyDescriptor> filterIOModulePowerDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getIOModule().isInstance(object));
		IOModule ioModule= (IOModule)object;
		String[] attributes = new HwconfigIOPowerPropertyDescriptorSwitch().doSwitch(ioModule);
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributes != null){
			for(int i = 0; i < attributes.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributes[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			// A missing name set is logged with the device id and yields an empty list, so no
			// power properties appear.
			HwconfigEditPlugin.INSTANCE.getLogger().warn("Could not switch for 'power settings' of - " + ioModule.getMetaData().getDeviceId());
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Chooses the comment name from the point's runtime type: Input uses the input comment, and
	 * any other IOPoint is treated as an output.
	 */
	public static List<IItemPropertyDescriptor> filterIOModuleCommentDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, IOPoint ioPoint) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getIOPoint().isInstance(ioPoint));
		String[] attributeFilter;
		if(ioPoint instanceof Input){
			attributeFilter = new String[]{HwconfigPackage.Literals.INPUT__COMMENT.getName()};
		}else{
			attributeFilter = new String[]{HwconfigPackage.Literals.OUTPUT__COMMENT.getName()};
		}
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(ioPoint);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Keeps the three location descriptors of MODULE_LOCATION; no type assertion is made, so any
	 * object whose descriptors carry features is accepted.
	 */
	public static List<IItemPropertyDescriptor> filterModuleLocationDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = MODULE_LOCATION;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		// IOModules for which HwconfigIP67Util.isPSS67 holds get no location properties; the check
		// runs before any matching, and non-IOModule objects skip it.
		if(object instanceof IOModule && HwconfigIP67Util.isPSS67((IOModule)object)){
			return filteredPropertyDescriptors;
		}
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Scans once for the module comment name and stops at the first hit, giving the same result as
	 * filterModuleCommentsDescriptors.
	 */
	public static List<IItemPropertyDescriptor> filterModuleCommentDescriptor(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
			EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
			if(estFeature.getName().equalsIgnoreCase(HwconfigPackage.Literals.MODULE__COMMENT.getName())){
				filteredPropertyDescriptors.add(itemPropertyDescriptor);
				break;
			}
		}
		return filteredPropertyDescriptors;
	}
	
	/**
	 * Matches CABINET_KEYS, with a membership check that stops one descriptor from being kept
	 * twice.
	 */
	public static List<IItemPropertyDescriptor> filterCabinetDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = CABINET_KEYS;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						// When two keys give the same name string, the first key takes the first
						// descriptor with that name; for the second key that descriptor is skipped
						// as already present and the scan goes on to a later one with the same
						// name, so nothing is added if none exists.
						if(!filteredPropertyDescriptors.contains(itemPropertyDescriptor)){
							filteredPropertyDescriptors.add(itemPropertyDescriptor);
							break;
						}
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Same duplicate-skipping match as the cabinet filter, over the two oversampling divisor
	 * names.
	 */
	public static List<IItemPropertyDescriptor> filterOverSamplingDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = OVERSAMPLING;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						if(!filteredPropertyDescriptors.contains(itemPropertyDescriptor)){
							filteredPropertyDescriptors.add(itemPropertyDescriptor);
							break;
						}
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Keeps at most the module-name metadata descriptor.
	 */
	public static List<IItemPropertyDescriptor> filterMetaDataLocationDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = MODULE_METADATA_LOCATION;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Keeps at most the order-number metadata descriptor.
	 */
	public static List<IItemPropertyDescriptor> filterMetaDataGeneralDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = MODULE_META_DATA_GENERAL;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Keeps at most the module comment descriptor.
	 */
	public static List<IItemPropertyDescriptor> filterModuleCommentsDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		String[] attributeFilter = MODULE_COMMENTS;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Example: given descriptors for the periphery module current and the module current features,
	 * in that order, the result lists the module current one first and then the periphery one,
	 * following PD_MODULE_POWER; the missing load current name adds nothing.
	 */
	public static List<IItemPropertyDescriptor> filterPDModulePowerDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getPDModule().isInstance(object));
		String[] attributeFilter = PD_MODULE_POWER;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	public static List<IItemPropertyDescriptor> filterEAISHT1ModulePowerDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		// Asserts the PD-module class, so objects passed here must be PD modules even though a
		// shorter name list is used.
		Assert.isTrue(HwconfigPackage.eINSTANCE.getPDModule().isInstance(object));
		String[] attributeFilter = EAISHT1_MODULE_POWER;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Chooses between two fixed name sets by the metadata device id, then applies the usual
	 * first-match loop.
	 */
	public static List<IItemPropertyDescriptor> filterPowerModulePowerDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getPowerModule().isInstance(object));
		PowerModule powerModule = (PowerModule)object;
		String[] attributeFilter = null;
		// device id 2050 gets the reduced PSP power attribute set
		if(powerModule.getMetaData().getDeviceId() == 2050){
			attributeFilter = PSP_MODULE_POWER;
		}else{
			attributeFilter = POWER_MODULE_POWER;
		}
		// With the reduced set at most two descriptors are returned; otherwise up to six, in
		// POWER_MODULE_POWER order.
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Returns up to six descriptors: the four current values followed by the two oversampling
	 * divisors.
	 */
	public static List<IItemPropertyDescriptor> filterHeadModulePowerDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getHeadModule().isInstance(object));
		String[] attributeFilter = HEAD_MODULE_POWER;
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(object);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}

	
	/**
	 * Matches the feature literally named "ipAddress", ignoring case, on a Device from the device
	 * model; at most one descriptor is returned.
	 */
	public static List<IItemPropertyDescriptor> filterDeviceGeneralDescriptors(List<IItemPropertyDescriptor> propertyDescriptors, Device device) {
		String[] attributeFilter = {"ipAddress"};
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		if(attributeFilter != null){
			for(int i = 0; i < attributeFilter.length; i++){
				for(IItemPropertyDescriptor itemPropertyDescriptor : propertyDescriptors) {
					EStructuralFeature estFeature = (EStructuralFeature) itemPropertyDescriptor.getFeature(device);
					if(estFeature.getName().equalsIgnoreCase(attributeFilter[i])){
						filteredPropertyDescriptors.add(itemPropertyDescriptor);
						break;
					}
				}
			}
			return filteredPropertyDescriptors;
		}else{
			return filteredPropertyDescriptors;
		}
	}
	
	/**
	 * Keeps every descriptor whose feature is an EAttribute other than the communication comment,
	 * in input order; descriptors backed by references or with no feature are dropped as well,
	 * since instanceof is false for them. Example: [name attribute, comment attribute, reference]
	 * gives [name attribute].
	 */
	public static List<IItemPropertyDescriptor> removeFilterCommunicationComment(List<IItemPropertyDescriptor> communicationPropertyDescriptors, Communication communication) {
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		for(IItemPropertyDescriptor itemPropertyDescriptor : communicationPropertyDescriptors) {
			if(itemPropertyDescriptor.getFeature(communication) instanceof EAttribute){
				EAttribute attribute = (EAttribute) itemPropertyDescriptor.getFeature(communication);
				if(!attribute.getName().equalsIgnoreCase(HwconfigPackage.Literals.COMMUNICATION__COMMENT.getName())){
					filteredPropertyDescriptors.add(itemPropertyDescriptor);
				}
			}
		}
		return filteredPropertyDescriptors;
	}
	
	/**
	 * Accepts any IOPoint but only removes the input comment name; like the communication variant,
	 * non-attribute descriptors are dropped too.
	 */
	public static List<IItemPropertyDescriptor> removeFilterInputComment(List<IItemPropertyDescriptor> ioPointPropertyDescriptors, IOPoint ioPoint) {
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		for(IItemPropertyDescriptor itemPropertyDescriptor : ioPointPropertyDescriptors) {
			if(itemPropertyDescriptor.getFeature(ioPoint) instanceof EAttribute){
				EAttribute attribute = (EAttribute) itemPropertyDescriptor.getFeature(ioPoint);
				if(!attribute.getName().equalsIgnoreCase(HwconfigPackage.Literals.INPUT__COMMENT.getName())){
					filteredPropertyDescriptors.add(itemPropertyDescriptor);
				}
			}
		}
		return filteredPropertyDescriptors;
	}
	
	/**
	 * Output counterpart: drops the output comment and every descriptor not backed by an
	 * EAttribute, keeping the rest in input order.
	 */
	public static List<IItemPropertyDescriptor> removeFilterOutputComment(List<IItemPropertyDescriptor> ioPointPropertyDescriptors, IOPoint ioPoint) {
		List<IItemPropertyDescriptor> filteredPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		for(IItemPropertyDescriptor itemPropertyDescriptor : ioPointPropertyDescriptors) {
			if(itemPropertyDescriptor.getFeature(ioPoint) instanceof EAttribute){
				EAttribute attribute = (EAttribute) itemPropertyDescriptor.getFeature(ioPoint);
				if(!attribute.getName().equalsIgnoreCase(HwconfigPackage.Literals.OUTPUT__COMMENT.getName())){
					filteredPropertyDescriptors.add(itemPropertyDescriptor);
				}
			}
		}
		return filteredPropertyDescriptors;
	}
	
}
