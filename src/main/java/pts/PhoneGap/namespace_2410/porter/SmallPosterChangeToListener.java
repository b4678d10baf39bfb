/*
 * Single-method callback passing a target string first, then an integer id.
 */
package pts.PhoneGap.namespace_2410.porter;

public interface SmallPosterChangeToListener {
	public void smallPosterChangeTo(String changeTo,int id);
}
