/*
 * Holds a login id and a password as plain strings, each read and written without checks or
 * encoding.
 */
package pts.PhoneGap.namespace_2410.model;

public class LoginInformationBean {
	private String loginId;
	private String password;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
