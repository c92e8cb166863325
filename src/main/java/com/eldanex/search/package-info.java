/**
 * Puts every JAXB-bound class in this package under one XML namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.search;

import javax.xml.bind.annotation.XmlSchema;
