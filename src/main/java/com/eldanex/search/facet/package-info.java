/**
 * Places the XML elements and types that JAXB maps from this package in one shared schema
 * namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.search.facet;

import javax.xml.bind.annotation.XmlSchema;
