/**
 * Sets the default XML namespace for JAXB-bound types in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/meta-admin-api/xsd")
package com.eldanex.metadata.admin;

import javax.xml.bind.annotation.XmlSchema;
