package com.dravera.pas.platform.interaspect.services.logicaladdress;

/**
 * Gives access to the AgreeMappings and Mappings held for one project, as handed out by
 * MapperFactory.
 */
public interface IMapper
{

    AgreeMappings getAgreeMappings();

    Mappings getMappings();

}
