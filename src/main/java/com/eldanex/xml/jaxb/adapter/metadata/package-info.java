/**
 * Places the XML elements of this package's JAXB types in a single namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.xml.jaxb.adapter.metadata;

import javax.xml.bind.annotation.XmlSchema;
