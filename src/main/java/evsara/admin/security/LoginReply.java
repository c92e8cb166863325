/*
 * Carries the result of a login as an integer error code and a TSecCtx security context, both set
 * by the constructor and replaceable through the setters; the class implements Serializable.
 */
package evsara.admin.security;

import java.io.Serializable;

public class LoginReply implements Serializable {
    private int errorCode = 0;
    private TSecCtx securityContext = null;

    public LoginReply(int _errorCode, TSecCtx _secCtx) {
        this.errorCode = _errorCode;
        this.securityContext = _secCtx;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public TSecCtx getSecurityContext() {
        return this.securityContext;
    }

    public void setErrorCode(int _errorCode) {
        this.errorCode = _errorCode;
    }

    public void setSecurityContext(TSecCtx _context) {
        this.securityContext = _context;
    }
}
