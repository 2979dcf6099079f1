package ui.tabs.slide;

/**
 * 环形链表中的一个点。
 */
public class Point2 {
    /**
     * X轴定位坐标
     */
    public float posX;
    /**
     * Y轴定位坐标
     */
    public float posY;
    /**
     * 下一个指示坐标
     */
    public Point2 next;

    public Point2() {
    }

    public Point2(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }
}
