/*
 * Draws a chart of a user's per-round times, optionally beside an average series, as vertical bars
 * and/or polylines, with horizontal reference lines at rank thresholds and a text label for each
 * band between them. setParameters does all the geometry: it derives the origin and axis lengths
 * from the size given to the constructor, finds one min/max across the user, average and rank
 * values, and maps them into the middle 80% of the Y axis. It stores the results as point arrays
 * and Paths in fields. onDraw only reads those fields and the toggle flags, so setParameters must
 * have run with non-null user data before anything but the background is drawn. The zoom methods
 * rebuild the geometry, while the toggles only request a redraw.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

class DrawDataImage extends View
{
    // 屏幕大小（要画出面积）
    int linearLayout1Width;
    int linearLayout1Height;
    // 画笔
    Paint paint = new Paint();
    // 设置背景色
    int backGroundColor = Color.WHITE;

    // 数据
    // 自己的数据
    float[] datasUser;
    /**
     * One X-axis label per data slot; when null, onDraw numbers the slots 1..dataLengthOfBigOne
     * instead.
     */
    String[] datasUserDate;
    // 平均的数据
    float[] datasAverage;
    
    // 每屏显示的数据数量
    int XnumberPerScreen;
    // X轴可显示的模块范围长度
    int baseLenthOfXAxis;
    // 坐标轴四周需要保留的位置
    int axisPaddingTop = 40;
    int axisPaddingDown = 40;
    int axisPaddingLeft = 30;
    int axisPaddingRight = 40;
	// 每段数据的距离
	int XDistenceBetweenDataLine;
	
    // 原点位置
    int zeroPointX;
    /**
     * Screen Y grows downward, so values are plotted by subtracting their height from this
     * baseline.
     */
    int zeroPointY;
    // 两个坐标轴的长度
    int lenthOfXAxis;
    int lenthOfYAxis;
	
    // 图例标记线
    float[] tag1;
    /**
     * Legend swatches: one short horizontal segment each, drawn later with the thick bar stroke.
     */
    float[] tag2;
	
	// 用户数据与平均数据中较长的数据长度
	int dataLengthOfBigOne;
	// Y轴缩放因子
	float scaleFactor;
	
    // 画线相关
    // 画竖线开关
    boolean ifDrawVerticalLine = true;
    // 坐标轴及数据线
    float[] ptsOfAxis;
    /**
     * Each array holds four floats per datum (x0, y0, x1, y1), the layout Canvas.drawLines
     * expects, so every datum becomes one vertical segment from the axis up to its value.
     */
    float[] ptsOfDataVerticalLineUser;
    float[] ptsOfDataVerticalLineUserWithAverage;
    float[] ptsOfDataVerticalLineAverage;
    // 画折线开关
    boolean ifDrawFoldLine = false;
    /**
     * These stay null when there is no user data; the two average-related paths are also only
     * built when average data exists.
     */
    Path pathFoldLineUser;
    Path pathFoldLineUserWithAverage;
    Path pathFoldLineAverage;
    // 显示数值字符串开关
    boolean ifShowDateString = true;
    // 使用平均数据开关
    boolean ifUseAverageData = true;
    // 每屏数据数量的上下限
    int XnumberPerScreenMax = 20;
    /**
     * Bounds that clamp the zoom methods below.
     */
    int XnumberPerScreenMin = 5;
    
    // 箭头长度
    int arrowLenth = 8;
    // 坐标轴相关
    int colorOfAxis = Color.BLACK; // 坐标轴颜色
    int widthOfAxis = 3; // 坐标轴宽度
    
    int colorOfLineUser = Color.BLUE; // 用户数据颜色
    int colorOfLineAverage = Color.parseColor("#ffffb351"); // 平均数据颜色
    int widthOfVerticalLine = 10; // 用户数据线宽
    int widthOfFoldLine = 5; // 折线的线宽度
    
    int colorOfText = Color.BLACK; // 文字颜色
    int widthOfText = 1; // 文字宽度
    int textSize = 20; // 文字大小

    // 得分相关
    float[] dataOfRanks;
    float[] ptsOfDataHorizontalLineRanks;
    int[] colorOfRanks = {Color.WHITE, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.YELLOW};
    int[] colors;
    int widthOfRanks = 1;
    String[] describeOfRanks = {"很棒", "不错", "良好", "稍慢", "加油"};
    
    //构造函数
    public DrawDataImage(Context context, int ratioHorizontal, int ratioVertical)
    {
        super(context);

        // Taken as the pixel size of the drawing area; every coordinate in setParameters is
        // derived from these two numbers.
        linearLayout1Width = ratioHorizontal;
        linearLayout1Height = ratioVertical;

        colors = new int[] {Color.WHITE, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.YELLOW};
        // 设置最小尺寸
        this.setMinimumWidth(linearLayout1Width);
        this.setMinimumHeight(linearLayout1Height);
    }

    //设置参数
    public void setParameters(int inputNumberPerScreen, float[] inputDatasUser, String[] inputDateStrings, float[] inputDatasAverage, float[] inputDataOfRanks, String[] inputDescribeOfRanks)
    {
    	// 用户的数据
        datasUser = inputDatasUser;

    	// 如果传进来的参数没有数据
    	if (inputDatasUser == null)
    	{
    		// The remaining fields keep whatever an earlier call left, but onDraw stops after the
    		// background while datasUser is null.
    		invalidate();
    		return;
    	}

    	// 传进来的参数设置
        // 数量确定
        XnumberPerScreen = inputNumberPerScreen;
        // 时间轴信息
        datasUserDate = inputDateStrings;
    	// 平均的数据
        datasAverage = inputDatasAverage;
    	// 得分数
        dataOfRanks = inputDataOfRanks;
        describeOfRanks = inputDescribeOfRanks;

        // 坐标定位（原点）
        zeroPointX = axisPaddingLeft;
        // The origin sits at the bottom-left corner inside the padding.
        zeroPointY = linearLayout1Height - axisPaddingDown;

        baseLenthOfXAxis = linearLayout1Width - axisPaddingLeft - axisPaddingRight;
		// 首个模块长度预留
		XDistenceBetweenDataLine = baseLenthOfXAxis / (XnumberPerScreen + 1);

		// The longer of the two series sets how many slots the X axis needs.
		dataLengthOfBigOne = datasUser.length;
		if (datasAverage != null && datasAverage.length > dataLengthOfBigOne)
		{
			dataLengthOfBigOne = datasAverage.length;
		}
        // 这里的长度为让数据长度占满可显示的部分
        lenthOfXAxis = XDistenceBetweenDataLine * (dataLengthOfBigOne + 1);
	
        if (baseLenthOfXAxis > lenthOfXAxis)
        {
        	lenthOfXAxis = baseLenthOfXAxis;
        }
        lenthOfYAxis = linearLayout1Height - axisPaddingTop - axisPaddingDown;
        // Widening the minimum width lets the view be laid out wider than the visible area when
        // the data does not fit on one screen.
        this.setMinimumWidth(lenthOfXAxis + axisPaddingLeft + axisPaddingRight);

        // 获取足够的绘图信息
        // 将数据缩放到一定的区间，这里我们选择80%，居中，因此显示的时候Y偏移量为(lenthOfYAxis * 0.1f)

        // 原点和x轴最大宽度和y轴最大宽度，用于画坐标
        int maxDateValue = zeroPointY - lenthOfYAxis;

        // Consecutive point pairs form segments: the X axis, the Y axis, then two short diagonal
        // strokes for each arrowhead.
        ptsOfAxis = new float[] { zeroPointX, zeroPointY,
                                  zeroPointX + lenthOfXAxis, zeroPointY, // 坐标轴
        	
        	                      zeroPointX, zeroPointY,
                                  zeroPointX, zeroPointY - lenthOfYAxis,
                                  
                                  zeroPointX + lenthOfXAxis, zeroPointY,
                                  zeroPointX + lenthOfXAxis - arrowLenth, zeroPointY - arrowLenth, // x轴箭头
                                  
                                  zeroPointX + lenthOfXAxis, zeroPointY,
                                  zeroPointX + lenthOfXAxis - arrowLenth, zeroPointY + arrowLenth, // x轴箭头
                                  
                                  zeroPointX, maxDateValue,
                                  zeroPointX - arrowLenth, maxDateValue + arrowLenth, // y轴箭头
                                  
                                  zeroPointX, maxDateValue,
                                  zeroPointX + arrowLenth, maxDateValue + arrowLenth // y轴箭头
        };
        		
        // 从数据中取得内容，为绘图做准备
        // 取得最大/最小值
		float datasMax = Float.NEGATIVE_INFINITY;
		float datasMin = Float.POSITIVE_INFINITY;
        for (int i = 0; i < datasUser.length; i++)
        {
        	if (datasUser[i] > datasMax) datasMax = datasUser[i];
        	if (datasUser[i] < datasMin) datasMin = datasUser[i];
        }
        if (datasAverage != null) {
            for (int i = 0; i < datasAverage.length; i++)
            {
            	if (datasAverage[i] > datasMax) datasMax = datasAverage[i];
            	if (datasAverage[i] < datasMin) datasMin = datasAverage[i];
            }
        }
        if (dataOfRanks != null) {
            for (int i = 0; i < dataOfRanks.length; i++)
            {
          	if (dataOfRanks[i] > datasMax) datasMax = dataOfRanks[i];
          	if (dataOfRanks[i] < datasMin) datasMin = dataOfRanks[i];
            }
        }
		// A flat range would divide by zero at the scale step. If every value is 7, the range
		// becomes 0..7; if every value is 0, it becomes 0..1.
		if (datasMax == datasMin) {
			datasMin = 0;
			if (datasMax == 0) {
				datasMax = 1;
			}
		}

		// 计算缩放因子
		scaleFactor = lenthOfYAxis * 0.8f / (datasMax - datasMin);
		float offSet = lenthOfYAxis * 0.1f;

		// 根据用户数据创建绘图所需点数据
		ptsOfDataVerticalLineUser = new float[datasUser.length * 4];
	    int index = 0;
		for (int i = 0; i < datasUser.length; i++)
		{
			index = i * 4;
			ptsOfDataVerticalLineUser[index + 0] = zeroPointX + XDistenceBetweenDataLine * (i+1);
			ptsOfDataVerticalLineUser[index + 1] = zeroPointY;
			ptsOfDataVerticalLineUser[index + 2] = ptsOfDataVerticalLineUser[index + 0];
			ptsOfDataVerticalLineUser[index + 3] = zeroPointY - (datasUser[i] - datasMin) * scaleFactor - offSet ;
		}
		// 向左偏移半个线宽，与平均数据同时显示专用
        ptsOfDataVerticalLineUserWithAverage = new float[datasUser.length * 4];
		for (int i = 0; i < datasUser.length; i++)
		{
			index = i * 4;
			// widthOfVerticalLine/2 is 5 by integer division. User bars move 5 px left and average
			// bars 5 px right, so two 10 px bars meet edge to edge around the slot centre.
			ptsOfDataVerticalLineUserWithAverage[index + 0] = ptsOfDataVerticalLineUser[index + 0] - widthOfVerticalLine/2;
			ptsOfDataVerticalLineUserWithAverage[index + 1] = ptsOfDataVerticalLineUser[index + 1];
			ptsOfDataVerticalLineUserWithAverage[index + 2] = ptsOfDataVerticalLineUser[index + 2] - widthOfVerticalLine/2;
			ptsOfDataVerticalLineUserWithAverage[index + 3] = ptsOfDataVerticalLineUser[index + 3];
		}

		// 根据平均的数据创建绘图所需点数据
        if (datasAverage != null) {
    		ptsOfDataVerticalLineAverage = new float[datasAverage.length * 4];
    		for (int i = 0; i < datasAverage.length; i++)
    		{
    			index = i * 4;
    			ptsOfDataVerticalLineAverage[index + 0] = zeroPointX + XDistenceBetweenDataLine * (i+1) + widthOfVerticalLine/2;
    			ptsOfDataVerticalLineAverage[index + 1] = zeroPointY;
    			ptsOfDataVerticalLineAverage[index + 2] = ptsOfDataVerticalLineAverage[index + 0];
    			ptsOfDataVerticalLineAverage[index + 3] = zeroPointY - (datasAverage[i] - datasMin) * scaleFactor - offSet ;
    		}
        }

        // 以折线的方式画数据线
        if (datasUser.length > 0) {
        	pathFoldLineUser = new Path();
        	pathFoldLineUser.moveTo( 
        			zeroPointX + XDistenceBetweenDataLine, 
        			zeroPointY - (datasUser[0] - datasMin) * scaleFactor - offSet); 
        	// 依次连接后续各点
        	for (int i = 1;i < datasUser.length;i++) {
            	pathFoldLineUser.lineTo( 
            			zeroPointX + XDistenceBetweenDataLine * (i+1), 
            			zeroPointY - (datasUser[i] - datasMin) * scaleFactor - offSet);
            } 
            
        	// The shifted user path and the average path are built only together, matching the
        	// condition onDraw uses to choose them.
        	if (datasAverage != null) {
            	// 用户数据的路径，向左偏移半个线宽
            	pathFoldLineUserWithAverage = new Path();
            	pathFoldLineUserWithAverage.moveTo(
            			zeroPointX + XDistenceBetweenDataLine - widthOfVerticalLine/2, 
            			zeroPointY - (datasUser[0] - datasMin) * scaleFactor - offSet); 
            	// 依次连接后续各点
            	for (int i = 1;i < datasUser.length;i++) {
                	pathFoldLineUserWithAverage.lineTo( 
                			zeroPointX + XDistenceBetweenDataLine * (i+1) - widthOfVerticalLine/2, 
                			zeroPointY - (datasUser[i] - datasMin) * scaleFactor - offSet);
                } 

            	// 平均数据的路径，向右偏移半个线宽
            	pathFoldLineAverage = new Path();
            	pathFoldLineAverage.moveTo(
            			zeroPointX + XDistenceBetweenDataLine + widthOfVerticalLine/2, 
            			zeroPointY - (datasAverage[0] - datasMin) * scaleFactor - offSet); 
            	// 依次连接后续各点
            	for (int i = 1;i < datasAverage.length;i++) {
            		pathFoldLineAverage.lineTo( 
                			zeroPointX + XDistenceBetweenDataLine * (i+1) + widthOfVerticalLine/2, 
                			zeroPointY - (datasAverage[i] - datasMin) * scaleFactor - offSet);
                } 
        	}
        }
        
        // Each rank value becomes a horizontal line across the full X axis at the height the
        // shared scale gives that value.
        if (dataOfRanks != null) {
            // 根据级别画出参考线
            ptsOfDataHorizontalLineRanks = new float[dataOfRanks.length * 4];
    		for (int i = 0; i < dataOfRanks.length; i++)
    		{
    			index = i * 4;
    			ptsOfDataHorizontalLineRanks[index + 0] = zeroPointX;
    			ptsOfDataHorizontalLineRanks[index + 1] = zeroPointY - (dataOfRanks[i] - datasMin) * scaleFactor - offSet;
    			ptsOfDataHorizontalLineRanks[index + 2] = zeroPointX + lenthOfXAxis;
    			ptsOfDataHorizontalLineRanks[index + 3] = zeroPointY - (dataOfRanks[i] - datasMin) * scaleFactor - offSet ;
    		}
        }

        // Legend swatches are placed from the top-right end of the axes: they start textSize*9 =
        // 180 px left of the axis end and run 40 px. The user swatch is one text height above the
        // average swatch.
        tag1 = new float[] {
        		zeroPointX + lenthOfXAxis - textSize*9, zeroPointY - lenthOfYAxis - textSize + 5,
        		zeroPointX + lenthOfXAxis - textSize*7, zeroPointY - lenthOfYAxis - textSize + 5
		};
        tag2 = new float[] {
        		zeroPointX + lenthOfXAxis - textSize*9, zeroPointY - lenthOfYAxis + 5,
        		zeroPointX + lenthOfXAxis - textSize*7, zeroPointY - lenthOfYAxis + 5
		};

    }

    // 增大X轴数据单位
    public void IncreaseXnumberPerScreen()
    {
    	// The count is raised first and then clamped; at the limit no rebuild or redraw happens.
    	// More values per screen means narrower spacing, so the chart zooms out.
    	XnumberPerScreen++;
    	// 超过上限时不再增大
    	if (XnumberPerScreen > XnumberPerScreenMax) {
    		XnumberPerScreen = XnumberPerScreenMax;
    	} else {
        	// Rebuilds all geometry from the stored inputs with the new count; if datasUser is
        	// null, setParameters only invalidates.
        	setParameters(XnumberPerScreen, datasUser, datasUserDate, datasAverage, dataOfRanks, describeOfRanks);
    		invalidate();
    	}
    }

	// 减小X轴数据单位
    public void ReduceXnumberPerScreen()
    {
    	XnumberPerScreen--;
    	// 低于下限时不再减小
    	if (XnumberPerScreen < XnumberPerScreenMin) {
    		XnumberPerScreen = XnumberPerScreenMin;
    	} else {
        	setParameters(XnumberPerScreen, datasUser, datasUserDate, datasAverage, dataOfRanks, describeOfRanks);
    		invalidate();
    	}
    }

    // 画竖线开关
    public void SetifDrawVerticalLine(Boolean ifDraw)
    {
    	// Toggles only change which precomputed geometry onDraw uses, so no rebuild is needed.
    	ifDrawVerticalLine = ifDraw;
		invalidate();
    }

    // 画折线开关
    public void SetifDrawFoldLine(Boolean ifDraw)
    {
    	ifDrawFoldLine = ifDraw;
		invalidate();
    }
    
    // 使用平均数据开关
    public void SetifUseAverageData(Boolean ifDraw)
    {
    	ifUseAverageData = ifDraw;
		invalidate();
    }

    /**
     * Drawing order sets the layering: rank lines first, then bars and polylines, then the axes
     * over them, then all text on top.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
    	// 背景
        canvas.drawColor(backGroundColor);

        // 无数据不画图
        if (datasUser == null) return;

        paint.setAntiAlias(true); // 去除锯齿

        // 画级别参考线
		if (dataOfRanks != null) {
        paint.setAntiAlias(true); // 去除锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(widthOfRanks);
        paint.setColor(Color.CYAN);
        canvas.drawLines(ptsOfDataHorizontalLineRanks, paint);
		}
        
        // 画柱状线
        if (ifDrawVerticalLine) 
        {
        	paint.setStyle(Paint.Style.FILL);
            
        	// A stroke width of 10 turns each vertical segment from drawLines into a bar.
        	paint.setStrokeWidth(widthOfVerticalLine); // 设置线段的宽度
        	paint.setColor(colorOfLineUser);
        	//画用户数据的线段
        	if (datasAverage != null && ifUseAverageData) 
        	{
            canvas.drawLines(ptsOfDataVerticalLineUserWithAverage, paint);
        	
            // 画平均线段
            paint.setColor(colorOfLineAverage);
            canvas.drawLines(ptsOfDataVerticalLineAverage, paint);
        	} else {
            canvas.drawLines(ptsOfDataVerticalLineUser, paint);
        	}
        }

        // 画折线
        if (ifDrawFoldLine)
        {            
        	paint.setStyle(Paint.Style.STROKE);
        	paint.setStrokeWidth(widthOfFoldLine);
        	paint.setColor(colorOfLineUser);
        	// Clears any path effect so the polylines draw solid.
        	paint.setPathEffect(null);
        	//画用户数据的折线
        	if (datasAverage != null && ifUseAverageData)
        	{
		        canvas.drawPath(pathFoldLineUserWithAverage, paint);
            
		        // 画平均数据的折线
	            paint.setColor(colorOfLineAverage);
		        canvas.drawPath(pathFoldLineAverage, paint);
        	} else {
              canvas.drawPath(pathFoldLineUser, paint);
        	}         
        }

        // 画坐标轴
        paint.setColor(colorOfAxis);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(widthOfAxis); // 设置线段的宽度
    	canvas.drawLines(ptsOfAxis, paint);
    
        // 画X轴刻度文字
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(colorOfText);
        paint.setStrokeWidth(widthOfText);
        paint.setTextAlign(Paint.Align.CENTER);
        
        if (datasUserDate != null)
        {
        	for (int i = 0; i < datasUserDate.length; i++)
        	{
        		// Labels are centred under each slot, textSize+5 px below the X axis.
        		canvas.drawText(datasUserDate[i], zeroPointX + XDistenceBetweenDataLine * (i+1), zeroPointY + textSize + 5, paint);
        	}
        } else 
        {
           	for (int i = 0; i < dataLengthOfBigOne; i++)
           	{
           		canvas.drawText(String.valueOf(i+1), zeroPointX + XDistenceBetweenDataLine * (i+1), zeroPointY + textSize + 5, paint);
           	}
        }
        // The X-axis title sits at the arrow tip.
        canvas.drawText("日期", zeroPointX + lenthOfXAxis, zeroPointY + textSize + 5, paint);

        // 坐标显示完毕，画级别文字说明
        if (dataOfRanks != null && describeOfRanks != null) {
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(widthOfRanks); // 设置线段的宽度
        paint.setColor(Color.CYAN);
            // n reference lines bound n+1 bands, capped at the number of descriptions. For
            // example, 4 rank values and 5 descriptions give 5 labels, and 4 rank values with 3
            // descriptions give 3.
            int rankNum = dataOfRanks.length + 1;
            if (rankNum > describeOfRanks.length) rankNum = describeOfRanks.length;
        	for (int i = 0; i < rankNum; i++)
        	{        		
        		// 文字画在相邻两条参考线之间
        		float datasMin = i == 0 ? zeroPointY : ptsOfDataHorizontalLineRanks[(i - 1) * 4 + 1];
        		float datasMax = i == rankNum - 1 ? zeroPointY - lenthOfYAxis : ptsOfDataHorizontalLineRanks[i * 4 + 1];
        		
        		// The baseline is pushed down by textSize*2/5 = 8 px so the text appears centred
        		// on the band's midpoint.
        		canvas.drawText(describeOfRanks[i], zeroPointX + 5, (datasMin + datasMax)/2 + textSize*2/5, paint);
        	}
        }

        // 显示数值
        if (ifShowDateString) 
        {
        	paint.setTextAlign(Paint.Align.CENTER);
        	if (datasAverage != null && ifUseAverageData)
        	{
        		//画用户数据的数值
            	paint.setColor(Color.BLACK);
            	for (int i = 0; i < datasUser.length; i++)
            	{
            		int index = i * 4;
    				// The value is shifted by half a bar width to sit over the left-shifted user
    				// bar and placed textSize/2 = 10 px above its top; average values get no
    				// number.
    				canvas.drawText(String.valueOf(datasUser[i]), zeroPointX + XDistenceBetweenDataLine * (i+1) - widthOfVerticalLine/2, 
    						ptsOfDataVerticalLineUserWithAverage[index+3]-textSize/2, 
    						paint);
            	}
        	} else
        	{
         		//画用户数据的数值
        		paint.setColor(Color.BLACK);
        		for (int i = 0; i < datasUser.length; i++)
        		{
        			int index = i * 4;
        			canvas.drawText(String.valueOf(datasUser[i]), zeroPointX + XDistenceBetweenDataLine * (i+1), 
        					ptsOfDataVerticalLineUser[index+3]-textSize/2, 
        					paint);
        		}
        	}
        }
        
        // 图例
        if (datasAverage != null && ifUseAverageData)
        {
            paint.setColor(colorOfText);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("您的数据", zeroPointX + lenthOfXAxis - textSize*6.5f, zeroPointY - lenthOfYAxis - textSize/2, paint);
            canvas.drawText("大家的平均数据", zeroPointX + lenthOfXAxis - textSize*6.5f, zeroPointY - lenthOfYAxis + textSize/2, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(widthOfVerticalLine); // 设置线段的宽度
            paint.setColor(colorOfLineUser);
            canvas.drawLines(tag1, paint);
            paint.setColor(colorOfLineAverage);
            canvas.drawLines(tag2, paint);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(colorOfText);
        // The Y-axis title starts textSize px left of the origin, level with the legend's first
        // row above the axis top.
        canvas.drawText("完成一局的时间(秒数)", zeroPointX - textSize, zeroPointY - lenthOfYAxis - textSize/2, paint);
    }
}
