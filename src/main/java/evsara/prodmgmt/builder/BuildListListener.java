package evsara.prodmgmt.builder;

import java.util.EventListener;

/** Listener interface for build list events.
 */
public interface BuildListListener extends EventListener {

    /**
     * Called for each build list action; read the event's action to choose what to do.
     */
    public void onBuildListAction(BuildListEvent event);
}
