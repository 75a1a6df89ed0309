/**
 * The version 1 document model's core types. Their XML type names are those of the first version's
 * core types (com.dravera.ssp.xmlmodel.core.basicdoctypes), which a version 1 document carries in its
 * header and which version 1 packages such as rpl.it use beside these, so they stand in their own
 * namespace: one JAXB context holds both.
 */
@XmlSchema(namespace = "urn:com.dravera.ssp.xmlmodel.v1.core")
package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlSchema;
