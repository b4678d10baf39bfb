/*
 * Single-method callback passing an integer id, then a target string.
 */
package pts.PhoneGap.namespace_2410.porter;

public interface SearchChangeToListener {
	public void searchResultChangeTo(int id,String changeTo);
}
