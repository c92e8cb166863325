/**
 * Sets the XML namespace used for JAXB bindings of this package's types.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.weldero.job.context;

import javax.xml.bind.annotation.XmlSchema;
