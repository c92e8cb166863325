package evsara.prodmgmt.builder;

import java.util.EventListener;

/** Listener interface for build list transformer default events.
 */
public interface DefaultTransformationsListener extends EventListener {
    /**
     * Gets the whole set of defaults at once rather than single changes; the array may be shared
     * with the caller.
     */
    void onDefaultTransformationChange(BuildListTransformerDefault[] transformerValues);
}
