/**
 * Sets the XML namespace for this package's JAXB root elements.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.metadata.trigger;

import javax.xml.bind.annotation.XmlSchema;
