/*
 * Returns a new Timer built with its no-argument default settings.
 */
package evsara.common.Profile;

public class ProfileFactory 
{
	
	public final static Timer getTimer() {
		Timer newTimer = null;
		newTimer = new Timer();
		return newTimer;
	}
	
}
