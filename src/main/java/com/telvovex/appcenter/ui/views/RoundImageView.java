/*
 * Draws the view's drawable clipped to a circle (shapeType 0) or a rounded rectangle with
 * per-corner radii (shapeType 1) by filling that shape with a BitmapShader of the image. onMeasure
 * squares the view and sets radius in circle mode, and onSizeChanged builds rect in rounded mode.
 * onDraw then turns the drawable into a bitmap, builds a centre-crop scale and offset in matrix,
 * and fills the shape. Rounded drawing uses rect, so it relies on a size change having happened
 * before the first draw.
 */
package com.telvovex.appcenter.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvovex.appcenter.R;

/**
 * 圆形或圆角矩形图片
 */
public class RoundImageView extends AppCompatImageView {

	/**
	 * Rebuilt on every draw from the current drawable, with matrix as its local transform.
	 */
	public BitmapShader shader;
	public Paint paint;
	
	// 圆角类型
	public int shapeType;
	// 图片大小
	public int size;
	// 圆心
	public float radius = 28;
	
	/**
	 * Corner radii in pixels, read from styled attributes with 0 as default; used only in rounded
	 * mode.
	 */
	public float topLeftRadius;
	public float bottomLeftRadius;
	public float topRightRadius;
	public float bottomRightRadius;
	public Path path;
	public Matrix matrix;
	public RectF rect;
	
	public RoundImageView(Context context) {
		this(context, null);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0);
		// With no attribute set, shapeType is 1, the rounded rectangle.
		shapeType = array.getInt(0, 1);
		topLeftRadius = array.getDimension(2, 0);
		bottomLeftRadius = array.getDimension(1, 0);
		topRightRadius = array.getDimension(4, 0);
		bottomRightRadius = array.getDimension(3, 0);
		array.recycle();
		path = new Path();
		matrix = new Matrix();
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Circle mode forces a square of the smaller spec size; with an odd size such as 51,
		// integer division gives radius 25.
		if (shapeType == 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			size = Math.min(width, height);
			radius = size / 2;
			setMeasuredDimension(size, size);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Any other shape value leaves rect unset.
		if (shapeType == 1) {
			rect = new RectF(0,0,w,h);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (getDrawable() == null) {
			return;
		}
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Bitmap bmp;
			if (drawable instanceof BitmapDrawable) {
				bmp = ((BitmapDrawable) drawable).getBitmap();
			}else {
				// Non-bitmap drawables are drawn into a new bitmap at their intrinsic size, or the
				// view size when they have none. That size must be positive or createBitmap throws.
				int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
				int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
				if (w <= 0 || h <= 0) {
					return;
				}
				bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				drawable.setBounds(0, 0, w, h);
				Canvas canvas1 = new Canvas(bmp);
				drawable.draw(canvas1);
			}
			shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			float scale = 1.0f;
			// Centre-crop for the circle: a 200x100 bitmap with size 50 gives scale 0.5, dx
			// (100-50)/2 = 25 and dy 0, so the middle 50x50 is shown.
			if (shapeType == 0) {
				int min = Math.min(bmp.getWidth(), bmp.getHeight());
				scale = size*1.0f/min;
				float dx = (bmp.getWidth()*scale - size) / 2;
				float dy = (bmp.getHeight()*scale - size) / 2;
				matrix.setTranslate(-dx, -dy);
			}else if (shapeType == 1) {
				// The larger ratio fills both sides: a 100x100 view with a 50x200 bitmap gives
				// scale 2 and dy (400-100)/2 = 150, which crops top and bottom.
				scale = Math.max(getWidth()*1.0f/bmp.getWidth(), getHeight()*1.0f/bmp.getHeight());
				float dx = (bmp.getWidth()*scale - getWidth()) / 2;
				float dy = (bmp.getHeight()*scale - getHeight()) / 2;
				matrix.setTranslate(-dx, -dy);
			}
			// preScale applies the scale before the earlier translate, so the offsets act in view
			// pixels.
			matrix.preScale(scale, scale);
			shader.setLocalMatrix(matrix);
			paint.setShader(shader);
		}
		if (shapeType == 1) {
			path.reset();
			// Radii go as x,y pairs clockwise from the top-left corner.
			path.addRoundRect(rect
					, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius
							,bottomRightRadius, bottomRightRadius,bottomLeftRadius, bottomLeftRadius}
					, Path.Direction.CW);
			canvas.drawPath(path, paint);
		}else if (shapeType == 0) {
			// Shape values other than 0 and 1 draw nothing.
			canvas.drawCircle(radius, radius, radius, paint);
		}
	}
}
