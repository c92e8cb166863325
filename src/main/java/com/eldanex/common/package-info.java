/**
 * Places this package's JAXB-bound types in the given XML namespace by default.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.common;

import javax.xml.bind.annotation.XmlSchema;
