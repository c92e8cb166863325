/**
 * Places this package's JAXB types in the XML namespace given here.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.asset.services;

import javax.xml.bind.annotation.XmlSchema;
