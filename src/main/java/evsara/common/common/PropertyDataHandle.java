package evsara.common.common;

/**
 * Class Description:Deprecated.
 */
@Deprecated
public class PropertyDataHandle {

}
