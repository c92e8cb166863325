package com.privoza.meta;

import java.io.Serializable;

/**
 * The security properties of an asset. Assets of this implementation
 * do not support them (see Asset.retrieveSecurityProperties).
 *
 * @deprecated
 */
@Deprecated
public class SecurityProperties implements Serializable
{
}
