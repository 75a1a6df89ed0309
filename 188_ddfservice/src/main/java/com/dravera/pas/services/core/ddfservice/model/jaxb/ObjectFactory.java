package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.dravera.pas.services.core.ddfservice.model.jaxb
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  private final static QName _DDF_QNAME = new QName("", "DDF");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.dravera.pas.services.core.ddfservice.model.jaxb
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link PSS4000Product }
   * 
   */
  public PSS4000Product createPSS4000Product() {
    // Each factory method returns a new, independent instance with every field at its default.
    // JAXB reads this @XmlRegistry class to find the types of the package when a context is built
    // from it.
    return new PSS4000Product();
  }

  /**
   * Create an instance of {@link SystemPartOrderingInfoType }
   * 
   */
  public SystemPartOrderingInfoType createSystemPartOrderingInfoType() {
    return new SystemPartOrderingInfoType();
  }

  /**
   * Create an instance of {@link EntityCycleTimeType }
   * 
   */
  public EntityCycleTimeType createEntityCycleTimeType() {
    return new EntityCycleTimeType();
  }

  /**
   * Create an instance of {@link GeneralFileInfoType }
   * 
   */
  public GeneralFileInfoType createGeneralFileInfoType() {
    return new GeneralFileInfoType();
  }

  /**
   * Create an instance of {@link VariationPointType }
   * 
   */
  public VariationPointType createVariationPointType() {
    return new VariationPointType();
  }

  /**
   * Create an instance of {@link DDFType }
   * 
   */
  public DDFType createDDFType() {
    return new DDFType();
  }

  /**
   * Create an instance of {@link CommonSystemPartPropertiesType }
   * 
   */
  public CommonSystemPartPropertiesType createCommonSystemPartPropertiesType() {
    return new CommonSystemPartPropertiesType();
  }

  /**
   * Create an instance of {@link ChannelsType }
   * 
   */
  public ChannelsType createChannelsType() {
    return new ChannelsType();
  }

  /**
   * Create an instance of {@link VariationPointGroupType }
   * 
   */
  public VariationPointGroupType createVariationPointGroupType() {
    return new VariationPointGroupType();
  }

  /**
   * Create an instance of {@link SpecificSystemPartPropertiesType }
   * 
   */
  public SpecificSystemPartPropertiesType createSpecificSystemPartPropertiesType() {
    return new SpecificSystemPartPropertiesType();
  }

  /**
   * Create an instance of {@link ChannelSpecificEntityInstanceNamesType }
   * 
   */
  public ChannelSpecificEntityInstanceNamesType createChannelSpecificEntityInstanceNamesType() {
    return new ChannelSpecificEntityInstanceNamesType();
  }

  /**
   * Create an instance of {@link VariationPointBindingsType }
   * 
   */
  public VariationPointBindingsType createVariationPointBindingsType() {
    return new VariationPointBindingsType();
  }

  /**
   * Create an instance of {@link EntityOrderingInfoType }
   * 
   */
  public EntityOrderingInfoType createEntityOrderingInfoType() {
    return new EntityOrderingInfoType();
  }

  /**
   * Create an instance of {@link GeneralProductInfoType }
   * 
   */
  public GeneralProductInfoType createGeneralProductInfoType() {
    return new GeneralProductInfoType();
  }

  /**
   * Create an instance of {@link CycleMultiplierType }
   * 
   */
  public CycleMultiplierType createCycleMultiplierType() {
    return new CycleMultiplierType();
  }

  /**
   * Create an instance of {@link ProductType }
   * 
   */
  public ProductType createProductType() {
    return new ProductType();
  }

  /**
   * Create an instance of {@link DocConverterInfoType }
   * 
   */
  public DocConverterInfoType createDocConverterInfoType() {
    return new DocConverterInfoType();
  }

  /**
   * Create an instance of {@link DataFlowRulesType }
   * 
   */
  public DataFlowRulesType createDataFlowRulesType() {
    return new DataFlowRulesType();
  }

  /**
   * Create an instance of {@link SystemPartType }
   * 
   */
  public SystemPartType createSystemPartType() {
    return new SystemPartType();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link DDFType }
   * {@code >}
   * 
   */
  @XmlElementDecl(namespace = "", name = "DDF")
  public JAXBElement<DDFType> createDDF(DDFType value) {
    // Marshal this wrapper rather than a bare DDFType to get a document whose root element is DDF.
    // The null scope makes it a global declaration.
    return new JAXBElement<DDFType>(_DDF_QNAME, DDFType.class, null, value);
  }

}
