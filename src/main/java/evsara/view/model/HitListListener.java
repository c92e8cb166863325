/*
 * Callback contract for receiving hit list packets as HitListEvent objects.
 */
package evsara.view.model;

import java.util.EventListener;

public interface HitListListener extends EventListener {
	
	public void onRecievePacket(HitListEvent evt);

}
