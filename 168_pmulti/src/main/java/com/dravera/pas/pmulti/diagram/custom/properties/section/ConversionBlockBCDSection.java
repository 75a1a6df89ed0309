package com.dravera.pas.pmulti.diagram.custom.properties.section;

/**
 * <b> Section for BCD conversion blocks </b>
 */
public class ConversionBlockBCDSection extends TypeConversionSection
{
}
