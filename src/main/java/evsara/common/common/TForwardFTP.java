package evsara.common.common;

import com.eldanex.common.exception.BaseTeamsException;
import com.eldanex.common.utils.FilenameConflictUtils;
import org.apache.commons.net.ftp.FTPConnectionClosedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

/**
 * Sends the files queued through addFile to the host returned by getDestination(), over plain FTP
 * or, when a protocol is set, over FTPS. Each call to send() opens its own connection and closes
 * it before returning.
 */
public class TForwardFTP extends TForward 
{

	private String              userName;
	private  String             password;
	private String              defaultRemoteDir;
	private FTPClient           ftp;
	private boolean             isPassive = true;      // active or passive default=passive
	private int                 dataTransferMode = FTP.STREAM_TRANSFER_MODE;
	/**
	 * A value set here only matters for the next send(), because the client object is created
	 * inside send().
	 */
	private String protocol = null; // null for plain FTP, else the FTPS security protocol
	private ProtocolCommandListener listener;
	private int port = 21;

	public TForwardFTP(ProtocolCommandListener listener)
	{
		this.listener = listener;
	}
	public TForwardFTP(ProtocolCommandListener listener, String protocol) throws NoSuchAlgorithmException
	{
		this(listener);
		this.protocol = protocol;
	}
	/**
	 *  Set passive mode
	 *  @param isPassive sets to passive else set to active
	 */
	public void setPassive( boolean isPassive )
	{
		this.isPassive = isPassive;
	}

	/**
	 *  Set file transfer mode
	 *  @param dataTransferMode mode of file transfer, e.g. FTP.STREAM_TRANSFER_MODE
	 */
	public void setDataTransferMode( int dataTransferMode )
	{
		this.dataTransferMode = dataTransferMode;
	}
	
	public void setProtocol(String protocol){
		this.protocol = protocol;
	}

	/**
	 *  Set the default remote directory (where the files go)
	 *  @param dir the default remote directory
	 */
	public void setDefaultRemoteDirectory( String dir )
	{
		this.defaultRemoteDir = dir;
	}
	/**
	 *  Get the default remote directory (where the files go)
	 *  @return dir the default remote directory
	 */
	public String getDefaultRemoteDirectory( )
	{
		return this.defaultRemoteDir;
	}
	/**
	 *  Add a file for transfer (the remote directory defaults
	 *  to the defaultRemoteDirectory set by setDefaultRemoteDirectory()
	 *  @param f the local file to FTP
	 *  @return true if sucessful else false
	 */
	public boolean addFile( File f )
	{
		return this.addFile( f, FTP.BINARY_FILE_TYPE ); 
	}
	/**
	 *  Add a file for transfer (the remote directory defaults
	 *  to the defaultRemoteDirectory set by setDefaultRemoteDirectory()
	 *  @param f    The local file to FTP
	 *  @param type The type of FTP file,use FTP.BINARY_ or FTP.ASCII_
	 *  @return true if sucessful else false
	 */
	public boolean addFile( File f, int type )
	{
		String filename = f.getName( );
		String fileDir = f.getParent( );

		TFTPFile ftpFile = new TFTPFile( filename, fileDir, null, type );
		super.fileList.addElement( ftpFile );
		return( true );
	}
	/**
	 *  Do the actual send
	 *  @return the status code 0==valid, <0 error
	 */
	public int send( )
	{
		// Return codes are 0 for success, -1 for a refused login or a closed connection, -2 for an
		// I/O error, -3 for an unsupported FTPS protocol and -4 for a rejected local path.
		int   retCode   = 0;
    			
		sendErrorDesc = "NO_ERROR";

		try
		{
			if (protocol == null)
			{
				ftp = new FTPClient();
			}
			else 
			{
				FTPSClient ftps = new FTPSClient(protocol);
				TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				trust.init((KeyStore) null);
				ftps.setTrustManager(trust.getTrustManagers()[0]);
				ftp = ftps;
			}
			ftp.addProtocolCommandListener(listener);
			// The control encoding has to be set before connect() so that non-ASCII remote names
			// are sent as UTF-8 from the first command on.
			ftp.setControlEncoding("UTF-8");
			ftp.connect( this.getDestination(), port);
			ftp.login( this.userName, this.password );

			// This reply code belongs to the login command. A refused login returns -1 here and
			// leaves sendErrorDesc at "NO_ERROR".
			int reply = ftp.getReplyCode();

			if( !FTPReply.isPositiveCompletion(reply) )
			{
				ftp.disconnect();
				retCode = -1;
				return retCode;
			}
			else
			{
                if( ftp instanceof FTPSClient )
                {
                    ((FTPSClient) ftp).execPBSZ(0);
                    ((FTPSClient) ftp).execPROT("P");
                }
                try
                {
                    // Some servers reject this command. A failure is only printed, and the
                    // transfer goes on with the server's default encoding.
                    ftp.sendCommand("OPTS UTF8 ON");
                }
                catch ( IOException exception )
                {
                    exception.printStackTrace();
                }

				if( this.isPassive )
                {
                    ftp.enterLocalPassiveMode( );
                }
			    
                ftp.setFileTransferMode( this.dataTransferMode );
			    
                String DEFAULT_VALUE = ".";
                // "." stands for the server's starting directory. A file whose remote dir is "."
                // therefore never triggers a directory change.
                String remoteDir = DEFAULT_VALUE;
                // Zero never matches the FTP file type constants, so the type is always set
                // explicitly for the first file.
                int defType = 0;
			    
                for( Enumeration e = super.fileList.elements( ); e.hasMoreElements( ); /* - */ )
                {
                    TFTPFile f = (TFTPFile)e.nextElement( );
				
                    String fileRemoteDir = f.getRemoteDir( );
				 
                    if( fileRemoteDir == null )
						fileRemoteDir = this.getDefaultRemoteDirectory( );
                    if( fileRemoteDir == null )
                        throw new IOException( "No remote directory set for " + f.getFilename( ) );

                    if( ! fileRemoteDir.equals( remoteDir ) )
                    {
                        boolean res = ftp.changeWorkingDirectory( fileRemoteDir );
                        if( ! res )
                        {
                            // Only one directory level gets created. makeDirectory fails if the
                            // parent is missing too, and the second changeWorkingDirectory then
                            // throws.
                            ftp.makeDirectory( fileRemoteDir );
                            res = ftp.changeWorkingDirectory( fileRemoteDir );
                            if( ! res )
                            {
                                throw new IOException( "Directory " + fileRemoteDir + 
                                    " not exist and can not be created" );
                            }
                        }
                        remoteDir = fileRemoteDir;
                    }

                    int fileType = f.getFileType( );

                    if( fileType != defType )
                    {
                        ftp.setFileType( fileType );
                        defType = fileType;
                    }
				
                    String localDir = f.getLocalDir( );
                    // localDir + filename is concatenated with no separator. For example, a
                    // localDir of "/tmp" and a filename of "a.txt" give "/tmp" + "a.txt". A
                    // separator only appears if the stored directory already ends with one.
                    if( localDir == null )
						localDir = "";

                    // A path rejected here throws BaseTeamsException, which ends the whole send
                    // with code -4 and skips the remaining files.
                    InputStream input = new FileInputStream( FilenameConflictUtils.verifyFilePathForDataTraversal(localDir + f.getFilename( )) );				 

                    try
                    {
                        // A file the server refuses to store ends the whole send with code -2.
                        if( ! ftp.storeFile( f.getFilename( ), input ) )
                            throw new IOException( "Server refused to store " + f.getFilename( ) );
                    }
                    finally
                    {
                        input.close( );
                    }
                }
			    
            }
		}
		catch( FTPConnectionClosedException fcce )
		{
			this.sendErrorDesc = "Ftp connection closed, Message = "+fcce.getMessage( );
			retCode = -1;
		}
		catch( IOException ioe )
		{
			this.sendErrorDesc = "IOException: " + ioe.getMessage( );
			retCode = -2;
		}
		catch( NoSuchAlgorithmException | KeyStoreException nsae )
		{
			this.sendErrorDesc = "Protocol " + protocol + " is not supported";
			retCode = -3;
		}
		catch( BaseTeamsException be ) 
		{
			this.sendErrorDesc = "BaseTeamsException: " + be.getMessage( );
			retCode = -4;
		}
		finally
		{
			// Logout and disconnect run on every path, including early returns and exceptions, as
			// long as the socket is still open.
			if( ftp != null && ftp.isConnected( ) )
			{
				try {
					ftp.logout( );
					ftp.disconnect( );
				} catch( FTPConnectionClosedException fcce_final ) {
					// These strings are compared by reference. That holds only because the
					// "NO_ERROR" literal assigned in send() is interned. Errors during close are
					// recorded only when an earlier error was already set, so a clean transfer
					// keeps code 0.
					if (this.sendErrorDesc != "NO_ERROR") {
						this.sendErrorDesc = "Ftp connection closed, Message = "+fcce_final.getMessage( );
						fcce_final.getMessage();
						retCode = -1;
					}
				} catch ( IOException ioe_final) {
					if (this.sendErrorDesc != "NO_ERROR") {
						this.sendErrorDesc = "IOException: " + ioe_final.getMessage( );
						retCode = -2;
					}
				}
			}
		}

		return retCode;
	}

	public void setUsername(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPort(int port){
	    this.port = port;
	}

}
