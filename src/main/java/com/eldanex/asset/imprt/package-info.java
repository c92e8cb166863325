/**
 * Places this package's JAXB root elements and types in one XML namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/api/xsd")
package com.eldanex.asset.imprt;

import javax.xml.bind.annotation.XmlSchema;
