/**
 * Places the JAXB-bound types of this package in the given XML namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.links;

import javax.xml.bind.annotation.XmlSchema;
