/**
 * Sets the XML namespace that JAXB uses for the bound types of this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.security.field;

import javax.xml.bind.annotation.XmlSchema;
