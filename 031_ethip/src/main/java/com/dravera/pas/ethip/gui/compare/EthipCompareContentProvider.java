/*
 * Builds the device compare tree for an EtherNet/IP configuration. createCategory finds the
 * EthipConfiguration, either directly or on a Device, and wraps it in an ordered category.
 * getChildren turns it into elements for product code, product name and cycle time, plus one
 * header per assembly. Each header holds the instance number, byte order, the status-word or
 * run/idle flag and a virtual-module list. The top-level elements are sorted with
 * DeviceCompareElementOrderComparator. Each element carries its model object, its EMF feature and
 * the category from getCategory().
 */
package com.dravera.pas.ethip.gui.compare;

import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.gui.compare.provider.DeviceCompareElementOrderComparator;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.ethip.gui.compare.model.EthipChildCompareElement;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class EthipCompareContentProvider extends ACompareTreeCategoryContentProvider {

  /**
   * Order positions for the top-level children of a configuration: product code, product name,
   * cycle time, then the input- and output-assembly headers.
   */
  final int ORDER_POS_PRODUCT_CODE    = 0;
  final int ORDER_POS_PRODUCT_NAME    = 1;
  final int ORDER_POS_CYCLE_TIME      = 2;
  final int ORDER_POS_INPUT_ASSEMBLY  = 3;
  final int ORDER_POS_OUTPUT_ASSEMBLY = 4;


  /**
   * These values overlap the top-level positions but apply one level lower, to the children set on
   * an assembly header.
   */
  final int ORDER_POS_INSTANCE_NO        = 0;
  final int ORDER_POS_ENDIAN             = 1;
  final int ORDER_POS_WORD_OR_HEADER     = 2;
  final int ORDER_POS_VIRTUAL_MODULES    = 3;

  /**
   * Creates a new <code>EthipCompareContentProvider</code> for the given {@link EObject}.
   *
   * @param model
   *          The ethip model.
   */
  public EthipCompareContentProvider(EObject model) {
    super(model);
  }

  public DeviceCompareCategory createCategory(EObject model) {
    DeviceCompareCategory category = null;
    // Returns null for a null model, for a model that ModelExaminer.exists rejects, for objects
    // that are neither Device nor EthipConfiguration, and for a Device with no EthipConfiguration.
    if ((model != null) && (model instanceof EObject) && ModelExaminer.exists(model)) {

      EthipConfiguration ethipConfig = null;
      if (model instanceof Device) {
        ethipConfig = DeviceServiceUtils.getConfigurationOnDevice((Device) model,
          EthipConfiguration.class);
      } else if (model instanceof EthipConfiguration) {
        ethipConfig = (EthipConfiguration) model;
      }
      if (ethipConfig != null) {
        String name = LABEL_PROVIDER.getText(ethipConfig);
        // The configuration is the category's object, and this provider supplies its children.
        category = DeviceCompareCategory.createOrderedCategory(name, "", ethipConfig, this, 5);
      }
    }
    return category;
  }

  @Override
  public Object[] getChildren(Object parentElement) {
    List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();

    // A null element or any other type gives an empty array. A Device goes to the inherited
    // getDeviceChildren.
    if (parentElement != null) {
      if (parentElement instanceof Device) {
        children = getDeviceChildren((Device) parentElement);

      } else if (parentElement instanceof EthipConfiguration) {
        children = getEthipConfigurationChildren((EthipConfiguration) parentElement);
      }
    }
    return children.toArray(IDeviceCompareElement.EMPTY_ARRAY);
  }

  private final List<IDeviceCompareElement> getEthipConfigurationChildren(
      EthipConfiguration ethipConfiguration) {
    List<IDeviceCompareElement> ethipChildren = new ArrayList<IDeviceCompareElement>();

    // Each assembly section is added only when its source list is non-empty. The input-assembly
    // section is built from the StOutputAssembly list, and the output-assembly section from the
    // StInputAssembly list.
    if (ethipConfiguration != null) {
      // Product info and cycle time
      ethipChildren.addAll(createProductInfoAndCycleTime(ethipConfiguration));

      // InputAssembly
      if(!ethipConfiguration.getStOutputAssemblyList().isEmpty()){
        ethipChildren.addAll(createInputAssemblyAsDisplayedInUI(ethipConfiguration));
      }

      // OutputAssembly
      if(!ethipConfiguration.getStInputAssemblyList().isEmpty()){
        ethipChildren.addAll(createOutputAssemblyAsDisplayedInUI(ethipConfiguration));
      }
    }

    // Sorted over the order positions given at creation, so the order in which elements are added
    // above need not match the order displayed.
    Collections.sort(ethipChildren, new DeviceCompareElementOrderComparator());
    return ethipChildren;
  }

  private List<IDeviceCompareElement> createProductInfoAndCycleTime(EthipConfiguration ethipConfiguration) {
    List<IDeviceCompareElement> compareElements = new ArrayList<IDeviceCompareElement>();
    // Product code and product name both use the ProductDefault feature as their property.
    compareElements.add(DeviceCompareElement.
        createOrderedElement(
            StringFormattingUtils.deleteColon(Messages.EthipProductCode),
            Integer.toString(ethipConfiguration.getProductCode()),
            ORDER_POS_PRODUCT_CODE,
            getCategory(),
            EthipPackage.eINSTANCE.getEthipConfiguration_ProductDefault()));

    compareElements.add(DeviceCompareElement.
        createOrderedElement(
            StringFormattingUtils.deleteColon(Messages.EthipProductName),
            ethipConfiguration.getProductName(),
            ORDER_POS_PRODUCT_NAME,
            getCategory(),
            EthipPackage.eINSTANCE.getEthipConfiguration_ProductDefault()));


    // Auto cycle time shows as the literal Auto; otherwise the configured number is shown. For
    // example, a configured 10 gives "10" with auto off and "Auto" with auto on.
    String cycleTime = ethipConfiguration.isAutoCalcCycleTimeEnabled() ? "Auto"
        : Integer.toString(ethipConfiguration.getConfigCycleTime());
    compareElements.add(DeviceCompareElement.
        createOrderedElement(StringFormattingUtils.deleteColon(Messages.EthipSlaveCycleTime),
            cycleTime,
            ORDER_POS_CYCLE_TIME,
            getCategory(),
            EthipPackage.eINSTANCE.getEthipConfiguration_ConfigCycleTime()));

    return compareElements;
  }

  private List<IDeviceCompareElement> createInputAssemblyAsDisplayedInUI(EthipConfiguration ethipConfig){
    List<IDeviceCompareElement> compareElements = new ArrayList<IDeviceCompareElement>();
    // Each StOutputAssembly becomes one header at ORDER_POS_INPUT_ASSEMBLY, so several assemblies
    // give several headers at that same position.
    List<StOutputAssembly> outputAssemblies= ethipConfig.getStOutputAssemblyList();

    for (StOutputAssembly stOutputAssembly : outputAssemblies) {

      List<IDeviceCompareElement> inputChildren = new ArrayList<IDeviceCompareElement>();

      inputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stOutputAssembly,
              StringFormattingUtils.deleteColon(Messages.EthipAssemblyInstance),
              Integer.toString(stOutputAssembly.getInstanceNbr()),
              ORDER_POS_INSTANCE_NO,
              getCategory(),
              EthipPackage.eINSTANCE.getEthipAssembly_InstanceNbr()));

      // Matched regardless of case: "big" or "BIG" gives the big-endian text, and any other value
      // gives the little-endian text.
      String endianValue = stOutputAssembly.getEndianess().equalsIgnoreCase("big")
          ? Messages.EthipBigEndian : Messages.EthipLittleEndian;
      inputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stOutputAssembly,
              Messages.EthipSwapBytes,
              endianValue,
              ORDER_POS_ENDIAN,
              getCategory(),
              EthipPackage.eINSTANCE.getEthipAssembly_Endianess()));

      // The flag is shown as the translated true or false text from DeviceCompareElement.
      String statusWord = stOutputAssembly.isUseStatusWord() ? DeviceCompareElement.getTranslatedBoolean_True() :
        DeviceCompareElement.getTranslatedBoolean_False();
      inputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stOutputAssembly,
              Messages.EthipEnableStatusWord,
              statusWord,
              ORDER_POS_WORD_OR_HEADER,
              getCategory(),
              EthipPackage.eINSTANCE.getStOutputAssembly_UseStatusWord()));

      // The virtual-modules node is added only when the assembly has modules, so an empty list
      // leaves no empty header.
      if(!stOutputAssembly.getOutputModuleList().isEmpty()){
        inputChildren.add(createVirtualModules(stOutputAssembly));
      }

      // The header has an empty value and NO_FOCUS_PROPERTY; its content is the children set on it
      // below.
      IDeviceCompareElement inputHeader = EthipChildCompareElement.
          createOrderedElement(
              stOutputAssembly,
              Messages.EthipStInputAssemblyType,
              "",
              ORDER_POS_INPUT_ASSEMBLY,
              getCategory(),
              NO_FOCUS_PROPERTY);

      inputHeader.setChildren(inputChildren);
      compareElements.add(inputHeader);

    }
    return compareElements;
  }

  private List<IDeviceCompareElement> createOutputAssemblyAsDisplayedInUI(EthipConfiguration ethipConfig){
    List<IDeviceCompareElement> compareElements = new ArrayList<IDeviceCompareElement>();
    // Mirrors the method above for each StInputAssembly, with the run/idle header flag in place of
    // the status word and the output-assembly label on the header.
    List<StInputAssembly> inputAssemblies = ethipConfig.getStInputAssemblyList();
    for (StInputAssembly stInputAssembly : inputAssemblies) {

      List<IDeviceCompareElement> outputChildren = new ArrayList<IDeviceCompareElement>();

      outputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stInputAssembly,
              StringFormattingUtils.deleteColon(Messages.EthipAssemblyInstance),
              Integer.toString(stInputAssembly.getInstanceNbr()),
              ORDER_POS_INSTANCE_NO,
              getCategory(),
              EthipPackage.eINSTANCE.getEthipAssembly_InstanceNbr()));

      String endianValue = stInputAssembly.getEndianess().equalsIgnoreCase("big")
          ? Messages.EthipBigEndian : Messages.EthipLittleEndian;
      outputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stInputAssembly,
              Messages.EthipSwapBytes,
              endianValue,
              ORDER_POS_ENDIAN,
              getCategory(),
              EthipPackage.eINSTANCE.getEthipAssembly_Endianess()));

      String runIdle = stInputAssembly.isRunIdleHeader() ? DeviceCompareElement.getTranslatedBoolean_True()
          : DeviceCompareElement.getTranslatedBoolean_False();
      outputChildren.add(EthipChildCompareElement.
          createOrderedElement(
              stInputAssembly,
              Messages.EthipEnableRunIdle,
              runIdle,
              ORDER_POS_WORD_OR_HEADER,
              getCategory(),
              EthipPackage.eINSTANCE.getStInputAssembly_RunIdleHeader()));

      if(!stInputAssembly.getInputModuleList().isEmpty()){
        outputChildren.add(createVirtualModules(stInputAssembly));
      }

      IDeviceCompareElement outputHeader = EthipChildCompareElement.
          createOrderedElement(
              stInputAssembly,
              Messages.EthipStOutputAssemblyType,
              "",
              ORDER_POS_OUTPUT_ASSEMBLY,
              getCategory(),
              NO_FOCUS_PROPERTY);
      outputHeader.setChildren(outputChildren);
      compareElements.add(outputHeader);

    }
    return compareElements;
  }
  
  /**
   * Both overloads build the same header at ORDER_POS_VIRTUAL_MODULES, with Integer 0 as its
   * property, over the assembly's own module list.
   */
  private IDeviceCompareElement createVirtualModules(StOutputAssembly outputAssembly) {
    IDeviceCompareElement virtualModulesHeader = EthipChildCompareElement.createOrderedElement(
        outputAssembly, Messages.EthipCompareContentProvider_VIRTUAL_MODULES, "",
        ORDER_POS_VIRTUAL_MODULES, getCategory(), Integer.valueOf(0));
    virtualModulesHeader.setChildren(createVirtualModules(outputAssembly
        , outputAssembly.getOutputModuleList()));
    return virtualModulesHeader;
  }
  
  private IDeviceCompareElement createVirtualModules(StInputAssembly inputAssembly) {
    IDeviceCompareElement virtualModulesHeader = EthipChildCompareElement.createOrderedElement(
        inputAssembly, Messages.EthipCompareContentProvider_VIRTUAL_MODULES, "",
        ORDER_POS_VIRTUAL_MODULES, getCategory(), Integer.valueOf(0));
    virtualModulesHeader.setChildren(createVirtualModules(inputAssembly
        , inputAssembly.getInputModuleList()));
    return virtualModulesHeader;
  }

  /**
   * Each module becomes an element labelled with its slot number and valued with the module name.
   * The slot also serves as its order position and property. For a list [A, B, C], B gets label
   * "1", B's name as value, and order 1.
   */
  private List<IDeviceCompareElement> createVirtualModules(EthipAssembly parentAssembly,
      EList<EthipModule> virtualModules) {

    List<IDeviceCompareElement> children = new ArrayList<IDeviceCompareElement>();
    for (EthipModule module : virtualModules) {
      // indexOf gives the first matching position, so the slot is the module's place in the list
      // counted from 0.
      int slotNumber = virtualModules.indexOf(module);
      children.add(EthipChildCompareElement.createOrderedElement(
          parentAssembly, Integer.toString(slotNumber), module.getModuleName(),
          slotNumber, getCategory(), Integer.valueOf(slotNumber)));
    }
    return children;
  }



}
