package ui.tabs.slide;

import android.graphics.RectF;

/**
 * 五角星形指示器路径的点集，负责点的计算、缩放与平移。
 */
public class PentagonPath {

    public float scale = 0.9511f;

    public RingPoint head;
    public RingPoint[] points;
    public RectF bounds = new RectF();

    public float progress = 0.5f;

    /**
     * 五边形五个顶点的坐标，x、y交替排列。
     */
    public static final float[] PENTAGON_POINTS = {
            -0.9511f, 0.3090f,  //0
            0, 1, //1
            0.9511f, 0.3090f,  //2
            0.5878f, -0.809f,  //3
            -0.5878f, -0.809f  //4
    };

    /**
     * 高度比宽，也就是height/width的值
     */
    public static final float ratio;

    static {
        float x1 = PENTAGON_POINTS[4] - PENTAGON_POINTS[0];
        float y1 = PENTAGON_POINTS[3] - PENTAGON_POINTS[7];
        ratio = y1 / x1;
    }

    public PentagonPath() {
        initScale(0.5f);
    }

    public PentagonPath(float initScale) {
        initScale(initScale);
    }

    //region 存取方法

    public RectF getBounds() {
        return new RectF(bounds);
    }

    //endregion

    /**
     * 通过两边的缩放比例，来计算缩放形状
     * @param initScale 起始缩放比例，值限制在0.3~0.9
     */
    public final void initScale(float initScale) {
        scale = PENTAGON_POINTS[4];

        if (head == null) {
            head = new RingPoint(PENTAGON_POINTS[0], PENTAGON_POINTS[1]);
        } else {
            head.posX = PENTAGON_POINTS[0];
            head.posY = PENTAGON_POINTS[1];
        }

        if (points == null) {
            points = new RingPoint[10];
            points[0] = head;
            for (int i = 1; i < 10; i++) {
                points[i] = new RingPoint();
                points[i - 1].next = points[i];
            }
            points[9].next = points[0];
        }

        RingPoint point = head;
        //先计算偶数下标的点，也就是五个顶点
        for (int i = 0; i < 5; i++) {
            int index = i * 2;
            point.posX = PENTAGON_POINTS[index];
            point.posY = PENTAGON_POINTS[index + 1];
            point = point.next.next; //跳过一个中点
        }
        //再计算奇数下标的点，也就是相邻两个顶点连线的中点
        point = head;
        for (int i = 0; i < 5; i++) {
            //取得next作为当前操作对象
            RingPoint point2 = point.next;
            float x = (point.posX + point2.next.posX) / 2;
            float y = (point.posY + point2.next.posY) / 2;
            point2.posX = x;
            point2.posY = y;
            point = point2.next; //操作完后继续操作后面集合
        }
        updateBounds();

        //把中点向原点收缩，缩放比例限制在0.3~0.9
        float scale = initScale;
        if (scale < 0.3f) {
            scale = 0.3f;
        } else if (scale > 0.9f) {
            scale = 0.9f;
        }

        for (int i = 1; i < points.length; i += 2) {
            points[i].posX = points[i].posX * scale;
            points[i].posY = points[i].posY * scale;
        }
        this.progress = scale;
        //平移到bounds内部，每个结果除以2
        float originX = -bounds.left;
        float originY = bounds.top;
        for (int i = 0; i < points.length; i ++) {
            points[i].posY = - points[i].posY + originY; //Y轴是反着的，所以取反，并且从原点整体平移
            points[i].posX = points[i].posX + originX; //将图形偏到整图里面
            //最后整体缩小一半
            points[i].posX /=2;
            points[i].posY /=2;
        }
        updateBounds();
    }

    /**
     * 按相对当前缩放值的比例缩放所有点
     * @param scale 缩放比例值
     */
    public final void setScale(float scale) {
        final float acc = scale / this.scale;
        if (acc == 1) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            points[i].posX *= acc;
            points[i].posY *= acc;
        }
        this.scale = scale;
    }

    /**
     * 平移图形，dx、dy两值，越大越平移大
     */
    public final void translate(float dx, float dy) {
        for (int i = 0; i < points.length; i++) {
            points[i].posX += dx;
            points[i].posY += dy;
        }
    }

    public final void updateBounds() {
        bounds.top = points[2].posY;
        bounds.right = points[4].posX;
        bounds.bottom = points[8].posY;
        bounds.left = points[0].posX;
    }

}
