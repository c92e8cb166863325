/**
 * Gives the JAXB-bound classes in this package their shared XML namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/api/xsd")
package com.eldanex.vocabulary;

import javax.xml.bind.annotation.XmlSchema;
