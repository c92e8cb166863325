/**
 * Sets the default XML namespace that JAXB applies to types in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.transformer;

import javax.xml.bind.annotation.XmlSchema;
