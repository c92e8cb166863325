/**
 * Assigns one XML namespace to the JAXB-bound types of this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.asset;

import javax.xml.bind.annotation.XmlSchema;
