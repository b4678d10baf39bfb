/*
 * Plain data holder for one certification record: an integer id and four strings for the applying
 * company, certification status, bookkeeper and bookkeeping company, each read and written only
 * through its own getter and setter.
 */
package pts.PhoneGap.namespace_2410.model;

public class CertiBean {
	/**
	 * Stays 0 until setId is called, while the string fields start as null.
	 */
	private int id;
	
	//申请认证的公司
	private String webappname = null;
	//认证状态
	private  String certification =null;
	//记账人
	private String recordpeople = null;
	//记账公司
	private String recordof = null;
	public  int getId() {
		return id;
	}
	public void setId( int id) {
		this.id = id;
	}
	public String getWebappname() {
		return webappname;
	}
	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}
	public String getCertification() {
		return certification;
	}
	public void setCertification(String certification) {
		this.certification = certification;
	}
	public String getRecordpeople() {
		return recordpeople;
	}
	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}
	public String getRecordof() {
		return recordof;
	}
	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}
	
	
	
}
