/**
 * Places this package's JAXB-bound types in the shared API schema namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.role;

import javax.xml.bind.annotation.XmlSchema;
