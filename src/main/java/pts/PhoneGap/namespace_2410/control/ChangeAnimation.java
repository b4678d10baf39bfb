/*
 * Plays paired slide animations when the visible page changes between two containers picked by
 * integer index. Either constructor loads the same four animations from resources once and reuses
 * them on every call. The array constructor sets only layoutArray and the map constructor sets
 * only map, so each start method works only after its matching constructor. Moving to a higher
 * index uses the left push animations, moving to a lower one uses the right push animations, and
 * equal indices play nothing.
 */
package pts.PhoneGap.namespace_2410.control;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.HashMap;

import pts.PhoneGap.namespace_2410.R;

/**
 * 该类用于实现视图之间的切换动画
 * 
 * 调用方法： map或者layoutArray，初始化控件
 */
public class ChangeAnimation {
	Context mContext;
	HashMap<Integer, FrameLayout> map;
	private Animation leftInAnimation;
	private Animation leftOutAnimation;
	private Animation rightInAnimation;
	private Animation rightOutAnimation;
	// 为实现切换动画的控件组
	ViewGroup[] layoutArray;

	public ChangeAnimation(Context context, ViewGroup[] layoutArray) {
		this.mContext = context;
		this.layoutArray = layoutArray;

		leftInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);

	}

	public ChangeAnimation(Context context,
			HashMap<Integer, FrameLayout> map) {
		this.mContext = context;
		this.map = map;

		leftInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);

	}

	/**
	 * 开始播放切换的动画，基于数组
	 * 
	 * @param before
	 *            ：以前的视图
	 * 
	 * @param current
	 *            ：当前的视图
	 */
	public void startChangeAnimationForArray(int before, int current) {
		// Example: before 2 and current 0 play push_right_out on container 2 and push_right_in on
		// container 0.
		if (before > current) {
			layoutArray[before].startAnimation(rightOutAnimation);
			layoutArray[current].startAnimation(rightInAnimation);
		} else if (before < current) {
			layoutArray[before].startAnimation(leftOutAnimation);
			layoutArray[current].startAnimation(leftInAnimation);
		}
	}

	/**
	 * 开始播放切换的动画，基于map
	 * 
	 * @param beforeView
	 *            ：以前的视图
	 * 
	 * @param currentView
	 *            ：当前的视图
	 */
	public void startChangeAnimationForMap(int beforeView, int currentView) {

		// A key absent from the map gives null here, so both indices must be keys whenever they
		// differ.
		ViewGroup before = map.get(beforeView);
		ViewGroup current = map.get(currentView);
		if (beforeView < currentView) {
			before.startAnimation(leftOutAnimation);
			current.startAnimation(leftInAnimation);
		} else if (beforeView > currentView) {
			before.startAnimation(rightOutAnimation);
			current.startAnimation(rightInAnimation);
		}
	}

}
