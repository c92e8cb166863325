/**
 * Sets the default XML namespace for JAXB mappings in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.xml.jaxb;

import javax.xml.bind.annotation.XmlSchema;
