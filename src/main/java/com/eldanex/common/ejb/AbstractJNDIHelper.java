/*
 * Empty abstract base that server-specific JNDI helpers extend to implement JNDIHelper.
 */
package com.eldanex.common.ejb;

import com.eldanex.common.ejb.interfaces.JNDIHelper;

public abstract class AbstractJNDIHelper implements JNDIHelper {

}
