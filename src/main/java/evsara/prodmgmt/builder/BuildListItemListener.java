package evsara.prodmgmt.builder;

import java.util.EventListener;

/** Listener interface for build list item events.
 */
public interface BuildListItemListener extends EventListener {

    /**
     * Called for each build list item event; the action string tells what happened.
     */
    public void onBuildListItemAction(BuildListItemEvent event);
}
