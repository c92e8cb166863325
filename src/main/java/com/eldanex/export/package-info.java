/**
 * Places every JAXB-bound type in this package under one XML namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.export;

import javax.xml.bind.annotation.XmlSchema;
