/*
 * Changes only measurement. The height spec is replaced with an AT_MOST bound too large to limit
 * anything, so GridView sizes itself to all its rows. The three constructors just pass through to
 * GridView.
 */
package com.my.student_for_androidpad_enrollment.content.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 章节列表中的小节表格：放在可滚动的列表里，按全部内容的高度显示，自身不滚动
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The value is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
		// so the size must fit in the low 30. Integer.MAX_VALUE itself would spill into the mode
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
