/*
 * Draws a set of stroked polylines, one per row, across evenly spaced columns, each line in its
 * own colour with rounded corners. newPath must run before the view is drawn, because it sets the
 * grid spacing, creates the paint and fills pathSaved with one row slot per column for every line.
 * It takes the inner columns from LianXianXuanZeGenerator. onDraw turns each line's slots into y
 * offsets, while the colour setters and resetAllColor change colorsForEachPath and request a
 * redraw.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.SumPathEffect;
import android.view.View;

class PathTest extends View {
	private Paint paint;
	Path path;
	int startX = 0;
	int startY = 40;
	int distanceX = 60;
	int distanceY = 88;
	int Xnumbers = 10;
	int Ynumbers = 9;
	int cornerPathEffect = 60;
	/**
	 * Indexed [line][column]; each entry is a row slot that onDraw multiplies by distanceY, and
	 * the last column is the value getConnectedPlace reports.
	 */
	int[][] pathSaved;
	int[] colorsForEachPath;

	PathEffect[] effects = new PathEffect[7];
	float phase = 0;
	// 画笔颜色列表
	int[] colors = { Color.WHITE, Color.BLUE, Color.CYAN, Color.GREEN,
			Color.MAGENTA, Color.RED, Color.YELLOW };

	public PathTest(Context context) {
		super(context);
	}

	public void newPath(int numbersY, int numbersX, int startX, int startY,
			int endX, int endY, int Xseed) {
		this.Xnumbers = numbersX;
		this.Ynumbers = numbersY;
		this.startX = startX;
		this.startY = startY;
		// Integer spacing between columns: for example, startX 0, endX 540 and numbersX 10 give
		// 60. numbersX, and numbersY on the next line, must be at least 2 or the division is by
		// zero.
		distanceX = (endX - startX) / (numbersX - 1);
		distanceY = (endY - startY) / (numbersY - 1);

		pathSaved = new int[numbersY][];
		colorsForEachPath = new int[numbersY];
		resetAllColor();
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);

		// 建立线路初期值
		LianXianXuanZeGenerator f = new LianXianXuanZeGenerator(
				this.pathSaved.length, Xseed);
		for (int i = 0; i < pathSaved.length; i++) {
			this.pathSaved[i] = new int[numbersX];
		}
		// Only the inner columns take generator values, one answer per column, and getNewAnswer
		// moves on to the next column's set.
		for (int i = 1; i < Xnumbers - 1; i++) {
			for (int j = 0; j < pathSaved.length; j++) {
				pathSaved[j][i] = f.answer[j];
			}
			f.getNewAnswer();
		}
		// Copying the neighbours into both ends makes the first and last segment of each line
		// horizontal.
		for (int i = 0; i < pathSaved.length; i++) {
			pathSaved[i][0] = pathSaved[i][1];
			pathSaved[i][Xnumbers - 1] = pathSaved[i][Xnumbers - 2];
		}
	}

	/**
	 * 获取左面某个连线的右面所接位置
	 * 
	 * @param i
	 *            左面某个连线的编号
	 * @return 返回右面某个连线的编号
	 */
	public int getConnectedPlace(int i) {
		int result = -1;
		if (i > -1 && i < pathSaved.length) {
			result = pathSaved[i][Xnumbers - 1];
		}
		return result;
	}

	/**
	 * 重置所有颜色 注意：最后要执行一次Invalidate();来刷新绘制
	 */
	public void resetAllColor() {
		for (int i = 0; i < colorsForEachPath.length; i++) {
			colorsForEachPath[i] = colors[0];
		}
		invalidate();
	}

	/**
	 * 设置某连线的颜色 注意：最后要执行一次Invalidate();来刷新绘制
	 * 
	 * @param color
	 *            将改变的颜色
	 * @param pathNumber
	 *            将改变的连线编号
	 */
	public void setColorAtPath(int color, int pathNumber) {
		if (pathNumber > -1 && pathNumber < colorsForEachPath.length) {
			colorsForEachPath[pathNumber] = color;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		effects[0] = null;
		effects[1] = new CornerPathEffect(cornerPathEffect);
		effects[2] = new DiscretePathEffect(3.0f, 5.0f);
		effects[3] = new DashPathEffect(new float[] { 20, 10, 5, 10 }, phase);
		Path p = new Path();
		p.addRect(0, 0, 8, 8, Path.Direction.CCW);
		effects[4] = new PathDashPathEffect(p, 12, phase,
				PathDashPathEffect.Style.ROTATE);
		effects[5] = new ComposePathEffect(effects[2], effects[4]);
		effects[6] = new SumPathEffect(effects[3], effects[4]);
		// 将坐标系移到起始位置
		canvas.translate(startX, startY);
		// 依次绘制每条连线
		for (int j = 0; j < Ynumbers; j++) {
			// 创建一条路径，并往路径中添加直线
			path = new Path();
			// Coordinates are relative to the translated origin, so slot 3 with distanceY 88 lands
			// 264 pixels below startY.
			path.moveTo(0, pathSaved[j][0] * distanceY);
			for (int i = 0; i < Xnumbers; i++) {
				path.lineTo(i * distanceX, pathSaved[j][i] * distanceY);
			}
			// 设置PathEffect
			paint.setPathEffect(effects[1]);
			paint.setColor(colorsForEachPath[j]);
			paint.setAntiAlias(true);// 开启抗锯齿
			// 绘制path
			canvas.drawPath(path, paint);
		}
	}
}
