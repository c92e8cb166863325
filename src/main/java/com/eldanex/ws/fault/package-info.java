/**
 * Sets the XML namespace that JAXB uses for this package's bound types.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.ws.fault;

import javax.xml.bind.annotation.XmlSchema;
