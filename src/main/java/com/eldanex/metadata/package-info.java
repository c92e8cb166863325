/**
 * Sets the default XML namespace for JAXB-mapped types in this package.
 */
@XmlSchema(namespace = "http://www.dam-vendor.example/api/xsd")
package com.eldanex.metadata;

import javax.xml.bind.annotation.XmlSchema;
