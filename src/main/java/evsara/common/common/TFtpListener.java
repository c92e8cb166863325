/*
 * Listens to FTP commands and replies, as registered by TForwardFTP, but discards every event.
 */
package evsara.common.common;

import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;

public class TFtpListener implements ProtocolCommandListener {

	/**
	 * Sent commands are neither logged nor checked.
	 */
	@Override
	public void protocolCommandSent(ProtocolCommandEvent arg0) {
	}


	/**
	 * Replies never affect the transfer's result.
	 */
	@Override
	public void protocolReplyReceived(ProtocolCommandEvent arg0) {
	}

}
