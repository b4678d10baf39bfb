/*
 * Marks one tab as selected by swapping visibility within two parallel button arrays, where
 * btnArray1 holds the selected-state button for each btnArray index.
 */
package pts.PhoneGap.namespace_2410.control;

import android.view.View;
import android.widget.Button;

public class ChangeButtonBackground {

	// 未选中状态与选中状态的按钮组，按下标一一对应
	private Button[] btnArray;
	private Button[] btnArray1;

	public ChangeButtonBackground(Button[] btnArray, Button[] btnArray1) {
		this.btnArray = btnArray;
		this.btnArray1 = btnArray1;
	}

	public void changeButtonBackground(int current) {
		for (int i = 0; i < btnArray.length; i++) {
			// An index outside the array leaves every unselected button visible.
			if (i != current) {
				btnArray[i].setVisibility(View.VISIBLE);
				btnArray1[i].setVisibility(View.GONE);
			} else {
				btnArray[i].setVisibility(View.GONE);
				btnArray1[i].setVisibility(View.VISIBLE);
			}
		}
	}
}
