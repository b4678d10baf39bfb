/*
 * Callback set for switching company screens: changeTo takes an id and target name, while the
 * other five take no arguments.
 */
package pts.PhoneGap.namespace_2410.porter;

public interface CompanyChangeListener  {
	public void changeTo(int id,String changeTo);
	public void remoteLoadMap();
	public void returnCompanyDetail();
	public void returnCompanyProduce();
	public void returnCompanyTobuy();
	public void returnTradeProdetail();
}
